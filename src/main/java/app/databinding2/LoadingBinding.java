/*
 * Shows or hides a loading overlay's root layout from one LiveData<Boolean>. setLoading registers
 * the LiveData in observer slot 0, sets bit 0x1 and requests a rebind. Later value changes arrive
 * through onFieldChange and set the same bit. executeBindings reads the current value and passes
 * it to ViewUtils.setVisible for the root LinearLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import app.callbacks.ViewUtils;

@SuppressWarnings("unchecked")
public class LoadingBinding extends LoadingOverlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Bits: 0x1 loading changed, 0x2 full rebind. The value is -1 only until the constructor's
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_animation_view, 1);
    }

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 covers the single observer slot that setLoading registers into.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Registering in slot 0 replaces any LiveData observed before, so only the newest one
        // triggers rebinds.
        updateLiveDataRegistration(0, (LiveData<Boolean>) Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a change arriving during the pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = this.loading;
        Boolean loadingGetValue = null;
        boolean androidDataBindingBooleanSafeUnboxLoadingGetValue = false;

        // 0x3 is 0x2|0x1, so a loading change or a full rebind recomputes. For example, a value of
        // true passes true to setVisible, while an unset LiveData or a null value unboxes to false
        // and passes false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loading != null) {
                // read loading.getValue()
                loadingGetValue = loading.getValue();
            }
            androidDataBindingBooleanSafeUnboxLoadingGetValue = ViewDataBinding.safeUnbox(loadingGetValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.mboundView0, androidDataBindingBooleanSafeUnboxLoadingGetValue);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 191 is the same id setLoading reports through notifyPropertyChanged; any other id
        // returns false.
        if (191 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChange(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 so the next pass re-reads the value from the LiveData already registered,
     * without registering it again.
     */
    public final boolean onLoadingChange(int fieldId) {
        switch (fieldId) {
            // any property of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
