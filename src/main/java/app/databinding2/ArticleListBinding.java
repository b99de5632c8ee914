/*
 * Binds a layout with a toolbar, a list and a Lottie animation view, and drives the animation from
 * a single LiveData<Boolean> loading state. setLoadingState or setVariable registers the LiveData
 * as observed field 0, sets dirty bit 0x1 and requests a rebind. A later change in the LiveData's
 * value comes back through onFieldChange and sets the same bit. invalidateAll sets bit 0x2 so the
 * first pass binds everything. executeBindings takes and clears the flags under the object's lock,
 * then hands the unboxed value to ViewUtils.setLoading.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

public class ArticleListBinding extends AnimationOverlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. The toolbar lands in slot 2
     * and the list in slot 3, and the constructor casts those slots to Toolbar and RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.articles_toolbar, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until invalidateAll replaces it with 0x2. Each read and
     * write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ArticleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: slot 0 is the root layout, 1 the animation
        // view, and 2 and 3 the toolbar and list.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArticleListBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which setLoadingState uses at index
        // 0.
        super(
                bindingComponent,
                root,
                1,
                (Toolbar) bindings[2],
                (RecyclerView) bindings[3],
                (LottieAnimationView) bindings[1]);
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        // Index 0 must match case 0 in onFieldChange, which is how a value change reaches
        // onLoadingStateChanged.
        updateLiveDataRegistration(0, loadingState);
        // The value is kept in the inherited isPlaying field, and executeBindings reads it back
        // from there.
        this.isPlaying = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The resulting value 0x2 is still caught by
            // executeBindings' mask 0x3, so the animation is bound on the first pass even before
            // any state is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (191 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the value change a LiveData reports, marks the binding dirty. Any other id
     * returns false and causes no rebind.
     */
    public final boolean onLoadingStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that a setter running during
            // binding sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loadingState = this.isPlaying;
        boolean loadingStateGetValue = false;

        // Mask 0x3 covers both a state change (0x1) and invalidateAll (0x2). For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so setLoading runs with
        // the current value.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns both a null LiveData and a null value into false, so either case is
            // bound as not loading.
            loadingStateGetValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.callbacks.ViewUtils.setLoading(this.animationView, loadingStateGetValue);
        }
    }
}
