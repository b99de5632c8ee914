/*
 * Holds a spinner row's four views (the spinner, its label, an icon and the enclosing
 * RelativeLayout) as public final fields for direct access; it declares no bindable variables or
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout container;

    public SpinnerBinding(Object bindingComponent,
                          View root,
                          int localFieldCount,
                          AppCompatSpinner spinner,
                          TextView label,
                          ImageView iconView,
                          RelativeLayout container) {
        // Views are stored after ViewDataBinding records the root and observer slot count.
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.label = label;
        this.iconView = iconView;
        this.container = container;
    }
}
