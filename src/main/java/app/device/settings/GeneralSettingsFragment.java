/*
 * Drives a device settings screen bound to TimerSettingsBinding, where three sliders, the
 * night-vision radios, the flicker radios and the flip and blink toggles each turn a user change
 * into an MQTT packet queued on one DeviceMqttWrapper. Device replies come back through
 * handleMqttResponse. It filters them to this device, copies any returned settings onto the Device
 * and redraws the radios through refreshSettingsUi, which also runs on every resume. The binding
 * is created in onCreateView and the device, wrapper and observers are set in onViewCreated, so
 * every other method relies on those two steps having run first.
 */
package app.device.settings;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.settings.DeviceViewModel;
import app.api.DeviceUtils;
import app.api.FragmentScopedHolder;
import common.util.KeyBuilder;
import app.databinding2.TimerSettingsBinding;
import app.di.component.Injectable;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import javax.inject.Inject;

public class GeneralSettingsFragment extends Fragment implements Injectable {
    /**
     * Re-posted with the same Device after a reply, so views bound to it re-read the device's
     * stored settings, also after a failed change.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    /**
     * Bound as the switch state; updateFlickerUi sets it to true for the value "60" and to false
     * for "50".
     */
    public MutableLiveData<Boolean> flickerState = new MutableLiveData<>();
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public DeviceViewModel viewModel;
    /**
     * Set in onCreateView; every method that touches a view goes through its value.
     */
    public FragmentScopedHolder<TimerSettingsBinding> bindingHolder;
    public Device device;
    /**
     * Carries every outgoing packet, and is also the source of the status and response streams
     * observed in onViewCreated.
     */
    public DeviceMqttWrapper mqttWrapper;
    public Device parentDevice;
    /**
     * Holds the last value passed to setMenuVisibility; handleMqttResponse drops every response
     * while it is false.
     */
    public boolean menuVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final TimerSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_settings, container, false);
        bindingHolder = new FragmentScopedHolder<TimerSettingsBinding>(this, binding);

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSettingsUi();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);

        device = viewModel.getCurrentDevice();
        parentDevice = viewModel.getActiveDevice();
        // Packets go through the active (parent) device's wrapper when there is one, otherwise
        // through the current device's own wrapper. Either way, device stays the target whose
        // registration id and MAC address go into each request.
        if (parentDevice != null) {
            mqttWrapper = parentDevice.getDeviceMqttWrapper();
        } else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }

        // Setting the lifecycle owner lets the binding observe the LiveData fields handed to it
        // below.
        bindingHolder.value.setLifecycleOwner(GeneralSettingsFragment.this);

        deviceLiveData.setValue(device);
        bindingHolder.value.setDeviceLiveData(deviceLiveData);
        bindingHolder.value.setViewModel(this);

        bindingHolder.value.timerSlider.setEnable(true);
        bindingHolder.value.timerEndSlider.setEnable(true);
        bindingHolder.value.timerStartSlider.setEnable(true);
        bindingHolder.value.setDeviceSettings(viewModel);
        bindingHolder.value.setSwitchState(flickerState);

        // Responses are observed only after the connection reports CONNECTED. Before that, changes
        // are still queued, but no reply is handled here.
        mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
            if (mqttStatus == MqttStatus.CONNECTED) {
                mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::handleMqttResponse);
            }
        });

        // The slider's progress is zero-based while the value sent is one-based: progress 0 sends
        // "1" and progress 4 sends "5".
        bindingHolder.value.timerEndSlider.setOnTimerChangeListener(progress -> mqttWrapper.enqueuePacket(MqttRequest.setVolumeRequest(
                device.getDeviceData().getRegistrationId(), device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), String.valueOf(progress + 1))));

        // Uses the same one-based shift as the volume slider, sent as a brightness request that
        // carries no registration id.
        bindingHolder.value.timerSlider.setOnTimerChangeListener(progress -> mqttWrapper.enqueuePacket(MqttRequest.setBrightnessRequest(
                device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(),
                        String.valueOf(progress + 1))));

        // Maps the slider position to one of the device's bitrate labels. With an interval value
        // of 3 only positions 0 to 2 are mapped, otherwise 0 to 3. Any other position keeps the
        // first entry, so position 3 with interval 3 sends bitrates[0].
        bindingHolder.value.timerStartSlider.setOnTimerChangeListener(progress -> {
            String[] bitrates = device.getBitrateIntervalValues(requireContext());
            String bitrate = bitrates[0];
            if (device.getBitRateInterval() == 3) {
                switch (progress) {
                    case 0:
                        bitrate = bitrates[0];
                        break;
                    case 1:
                        bitrate = bitrates[1];
                        break;
                    case 2:
                        bitrate = bitrates[2];
                        break;
                }
            } else {
                switch (progress) {
                    case 0:
                        bitrate = bitrates[0];
                        break;
                    case 1:
                        bitrate = bitrates[1];
                        break;
                    case 2:
                        bitrate = bitrates[2];
                        break;
                    case 3:
                        bitrate = bitrates[3];
                        break;
                }
            }

            mqttWrapper.enqueuePacket(MqttRequest.setVideoBitRateRequest(
                    device.getDeviceData().getRegistrationId(), device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), bitrate));

        });

        final int currentapiVersion = Build.VERSION.SDK_INT;
        // Removing the button drawables hides the standard radio indicator on both flicker
        // options.
        bindingHolder.value.autoRadioButton.setButtonDrawable(null);
        bindingHolder.value.manualRadioButton.setButtonDrawable(null);
        bindingHolder.value.setEnabled(false);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }

    /**
     * Handles one wrapped device response. The event is skipped if this fragment is not
     * menu-visible or if another observer already took its content. getContentIfNotHandled then
     * marks the content as taken, so the same response is not applied twice.
     */
    public final void handleMqttResponse(Event<MqttResponse> event) {
        if (!menuVisible) {
            return;
        }

        if (event.getHasBeenHandled()) {
            return;
        }

        MqttResponse mqttResponse = event.getContentIfNotHandled();

        if (mqttResponse == null) {
            return;
        }

        // On success the reply must belong to this device. A non-empty child MAC is compared with
        // the device MAC, otherwise the reply's own MAC is, and any mismatch ends handling.
        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (!TextUtils.isEmpty(mqttResponse.getChildMacAddress())) {
                if (!device.getDeviceData().getMacAddress().equals(mqttResponse.getChildMacAddress())) {
                    return;
                }
            } else if (!device.getDeviceData().getMacAddress().equals(mqttResponse.getMacAddress())) {
                return;
            }

            // Battery replies carry nothing this screen shows.
            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                return;
            }

            // Settings are copied onto the device only when the reply carries at least one setting
            // and DeviceUtils.shouldSendToDevice accepts the key derived from the reply's command.
            // After the copy, the LiveData and the radios are refreshed.
            if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() > 0) {
                if (DeviceUtils.shouldSendToDevice(DeviceUtils.commandToKey(mqttResponse.getPacket().getHeader().getCommand()))) {
                    device.setDeviceSettings(mqttResponse.getDeviceSettings());
                    deviceLiveData.setValue(device);
                    refreshSettingsUi();
                }
            }
        } else {
            // Any status other than OK re-posts the unchanged device so bound controls go back to
            // its stored values. It then shows a timeout message for TIMEOUT and a generic failure
            // message for anything else.
            deviceLiveData.setValue(device);
            if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.request_time_out, -1);
            } else {
                SnackbarUtils.showSnackbar(requireContext(), R.string.change_setting_failed, -1);
            }
        }
    }

    /**
     * The radios are updated before the packet is queued, so the choice shows at once rather than
     * after the device answers.
     */
    public void setNightVision(String code) {
        updateNightVisionUi(code);
        IotPacket.Packet packet = MqttRequest.setNightVisionRequest(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), code);

        mqttWrapper.enqueuePacket(packet);
    }

    /**
     * Maps the code to a radio: "0" checks radioOne, "1" checks radioThree and "2" checks
     * radioTwo. Any other string leaves the mode at -1 and the checked states unchanged.
     * jumpDrawablesToCurrentState then ends the drawables' transitions so the new state shows
     * without animating.
     */
    public final void updateNightVisionUi(String value) {
        int nightVisionMode = -1;
        switch (value) {
            case "0":
                nightVisionMode = 0;
                break;

            case "1":
                nightVisionMode = 1;
                break;

            case "2":
                nightVisionMode = 2;
                break;

        }
        switch (nightVisionMode) {
            case 0:

                bindingHolder.value.radioOne.setChecked(true);
                bindingHolder.value.radioTwo.setChecked(false);
                bindingHolder.value.radioThree.setChecked(false);

                break;
            case 1:

                bindingHolder.value.radioOne.setChecked(false);
                bindingHolder.value.radioTwo.setChecked(false);
                bindingHolder.value.radioThree.setChecked(true);
                break;
            case 2:

                bindingHolder.value.radioOne.setChecked(false);
                bindingHolder.value.radioTwo.setChecked(true);
                bindingHolder.value.radioThree.setChecked(false);
                break;
        }

        bindingHolder.value.radioOne.jumpDrawablesToCurrentState();
        bindingHolder.value.radioThree.jumpDrawablesToCurrentState();
        bindingHolder.value.radioTwo.jumpDrawablesToCurrentState();
    }

    /**
     * Follows the same pattern as setNightVision, but this request also carries the registration
     * id.
     */
    public void setLedFlicker(String code) {

        updateFlickerUi(code);
        IotPacket.Packet packet = MqttRequest.setLedFlickerRequest(device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), code);
        mqttWrapper.enqueuePacket(packet);
    }

    /**
     * Only "60" and "50" change the radios and flickerState; any other value leaves both as they
     * were, though the drawables are still jumped.
     */
    public final void updateFlickerUi(String value) {
        if (value.equals("60")) {
            bindingHolder.value.manualRadioButton.setChecked(true);
            bindingHolder.value.autoRadioButton.setChecked(false);
            flickerState.setValue(true);
        } else if (value.equals("50")) {
            bindingHolder.value.manualRadioButton.setChecked(false);
            bindingHolder.value.autoRadioButton.setChecked(true);
            flickerState.setValue(false);
        }

        bindingHolder.value.manualRadioButton.jumpDrawablesToCurrentState();
        bindingHolder.value.autoRadioButton.jumpDrawablesToCurrentState();
    }

    /**
     * Sends only when the request differs from the stored "cm" value: a stored "0" with false, or
     * "1" with true, returns early. Any other stored value always sends "1" for true or "0" for
     * false. The stored setting changes only when a reply passes handleMqttResponse.
     */
    public void setFlipUp(boolean state) {
        String currentFlipUp = DeviceUtils.getDeviceSettingValue(device, "cm");

        if (currentFlipUp.equals("0")) {
            if (!state) {
                return;
            }
        } else if (currentFlipUp.equals("1")) {
            if (state) {
                return;
            }
        }

        IotPacket.Packet packet1 = state ? MqttRequest.setFlipUpRequest(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "1")
                : MqttRequest.setFlipUpRequest(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "0");
        mqttWrapper.enqueuePacket(packet1);
    }

    /**
     * Applies the same rule as setFlipUp to the stored "bl" value, with a blink LED request.
     */
    public void setBlinkLed(boolean state) {
        String currentBlinkValue = DeviceUtils.getDeviceSettingValue(device, "bl");

        if (currentBlinkValue.equals("0")) {
            if (!state) {
                return;
            }
        } else if (currentBlinkValue.equals("1")) {
            if (state) {
                return;
            }
        }

        IotPacket.Packet packet1 = state ? MqttRequest.setBlinkLedRequest(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "1")
                : MqttRequest.setBlinkLedRequest(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "0");
        mqttWrapper.enqueuePacket(packet1);
    }

    public void showLedFlickerInfo() {
        // Looks up the NavController from the activity's monitorBottomNavFragment host rather than
        // from this fragment.
        final NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
        navController.navigate(R.id.ledFlickerInfoDialog);
    }

    /**
     * Redraws the night-vision and flicker radios from the device's stored "nv" and "flicker"
     * values; runs on every resume and after a reply updates the settings.
     */
    public final void refreshSettingsUi() {
        String nightVision = DeviceUtils.getDeviceSettingValue(device, "nv");
        updateNightVisionUi(nightVision);

        String currentLedFlicker = DeviceUtils.getDeviceSettingValue(device, "flicker");
        updateFlickerUi(currentLedFlicker);
    }
}
