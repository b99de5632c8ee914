/*
 * Binds one trusted-device row: it fills label, label2 and statusText from a TrustedDevicesInfo,
 * shows or hides three views by one boolean, restyles two texts by another, and forwards clicks on
 * deviceInfo to a TrustedDevicesCallback. Each setter stores its value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose masks match. Bit 0x10, set by invalidateAll from the
 * constructor, matches every mask, so the first pass binds everything, including the click
 * listener. The presenter bit 0x1 matches no mask, because the presenter is read only when a click
 * arrives.
 */
package app.databinding2;

import androidx.appcompat.widget.AppCompatTextView;
import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.hubbleconnected.hubbleready.R;

public class TrustedDeviceItemBindingImpl extends TrustedDeviceBinding  implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Public views whose visibility follows mHideDetails; statusText also receives the location
     * text and the selected styling.
     */
    public final AppCompatTextView deviceName;
    public final AppCompatTextView lastLoginText;
    public final AppCompatTextView statusText;
    private TrustedDevicesInfo mDeviceInfo;
    private boolean mHideDetails;
    /**
     * Never bound to a view; onClick2 reads it when a click arrives.
     */
    private app.account.login.TrustedDevicesCallback mPresenter;
    private boolean mSelected;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 7 to 10 of the bindings array are found by these view ids; index 0 is the root
        // layout.
        sViewsWithIds.put(R.id.device_name_label, 7);
        sViewsWithIds.put(R.id.colon_1, 8);
        sViewsWithIds.put(R.id.last_accessed_text, 9);
        sViewsWithIds.put(R.id.colon_3, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public TrustedDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 11-slot array and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrustedDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slots 8, 10 and 7 are the views registered under colon_1, colon_3 and device_name_label,
        // and the same three views are also passed to the superclass.
        this.deviceName = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.lastLoginText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.deviceName.setTag(null);
        this.deviceInfo.setTag(null);
        this.lastLoginText.setTag(null);
        this.label.setTag(null);
        this.label2.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Created once with source id 1; onClick2 does not read the source id, so the value does
        // not change what a click does.
        this.clickCallback = new app.databinding.listeners.ClickListener(this, 1);
        // Runs after every view and clickCallback are assigned, so the pass it schedules finds
        // them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x10 alone, which
                // still matches all four masks (0x10, 0x12, 0x14, 0x18) in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 from setViewModel, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout. Ids 9 and 225 are unboxed, so a null there throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        boolean variableSet = true;
        if (121 == variableId) {
            setViewModel((app.account.login.TrustedDevicesCallback) variable);
        }
        else if (307 == variableId) {
            setTrustedDevice((com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo) variable);
        }
        else if (9 == variableId) {
            setIsCurrentDevice((boolean) variable);
        }
        else if (225 == variableId) {
            setIsRemovable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.account.login.TrustedDevicesCallback Presenter) {
        // Bit 0x1 gates no view update; because onClick2 reads the presenter fresh, a new
        // presenter takes effect on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setTrustedDevice(@Nullable TrustedDevicesInfo DeviceInfo) {
        // Bit 0x2 falls under mask 0x12, which rebinds label's text, label2's text and icon, and
        // statusText's text.
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setIsCurrentDevice(boolean HideDetails) {
        // The value is stored as mHideDetails; bit 0x4 falls under mask 0x14, and true sets
        // View.GONE on deviceName, lastLoginText and statusText.
        this.mHideDetails = HideDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsRemovable(boolean Selected) {
        // The value is stored as mSelected; bit 0x8 falls under mask 0x18, which recolors and
        // restyles label and statusText.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs while views are
        // being updated sets fresh bits for another pass instead of being lost. Example:
        // setTrustedDevice then setIsRemovable give 0xA. 0xA & 0x12 and 0xA & 0x18 are nonzero,
        // but 0xA & 0x14 and 0xA & 0x10 are zero, so visibility and the click listener are left
        // alone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trustedDeviceLocation = null;
        java.lang.String trustedDeviceDisplayDeviceName = null;
        java.lang.String trustedDeviceUpdatedDate = null;
        // Fields are read once into locals. isRemovable holds mHideDetails and isCurrentDevice
        // holds mSelected, so visibility follows setIsCurrentDevice and styling follows
        // setIsRemovable.
        com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo trustedDevice = mDeviceInfo;
        boolean isRemovable = mHideDetails;
        boolean isDeviceIconFromResource = false;
        android.graphics.drawable.Drawable locationTextAndroidDrawableIcMobileLocationTextAndroidDrawableIcLaptop = null;
        int isRemovableViewGONEIsRemovableViewVISIBLE = 0;
        boolean isCurrentDevice = mSelected;
        int isCurrentDeviceRemoveTextAndroidColorColorPrimaryRemoveTextAndroidColorBlack6 = 0;
        boolean isCurrentDeviceInt0xffffffff = false;
        int isCurrentDeviceStatusTextAndroidColorColorPrimaryStatusTextAndroidColorBlack6 = 0;

        // The display name is built with the app_brand_application_name string taken from label's
        // resources.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null trustedDevice all three texts are bound to null and isMobile stays
                // false, so label2 gets the laptop icon.
                if (trustedDevice != null) {
                    // read trustedDevice.updatedDate
                    trustedDeviceUpdatedDate = trustedDevice.getUpdatedDate();
                    // read trustedDevice.getDisplayDeviceName(@string/app_brand_application_name)
                    trustedDeviceDisplayDeviceName = trustedDevice.getDisplayDeviceName(label.getResources().getString(R.string.app_brand_application_name));
                    // read trustedDevice.location
                    trustedDeviceLocation = trustedDevice.getLocation();
                    // read trustedDevice.isMobile()
                    isDeviceIconFromResource = trustedDevice.isMobile();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(isDeviceIconFromResource) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isDeviceIconFromResource ? @drawable/ic_mobile : @drawable/ic_laptop
                locationTextAndroidDrawableIcMobileLocationTextAndroidDrawableIcLaptop = isDeviceIconFromResource ? androidx.databinding.ViewDataBinding.getDrawableFromResource(label2, R.drawable.ic_mobile) : androidx.databinding.ViewDataBinding.getDrawableFromResource(label2, R.drawable.ic_laptop);
        }
        // The result is View.GONE when mHideDetails is true and View.VISIBLE otherwise.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isRemovable)
                isRemovable = androidx.databinding.ViewDataBinding.safeUnbox(isRemovable);
            if((dirtyFlags & 0x14L) != 0) {
                if(isRemovable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isRemovable) ? View.GONE : View.VISIBLE
                isRemovableViewGONEIsRemovableViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isRemovable)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A selected row gets colorPrimary and bold text on label and statusText. Otherwise
        // it gets black_6 and normal weight.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice)
                isCurrentDevice = androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice);
            if((dirtyFlags & 0x18L) != 0) {
                if(isCurrentDevice) {
                        dirtyFlags |= 0x40;
                }
                else {
                        dirtyFlags |= 0x20;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isCurrentDevice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice) ? true : false
                isCurrentDeviceInt0xffffffff = androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice) ? @color/colorPrimary : @color/black_6
                isCurrentDeviceRemoveTextAndroidColorColorPrimaryRemoveTextAndroidColorBlack6 = ((androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice)) ? (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.black_6)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice) ? @color/colorPrimary : @color/black_6
                isCurrentDeviceStatusTextAndroidColorColorPrimaryStatusTextAndroidColorBlack6 = ((androidx.databinding.ViewDataBinding.safeUnbox(isCurrentDevice)) ? (androidx.databinding.ViewDataBinding.getColorFromResource(statusText, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(statusText, R.color.black_6)));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // All three views share one visibility value, so they are always shown or hidden
            // together.
            this.deviceName.setVisibility(isRemovableViewGONEIsRemovableViewVISIBLE);
            this.lastLoginText.setVisibility(isRemovableViewGONEIsRemovableViewVISIBLE);
            this.statusText.setVisibility(isRemovableViewGONEIsRemovableViewVISIBLE);
        }
        // Only bit 0x10 reattaches the listener, so ordinary setter changes never touch it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deviceInfo.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // label shows the display name. label2 gets the device icon at its left edge and the
            // updated date as text. statusText shows the location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, trustedDeviceDisplayDeviceName);
            this.label2.setCompoundDrawablesWithIntrinsicBounds(locationTextAndroidDrawableIcMobileLocationTextAndroidDrawableIcLaptop, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, trustedDeviceUpdatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, trustedDeviceLocation);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both colors were resolved once in this pass, each from the resources of the view it
            // is applied to.
            this.label.setTextColor(isCurrentDeviceRemoveTextAndroidColorColorPrimaryRemoveTextAndroidColorBlack6);
            this.label.setTypeface(null, isCurrentDeviceInt0xffffffff ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            this.statusText.setTextColor(isCurrentDeviceStatusTextAndroidColorColorPrimaryStatusTextAndroidColorBlack6);
            this.statusText.setTypeface(null, isCurrentDeviceInt0xffffffff ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    /**
     * Reads the device and presenter at click time, so the click reports whatever is set then.
     * With no presenter the click does nothing, and a null device is passed on as null.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {

            com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo deviceInfo = mDeviceInfo;
            app.account.login.TrustedDevicesCallback presenter = mPresenter;
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.onTrustedDevicesReceived(deviceInfo);
            }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): deviceInfo
        flag 2 (0x4L): hideDetails
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): selected ? @color/colorPrimary : @color/black_6
        flag 6 (0x40L): selected ? @color/colorPrimary : @color/black_6
        flag 7 (0x80L): selected ? @color/colorPrimary : @color/black_6
        flag 8 (0x100L): selected ? @color/colorPrimary : @color/black_6
        flag 9 (0x200L): deviceInfo.isMobile() ? @drawable/ic_mobile : @drawable/ic_laptop
        flag 10 (0x400L): deviceInfo.isMobile() ? @drawable/ic_mobile : @drawable/ic_laptop
        flag 11 (0x800L): hideDetails ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): hideDetails ? View.GONE : View.VISIBLE
    flag mapping end*/
}
