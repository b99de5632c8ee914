/*
 * Shows a Lottie loading animation and a layout according to a Resource's status and data.
 * setResource, or setVariable with id 303, stores the resource and sets dirty bit 1, while
 * invalidateAll sets bit 2. executeBindings applies both visibilities whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class ResourceLottieBinding extends LoadingStateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout contentLayout;

    public ResourceLottieBinding(@Nullable DataBindingComponent defaultComponent,
                                 @NonNull View rootView) {
        // 2 slots: 0 is the root LinearLayout and 1 the animation view; both are found by binding
        // tag and have it cleared below.
        this(defaultComponent, rootView, mapBindings(defaultComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    private ResourceLottieBinding(DataBindingComponent defaultComponent, View rootView, Object[] objects) {
        super(defaultComponent, rootView, 0, (LottieAnimationView) objects[1]);
        this.dirtyFlags = -1;
        this.loadingView.setTag((Object) null);
        this.contentLayout = (LinearLayout) objects[0];
        this.contentLayout.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        super.resource = resource;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Resource resource = super.resource;
        boolean dataMissing = false;
        // Bit 1 or bit 2 (mask 3) means recompute; with neither, both visibilities keep their last
        // values.
        long loading = dirtyFlags & 3L;
        boolean isLoading;
        if(loading != 0L) {
            Status resourceStatus = null;
            Object resourceData = null;
            // A null resource leaves status and data null, so the animation gets false and the
            // layout gets true.
            if(resource != null) {
                resourceStatus = resource.status;
                resourceData = resource.data;
            }

            // For example, status LOADING with null data makes both visible, while a non-LOADING
            // status with data present hides both.
            isLoading = resourceStatus == Status.LOADING;
            if(resourceData == null) {
                dataMissing = true;
            }
        } else {
            isLoading = false;
        }

        if((dirtyFlags & 3L) != 0L) {
            ViewUtils.setVisible(this.loadingView, isLoading);
            // The layout's visibility depends only on whether data is null, not on the status.
            ViewUtils.setVisible(this.contentLayout, dataMissing);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone falls inside the only mask used, so this forces both visibilities to be
            // reapplied.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 303:
                // The cast throws ClassCastException for a non-Resource argument; null is
                // accepted.
                this.setResource((Resource)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object someLiveData, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
