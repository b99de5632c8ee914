/*
 * Shows the remote devices found during setup and takes the user from scanning to connection.
 * onCreateView binds the layout to an activity-scoped DiscoverViewModel, two LiveData flags and a
 * RemoteDeviceAdapter that reports taps back through onDeviceFound. Discovery starts from
 * showProgress or restartDiscovery and follows the device's setup mode (LAN or WI_FI);
 * deviceListObserver fills the adapter once a list arrives. onDeviceFound opens a password dialog,
 * preloading any password stored for the network's SSID. connectToDevice saves a newly typed
 * password encrypted, starts the connection and navigates to registration when the observed result
 * is non-null.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.security2.KeyStoreCrypto;
import app.databinding2.DeviceDiscoverSuccessBinding;
import app.databinding2.WifiPasswordDialogBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.RemoteDeviceListener;
import app.ui.adapter.RemoteDeviceAdapter;
import app.ui.dialog.SnackbarUtils;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import javax.inject.Inject;

public class DeviceDiscoverSuccessFragment extends Fragment implements Injectable, RemoteDeviceListener {
    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so any fragment of the same
     * activity that asks for DiscoverViewModel gets this instance; it is null until the view is
     * created.
     */
    public DiscoverViewModel setupViewModel;

    @Inject
    public AppPreferences preferenceStore;
    /**
     * Created in onCreateView with this fragment as its listener; restartDiscovery clears it and
     * deviceListObserver fills it.
     */
    public RemoteDeviceAdapter deviceAdapter;
    /**
     * Holds the password dialog built by onDeviceFound; each call replaces the reference, so
     * dismissDialog only closes the most recent one.
     */
    public AlertDialog connectDialog;

    /**
     * Bound to the layout as showProgress; it is true while a device list is awaited and turns
     * false when deviceListObserver receives a non-null list.
     */
    public MutableLiveData<Boolean> isScanning = new MutableLiveData<>();
    /**
     * Bound as isLoading; showProgress sets it true, and in this class only onCreateView sets it
     * back to false.
     */
    public MutableLiveData<Boolean> isProcessing = new MutableLiveData<>();
    /**
     * Plaintext password decrypted in onDeviceFound from the preference entry for the chosen SSID,
     * or null when none is stored; a non-empty value makes connectToDevice skip saving the
     * password again.
     */
    public String savedPassword = null;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);
        DeviceDiscoverSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_discover_success, container, false);
        binding.setFragment(this);
        // Setting the lifecycle owner lets the layout observe isProcessing and isScanning, so each
        // setValue on them redraws the view.
        binding.setLifecycleOwner(this);
        binding.setDeviceDiscover(setupViewModel);
        binding.setIsLoading(isProcessing);
        binding.setShowProgress(isScanning);

        deviceAdapter = new RemoteDeviceAdapter(this);
        binding.setStatusIcon(deviceAdapter);
        binding.deviceList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // Both flags start false, so no progress shows until showProgress or restartDiscovery
        // runs.
        isProcessing.setValue(false);
        isScanning.setValue(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    /**
     * Turns on both progress indicators before discovery starts; unlike restartDiscovery, it does
     * not clear devices already listed.
     */
    public void showProgress() {
        isProcessing.setValue(true);
        isScanning.setValue(true);
        startDiscovery();
    }

    /**
     * Needs a non-empty password in the view model; otherwise it only shows a snackbar and the
     * dialog stays open. Once the password is there, the dialog closes and the device takes the
     * address of the view model's current remote device before the connection starts.
     */
    public void connectToDevice(RemoteDevice device) {
        if (TextUtils.isEmpty(setupViewModel.getWifiPassword())) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.enter_wifi_password, Snackbar.LENGTH_SHORT);
        } else {
            dismissDialog();
            device.setAddress(setupViewModel.getRemoteDevice().getAddress());

            // Setup modes other than WI_FI and LAN start no connection here.
            if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.WI_FI) {
                // Remember the entered password, encrypted, for this network
                if (TextUtils.isEmpty(savedPassword)) {
                    // The password is encrypted with KeyStoreCrypto and keyed by SSID, which is
                    // how onDeviceFound later finds and decrypts it. For example, a password typed
                    // for a network with no entry creates one, while a password preloaded from an
                    // entry is not written again.
                    String enceyptedPassword = KeyStoreCrypto.encrypt(setupViewModel.getWifiPassword());
                    preferenceStore.putString(device.getSsid(), enceyptedPassword);
                }
                setupViewModel.connectWifiWithPassword();
                // Uses the view lifecycle owner, so the observer is dropped when the view is
                // destroyed.
                setupViewModel.observeWifiConnection().observe(getViewLifecycleOwner(), wifiObserver);
            } else if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {
                setupViewModel.connectWifiWithPassword();
                setupViewModel.observeBleState().observe(getViewLifecycleOwner(), lanObserver);
            }

        }
    }

    /**
     * Removes itself on its first value, so a single connection result triggers at most one
     * navigation; a null value ends observation without navigating.
     */
    public Observer<String> wifiObserver = data -> {
        setupViewModel.observeWifiConnection().removeObserver(this.wifiObserver);
        if (data != null) {
            navigateToRegister();
        }
    };

    /**
     * Navigates to registration once a non-null value arrives from the LiveData that
     * connectToDevice registered it on.
     */
    public Observer<String> lanObserver = data -> {
        setupViewModel.observeWifiConnection().removeObserver(this.lanObserver);
        if (data != null) {
            navigateToRegister();
        }
    };


    /**
     * Empties the adapter and shows the scanning indicator again before a new discovery;
     * isProcessing keeps its current value.
     */
    public void restartDiscovery() {
        deviceAdapter.clearDevices();
        deviceAdapter.notifyDataSetChanged();
        isScanning.setValue(true);
        startDiscovery();
    }

    /**
     * LAN mode asks the view model to connect and watches its BLE device list; WI_FI mode selects
     * a remote device and watches the Wi-Fi device list. Both feed the same deviceListObserver,
     * and any other mode starts nothing.
     */
    public final void startDiscovery() {
        if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {
            setupViewModel.connectToDevice();
            setupViewModel.observeBleDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
        } else if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.WI_FI) {
            setupViewModel.selectRemoteDevice();
            setupViewModel.observeWifiDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
        }
    }


    /**
     * A null list is ignored and the scanning indicator stays on; a non-null list, even an empty
     * one, turns it off and goes to the adapter.
     */
    public Observer<List<RemoteDevice>> deviceListObserver = data -> {
        setupViewModel.observeWifiDeviceList().removeObserver(this.deviceListObserver);
        if (data != null) {
            isScanning.setValue(false);
            deviceAdapter.addDevices(data, true);
            deviceAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Uses the NavController of the activity's container view, so the fragment must be hosted in
     * that navigation host.
     */
    public final void navigateToRegister() {
        ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.showDeviceRegisterFragment);
        NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
        navController.navigate(actionOnlyNavDirections);
    }


    /**
     * RemoteDeviceListener callback that records the device as pending and starts pairing (LAN) or
     * connecting (WI_FI) before asking for the network password.
     */
    @Override
    public void onDeviceFound(RemoteDevice device) {
        if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {
            setupViewModel.setPendingRemoteDevice(device);
            setupViewModel.pairWithPendingDevice();
        } else if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.WI_FI) {
            setupViewModel.setPendingRemoteDevice(device);
            setupViewModel.connectPendingDevice();
        }

        // A device on a different SSID from the one the view model reports clears the password;
        // the preference lookup below then sets it again in either branch.
        if(!device.getSsid().equals(setupViewModel.observeWifiSsid().getValue())) {
            setupViewModel.setWifiPassword("");
        }
        WifiPasswordDialogBinding dialogBinding = WifiPasswordDialogBinding.inflate(LayoutInflater.from(requireContext()));
        dialogBinding.setRemoteDevice(device);
        dialogBinding.setDiscoverFragment(this);
        // Reset first so a password loaded for an earlier device is never treated as stored for
        // this one.
        savedPassword = null;

        // If the SSID has an entry, it is decrypted and preloaded into the dialog; with no entry
        // the password is set to null, so the user must type one before connectToDevice goes on.
        if(preferenceStore.getString(device.getSsid(), null) != null) {
            String encpsw = preferenceStore.getString(device.getSsid(), null);
            if (encpsw != null) {
                savedPassword = KeyStoreCrypto.decrypt(encpsw);
                setupViewModel.setWifiPassword(savedPassword);
            }
        } else {
            setupViewModel.setWifiPassword(null);
        }


        dialogBinding.setViewModel(setupViewModel);
        // A new dialog is built on every call, and its layout gets the device, this fragment and
        // the view model through the binding.
        connectDialog = new AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                .setView(dialogBinding.getRoot())
                .create();
        connectDialog.show();
    }

    /**
     * Does nothing when no dialog has been built or the dialog is already closed.
     */
    public void dismissDialog() {
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
    }
}
