/*
 * Declares bindable fields and abstract setters for a single checked-text row: a checked state, a
 * label and a selected-option callback. A subclass applies these to the one CheckedTextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.CountryCodeCallback;

public abstract class CheckedItemBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public Integer mCheckedState;
    @Bindable public String mLabel;
    // Views accessible from layout
    @NonNull public final CheckedTextView checkedText;
    public CheckedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckedTextView checkedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedText = checkedText;
    }
    /**
     * Only the checked state and the label have public fields here. The selected option reaches
     * the binding solely through its setter.
     */
    public abstract void setCheckedState(@Nullable Integer CheckedState);
    public abstract void setSelectedOption(@Nullable CountryCodeCallback SelectedOption);
    public abstract void setLabel(@Nullable String Label);
}
