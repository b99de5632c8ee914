/*
 * Binds the device-discovery result screen to a fragment, a list adapter, a discovery view model
 * and two LiveData flags, and applies changes lazily through a bit mask. Each setter stores its
 * value, ORs in its own bit and requests a rebind. LiveData updates arrive through onFieldChange
 * and set the same bits. executeBindings copies and clears the mask under the object's lock,
 * recomputes only the values whose bits are set, and pushes them into the views. Clicks on
 * checkAnimation and hintText come back through onClick2, which forwards them to the fragment, so
 * a click does nothing until setFragment has been called.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.setup.listeners.DiscoverViewModel;
import app.ui.adapter.RemoteDeviceAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

/**
 * Bit layout of dirtyFlags: 0x1 is the LiveData passed to setIsLoading, 0x2 the one passed to
 * setShowProgress, 0x4 the fragment, 0x8 the adapter, 0x10 the view model and 0x20 a full rebind.
 * 0x40 and 0x80 are only set in executeBindings' local copy, to record which setup-mode branch was
 * taken.
 */
public class DeviceDiscoverSuccessBinding2 extends DeviceDiscoverSuccessBinding implements ClickListener.ClickCallback {
    public final CardView cardView;
    public final AppCompatTextView bandMessageText;
    private DiscoverViewModel deviceDiscover;
    private DeviceDiscoverSuccessFragment fragment;
    private LiveData<Boolean> isLoading;
    private LiveData<Boolean> showProgress;
    private RemoteDeviceAdapter statusIcon;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener firstClickListener;

