/*
 * Runs the last step of device setup: the user confirms a name for the newly registered device,
 * the phone sends its time zone to the device over MQTT, and then the name is saved and setup
 * closes. onViewCreated fetches the device list, finds the new device by matching its registration
 * id against deviceViewModel.getMacAddress2(), and sets the title according to free-trial
 * availability. It also watches the session and passes the auth token to deviceViewModel.
 * submitDeviceName validates the name, looks the device up again if needed, subscribes to its
 * topics and calls sendTimeZoneCommand. mqttResponseObserver resends until the retry limit, after
 * which updateDeviceName saves the name and navigateToNextScreen picks the next activity. The
 * fields retryCount, updateStarted and mainScreenOpened are shared across these callbacks to keep
 * the steps in order.
 */
package com.jalbebex.android.app.ui.setup;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.login.LoginViewModel;
import app.account.settings.DeviceViewModel;
import app.setup.listeners.DiscoverViewModel;
import app.databinding2.DeviceRegisterSuccessBinding;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.api.FragmentScopedHolder;
import common.util.KeyBuilder;
import app.logging.Logger;
import app.trial.TrialUtils;
import app.ui.dialog.SnackbarUtils;
import app.analytics.IterableManager;

import com.jalbebex.android.app.ui.ManagePlanActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.TimeZone;

import javax.inject.Inject;

public class DeviceRegisterSuccessFragment extends Fragment implements Injectable {

