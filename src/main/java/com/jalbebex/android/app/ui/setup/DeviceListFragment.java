/*
 * Lists the device models for one device type, passed as the required device_type argument, and
 * takes the user to the right setup step when one is tapped. onCreateView builds the list through
 * DeviceFactory and picks the toolbar title, while onViewCreated gets the activity-scoped
 * DiscoverViewModel and DeviceViewModel. onDeviceSelected routes by setup mode: BLE devices first
 * check through createLiveData whether the device is already added, NONE goes to a support screen,
 * and the rest go through checkLocationAndContinue. That method checks location services and the
 * fine location permission, onRequestPermissionsResult resumes the flow after a prompt, and
 * navigateToNextStep picks the next screen after checking Wi-Fi.
 */
package com.jalbebex.android.app.ui.setup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.settings.DeviceViewModel;
import common.util.KeyBuilder;
import app.databinding2.DeviceListBinding;
import app.device.DeviceFactory;
import app.setup.listeners.DeviceCallback;
import app.setup.listeners.DeviceListFragmentArgs;
import app.setup.listeners.DeviceListLocationClickListener;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.LiveDataFragment;
import app.ui.adapter.DeviceBindingAdapter;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.di.component.Injectable;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import javax.inject.Inject;

public class DeviceListFragment extends LiveDataFragment implements Injectable, DeviceCallback {
    /**
     * Assigned in onViewCreated, after onCreateView returns; every method that reads the setup
     * mode depends on it, so none may run before the view exists.
     */
    public DiscoverViewModel setupViewModel;
    public DeviceViewModel pairingViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, container, false);
        binding.setFragment(this);
        // Read the required device type argument
        Bundle arguments = getArguments();
        DeviceListFragmentArgs deviceListFragmentArgs = new DeviceListFragmentArgs();
        // A missing argument throws at once instead of building a list for an unknown type; for
        // example, navigating here without device_type crashes the screen.
        if (!KeyBuilder.containsKey(DeviceListFragmentArgs.class, arguments, "device_type")) {
            throw new IllegalArgumentException("Required argument \"device_type\" is missing and does not have an android:defaultValue");
        }
        int deviceType = arguments.getInt("device_type");
        // Copied into the args object so that getDeviceType below reads it from there.
        deviceListFragmentArgs.arguments.put("device_type", deviceType);
        // DeviceFactory turns the type into the device list; the adapter gets this fragment as its
        // DeviceCallback, so taps arrive in onDeviceSelected.
        List<Device> devices = DeviceFactory.createDevices(requireContext(), deviceListFragmentArgs.getDeviceType());
        DeviceBindingAdapter adapter = new DeviceBindingAdapter(this);
        adapter.setDevices(devices);
        binding.setViewModel(adapter);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Title by type: 1002 uses baby_camera, 1004 uses baby_wellness, and 1001 and any unlisted
        // type use home_camera.
        if(deviceListFragmentArgs.getDeviceType() == 1001) {
            binding.toolbar.setTitle(R.string.home_camera);
        } else if(deviceListFragmentArgs.getDeviceType() == 1002) {
            binding.toolbar.setTitle(R.string.baby_camera);
        } else if(deviceListFragmentArgs.getDeviceType() == 1004) {
            binding.toolbar.setTitle(R.string.baby_wellness);
        } else {
            binding.toolbar.setTitle(R.string.home_camera);
        }

        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    /**
     * When true, the next permission check asks for location permission directly, without the
     * explanation dialog, and then clears the flag so this happens only once.
     */
    public boolean permissionRequested = false;

    /**
     * True for SLEEP_ACE and BLE modes; it only chooses the BLE wording of the location dialogs.
     */
    public final boolean isBleSetup() {
        return setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.SLEEP_ACE
                || setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.BLE;
    }
    /**
     * For BLE devices, a true value from createLiveData means the device is already added, so the
     * user goes to MainActivity with the from_sleepace_setup extra and this activity finishes;
     * false continues with the location checks. NONE opens the support screen, and every other
     * mode goes straight to the location checks.
     */
    @Override
    public void onDeviceSelected(Device device) {
        if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
            createLiveData().observe(this, data -> {
                if(data) {
                    //device already added go to dashboard
                    setupViewModel.setDevice(device);
                    Toast toast = Toast.makeText(requireActivity(), requireActivity().getString(R.string.ble_device_already_added), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                    intent.putExtra("from_sleepace_setup", true);
                    requireActivity().startActivity(intent);
                    requireActivity().finish();
                } else {
                    checkLocationAndContinue(device);
                }
            });
        }else if (device.getSetupMode() == Device.SETUP_MODE.NONE) {
            ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.showDeviceSupportFragment);
            NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
            navController.navigate(actionOnlyNavDirections);
        } else {
            checkLocationAndContinue(device);
        }
    }

    /**
     * Stores the device in the view model first, because isBleSetup and navigateToNextStep read
     * the setup mode from there. With location services off it only shows the services dialog;
     * with them on it moves on if fine location is granted, and otherwise asks for it either at
     * once or after an explanation dialog.
     */
    public final void checkLocationAndContinue(Device device) {
        setupViewModel.setDevice(device);
        if (app.util.DialogUtils.isLocationEnabled(requireActivity().getApplication())) {
            boolean canGoNext = false;
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                canGoNext = true;
            } else {
                if (permissionRequested) {
                    permissionRequested = false;
                    // Request code 4135 is the one onRequestPermissionsResult matches to resume
                    // this flow.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            4135);
                } else {
                    // The rationale and non-rationale branches show the same dialog, and its
                    // button requests the permission.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogUtils.showPermissionDialog(requireContext(), getResources().getString(R.string.require_location_access_title),
                                getResources().getString(isBleSetup() ?
                                        R.string.require_location_access_ble_description: R.string.require_location_access_description),
                                getResources().getString(R.string.require_location_access_btn), v -> {
                                    DialogUtils.dismissPermissionDialog();
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            4135);
                                });
                    } else {
                        DialogUtils.showPermissionDialog(requireContext(), getResources().getString(R.string.require_location_access_title),
                                getResources().getString(isBleSetup() ?
                                        R.string.require_location_access_ble_description: R.string.require_location_access_description),
                                getResources().getString(R.string.require_location_access_btn), v -> {
                                    DialogUtils.dismissPermissionDialog();
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            4135);
                                });
                    }
                }
            }
            // While the permission is not yet granted, navigation waits for
            // onRequestPermissionsResult instead.
            if (canGoNext) {
                navigateToNextStep();
            }
        } else {
            // Location services are off, so DeviceListLocationClickListener handles the dialog's
            // button.
            DialogUtils.showPermissionDialog(requireContext(), getResources().getString(R.string.require_location_services_title),
                    getResources().getString(isBleSetup()?R.string.require_location_services_ble_description: R.string.require_location_services_description),
                    getResources().getString(R.string.require_location_services_btn), new DeviceListLocationClickListener(this));
        }
    }

    /**
     * Wi-Fi must be on for every mode except BLE. When allowed, QR_CODE goes to Wi-Fi selection,
     * BLE goes to pairing instructions and any other mode goes to power instructions. For example,
     * a LAN device with Wi-Fi off gets only a no-connection snackbar and the user stays on the
     * list.
     */
    public final void navigateToNextStep() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
        WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        if (wifi.isWifiEnabled() || setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.BLE) {
            if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.showWifiChooseFragment);
                navController.navigate(actionOnlyNavDirections);
            } else if(setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.BLE) {
                ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.showPairInstructions);
                navController.navigate(actionOnlyNavDirections);
            }else {
                ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.showPowerInstructions);
                navController.navigate(actionOnlyNavDirections);
            }
        } else {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_wifi_connection, Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * A denial with no rationale, where the system no longer shows its prompt, gets a dialog whose
     * button opens the app settings; a denial with a rationale does nothing and leaves the user on
     * the list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 4135) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                if(!showRationale) {
                    DialogUtils.showPermissionDialog(requireContext(), getResources().getString(R.string.require_location_access_title),
                            getResources().getString(isBleSetup() ?
                                    R.string.require_location_access_ble_description:R.string.require_location_access_description),
                            getResources().getString(R.string.require_location_access_btn), v -> {
                                DialogUtils.dismissPermissionDialog();
                                DialogUtils.openAppSettings(requireActivity());
                            });
                }
            } else {
                // Reached when the permission is granted and also when grantResults is empty; both
                // cases go on to the next step.
                navigateToNextStep();
            }
        }
        // Passed to super for every request code, including 4135.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both view models come from the activity's provider, so they are the same instances that
        // other fragments of this activity get.
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);
        pairingViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
    }
}