    @Nullable
    public final View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set, but the constructor replaces that with 0x20 through
     * invalidateAll, so the first executeBindings pass applies everything.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives views that have no binding tag their slots, 10 to 18, in the array filled by
        // mapBindings. Slots 0 to 9 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.guide_line, 11);
        sViewsWithIds.put(R.id.one, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.two, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.three, 16);
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.guide_line_1, 18);
    }

    public DeviceDiscoverSuccessBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 19 is the slot count, one more than the highest index, 18, used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DeviceDiscoverSuccessBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        Object[] bindings
    ) {
        // The 2 is the number of locally observed fields, matching registration slots 0 and 1 used
        // by setIsLoading and setShowProgress.
        super(bindingComponent, root, 2, (CardView) bindings[17], (LottieAnimationView) bindings[4], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[15], (Guideline) bindings[11], (Guideline) bindings[18], (AppCompatTextView) bindings[12],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[9], (LottieAnimationView) bindings[7], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[16], (Toolbar) bindings[10], (AppCompatTextView) bindings[14], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[17];
        this.bandMessageText = (AppCompatTextView) bindings[16];
        // The bound views have their mapping tags cleared, and setRootTag then tags the root so
        // the binding can be looked up from its view.
        this.cardView.setTag(null);
        this.checkAnimation.setTag(null);
        this.actionButton.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceList.setTag(null);
        this.hintText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.redirectText.setTag(null);
        this.bandMessageText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x20.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here returns false, telling the caller that this layout has no such
        // variable.
        if (155 == variableId) {
            setFragment((DeviceDiscoverSuccessFragment) variable);
        }
        else if (233 == variableId) {
            setStatusIcon((RemoteDeviceAdapter) variable);
        }
        else if (279 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else if (310 == variableId) {
            setDeviceDiscover((DiscoverViewModel) variable);
        }
        else if (2 == variableId) {
            setShowProgress((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setStatusIcon(@Nullable RemoteDeviceAdapter listAdapter) {
        // The adapter is kept in statusIcon and applied to deviceList when 0x8 or 0x20 is set.
        this.statusIcon = listAdapter;
        synchronized (this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> wifiBandLiveData) {
        // Registration slot 0 makes LiveData updates call onFieldChange with localFieldId 0, which
        // sets the same 0x1 bit as this setter. The value is kept in showProgress, which
        // executeBindings reads for loadingAnimation.
        updateLiveDataRegistration(0, wifiBandLiveData);
        this.showProgress = wifiBandLiveData;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public void setDeviceDiscover(@Nullable DiscoverViewModel device) {
        this.deviceDiscover = device;
        synchronized (this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(@Nullable LiveData<Boolean> enabledLiveData) {
        // Slot 1 routes updates to onEnabledChanged. The value is kept in isLoading, which drives
        // the swap between loading and loaded views and the band message.
        updateLiveDataRegistration(1, enabledLiveData);
        this.isLoading = enabledLiveData;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onWifiBandChanged(fieldId);
            case 1 :
                return onEnabledChanged(fieldId);
        }
        return false;
    }

    // A field id of 0 means that the whole observed object changed.
    public final boolean onWifiBandChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onWifiBandChanged, applied to registration slot 1 and bit 0x2.
     */
    public final boolean onEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits a setter sets while the views are
        // being updated survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RemoteDeviceAdapter statusIcon = this.statusIcon;
        final LiveData<Boolean> showProgress = this.showProgress;
        final DiscoverViewModel deviceDiscover = this.deviceDiscover;
        final LiveData<Boolean> isLoading = this.isLoading;
        boolean bandMessageVisible = false;
        // read safeUnbox(ShowProgress.get())
        final boolean showProgressValue = (dirtyFlags & 0x21L) != 0
                ? ViewDataBinding.safeUnbox(showProgress != null ? showProgress.getValue() : null) : false;
        // 0x32 covers the setShowProgress LiveData, the view model and a full rebind, which are
        // the inputs to isWifiSetup and to the band message's visibility.
        final long deviceDirtyFlags = dirtyFlags & 0x32L;
        String ssid;
        boolean isWifiSetup;
        Spanned bandMessage;
        if (deviceDirtyFlags != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // read Device.getRemoteDevice().getSsid()
                final RemoteDevice remoteDevice = deviceDiscover != null ? deviceDiscover.getRemoteDevice() : null;
                ssid = remoteDevice != null ? remoteDevice.getSsid() : null;
            } else {
                ssid = null;
            }
            // read Device.getDevice().getSetupMode() == SETUP_MODE.WI_FI
            final Device device = deviceDiscover != null ? deviceDiscover.getDevice() : null;
            // A null view model, device or setup mode each give false.
            isWifiSetup = (device != null ? device.getSetupMode() : null) == Device.SETUP_MODE.WI_FI;
            if (deviceDirtyFlags != 0) {
                // 0x80 marks the Wi-Fi setup branch, 0x40 the other one
                dirtyFlags |= isWifiSetup ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // read String.format(@string/wifi_band_msg, Device.getDevice().getDeviceName(context))
                final String deviceName = device != null ? device.getDeviceName(getRoot().getContext()) : null;
                // The name is escaped before Html.fromHtml so markup characters show literally.
                // For example, "A&B" becomes "A&amp;B" and renders as "A&B".
                final String escapedDeviceName = deviceName != null ? TextUtils.htmlEncode(deviceName) : null;
                bandMessage = Html.fromHtml(String.format(bandMessageText.getResources().getString(R.string.wifi_band_msg), escapedDeviceName));
            } else {
                bandMessage = null;
            }
        } else {
            isWifiSetup = false;
            bandMessage = null;
            ssid = null;
        }
        final long loadingDirtyFlags = dirtyFlags & 0x22L;
        Boolean isLoadingGet;
        boolean loading;
        boolean notLoading;
        if (loadingDirtyFlags != 0) {
            // read EnabledLiveData.get()
            isLoadingGet = isLoading != null ? isLoading.getValue() : null;
            // read safeUnbox(EnabledLiveData.get())
            loading = ViewDataBinding.safeUnbox(isLoadingGet);
            // read !safeUnbox(EnabledLiveData.get())
            notLoading = !loading;
        } else {
            loading = false;
            notLoading = false;
            isLoadingGet = null;
        }
        // This covers a pass in which only the view model changed: the loading block above was
        // skipped and left loading false, so the LiveData is read here to give bandMessageVisible
        // the current value.
        if ((dirtyFlags & 0x80L) != 0) {
            loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : isLoadingGet);
        }
        final long bandDirtyFlags = dirtyFlags & 0x32L;
        // Example: in Wi-Fi setup mode with the LiveData holding true, bandMessageText is shown.
        // Any other mode, or a false or null value, hides it whenever a 0x32 bit is set.
        if (bandDirtyFlags != 0 && isWifiSetup) {
            bandMessageVisible = loading;
        }
        // The two groups are complementary. While loading is true, the list, hint and redirect
        // text show and the card, check animation and action views hide. A null value counts as
        // false and gives the opposite.
        if (loadingDirtyFlags != 0) {
            ViewUtils.setVisible(this.cardView, notLoading);
            ViewUtils.setVisible(this.checkAnimation, notLoading);
            ViewUtils.setVisible(this.actionButton, notLoading);
            ViewUtils.setVisible(this.actionText, notLoading);
            ViewUtils.setVisible(this.deviceList, loading);
            ViewUtils.setVisible(this.hintText, loading);
            ViewUtils.setVisible(this.redirectText, loading);
        }
        // Listeners are attached only on a full rebind, since both are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.checkAnimation.setOnClickListener(this.firstClickListener);
            this.hintText.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // actionButton shows the remote device's SSID, which is null when no view model or
            // remote device is set.
            TextViewBindingAdapter.setText(this.actionButton, ssid);
            TextViewBindingAdapter.setText(this.bandMessageText, bandMessage);
        }
        // 0x28 means the adapter changed or a full rebind was requested.
        if ((dirtyFlags & 0x28L) != 0) {
            this.deviceList.setAdapter(statusIcon);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // loadingAnimation follows the wifi band LiveData, and a null value hides it.
            ViewUtils.setVisible(this.loadingAnimation, showProgressValue);
        }
        if (bandDirtyFlags != 0) {
            ViewUtils.setVisible(this.bandMessageText, bandMessageVisible);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Reading the field once keeps the null check and the call on the same reference.
        final DeviceDiscoverSuccessFragment fragment = this.fragment;

        // Source 1 is checkAnimation and source 2 is hintText, matching the listeners assigned in
        // executeBindings.
        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.showProgress();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.restartDiscovery();
                }
                break;
            }
        }
    }
}
