/*
 * Base for a binding that shows a single count in one text view; the nullable count is a bindable
 * field for subclasses to read when binding, with no setter or formatting defined here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView countView;
    @Bindable
    public Integer count;

    public CountTextBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            AppCompatTextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
    }
}
