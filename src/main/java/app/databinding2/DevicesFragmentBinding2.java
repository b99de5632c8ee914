/*
 * Binds the devices dashboard: two LiveData flags control loading and empty-state visibility, and
 * two Boolean flags control the edit-mode views. It also attaches an adapter to the device list
 * and sets two click listeners that forward taps to the fragment. The LiveData values are observed
 * through slots 0 and 1, so a change to either reaches onFieldChange, which marks that value's
 * dirty bit and triggers a rebind. The dirty bits are 0x1 loading, 0x2 empty, 0x4 fragment, 0x8
 * edit mode, 0x10 has-devices, 0x20 adapter and 0x40 full refresh; executeBindings takes a
 * snapshot of them and updates only the views behind set bits.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.ui.adapter.DeviceListAdapter;

public class DevicesFragmentBinding2 extends DevicesFragmentBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * The LiveData objects themselves are kept so that executeBindings can read their current
     * values; each one is registered with the base class in its setter.
     */
    private LiveData<Boolean> mEmptyState;
    private LiveData<Boolean> mLoadingState;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 11 to 16 are filled by view id; slots 0 to 10 come from views that the layout tags
        // for binding.
        sViewsWithIds.put(R.id.hubble_card_ready_promotion, 11);
        sViewsWithIds.put(R.id.empty_list, 12);
        sViewsWithIds.put(R.id.empty_text_heading, 13);
        sViewsWithIds.put(R.id.empty_text_msg, 14);
        sViewsWithIds.put(R.id.loading_animation_view, 15);
        sViewsWithIds.put(R.id.swipe_refresh, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;
    @Nullable
    public final android.view.View.OnClickListener onRefreshListener;
    @Nullable
    public final android.view.View.OnClickListener onAddListener;

    public DevicesFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DevicesFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the count of observed fields and matches the two LiveData registration slots.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[4], (View) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5],
                (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (View) bindings[11],
                (LottieAnimationView) bindings[15], (TextView) bindings[9], (RecyclerView) bindings[7],
                (RecyclerView) bindings[10], (TextView) bindings[8], (SwipeRefreshLayout) bindings[16]);
        this.titleText.setTag(null);
        this.titleDragon.setTag(null);
        this.titleInfo.setTag(null);
        this.settingsButton.setTag(null);
        this.versionText.setTag(null);
        this.headerImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        secondaryLayout = (ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.eventList.setTag(null);
        this.tip1.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The number passed here becomes sourceId in onClick2: 1 leads to navigateToDnd and 2
        // leads to dismissDndBanner.
        onRefreshListener = new app.databinding.listeners.ClickListener(this, 1);
        onAddListener = new app.databinding.listeners.ClickListener(this, 2);
        // Overwrites the all-ones initial flags with 0x40, which every mask in executeBindings
        // includes, so the first bind sets every view and listener.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable DevicesFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x4; the fragment is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setEditMode(@Nullable Boolean editMode) {
        this.mEditMode = editMode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = mLoadingState;
        java.lang.Boolean editModeAndState = mEditMode;
        java.lang.Boolean hasDevices = mHasDevices;
        androidx.lifecycle.LiveData<java.lang.Boolean> emptyState = mEmptyState;
        DeviceListAdapter deviceItem = this.deviceItem;
        boolean editModeAndStateJavaLangObjectNull = false;
        int loadingStateJavaLangObjectNullInt1 = 0;
        int emptyStateJavaLangObjectNullInt1 = 0;
        boolean editModeAndHasDevices = false;

        // 0x41 is the loading bit or the full-refresh bit. A null LiveData or a null value unboxes
        // to false, which gives GONE; true gives VISIBLE for the five title views.
        if ((dirtyFlags & 0x41L) != 0) {
            // read ViewDataBinding.safeUnbox(loadingState.getValue())
            boolean loadingStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if ((dirtyFlags & 0x41L) != 0) {
                if (loadingStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingState) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read ViewDataBinding.safeUnbox(loadingState.getValue()) ? View.VISIBLE : View.GONE
            loadingStateJavaLangObjectNullInt1 = ((loadingStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxLoadingState) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x58 covers edit mode, has-devices and full refresh, because both the header and the
        // tips depend on the unboxed edit-mode value computed here.
        if ((dirtyFlags & 0x58L) != 0) {
            // read ViewDataBinding.safeUnbox(editModeAndState)
            editModeAndStateJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(editModeAndState);
            if ((dirtyFlags & 0x58L) != 0) {
                if (editModeAndStateJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Follows the same pattern as loading: null or false hides emptyText with GONE, and true
        // shows it.
        if ((dirtyFlags & 0x42L) != 0) {
            // read ViewDataBinding.safeUnbox(emptyState.getValue())
            boolean emptyStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
            if ((dirtyFlags & 0x42L) != 0) {
                if (emptyStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxEmptyState) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read ViewDataBinding.safeUnbox(emptyState.getValue()) ? View.VISIBLE : View.GONE
            emptyStateJavaLangObjectNullInt1 = ((emptyStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxEmptyState) ? (View.VISIBLE) : (View.GONE));
        }
        // headerImage depends on both flags. Edit mode true with hasDevices true gives true; edit
        // mode false gives false whatever hasDevices holds.
        if ((dirtyFlags & 0x58L) != 0) {
            // read ViewDataBinding.safeUnbox(editModeAndState ? hasDevices : false)
            editModeAndHasDevices = ViewDataBinding.safeUnbox(editModeAndStateJavaLangObjectNull ? hasDevices : false);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleText.setVisibility(loadingStateJavaLangObjectNullInt1);
            this.titleDragon.setVisibility(loadingStateJavaLangObjectNullInt1);
            this.titleInfo.setVisibility(loadingStateJavaLangObjectNullInt1);
            this.settingsButton.setVisibility(loadingStateJavaLangObjectNullInt1);
            this.versionText.setVisibility(loadingStateJavaLangObjectNullInt1);
        }
        // Listeners are set only on a full refresh; titleInfo routes to id 2 and versionText
        // routes to id 1.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleInfo.setOnClickListener(this.onAddListener);
            this.versionText.setOnClickListener(this.onRefreshListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.emptyText.setVisibility(emptyStateJavaLangObjectNullInt1);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            ViewUtils.setVisible(this.headerImage, editModeAndHasDevices);
        }
        // 0x60 is the adapter bit or the full-refresh bit; setting a new adapter on the
        // RecyclerView replaces the one it had.
        if ((dirtyFlags & 0x60L) != 0) {

            this.deviceList.setAdapter(deviceItem);
        }
        // 0x48 depends only on edit mode. Any flags that hit this mask also hit 0x58, so the
        // unboxed edit-mode value has already been computed above.
        if ((dirtyFlags & 0x48L) != 0) {

            ViewUtils.setVisible(this.tip1, editModeAndStateJavaLangObjectNull);
            ViewUtils.setVisible(this.swipeRefresh, editModeAndStateJavaLangObjectNull);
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
            // Assigns rather than ORs; 0x40 lies inside every mask, so any bits cleared here are
            // still covered.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the loading state, 1
        // is the empty state, and any other value is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData<?> emptyState = (LiveData<?>) object;
            return onChangeEmptyState(fieldId);
        }
        LiveData<?> loadingState = (LiveData<?>) object;
        return onChangeLoadingState(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (27 == variableId) {
            setFragment((com.jalbebex.android.app.ui.dashboard.DevicesFragment) variable);
        } else if (66 == variableId) {
            setIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (175 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        } else if (283 == variableId) {
            setHasDevices((java.lang.Boolean) variable);
        } else if (230 == variableId) {
            setEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (6 == variableId) {
            setDeviceItem((DeviceListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> loadingState) {
        // Registering slot 0 first replaces the observer on any previous LiveData, so later value
        // changes come back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(@Nullable LiveData<Boolean> emptyState) {
        updateLiveDataRegistration(1, emptyState);
        this.mEmptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setHasDevices(@Nullable Boolean hasDevices) {
        // hasDevices is read only when edit mode is true, so changing it alone can leave
        // headerImage unchanged.
        this.mHasDevices = hasDevices;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public final boolean onChangeEmptyState(int fieldId) {
        // fieldId 0 stands for a change to the whole value; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDeviceItem(@Nullable DeviceListAdapter deviceItem) {
        this.deviceItem = deviceItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // The fragment is read at tap time. A null fragment drops the tap, and so do source ids
        // other than 1 and 2.
        com.jalbebex.android.app.ui.dashboard.DevicesFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {

                    fragment.navigateToDnd();
                    break;
                }
                case 2: {

                    fragment.dismissDndBanner();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
