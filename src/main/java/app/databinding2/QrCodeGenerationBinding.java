/*
 * Binds a QR code setup screen to a QrCodeGenerationFragment and a LiveData<Boolean> connection
 * status, and wires two click targets to fragment navigation. It contains two includes: a loading
 * overlay inside the inner ConstraintLayout, which receives the status LiveData, and a
 * registration-error layout inside the root. Setters set bits in mDirtyFlags (0x2 status, 0x4
 * fragment, 0x8 full refresh, with 0x1 coming from local field 0) and request a rebind.
 * executeBindings attaches the listeners on a full refresh, passes the status on when it is dirty,
 * then runs both includes. Clicks read mFragment at click time and do nothing while it is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.ClickListener;

public class QrCodeGenerationBinding extends FragmentQrCodeGenerationBinding implements ClickListener.ClickCallback {
    /**
     * Held here rather than in the base class; onClick2 reads mFragment and executeBindings reads
     * mStatus.
     */
    private QrCodeGenerationFragment mFragment;
    private LiveData<java.lang.Boolean> mStatus;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots; the root (slot 0) contains the device_register_error include at slot 5,
        // and the view at slot 1 contains the loading_animation include at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"device_register_error"},
                new int[]{5},
                new int[]{R.layout.device_register_error});
        sIncludes.setIncludes(1,
                new String[]{"loading_animation"},
                new int[]{4},
                new int[]{R.layout.loading_animation});
        // Views found by id take slots 6 to 14; slots 2 and 3 hold the two text views that get
        // click listeners and have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.two, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.three, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.qr_code, 13);
        sViewsWithIds.put(R.id.guide_line, 14);
    }

    /**
     * mCallback3 carries source id 2 and goes on the progress view; mCallback4 carries id 1 and
     * goes on the done button.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    public final LoadingOverlayBinding includedLayout2;
    public long mDirtyFlags = -1L;

    public QrCodeGenerationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private QrCodeGenerationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // Two observed local fields: 0 is handled by onChangeErrorLayout, and 1 is the status
        // LiveData registered in setIsConnecting.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (DeviceListBinding3) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.includedLayout2 = (LoadingOverlayBinding) bindings[4];
        // Links the loading overlay to this binding so its rebind requests are routed through this
        // one.
        setContainedBinding(this.includedLayout2);
        this.progress.setTag(null);
        setRootTag(root);
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setIsConnecting(@Nullable LiveData<java.lang.Boolean> status) {
        // Moves the observer on local field 1 from the previous status LiveData to this one, so
        // later value changes reach onChangeStatus.
        updateLiveDataRegistration(1, status);
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    public final boolean onChangeStatus(int fieldId) {
        // Field id 0 from the status LiveData means its value changed; it sets the same bit 0x2 as
        // setIsConnecting, so the overlay is updated on the next pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> status = mStatus;
        java.lang.Boolean statusValue = null;

        // 0xa is the status bit plus the full-refresh bit: after a status change the flags are
        // 0x2, and 0x2 & 0xa is nonzero.
        if ((dirtyFlags & 0xaL) != 0) {

                if (status != null) {
                    statusValue = status.getValue();
                }
        }
        // Only a full refresh attaches the listeners; they are created once in the constructor and
        // stay attached afterwards.
        if ((dirtyFlags & 0x8l) != 0) {
            this.doneButton.setOnClickListener(mCallback4);
            this.progress.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The overlay is handed the LiveData object itself rather than its current value.
            this.includedLayout2.setLoading(status);
        }
        // Both includes run their pending bindings in this pass, including the registration-error
        // layout, on which this binding sets nothing.
        executeBindingsOn(includedLayout2);
        executeBindingsOn(registrationFailedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include has work left.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        if (registrationFailedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // A source id without a case falls through with no action.
        switch (sourceId) {
            case 1: {
                // done button click
                boolean fragmentJavaLangObjectNull = false;
                QrCodeGenerationFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToDeviceRegister();
                }
                break;
            }
            case 2: {
                // progress text click
                boolean fragmentJavaLangObjectNull = false;
                QrCodeGenerationFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToDeviceDiscovery();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 reaches both branches of executeBindings, and both includes are invalidated too,
            // so the whole screen refreshes.
            mDirtyFlags = 0x8l;
        }
        includedLayout2.invalidateAll();
        registrationFailedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; 191 routes to setIsConnecting and 199 to setFragment.
        if (191 == variableId) {
            setIsConnecting((LiveData<Boolean>) variable);
        }
        else if (199 == variableId) {
            setFragment((QrCodeGenerationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onChangeErrorLayout and 1 to onChangeStatus; any other local field
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout(fieldId);
            case 1 :
                return onChangeStatus(fieldId);
        }
        return false;
    }
    public final boolean onChangeErrorLayout(int fieldId) {
        // Field id 0 sets bit 0x1 and reports a change; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so the LiveData they observe follows the same
        // lifecycle as this binding.
        includedLayout2.setLifecycleOwner(lifecycleOwner);
        registrationFailedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable QrCodeGenerationFragment fragment) {
        // Stores the fragment that onClick2 reads; bit 0x4 drives no branch, so a new fragment
        // applies from the next click.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, numbered as in the include and id maps above.
        return ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    }

}
