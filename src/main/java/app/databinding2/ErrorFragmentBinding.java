/*
 * Binds an error screen that has no variables: the constructor maps eight views into the base
 * class, and the dirty flag only records whether the first bind has run. invalidateAll sets 0x1
 * and requests a rebind. executeBindings clears the flag without touching any view, after which
 * hasPendingBindings reports false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class ErrorFragmentBinding extends DeviceListBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 7 each come from a view id, and slot 0 is the root layout; one of these ids
        // comes from another module's R class.
        sViewsWithIds.put(R.id.try_again_button, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(com.zenvivio.libm2m.R.id.image, 3);
        sViewsWithIds.put(R.id.setup_error, 4);
        sViewsWithIds.put(R.id.error_list_view, 5);
        sViewsWithIds.put(R.id.more_info, 6);
        sViewsWithIds.put(R.id.guide_line_1, 7);
    }

    public ErrorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ErrorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (CardView) bindings[2], (ListView) bindings[5], (ConstraintLayout) bindings[0],
                (Guideline) bindings[7], (ImageView) bindings[3], (TextView) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void executeBindings() {
        // Nothing is bound, so a bind only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
