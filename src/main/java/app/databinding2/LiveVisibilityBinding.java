/*
 * Switches between an empty-state block and a list based on one LiveData<Boolean>. setIsEmpty
 * registers the LiveData as observed field 0, so later value changes reach onFieldChange, which
 * marks bit 0x1 dirty. executeBindings then reads the current value and applies the visibilities.
 * A true value shows the title, icon and subtitle and hides the list. False or null does the
 * reverse.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LiveVisibilityBinding
 */
public class LiveVisibilityBinding extends PhotosBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiveVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateLiveDataRegistration uses at index
        // 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[1]
        );
        titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsEmpty(@Nullable LiveData<Boolean> visibilityData) {
        // Registration comes before the field store, so slot 0 stops observing any earlier
        // LiveData and observes the new one.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<Boolean>) visibilityData);

        this.isEmpty = visibilityData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<Boolean> visibilityData = this.isEmpty;
        // Starts at 0, which equals View.VISIBLE, so the list shows unless the value is true.
        int androidViewVisibilityVisibilityDataBoolean0Gone = 0;
        int dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility;

        // Mask 0x3 covers a change or replacement of the LiveData (0x1) and the force-all bit
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0L) {
            // Reads the value when the pass runs. A null LiveData or a null value unboxes to
            // false.
            boolean visibilityDataBoolean = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            if (visibilityDataBoolean) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility = visibilityDataBoolean ? View.VISIBLE : View.GONE;
            if (visibilityDataBoolean) {
                androidViewVisibilityVisibilityDataBoolean0Gone = View.GONE;
            }
        } else {
            dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            titleView.setVisibility(dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility);
            iconView.setVisibility(dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility);
            subtitleView.setVisibility(dataSetLiveDataVisibilityDataGetBooleanTrueAndroidViewVisibility);
            recyclerView.setVisibility(androidViewVisibilityVisibilityDataBoolean0Gone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the force-all bit inside the 0x3 mask, so the first pass sets all four
            // visibilities.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning false for any other slot tells the base that nothing
        // changed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVisibilityData(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (198 == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibilityData(int fieldId) {
        // fieldId 0 stands for a change to the whole LiveData value. Returning true makes the base
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
