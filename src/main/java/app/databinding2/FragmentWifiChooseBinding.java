/*
 * Binds the Wi-Fi selection screen: the current SSID, a password field bound both ways to a
 * DiscoverViewModel, a device list adapter, a loading animation, and cards that swap while
 * scanning. Setters and LiveData callbacks only set dirty bits and request a rebind.
 * executeBindings later reads and clears the bits under the lock and updates just the views whose
 * masks match. Three LiveData slots are observed: 0 for the view model's SSID, 1 for the loading
 * state and 2 for the scanning state. Clicks come back through onClick2 and go to the fragment
 * variable.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.setup.listeners.DiscoverViewModel;
import app.ui.adapter.RemoteDeviceAdapter;

public class FragmentWifiChooseBinding extends WifiChooseBinding implements ClickListener.ClickCallback {
    /**
     * Hold the views at slots 14 and 12, which the superclass constructor also receives; hintText
     * shows the band message and nextText shows the SSID.
     */
    public final AppCompatTextView hintText;
    public final AppCompatTextView nextText;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener retryClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 1 SSID LiveData, 2 loading state, 4 scanning, 8 view model, 16 fragment, 32 adapter,
     * 64 full refresh. It is -1 until the constructor's invalidateAll sets it to 64.
     */
    public long dirtyFlags = -1L;

    /**
     * Reverse half of the two-way password binding. The text watcher installed in executeBindings
     * calls this after edits, and the text is copied into the view model; with no view model set,
     * the edit is dropped.
     */
    public InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(FragmentWifiChooseBinding.this.passwordInput);
            DiscoverViewModel viewModel = FragmentWifiChooseBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.setWifiPassword(password);
            }
        }
    };

    static {
        viewIndexMap.put(R.id.one, 10);
        viewIndexMap.put(R.id.divider1, 11);
        viewIndexMap.put(R.id.two, 12);
        viewIndexMap.put(R.id.divider2, 13);
        viewIndexMap.put(R.id.three, 14);
        viewIndexMap.put(R.id.toolbar, 15);
        viewIndexMap.put(R.id.enter_password, 16);
        viewIndexMap.put(R.id.wifi_password, 17);
        viewIndexMap.put(R.id.guide_line, 18);
    }

    public FragmentWifiChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and handed to the super constructor
    private FragmentWifiChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the local field count, one per observed LiveData slot, and the views follow by
        // slot. Each cast must match the inflated layout, or construction fails here with a
        // ClassCastException.
        super(bindingComponent, root, 3, (CardView) bindings[1], (CardView) bindings[6], (AppCompatTextView) bindings[3], (ImageButton) bindings[2],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[16], (Guideline) bindings[18],
                (AppCompatTextView) bindings[10], (TextInputEditText) bindings[5], (RecyclerView) bindings[7],
                (LottieAnimationView) bindings[8], (AppCompatTextView) bindings[14], (Toolbar) bindings[15], (AppCompatTextView) bindings[12],
                (TextView) bindings[9], (TextInputLayout) bindings[17], (AppCompatTextView) bindings[4]);
        this.hintText = (AppCompatTextView) bindings[14];
        this.nextText = (AppCompatTextView) bindings[12];
        this.cardView.setTag(null);
        this.cardView2.setTag(null);
        this.checkConnText.setTag(null);
        this.imageButton.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        this.rootLayout = mboundView0;
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.hintText.setTag(null);
        this.nextText.setTag(null);
        setRootTag(root);
        // The number given to each ClickListener is the id onClick2 switches on: 2 confirms and 1
        // retries.
        this.confirmClickListener = new ClickListener(this, 2);
        this.retryClickListener = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void setViewModel(@Nullable DiscoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in both the password/band-message mask 72 and the SSID mask 73, so a new
            // view model also re-points the SSID LiveData slot.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setScanning(@Nullable LiveData<Boolean> scanning) {
        // Registering slot 2 before storing the field moves observation to the new LiveData, so
        // its later changes arrive through onFieldChange as slot 2.
        updateLiveDataRegistration(2, scanning);
        this.scanning = scanning;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only change id 0 marks bit 1. Returning true lets the base class schedule a rebind; false
     * means nothing changed.
     */
    public final boolean onSsidChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoverViewModel viewModel = this.viewModel;
        LiveData<Boolean> loadingState = this.loadingState;
        LiveData<Boolean> scanning = this.scanning;
        RemoteDeviceAdapter remoteDeviceAdapter = this.wifiState;
        boolean isScanning = false;
        // Mask 73 is bits 1, 8 and 64, because the SSID text depends both on its LiveData and on
        // which view model supplies it.
        long ssidDirty = dirty & 73;
        String password;
        Spanned bandMessage;
        String ssid;
        if (ssidDirty != 0) {
            if ((dirty & 72) != 0) {
                Device device;
                if (viewModel != null) {
                    password = viewModel.getWifiPassword();
                    device = viewModel.getDevice();
                } else {
                    password = null;
                    device = null;
                }
                String deviceName = device != null ? device.getDeviceName(getRoot().getContext()) : null;
                // The device name is formatted into the band message string and parsed as HTML;
                // with no view model or no device, the name is null.
                bandMessage = Html.fromHtml(String.format(this.hintText.getResources().getString(R.string.wifi_band_msg), deviceName));
            } else {
                password = null;
                bandMessage = null;
            }
            LiveData<String> wifiSsid = viewModel != null ? viewModel.observeWifiSsid() : null;
            // Slot 0 is re-pointed at the current view model's SSID LiveData each time this block
            // runs.
            updateLiveDataRegistration(0, wifiSsid);
            ssid = wifiSsid != null ? wifiSsid.getValue() : null;
        } else {
            ssid = null;
            password = null;
            bandMessage = null;
        }
        long loadingDirty = dirty & 66;
        boolean isLoading = loadingDirty != 0 ? safeUnbox(loadingState != null ? loadingState.getValue() : null) : false;
        long scanningDirty = dirty & 68;
        boolean notScanning;
        // Example: after setScanning with a LiveData holding true, dirty is 4. Mask 68 matches, so
        // cardView2 is made visible and cardView, checkConnText and hintText are not. Mask 73
        // misses, so the SSID text is left alone.
        if (scanningDirty != 0) {
            isScanning = safeUnbox(scanning != null ? scanning.getValue() : null);
            notScanning = !isScanning;
        } else {
            notScanning = false;
        }
        long adapterDirty = dirty & 96;
        if (scanningDirty != 0) {
            ViewUtils.setVisible(this.cardView, notScanning);
            ViewUtils.setVisible(this.cardView2, isScanning);
            ViewUtils.setVisible(this.checkConnText, notScanning);
            ViewUtils.setVisible(this.hintText, notScanning);
        }
        // Bit 64 comes only from invalidateAll, so the click listeners and the password watcher
        // are installed on full refreshes, not on each variable change.
        if ((dirty & 64) != 0) {
            this.checkConnText.setOnClickListener(this.confirmClickListener);
            this.imageButton.setOnClickListener(this.retryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangeListener);
        }
        // The watcher updates the view model without setting any bit, so typing does not cause
        // this write-back of the password into the field.
        if ((dirty & 72) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
            TextViewBindingAdapter.setText(this.hintText, bandMessage);
        }
        // Mask 96 is bit 32 plus bit 64. Bit 16 from setFragment is in no mask, since the fragment
        // is read only when a click arrives.
        if (adapterDirty != 0) {
            this.recyclerView.setAdapter(remoteDeviceAdapter);
        }
        if (loadingDirty != 0) {
            ViewUtils.setVisible(this.loadingAnimation, isLoading);
        }
        if (ssidDirty != 0) {
            TextViewBindingAdapter.setText(this.nextText, ssid);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * i is the local slot (0 SSID, 1 loading state, 2 scanning), and i2 is the change id handed to
     * each handler.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onSsidChanged(i2);
        }
        if (i == 1) {
            return onEnabledChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        return onScanningChanged(i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (310 == i) {
            setViewModel((DiscoverViewModel) obj);
        } else if (212 == i) {
            setFragment((WifiChooseFragment) obj);
        } else if (59 == i) {
            setLoadingState((LiveData<Boolean>) obj);
        } else if (2 == i) {
            setScanning((LiveData<Boolean>) obj);
        } else if (233 != i) {
            return false;
        } else {
            setWifiState((RemoteDeviceAdapter) obj);
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable WifiChooseFragment wifiChooseFragment) {
        this.fragment = wifiChooseFragment;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    public final boolean onScanningChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> liveData) {
        updateLiveDataRegistration(1, liveData);
        this.loadingState = liveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setWifiState(@Nullable RemoteDeviceAdapter remoteDeviceAdapter) {
        this.wifiState = remoteDeviceAdapter;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    /**
     * Handles slot 1, the loading-state LiveData, and marks the same bit 2 that setLoadingState
     * sets.
     */
    public final boolean onEnabledChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 1 (retry) asks the fragment to observe networks again, and id 2 (confirm) validates and
     * continues. Both do nothing when no fragment is set, and other ids are ignored.
     */
    @Override
    public final void onClick2(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                WifiChooseFragment wifiChooseFragment = this.fragment;
                if ((wifiChooseFragment != null ? 1 : 0) != 0) {
                    wifiChooseFragment.validateAndContinue();
                }
            }
        } else {
            WifiChooseFragment wifiChooseFragment2 = this.fragment;
            if ((wifiChooseFragment2 != null ? 1 : 0) != 0) {
                wifiChooseFragment2.observeWifiNetworks();
            }
        }
    }
}
