/*
 * Shows the settings screen for one device as a tabbed pager and handles deleting that device from
 * the options menu. onCreateView gets the device, event and daily-summary view models from the
 * activity, inflates the binding and reads the required navigation arguments. It then builds the
 * tabs with setupTabs, either at once when the device view model already holds a current device,
 * or once the device list arrives and the device is found by the registration id kept in the saved
 * state. setupTabs picks a one-page or three-page adapter and, for devices without streaming
 * support, keeps the pager on its first page. Deletion goes through a confirmation dialog and then
 * deleteObserver, which clears caches, asks the view model to delete the device and navigates to
 * the device screen.
 */
package com.jalbebex.android.app.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import app.api.FragmentScopedHolder;
import app.ui.adapter.SettingsPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding2.DashboardBinding;
import app.di.component.Injectable;
import app.account.settings.DeviceViewModel;
import app.events.EventViewModel;
import app.ui.FreemiumFragment;
import app.device.settings.DeviceSettingsFragmentArgs;
import app.ui.dailysummary.DailySummaryViewModel;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.DeviceUtils2;
import app.util.DialogUtils;
import common.util.KeyBuilder;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class DeviceSettingsFragment extends FreemiumFragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public Application application;

    /**
     * Scoped to the activity, so the current device and the delete status resource are shared with
     * other fragments of the same activity.
     */
    public DeviceViewModel deviceViewModel;
    public EventViewModel streamSettingsViewModel;
    public DailySummaryViewModel sensorSettingsViewModel;
    public NavController navController;
    public FragmentScopedHolder<DashboardBinding> bindingHolder;
    /**
     * Bound to the layout as its loading state; set true when the user confirms deletion and false
     * again once the delete status reports SUCCESS.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    public SettingsPagerAdapter pagerAdapter;
    /**
     * Registration id restored from the saved state under "device_reg_id"; used only when the view
     * model has no current device, to find the device once the device list loads.
     */
    public String deviceRegId;
    @Inject
    public AnalyticsLogger analyticsTracker;
    @Inject
    public AppSettings accountManager;
    /**
     * Taken from the showSensorSettings argument; onResume selects the second tab once and then
     * clears the flag.
     */
    public boolean pendingTabSelect = false;

    public Device device;

    /**
     * Makes the delete steps in deleteObserver run once, even if the status resource reports
     * SUCCESS again; reset to false in onCreateView.
     */
    public boolean deleteInProgress = false;

    /**
     * Observes the status resource only after the user confirms deletion; every status other than
     * SUCCESS is ignored.
     */
    public Observer<Resource<StatusResponse>> deleteObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> stringResource) {
            if (stringResource.status == Status.SUCCESS) {
                if (!deleteInProgress) {
                    deleteInProgress = true;
                    loading.setValue(false);
                    // Detaches first, so later updates of the status resource do not reach this
                    // observer.
                    deviceViewModel.getStatusResource().removeObserver(deleteObserver);

                    deviceViewModel.reloadDevice();
                    // Drops cached events and daily summaries for the value returned by
                    // getMacAddress2, after asking the view model to reload devices.
                    streamSettingsViewModel.clearEventCache(deviceViewModel.getMacAddress2());
                    sensorSettingsViewModel.clearSummaries(deviceViewModel.getMacAddress2());

                    IterableManager.getInstance().trackDeviceDeleted(DeviceUtils2.getModelName(device.getDeviceData().getRegistrationId()),
                            device.getDeviceData().getFirmwareVersion(), DeviceUtils2.getDeviceType(device.getDeviceData().getRegistrationId()));
                    // Only when getHubbleStr returns a value is its key passed to
                    // strConnectService.connect.
                    if(device.getDeviceData().getHubbleStr() != null) {
                       MainActivity.strConnectService.connect(device.getDeviceData().getHubbleStr().getKey());
                    }
                    deviceViewModel.deleteDevice(device.getDeviceData().getMacAddress());

                    // Leaves this screen for the device screen, since the deleted device can no
                    // longer be shown here.
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showDeviceFragment);
                    navController.navigate(action);
                }
            }
        }
    };

    /**
     * Passed to showFreemiumDialog when a locked page is chosen; stays 0 unless the account is
     * freemium and the device has a usable trial quota.
     */
    public int freeTrialDaysLeft = 0;

    /**
     * Needs device and bindingHolder to be set already; called once, from onCreateView or from the
     * device list callback.
     */
    public final void setupTabs() {
        bindingHolder.value.tabLayout.setupWithViewPager(bindingHolder.value.viewPager);
        bindingHolder.value.setDevice(device);
        bindingHolder.value.setStatusResult(deviceViewModel.getStatusResource());

        // Offline devices, devices whose SSID prefix starts with "CameraHD-0680" and devices of
        // view holder type 3 get one page with the tab strip hidden; all others get three pages
        // with tabs shown.
        if (!device.getDeviceData().isIsAvailable() || device.getSSIDPrefix().startsWith("CameraHD-0680") || device.getViewHolderType() == 3) {
            pagerAdapter = new SettingsPagerAdapter(getChildFragmentManager(), requireContext(), 1);
            bindingHolder.value.tabLayout.setVisibility(View.GONE);
        } else {
            pagerAdapter = new SettingsPagerAdapter(getChildFragmentManager(), requireContext(), 3);
            bindingHolder.value.tabLayout.setVisibility(View.VISIBLE);
        }

        bindingHolder.value.viewPager.setAdapter(pagerAdapter);

        SubscriptionPlanInfo planInfo = device.getSubscriptionPlanInfo();
        DeviceUtils.clearCache();
        // A missing plan counts the same as a plan without streaming support.
        if (planInfo == null || !planInfo.isIsStreamingSupport()) {
            if (accountManager.isFreemium()) {
                DeviceList.DeviceData deviceData = device.getDeviceData();
                // Days left are taken only when the trial quota is above 0 and either there is no
                // trial record or KeyBuilder.isStatus is false for "expired".
                if (deviceData.getFreeTrialQuota() > 0 &&
                        (deviceData.getDeviceFreeTrial() == null || !KeyBuilder.isStatus(deviceData, "expired"))) {
                    freeTrialDaysLeft = deviceData.getFreeTrialDaysLeft();
                }
            }

            // without streaming support only the first page may be shown
            bindingHolder.value.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Any page other than the first snaps back to page 0 with animation and shows
                    // the freemium dialog with the remaining trial days.
                    if (i != 0) {
                        bindingHolder.value.viewPager.setCurrentItem(0, true);
                        showFreemiumDialog(freeTrialDaysLeft);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hides the host's top and bottom views and marks the current tab as OTHERS; the casts
        // require the host activity to be both a MainActivity and a FlavourBaseActivity.
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_device_settings_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reads back the registration id written by onSaveInstanceState, needed when the view
        // model no longer holds a current device.
        if (savedInstanceState != null) {
            deviceRegId = savedInstanceState.getString("device_reg_id");
        }

        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        streamSettingsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        sensorSettingsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DailySummaryViewModel.class);

        DashboardBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings, container, false);
        binding.setLifecycleOwner(this);

        // setupTabs, onResume and the pager listener reach the binding through
        // bindingHolder.value.
        bindingHolder = new FragmentScopedHolder<>(this, binding);

        loading.setValue(false);
        binding.setLoadingState(loading);

        navController = NavHostFragment.findNavController(this);


        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up button hides the keyboard before going back.
        binding.toolbar.setNavigationOnClickListener(view -> {
            DialogUtils.hideKeyboard(requireActivity());
            requireActivity().onBackPressed();
        });

        // Needed so that onCreateOptionsMenu is called and the delete item appears.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        DeviceSettingsFragmentArgs fragmentArgs = new DeviceSettingsFragmentArgs();
        // Both arguments are required; a missing key throws IllegalArgumentException before any
        // tab setup.
        if (!KeyBuilder.hasArgument(DeviceSettingsFragmentArgs.class, arguments, "isFromStream")) {
            throw new IllegalArgumentException("Required argument \"isFromStream\" is missing and does not have an android:defaultValue");
        }
        boolean isFromStream = arguments.getBoolean("isFromStream");
        fragmentArgs.arguments.put("isFromStream", isFromStream);
        if (!arguments.containsKey("showSensorSettings")) {
            throw new IllegalArgumentException("Required argument \"showSensorSettings\" is missing and does not have an android:defaultValue");
        }
        boolean showSensorSettings = arguments.getBoolean("showSensorSettings");
        fragmentArgs.arguments.put("showSensorSettings", showSensorSettings);
        fragmentArgs.isFromStream();
        pendingTabSelect = fragmentArgs.showSensorSettings();

        deleteInProgress = false;
        //if device is already selected in the viewmodel, moving ahead with it
        device = deviceViewModel.getCurrentDevice();
        if (device != null) {
            setupTabs();
        } else {
            // The callback acts only while device is still null and a saved registration id
            // exists, so setupTabs runs once even if the list changes again.
            deviceViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), data -> {
                if (device == null && deviceRegId != null) {
                    device = deviceViewModel.findDeviceByRegistrationId(deviceRegId);
                    deviceViewModel.setCurrentDevice(device);

                    // For a child device, its parent is looked up in the same list by its parent
                    // registration id and made the active device.
                    if(device.getDeviceData().getParent() != null) {
                        String parentID = device.getDeviceData().getParent().getParentRegID();
                        deviceViewModel.setActiveDevice(DeviceUtils.findDeviceByRegistrationId(data, parentID));
                    }

                    // Subscribes to device responses only when the MQTT connection is already
                    // CONNECTED.
                    if (device.getDeviceMqttWrapper().getConnectionStatus() == MqttStatus.CONNECTED) {
                        t.a.a.c.a("Mqtt is connected", new Object[0]);
                        device.getDeviceMqttWrapper().subscribeToResponses();
                    }
                    setupTabs();
                }
            });
        }


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_device:
                // Deletion waits for the confirmation: the positive button shows loading, sets the
                // view model's address to the registration id and starts observing the status
                // resource, while the negative button only dismisses.
                app.ui.dialog.DialogUtils.showMessageDialog(requireContext(), getResources().getString(R.string.delete_device), getResources().getString(R.string.delete_confirmation), (dialog, which) -> {
                    loading.setValue(true);
                    deviceViewModel.setMacAddress(device.getDeviceData().getRegistrationId());
                    deviceViewModel.getStatusResource().observe(DeviceSettingsFragment.this.getViewLifecycleOwner(), deleteObserver);
                    dialog.dismiss();
                }, (dialog, which) -> dialog.dismiss(), false, true);
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after the view and pager exist, so the second tab can be selected when the
        // arguments asked for it.
        if (pendingTabSelect) {
            bindingHolder.value.tabLayout.getTabAt(1).select();
            pendingTabSelect = false;
        }

        analyticsTracker.logScreen(getActivity(), "Device Settings");
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no device nothing is saved, so a restored instance has no registration id to look
        // up.
        if (device != null) {
            outState.putString("device_reg_id", device.getDeviceData().getRegistrationId());
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