    /**
     * Counts SET_CITY_TIMEZONE replies that were not OK. sendTimeZoneCommand stops publishing once
     * this reaches 4, so failures at 0, 1, 2 and 3 mean the command goes out four times before
     * naming goes ahead anyway.
     */
    public int retryCount = 0;
    /**
     * Set to true on the first updateDeviceName call. The MQTT observer, the retry limit and the
     * device-list fallbacks can each reach that method, and the name must only be queued once.
     */
    public boolean updateStarted = false;
    public LoginViewModel userSessionViewModel;
    public DeviceViewModel deviceViewModel;
    public FragmentScopedHolder<DeviceRegisterSuccessBinding> binding;
    public DiscoverViewModel setupViewModel;
    /**
     * Null until a device-list entry's registration id equals deviceViewModel.getMacAddress2().
     * sendTimeZoneCommand needs it set, so the MQTT path is only entered once it is.
     */
    public DeviceList.DeviceData registeredDevice = null;
    public MqttViewModel mqttViewModel;
    /**
     * App-level plan state. navigateToNextScreen offers the trial screen only when this reports
     * freemium and the device itself also qualifies.
     */
    @Inject
    public AppSettings planManager;
    /**
     * Keeps navigateToNextScreen from starting MainActivity a second time if another callback
     * reaches it after the first launch.
     */
    public boolean mainScreenOpened = false;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Waits for a SUCCESS emission that carries session info, then hands the auth token to
     * deviceViewModel as its registration id. It first detaches itself from the session LiveData,
     * so later emissions do not overwrite the id.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            if (userSessionInfoResource.status == Status.SUCCESS && userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                userSessionViewModel.fetchSession().removeObserver(userSessionObserver);
                deviceViewModel.setRegistrationId(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
            }
        }
    };

    /**
     * Sends the typed name to the server unless nothing would change, then leaves setup. The early
     * exit needs all three of these: a non-QR setup, a name still equal to the discovered device's
     * SSID, and an SSID with none of the default prefixes. A kept name that starts with a default
     * prefix is therefore still sent, and so is the name from any QR setup.
     */
    public final void updateDeviceName() {

        if (!updateStarted) {
            updateStarted = true;
            // determine if default name

            boolean matchFound = false;
            // A null remote device leaves matchFound false.
            for (String prefix : DeviceUtils2.prefixes) {
                if (setupViewModel.getRemoteDevice() != null && ((setupViewModel.getRemoteDevice().getSsid()).startsWith(prefix))) {
                    matchFound = true;
                    break;
                }
            }

            // not a QR setup, name left unchanged by user and not a default name
            if ((setupViewModel.getDevice().getSetupMode() != Device.SETUP_MODE.QR_CODE) && (setupViewModel.getRemoteDevice().getSsid().equals(binding.value.nameEditText.getText().toString())) && !matchFound) {
                navigateToNextScreen();
                return;
            }

            // The request carries only the name. deviceViewModel holds it as a pending update, and
            // its outcome arrives through getDeviceDataResource, observed below.
            UpdateDeviceInfo d2 = new UpdateDeviceInfo();
            d2.setName(binding.value.nameEditText.getText().toString());
            deviceViewModel.setPendingUpdate(d2);

            Observer<Resource<DeviceList.DeviceData>> resourceObserver = stringResource -> {
                // Only SUCCESS stops the success animation and confirms with a snackbar. Every
                // other status value moves on without the confirmation.
                if (stringResource.status == Status.SUCCESS) {
                    binding.value.successAnimation.cancelAnimation();
                    SnackbarUtils.showSnackbar(requireContext(), R.string.update_name_success, -1);
                    navigateToNextScreen();
                } else {
                    // proceed even if the update failed
                    navigateToNextScreen();

                }
            };
            // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
            deviceViewModel.getDeviceDataResource().observe(getViewLifecycleOwner(), resourceObserver);
        }
    }

    /**
     * True only when all of these hold: the registered device is known, TrialUtils counts its plan
     * id as freemium, its trial quota is above 0, and either it has no free-trial record or
     * KeyBuilder.containsValue finds no "expired" value on it. A null device or a quota of 0 gives
     * false.
     */
    public final boolean isFreeTrialAvailable() {
        if (registeredDevice != null &&
                TrialUtils.isFreemium(registeredDevice.getPlanId()) &&
                (registeredDevice.getFreeTrialQuota() > 0) &&

                (registeredDevice.getDeviceFreeTrial() == null || !KeyBuilder.containsValue(registeredDevice, "expired"))) {
            Logger.debug("Free trial available");
            return true;
        } else {
            Logger.debug("Free trial not  available");
            return false;
        }
    }

    /**
     * Validates the name, swaps the loading animation for the success one, then starts the
     * time-zone exchange. The trimmed name must be 3 to 50 characters long. For example, "  ab  "
     * trims to 2 characters and is rejected with the same message as an empty field, while exactly
     * 50 characters pass.
     */
    public void submitDeviceName() {
        if (!TextUtils.isEmpty(binding.value.nameEditText.getText()) && !TextUtils.isEmpty(binding.value.nameEditText.getText().toString().trim())) {
            if (binding.value.nameEditText.getText().toString().trim().length() < 3 || binding.value.nameEditText.getText().toString().trim().length() > 50) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_length, -1);
                return;
            }
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_length, -1);
            return;
        }

        // Past this point the input is valid. The title view stops taking taps and the success
        // animation replaces the loading one.
        binding.value.titleView.setClickable(false);
        binding.value.loadingAnimation.cancelAnimation();
        binding.value.loadingAnimation.setVisibility(View.GONE);
        binding.value.successAnimation.setVisibility(View.VISIBLE);
        binding.value.successAnimation.bringToFront();

        // Reuses the device already matched in onViewCreated; otherwise it forces a fresh device
        // list and matches again.
        if (registeredDevice != null) {
            mqttViewModel.subscribe(registeredDevice.getSubscribeTopic());
            // Replies are read from the topic stored under COMMANDS_RESPONSE, the counterpart of
            // the COMMANDS topic that sendTimeZoneCommand publishes to.
            mqttViewModel.getMqttResponse(registeredDevice.getSubscribeTopic().get("COMMANDS_RESPONSE")).observe(getViewLifecycleOwner(), mqttResponseObserver);
            sendTimeZoneCommand();
        } else {
            deviceViewModel.setForceRefresh(true);
            deviceViewModel.getDeviceListResource().observe(getViewLifecycleOwner(), resource -> {
                if (resource.status == Status.SUCCESS) {
                    if (resource.data != null) {
                        deviceViewModel.setForceRefresh(false);
                        for (DeviceList.DeviceData device : resource.data) {
                            if (device.getRegistrationId().equals(deviceViewModel.getMacAddress2())) {
                                registeredDevice = device;
                                break;
                            }
                        }
                        // If the new device is not in the list, the time-zone step is skipped and
                        // naming runs directly. Null data and ERROR do the same, while other
                        // statuses are ignored until the next emission.
                        if (registeredDevice != null) {
                            mqttViewModel.subscribe(registeredDevice.getSubscribeTopic());
                            mqttViewModel.getMqttResponse(registeredDevice.getSubscribeTopic().get("COMMANDS_RESPONSE")).observe(getViewLifecycleOwner(), mqttResponseObserver);
                            sendTimeZoneCommand();
                        } else {
                            updateDeviceName();
                        }
                    } else {
                        updateDeviceName();
                    }


                } else if (resource.status == Status.ERROR) {
                    updateDeviceName();
                }
            });
        }
    }

    public Observer<Event<MqttResponse>> mqttResponseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            // getContentIfNotHandled marks the event as consumed, so the same response is acted on
            // only once even if LiveData delivers it again.
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponses = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponses != null) {
                    // -1 marks the time zone command as already acknowledged
                    if (retryCount == -1) {
                        return;
                    }
                    // Only time-zone replies matter here; responses to other commands on the same
                    // topic are ignored.
                    if (mqttResponses.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_CITY_TIMEZONE) {

                        if (mqttResponses.getStatusCodes() == ResponseCodes.StatusCodes.OK) {

                            retryCount = -1;
                            updateDeviceName();
                        } else {
                            // Any status other than OK counts as a failure and triggers an
                            // immediate resend; sendTimeZoneCommand enforces the limit.
                            retryCount++;
                            sendTimeZoneCommand();
                        }
                    }
                }
            }
        }
    };

    /**
     * Publishes a SET_CITY_TIMEZONE packet to the COMMANDS publish topic. The packet carries the
     * device's registration id, firmware version and MAC address, plus the phone's default
     * time-zone id, such as "America/New_York". It needs registeredDevice to be set. At a retry
     * count of 4 it stops and continues with naming; otherwise mqttResponseObserver waits for the
     * reply and calls back here on failure.
     */
    public final void sendTimeZoneCommand() {
        if (retryCount == 4) {
            updateDeviceName();
        } else {
            IotPacket.Packet packet;

            packet = MqttRequest.setCityTimeZoneRequest(registeredDevice.getRegistrationId(), registeredDevice.getFirmwareVersion(), registeredDevice.getMacAddress(), TimeZone.getDefault().getID());
            mqttViewModel.publish(registeredDevice.getPublishTopic().get("COMMANDS"), packet);
        }
    }


    /**
     * Records the finished setup under the device key built from the MAC address, then picks the
     * next activity. When both the app plan and this device qualify for a free trial, it opens
     * ManagePlanActivity with is_free_trial_available and a scene transition. Otherwise it opens
     * MainActivity flagged from_camera_setup, at most once. Both paths finish the hosting
     * activity.
     */
    public final void navigateToNextScreen() {
        IterableManager.getInstance().trackDeviceSetup(DeviceUtils2.buildDeviceKey(deviceViewModel.getMacAddress2()), true);
        if (planManager.isFreemium() && isFreeTrialAvailable()) {
            Intent intent = new Intent(requireActivity(), ManagePlanActivity.class);
            intent.putExtra("is_free_trial_available", true);
            requireActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle());
            requireActivity().finish();
            return;
        }

        if (!mainScreenOpened) {
            mqttViewModel.clearMaps();
            mainScreenOpened = true;
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("from_camera_setup", true);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The binding is held in a FragmentScopedHolder tied to this fragment, and the other methods
     * reach it as binding.value. The toolbar becomes the action bar, and its up arrow goes through
     * the host activity's back handling. The casts need an AppCompatActivity host.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceRegisterSuccessBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_register_success, container, false);
        binding = new FragmentScopedHolder<>(this, dataBinding);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(dataBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        dataBinding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * View models come from the activity, so this screen shares device, setup and MQTT state with
     * the other setup screens. A forced device-list fetch finds the just-registered device and
     * chooses the title. The title shows the trial text when a free trial is available, after the
     * stored setup state is reset. A SUCCESS with no trial shows the continue text, and any other
     * status leaves the title as the layout set it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userSessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        // The layout's expressions read this fragment and setupViewModel, and update with this
        // fragment's lifecycle.
        binding.value.setLifecycleOwner(this);
        binding.value.setFragment(this);
        binding.value.setViewModel(setupViewModel);

        deviceViewModel.setForceRefresh(true);
        deviceViewModel.getDeviceListResource().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Status.SUCCESS) {
                if (resource.data != null) {
                    deviceViewModel.setForceRefresh(false);
                    for (DeviceList.DeviceData device : resource.data) {
                        if (device.getRegistrationId().equals(deviceViewModel.getMacAddress2())) {
                            registeredDevice = device;
                            break;
                        }
                    }
                    if (registeredDevice != null && isFreeTrialAvailable()) {
                        DeviceUtils2.resetSetupState();
                        binding.value.titleView.setText(getString(R.string.active_free_trial_setup));
                    } else {
                        binding.value.titleView.setText(getString(R.string.continue_));
                    }
                }


            }


        });
        // Registered only after the view models are assigned, since userSessionObserver uses both
        // userSessionViewModel and deviceViewModel.
        userSessionViewModel.fetchSession().observe(getViewLifecycleOwner(), userSessionObserver);
    }
}
