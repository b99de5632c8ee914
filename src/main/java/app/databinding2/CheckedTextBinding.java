/*
 * Binds one CheckedTextView: a String label becomes its text and an Integer checked state becomes
 * its text color. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits and updates only what changed, with 0x8 standing for a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckedTextBinding extends CheckedItemBinding  {
    private java.lang.String mText;
    private java.lang.Integer mTextColor;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public CheckedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot: the CheckedTextView is both slot 0 and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
            );
        this.checkedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full refresh sets both the
                // text and the color.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 100, 315 and 149 are accepted; any other id returns false.
        if (100 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (315 == variableId) {
            setSelectedOption((app.callbacks.CountryCodeCallback) variable);
        }
        else if (149 == variableId) {
            setCheckedState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setSelectedOption(@Nullable app.callbacks.CountryCodeCallback SelectedOption) {
    }
    @Override
    public void setCheckedState(@Nullable java.lang.Integer CheckedState) {
        // A null value is stored as it is and turned into 0 later by safeUnbox.
        this.mTextColor = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mText;
        java.lang.Integer checkedState = mTextColor;
        int checkedStateGetValue = 0;

        // Example: a null checkedState unboxes to 0 through safeUnbox, so setTextColor receives 0,
        // a fully transparent color. The mask 0xc fires on the checkedState bit 0x4 or the full
        // bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(checkedState)
                checkedStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(checkedState);
        }
        // 0x9 covers the label bit and the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedText, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkedText.setTextColor(checkedStateGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): selectedOption
        flag 2 (0x4L): checkedState
        flag 3 (0x8L): null
    flag mapping end*/
}
