/*
 * Shows a nullable Integer count as text in a single text view inside a LinearLayout. setCount,
 * called directly or through setVariable, stores the value, sets dirty bit 1 and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and writes the text only
 * when bit 1 or the invalidate bit 2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountBinding extends CountTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public CountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: 0 is the LinearLayout root and 1 is the count text view; no ids
        // are looked up by map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        // -1 sets every bit, so the first executeBindings writes the text even before setCount is
        // called.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts, so listeners on this binding are told of the
        // change.
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String countJavaLangObjectNull = null;
        synchronized (this) {
            // Flags are read and reset together under the lock, so a setCount running during this
            // method marks the binding dirty again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer count = this.count;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns null into 0, so a null count shows "0", while a count of 12 shows
            // "12".
            countJavaLangObjectNull = Integer.toString(safeUnbox(count));
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countView, countJavaLangObjectNull);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the mask of 3 in executeBindings, which forces the text to
            // be rewritten.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (331 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
