/*
 * Hosts the device-setup screens. It keeps the display on, loads the setup navigation graph and
 * jumps to the Wi-Fi choice screen. It also creates the DiscoverViewModel and DeviceViewModel that
 * setup fragments obtain from this activity. Before navigating, it seeds the registration id with
 * the stored session token, resets the saved setup state and preselects the first device
 * DeviceFactory returns; on recreation, the device kept in the saved state replaces it. Back asks
 * for confirmation, and onDestroy clears any process-wide network binding.
 */
package com.jalbebex.android.app.ui.setup;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.settings.DeviceViewModel;
import app.setup.listeners.DiscoverViewModel;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.ble.BleConnectionManager;
import app.account.data.MotherProfile;
import app.device.DeviceFactory;
import app.ui.dialog.DialogUtils;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class DeviceSetupActivity extends FlavourBaseActivity implements HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BleConnectionManager eventTracker;
    public DiscoverViewModel setupViewModel;
    public DeviceViewModel deviceViewModel;
    /**
     * Fetched in onStart and only read in onDestroy, to undo a process network binding.
     */
    public ConnectivityManager connectivityManager;
    @Inject
    public MotherProfile appSettings;
    @Inject
    public AppSettings userSession;

    /**
     * Confirming stops Wi-Fi discovery when a remote device was found, then closes the activity;
     * declining only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showMessageDialog(DeviceSetupActivity.this, getResources().getString(R.string.cancel_setup), getResources().getString(R.string.cancel_setup_msg),
                (dialog, id) -> {
                    if (setupViewModel.getRemoteDevice() != null) {
                        setupViewModel.stopWifiDiscovery();
                    }
                    dialog.dismiss();
                    finish();
                }, (dialog, id) -> dialog.dismiss(), false);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setup);
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
        setupViewModel = new ViewModelProvider(this, viewModelFactory).get(DiscoverViewModel.class);

        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        // The session token is only a starting value; the registration-success screen later
        // replaces it with the auth token from the fetched session.
        deviceViewModel.setRegistrationId(userSession.getSessionToken());
        NavController navController = Navigation.findNavController(DeviceSetupActivity.this, androidx.navigation.ui.R.id.container);

        if (getIntent().hasExtra("non_connected")) {
            DeviceUtils2.resetSetupState();
        }
        // The graph is set in code, and the screen then goes straight to wifiChooseFragment,
        // whatever the graph's start destination is.
        navController.setGraph(navController.getNavInflater().inflate(R.navigation.setup_navigation_graph));
        DeviceUtils2.resetSetupState();
        // Only the first returned device is used; an empty list leaves the view model's device
        // unset.
        List<Device> supportedDevices = DeviceFactory.createDevices(this, 1002);
        if (supportedDevices.size() > 0) {
            setupViewModel.setDevice(supportedDevices.get(0));
        }

        navController.navigate(R.id.wifiChooseFragment);

        // Runs after the default device is set, so on recreation the device saved in
        // onSaveInstanceState takes its place.
        if (savedInstanceState != null && savedInstanceState.getSerializable("selected_device_id") != null) {
            Device device = (Device) savedInstanceState.getSerializable("selected_device_id");
            setupViewModel.setDevice(device);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // API 23 and up clear the binding through the instance method, while API 21 and 22 use the
        // older static call.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            connectivityManager.bindProcessToNetwork(null);
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
            ConnectivityManager.setProcessDefaultNetwork(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.trackScreen(this, "Device Setup");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        // A null device is simply not saved, and the restore step then keeps the default device.
        if (setupViewModel.getDevice() != null)
            outState.putSerializable("selected_device_id", setupViewModel.getDevice());

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
    }

    /**
     * Returning the injected dispatcher lets Injectable fragments hosted here receive their
     * injected fields.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
