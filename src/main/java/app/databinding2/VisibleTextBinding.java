/*
 * Declares a layout with two text views and one nullable visibility flag, which is set through the
 * abstract setVisible.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VisibleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView iconView;
    @Bindable
    public Boolean mVisible;

    /**
     * The second TextView parameter is stored as iconView, so that field holds a TextView.
     */
    public VisibleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.iconView = secondTextView;
    }

    public abstract void setVisible(@Nullable Boolean visible);
}
