/*
 * Abstract binding base holding a text view and a bindable count; the constructor passes the
 * shared arguments to ViewDataBinding and stores the view, and subclasses supply the rebind logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterTextBinding extends ViewDataBinding {

    @Bindable
    public Integer count;

    @NonNull
    public final AppCompatTextView textView;

    public CounterTextBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
