/*
 * Binding for a rating prompt layout whose only mapped view is its root ConstraintLayout. It
 * accepts an event mode and a rating model but binds neither to any view. The setters have empty
 * bodies, so the values are neither stored nor flagged, and executeBindings only clears the
 * pending bits set by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;

import com.jalbebex.android.app.ui.rating.StreamAppRatingManager;

public class PositiveStreamEventAppRatingBinding extends PlainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    /**
     * Starts at -1 and becomes 0x4 in the constructor; no setter adds bits, so only invalidateAll
     * makes bindings pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    public PositiveStreamEventAppRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root layout at index 0. With VIEW_IDS null, no slot is reserved by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private PositiveStreamEventAppRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 99 and 74 even though their setters do nothing, so callers see both
        // variables as part of this layout.
        if (99 == variableId) {
            setEventMode((StreamAppRatingManager.StreamEventMode) variable);
        }
        else if (74 == variableId) {
            setRatingModel((AppRatingContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventMode(@Nullable StreamAppRatingManager.StreamEventMode EventMode) {
    }
    public void setRatingModel(@Nullable AppRatingContract RatingModel) {
    }

    @Override
    public void executeBindings() {
        // Clears the bits so hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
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
