/*
 * Concrete binding for a ConstraintLayout root holding one text view; it copies the text variable
 * into that view. Dirty bits in mDirtyFlags record what changed: setText sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then applies
 * the text when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding2 extends SimpleTextBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout root;

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TextItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the two tagged views in the inflated tree and returns them in an
        // array, with the root at index 0 and the text view at index 1. Both tables are null
        // because the layout has no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2/*numBindings*/, includedLayouts, viewsWithIds));
    }

    private TextItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]/*text*/
        );
        // initialize views
        this.root = (ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are mapped.
        this.root.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        // invalidate once
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String Text) {
        super.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Text = this.text;

        // Example: after setText only 0x1 is set, and 0x1 & 0x3 is nonzero, so the text is
        // written. A pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, Text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = false;
        // Any other variable id falls through and returns false, telling the caller this binding
        // did not take the value.
        if (186 == variableId) {
            setText((String) viewModel);
            variableSet = true;
        }
        return variableSet;
    }


}
