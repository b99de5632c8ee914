/*
 * Abstract data-binding base that holds four views of a status layout (a title, an icon, a
 * subtitle and a RecyclerView) plus one bindable isEmpty LiveData. A concrete subclass fills the
 * view fields through this constructor and implements setIsEmpty.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list that shows a title, icon and subtitle in its place while it has no content.
 */
public abstract class AbstractContentStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public LiveData<Boolean> isEmpty;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores each given
     * view; the view fields are final, so this is the only place they are set.
     */
    public AbstractContentStatusBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView titleView, AppCompatImageView iconView,
                                        TextView subtitleView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);
}
