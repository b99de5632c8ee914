/*
 * Binds a selectable time zone row: a label string goes into the CheckedTextView, and an optional
 * Integer colour sets its text colour. Setters store the value, mark a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and applies only what
 * changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimeZoneViewBinding extends CheckableItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    /**
     * Stored by setTextColor; read in executeBindings under bit 0x1.
     */
    @Nullable
    private Integer mCheckedTextColor;
    /**
     * Bits: 0x1 text colour, 0x2 label, 0x4 full rebind. Holds -1 until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public TimeZoneViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 the RelativeLayout root, index 1 the CheckedTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TimeZoneViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckedTextView) bindings[1]);
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so a full rebind sets both text and
                // colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 321 sets the label and 149 the text colour; other ids return false.
            if (321 == variableId) {
            setLabel((String) variable);
        }
        else if (149 == variableId) {
            setTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        // mLabel is inherited. Bit 0x2 falls only in mask 0x6, so a new label leaves the colour
        // alone.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    public void setTextColor(@Nullable Integer TextColor) {
        this.mCheckedTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer checkedTextColor = mCheckedTextColor;
        String label = mLabel;
        int checkedTextColorSafeUnbox = 0;

        // Mask 0x5: colour changed or full rebind. A null colour unboxes to 0, which as an ARGB
        // value is fully transparent, so clearing the colour makes the text invisible.
        if ((dirtyFlags & 0x5L) != 0) {
            checkedTextColorSafeUnbox = ViewDataBinding.safeUnbox(checkedTextColor);
        }
        // Mask 0x6: label changed or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkBox.setTextColor(checkedTextColorSafeUnbox);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
