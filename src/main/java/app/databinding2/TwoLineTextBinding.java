/*
 * Base for a binding that shows a title and subtitle beside an icon. The two bindable strings
 * start null and are assigned through the abstract setters that subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
    @Bindable
    public String subtitleText;
    @Bindable
    public String titleText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    public TwoLineTextBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              TextView titleView,
                              ImageView iconView,
                              TextView subtitleView) {
        // The three views are stored after ViewDataBinding has recorded the root and observer
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setTitleText(@Nullable String titleText);
}
