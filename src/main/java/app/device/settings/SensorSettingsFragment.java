/*
 * Binds a settings screen for one device to controls that send change requests over MQTT and that
 * redraw from the settings carried in replies. onViewCreated gets the current device and an
 * optional gateway from activity-scoped view models, and uses the gateway's MQTT wrapper when a
 * gateway is present. It then wires the sliders and seek bars and calls loadEvriVo to decide
 * whether the zone section shows. User actions queue request packets; handleMqttResponse filters
 * replies by MAC address and command, stores accepted settings on the device and calls
 * refreshSettingsUi, so the radios follow what the device reports. Zone state lives in evriVoDraft
 * and zoneState, and is republished through zoneStateLiveData after each change.
 */
package app.device.settings;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.settings.DeviceViewModel;
import app.analytics.IterableManager;
import app.api.DeviceUtils;
import app.api.FragmentScopedHolder;
import app.databinding.BaseHubbleFragment;
import app.databinding2.DeviceSettingsBinding;
import app.di.component.Injectable;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.evrivo.viewmodel.DeviceStatus;
import app.evrivo.viewmodel.EvriVoViewModel;
import app.evrivo.viewmodel.ZoneConfig;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.FreemiumDialogFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment itself is passed to the layout binding as its view model in onViewCreated. The
 * injected fields must be filled before onViewCreated reads them.
 */
public class SensorSettingsFragment extends BaseHubbleFragment implements Injectable {

    /**
     * Used for both view models with the activity as owner, so DeviceViewModel and EvriVoViewModel
     * are the same instances that other fragments of this activity get.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public UserPreferences settingsRepository;
    /**
     * Read in loadEvriVo under the device registration id with the "smart_zone" key; an absent
     * entry counts as false.
     */
    @Inject
    public DevicePreferences featureToggles;
    /**
     * Supplies the temperature unit choice and the map of device models keyed by registration id.
     */
    @Inject
    public AppSettings userSession;

    /**
     * Not assigned anywhere in this class beyond its initial 0, and both showUpgradePrompt callers
     * pass it as the free-trial day count.
     */
    public int currentSensitivity = 0;
    public DeviceViewModel deviceViewModel;
    /**
     * Mirrors setMenuVisibility; handleMqttResponse ignores every reply while this is false.
     */
    public boolean menuVisible;
    /**
     * Carries every request in this class except the recording-plan ones, which use the device's
     * own wrapper even when a gateway is present.
     */
    public DeviceMqttWrapper mqttWrapper;
    /**
     * Assigned in onCreateView; every method that touches views reads it through value, so they
     * depend on onCreateView having run.
     */
    public FragmentScopedHolder<DeviceSettingsBinding> binding;
    public Device device;
    /**
     * When non-null, its MQTT wrapper is used in place of the current device's.
     */
    public Device gatewayDevice;
    /**
     * Unit label appended to both threshold texts; it follows useCelsius.
     */
    public String tempUnit;
    public boolean useCelsius;
    /**
     * Smart zone related fields
     */
    public EvriVoViewModel evriVoViewModel;
    /**
     * Null until a zone is loaded. onEvriVoToggled treats null as no zone set up.
     */
    public ZoneConfig evriVoDraft;
    /**
     * Bound to the layout. It is set again after replies that replace settings and after every
     * failed reply, so bound views re-read the device.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    public MutableLiveData<DeviceStatus> zoneStateLiveData = new MutableLiveData<>();
    /**
     * The same object is pushed into zoneStateLiveData after each change. loadEvriVo replaces
     * it.
     */
    public DeviceStatus zoneState;
    /**
     * Set by loadEvriVo only when the plan flag is on and the model map exists, so it may stay
     * null.
     */
    public DeviceModelCapability.DeviceModel deviceModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // With the activity as owner, currentDevice and activeDevice are whatever another screen
        // stored in the shared DeviceViewModel before this fragment opened.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        evriVoViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EvriVoViewModel.class);
        device = deviceViewModel.getCurrentDevice();
        gatewayDevice = deviceViewModel.getActiveDevice();
        // Without a lifecycle owner the binding would not observe the LiveData values handed to it
        // below.
        binding.value.setLifecycleOwner(this);
        deviceLiveData.setValue(device);
        binding.value.setDeviceLiveData(deviceLiveData);
        binding.value.setViewModel(this);
        binding.value.setStatusLiveData(zoneStateLiveData);

        // device must be non-null when no gateway is active, since its wrapper is then the only
        // channel.
        if (gatewayDevice != null) {
            mqttWrapper = gatewayDevice.getDeviceMqttWrapper();
        } else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }

        // Responses are observed only after the wrapper reports CONNECTED. From then on, replies
        // go to handleMqttResponse for the life of the view.
        mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
            if (mqttStatus == MqttStatus.CONNECTED) {
                mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::handleMqttResponse);
            }
        });

        // Read once here. The slider listener compares against this captured string, so a later
        // reply that changes the setting does not change the comparison.
        String timerValue = DeviceUtils.getDeviceSettingValue(device, "me");
        binding.value.timerSlider.setOnTimerChangeListener(value -> {

            // An empty stored value always sends. Otherwise the request is skipped when the slider
            // position equals the stored number. The position, not the sensitivity string, is what
            // is compared. Example: stored "2" with position 2 sends nothing, while position 4
            // sends "95".
            if (timerValue.equals("") || value != Integer.valueOf(timerValue)) {

                String sensitivity = "50";
                // Positions 0 to 4 map to "5", "10", "50", "90" and "95". A position outside that
                // range falls through the switch and sends the default "50".
                switch (value) {
                    case 0:
                        sensitivity = "5";
                        break;
                    case 1:
                        sensitivity = "10";
                        break;
                    case 2:
                        sensitivity = "50";
                        break;
                    case 3:
                        sensitivity = "90";
                        break;
                    case 4:
                        sensitivity = "95";
                        break;
                }

                // enqueuePacket only queues the request. In this class the device's settings
                // change only from replies, in handleMqttResponse.
                mqttWrapper.enqueuePacket(MqttRequest.setMotionSensitivityRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), sensitivity));
            }
        });


        String voxValue = DeviceUtils.getDeviceSettingValue(device, "vt");
        binding.value.secondTimerSlider.setOnTimerChangeListener(value -> {

            // Same skip rule as the timer slider, against the captured "vt" value.
            if (voxValue.equals("") || value != Integer.valueOf(voxValue)) {
                String sensitivity = "70";
                // Three positions map to "80", "70" and "25", so position 0 sends the highest
                // number. Any other position sends the default "70". Unlike the sensitivity
                // request, this one is built without the registration id.
                switch (value) {
                    case 0:
                        sensitivity = "80";
                        break;
                    case 1:
                        sensitivity = "70";
                        break;
                    case 2:
                        sensitivity = "25";
                        break;
                }

                mqttWrapper.enqueuePacket(MqttRequest.setVoxThresholdRequest(device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), sensitivity));
            }
        });

        // The unit is read once per view creation. Labels built below keep this unit until the
        // view is created again.
        useCelsius = userSession.isCelsius();
        tempUnit = getString((useCelsius ? R.string.celsius : R.string.fahrenheit));
        binding.value.setShowSettings(useCelsius);

        // Stored thresholds are in Celsius; convert for display when Fahrenheit is selected
        String tempHigh = DeviceUtils.getDeviceSettingValue(device, "ht");
        // An empty stored value leaves the label's layout text as it is. In Fahrenheit mode the
        // converted value is floored and cast to int, so 86.9 shows as 86.
        if (!tempHigh.equals("")) {
            String displayHigh = useCelsius ? tempHigh
                    : String.valueOf((int) Math.floor(app.util.DeviceUtils.celsiusToFahrenheit(Float.parseFloat(tempHigh))));
            binding.value.secondaryLabel.setText(getString(R.string.notify_high_temp) + " " + displayHigh + tempUnit);
        }
        // The listener receives this fragment and the stored string exactly as read: Celsius, and
        // empty when the setting is absent.
        binding.value.primarySeekBar.setOnSeekBarChangeListener(new TempThresholdListener(this, tempHigh));

        String tempLow = DeviceUtils.getDeviceSettingValue(device, "lt");
        // For negative values, Math.floor rounds down, so a converted -3.2 shows as -4.
        if (!tempLow.equals("")) {
            String displayLow = useCelsius ? tempLow
                    : String.valueOf((int) Math.floor(app.util.DeviceUtils.celsiusToFahrenheit(Float.parseFloat(tempLow))));
            binding.value.quaternaryLabel.setText(getString(R.string.notify_low_temp) + " " + displayLow + tempUnit);
        }
        binding.value.secondarySeekBar.setOnSeekBarChangeListener(new TempLoSeekBarListener(this, tempLow));

        /*
         *  Check if device is paid and model can support smartzones.
         *  If not, Hide the smart zone view.
         */
        loadEvriVo();
    }

    /**
     * Rebuilds zoneState from nothing, so earlier zone and event flags are discarded. The section
     * is shown only when all of these hold: the plan flag is on, a model entry reports zone
     * support, "mvr_param" is "110" and "ms" is "1". It runs from onViewCreated and again after
     * recording-parameter and motion-area replies.
     */
    public final void loadEvriVo() {

        // The new object replaces the one zoneStateLiveData held. refreshZoneState and
        // onEvriVoToggled then change whichever instance is current.
        zoneState = new DeviceStatus();
        boolean showEvriVo = false;
        boolean planAllowEvriVo = featureToggles.loadBoolean(device.getDeviceData().getRegistrationId(),
                "smart_zone", false);
        if (planAllowEvriVo) {
            HashMap<String, DeviceModelCapability.DeviceModel> deviceModelMap = userSession.getDeviceModels();
            if (deviceModelMap != null) {
                deviceModel = deviceModelMap.get(device.getDeviceData().getRegistrationId());
                if (deviceModel != null && deviceModel.getEvriVoSupported()) {
                    String motionStatus = DeviceUtils.getDeviceSettingValue(device, "ms");
                    String motionParameter = DeviceUtils.getDeviceSettingValue(device, "mvr_param");
                    t.a.a.c.a("plan supports smart zone:" + true + " device capability smart zone:" + true + " motionStatus:" + motionStatus + " mvr value" + motionParameter, new Object[0]);
                    if ("110".equals(motionParameter) && "1".equals(motionStatus)) {
                        showEvriVo = true;
                        zoneState.setEvriVoVisible(true);
                        int entering = deviceModel.getMotionDetectionEnter();
                        int exit = deviceModel.getMotionDetectionExit();
                        // Event toggles are supported only when both the enter and exit values are
                        // non-zero. If either is zero, the flag is not set here.
                        if (entering != 0 && exit != 0) {
                            zoneState.setEventsSupported(true);
                        }
                        // Each call requests a new zone list and observes it for the life of the
                        // view. EvriVoObserver is also given the LiveData it observes.
                        LiveData<Resource<List<EvriVo>>> listLiveData = evriVoViewModel.getSmartZones(device.getDeviceData().getRegistrationId());
                        listLiveData.observe(getViewLifecycleOwner(), new EvriVoObserver(this, listLiveData));
                    }
                }
            }
        }

        // Reached whenever any gate above fails, including when the device model map is null or
        // the model entry is missing.
        if (!showEvriVo) {
            zoneState.setEvriVoVisible(false);
            zoneState.setEventsSupported(false);
        }

        // Published on every path, so the bound layout gets one update whether the section is
        // shown or hidden.
        zoneStateLiveData.setValue(zoneState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        DeviceSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sensor_settings, container, false);
        // Created here because onViewCreated reads binding.value straight away.
        this.binding = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    /**
     * open is the switch's new checked state. The plan check comes first: without motion detection
     * in the subscription, the upgrade dialog opens, the switch is put back to !open and nothing
     * is sent. Otherwise the stored "ms" value picks the request.
     */
    public void setMotionDetection(final CompoundButton compoundButton, boolean open) {

        SubscriptionPlanInfo subscriptionPlanInfo = this.device.getSubscriptionPlanInfo();
        DeviceUtils2.prepare();

        if (subscriptionPlanInfo == null || !subscriptionPlanInfo.isIsMotionDetection()) {
            showUpgradePrompt(currentSensitivity);
            compoundButton.setChecked(!open);
            return;
        }

        IotPacket.Packet packet = null;
        String value = DeviceUtils.getDeviceSettingValue(device, "ms");

        // Example: stored "1" with open false sends the form with an empty value. Stored "1" with
        // open true matches no branch and sends nothing.
        if (value.equals("1") && open == false) {
            packet = MqttRequest.setMotionDetectionToggleRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "", "1x1");
        } else if (value.equals("0") && open == true) {
            packet = MqttRequest.setMotionDetectionToggleRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "00", "1x1");
        } else if (value.equals("")) {
            if (open) {
                packet = MqttRequest.setMotionDetectionToggleRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "00", "1x1");
            } else {
                packet = MqttRequest.setMotionDetectionToggleRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "", "1x1");
            }
        }

        // packet stays null when the stored value already agrees with open, or is anything other
        // than "0", "1" or empty.
        if (packet != null) {
            mqttWrapper.enqueuePacket(packet);
        }
    }

    /**
     * Sends without comparing against the stored "motion_source" value. The radios are redrawn
     * from stored settings by refreshSettingsUi after replies.
     */
    public void setMotionSource(final String source) {

        IotPacket.Packet packet = MqttRequest.setMotionSource(device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), source);
        mqttWrapper.enqueuePacket(packet);
    }

    /**
     * Turns a destination code into a mode and sends the matching request. An unknown code leaves
     * mode at -1, and nothing happens. The numbering differs from updateMvrOptions: "110" is mode
     * 0 here but mode 2 there.
     */
    public void setMvrDestination(final String destination) {

        int mode = -1;
        switch (destination) {
            case "01":
                mode = 2;
                break;
            case "111":
                mode = 1;
                break;
            case "110":
                mode = 0;
                break;
        }

        switch (mode) {
            // For "110", a tracking call runs first, then the plan decides. With clip storage,
            // ("11", "0") is sent and the radios are set to "110" at once. Without it, the upgrade
            // dialog opens, the radios return to "01" and no request is sent.
            case 0: {
                DeviceList.DeviceData deviceData = device.getDeviceData();
                String modelName = DeviceUtils2.getModelName(deviceData.getRegistrationId());
                String fwVersion = deviceData.getFirmwareVersion();
                String osType = DeviceUtils2.getMacAddress(deviceData.getRegistrationId());

                IterableManager.getInstance().trackMvrCloudSelect(modelName, fwVersion, osType);
                NavHostFragment.findNavController(this);

                SubscriptionPlanInfo p = this.device.getSubscriptionPlanInfo();

                if (p != null && p.isStorageClip()) {
                    IotPacket.Packet packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(),
                            device.getDeviceData().getMacAddress(), "11", "0");
                    mqttWrapper.enqueuePacket(packet);

                    updateMvrOptions("110");
                    break;
                }
                showUpgradePrompt(currentSensitivity);
                updateMvrOptions("01");
                break;
            }
            // For "111", only the request is sent. The radios are left for refreshSettingsUi to
            // set from the reply.
            case 1: {
                IotPacket.Packet packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "11", "1");
                mqttWrapper.enqueuePacket(packet);
                break;
            }
            // For "01", the request is sent and the radios are set to "01" straight away, before
            // any reply.
            case 2: {
                IotPacket.Packet packet = MqttRequest.setMVRDestinationRequest(device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "01", "-1");
                mqttWrapper.enqueuePacket(packet);
                updateMvrOptions("01");
                break;
            }
        }
    }

    /**
     * "01" checks modeRadioTwo, "111" checks modeRadioThree and "110" checks modeRadioOne, each
     * clearing the other two. Any other value, including an empty setting, leaves all three as
     * they are.
     */
    public final void updateMvrOptions(String value) {

        int mode = -1;
        switch (value) {
            case "01":
                mode = 0;
                break;
            case "111":
                mode = 1;
                break;
            case "110":
                mode = 2;
                break;
        }

        switch (mode) {
            case 0: {
                binding.value.modeRadioTwo.setChecked(true);
                binding.value.modeRadioOne.setChecked(false);
                binding.value.modeRadioThree.setChecked(false);
                break;
            }
            case 1: {
                binding.value.modeRadioTwo.setChecked(false);
                binding.value.modeRadioOne.setChecked(false);
                binding.value.modeRadioThree.setChecked(true);
                break;
            }
            case 2: {
                binding.value.modeRadioTwo.setChecked(false);
                binding.value.modeRadioOne.setChecked(true);
                binding.value.modeRadioThree.setChecked(false);
                break;
            }
        }

        // Skips the check animation, so changes made by code show at once. Runs even when no radio
        // changed.
        binding.value.modeRadioTwo.jumpDrawablesToCurrentState();
        binding.value.modeRadioOne.jumpDrawablesToCurrentState();
        binding.value.modeRadioThree.jumpDrawablesToCurrentState();
    }

    /**
     * Uses the same rule as setMotionDetection, applied to the stored "hs" value: a change from
     * the stored state is sent, and so is either choice when nothing is stored. Example: stored
     * "0" with enabled true sends "1", while stored "1" with enabled true sends nothing. There is
     * no plan check here.
     */
    public void setTempHighEnabled(boolean enabled) {

        IotPacket.Packet packet = null;
        String tempHS = DeviceUtils.getDeviceSettingValue(device, "hs");

        if (tempHS.equals("1") && enabled == false) {
            packet = MqttRequest.setTempHiEnableRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "0");
        } else if (tempHS.equals("0") && enabled == true) {
            packet = MqttRequest.setTempHiEnableRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "1");
        } else if (tempHS.equals("")) {
            if (enabled) {
                packet = MqttRequest.setTempHiEnableRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "1");
            } else {
                packet = MqttRequest.setTempHiEnableRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "0");
            }
        }


        if (packet != null) {
            mqttWrapper.enqueuePacket(packet);
        }
    }

    /**
     * Mirror of setTempHighEnabled over the stored "ls" value, using setTempLowEnableRequest.
     */
    public void setTempLowEnabled(boolean enabled) {

        IotPacket.Packet packet = null;
        String tempLS = DeviceUtils.getDeviceSettingValue(device, "ls");

        if (tempLS.equals("1") && enabled == false) {
            packet = MqttRequest.setTempLowEnableRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "0");
        } else if (tempLS.equals("0") && enabled == true) {
            packet = MqttRequest.setTempLowEnableRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(), "1");
        } else if (tempLS.equals("")) {
            if (enabled) {
                packet = MqttRequest.setTempLowEnableRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "1");
            } else {
                packet = MqttRequest.setTempLowEnableRequest(device.getDeviceData().getRegistrationId(),
                        device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getMacAddress(), "0");
            }
        }

        if (packet != null) {
            mqttWrapper.enqueuePacket(packet);
        }
    }

    /**
     * Same rule over the stored "vs" value, but on and off use separate enable and disable
     * requests with no value argument. Firmware version comes before registration id here.
     */
    public void setVoxEnabled(boolean enabled) {

        IotPacket.Packet packet = null;
        String voxS = DeviceUtils.getDeviceSettingValue(device, "vs");

        if (voxS.equals("1") && (enabled == false)) {
            packet = MqttRequest.disableVoxRequest(device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getRegistrationId(), device.getDeviceData().getMacAddress());
        } else if (voxS.equals("0") && (enabled == true)) {
            packet = MqttRequest.enableVoxRequest(device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getRegistrationId(), device.getDeviceData().getMacAddress());
        } else if (voxS.equals("")) {
            if (enabled) {
                packet = MqttRequest.enableVoxRequest(device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getRegistrationId(), device.getDeviceData().getMacAddress());
            } else {
                packet = MqttRequest.disableVoxRequest(device.getDeviceData().getFirmwareVersion(),
                        device.getDeviceData().getRegistrationId(), device.getDeviceData().getMacAddress());
            }
        }

        if (packet != null) {
            mqttWrapper.enqueuePacket(packet);
        }
    }

    /**
     * Sends "0" through the device's own wrapper, not mqttWrapper, so the gateway chosen in
     * onViewCreated is bypassed. The stored "rp" value is not checked.
     */
    public void stopRecordingPlan() {

        IotPacket.Packet packet = MqttRequest.setRecordingPlanRequest(device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "0");
        device.getDeviceMqttWrapper().enqueuePacket(packet);
    }

    /**
     * Counterpart of stopRecordingPlan that sends "1" over the same wrapper, also without checking
     * "rp".
     */
    public void startRecordingPlan() {

        IotPacket.Packet packet = MqttRequest.setRecordingPlanRequest(device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress(), "1");
        device.getDeviceMqttWrapper().enqueuePacket(packet);
    }

    /**
     * findNavController throws IllegalStateException unless this fragment is hosted by a
     * NavHostFragment, and the graph must contain this action.
     */
    public void openMvrSchedule() {
        NavHostFragment.findNavController(this).navigate(R.id.showMVRScheduleFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws on every emitted progress value, whatever its content, so a refresh that
        // finishes elsewhere updates the radios.
        deviceViewModel.getProgressVisible().observe(getViewLifecycleOwner(), loading -> refreshSettingsUi());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the device's stored settings each time the fragment resumes.
        refreshSettingsUi();
    }

    /**
     * Redraws three radio groups from stored device settings: the recording destination through
     * updateMvrOptions, then "motion_source" and "rp". Values other than "0" and "1" leave their
     * pair unchanged.
     */
    public final void refreshSettingsUi() {

        String mode = DeviceUtils.getDeviceSettingValue(device, "mvr_param");
        updateMvrOptions(mode);

        String option = DeviceUtils.getDeviceSettingValue(device, "motion_source");

        // "1" checks scheduleRadio and "0" checks firstRadio.
        switch (option) {
            case "1": {
                binding.value.scheduleRadio.setChecked(true);
                binding.value.firstRadio.setChecked(false);
                break;
            }
            case "0": {
                binding.value.scheduleRadio.setChecked(false);
                binding.value.firstRadio.setChecked(true);
                break;
            }
        }

        binding.value.scheduleRadio.jumpDrawablesToCurrentState();
        binding.value.firstRadio.jumpDrawablesToCurrentState();

        option = DeviceUtils.getDeviceSettingValue(device, "rp");

        // The order is reversed from the group above: "0" checks secondRadio and "1" checks
        // thirdRadio.
        switch (option) {

            case "0": {
                binding.value.secondRadio.setChecked(true);
                binding.value.thirdRadio.setChecked(false);
                break;
            }
            case "1": {
                binding.value.secondRadio.setChecked(false);
                binding.value.thirdRadio.setChecked(true);
                break;
            }
        }

        binding.value.secondRadio.jumpDrawablesToCurrentState();
        binding.value.thirdRadio.jumpDrawablesToCurrentState();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Replies that arrive while this is false are ignored by handleMqttResponse, not handled
        // later by this fragment.
        menuVisible = visible;
    }

    /**
     * Handles the zone switch and the enter and exit event switches. Without a loaded zone,
     * switching on shows a dialog and republishes the zone as disabled, and switching off does
     * nothing. With a zone, a copy of the draft with one field changed is sent. A non-null result
     * becomes the new draft; null redraws from the current draft.
     */
    public void onEvriVoToggled(CompoundButton button, boolean isChecked) {

        // isPressed is false for changes made by code such as setChecked, so only touch-driven
        // changes reach the request code below.
        if (!button.isPressed()) {
            return;
        }

        if (evriVoDraft == null) {
            if (button.isChecked()) {
                final Dialog dialog = new Dialog(requireContext());
                dialog.setContentView(R.layout.set_evrivo_layout);
                TextView okText = dialog.findViewById(R.id.ok_text);

                okText.setOnClickListener(okTextView -> dialog.cancel());
                dialog.setCancelable(true);
                dialog.show();
                // Reset to false and republished so the bound state does not show a zone that was
                // never set up.
                zoneState.setZoneEnabled(false);
                zoneStateLiveData.setValue(zoneState);
            }
            return;
        }

        // The copy carries over the geometry, id and name. Status and detectors are set per switch
        // below; a button id outside the three cases leaves both at ZoneConfig's defaults.
        ZoneConfig config = new ZoneConfig(evriVoDraft.getCenter(), evriVoDraft.getWidth(), evriVoDraft.getHeight());
        config.setZoneId(evriVoDraft.getZoneId());
        config.setName(evriVoDraft.getName());
        int id = button.getId();
        switch (id) {
            // Keeps the detectors and sets status 1 or 0 from the switch.
            case R.id.smart_zone_switch:
                config.setDetectors(evriVoDraft.getDetectors());
                if (isChecked) {
                    config.setStatus(1);
                } else {
                    config.setStatus(0);
                }
                break;
            case R.id.enter_event_switch:
                //if smart zone is off and user select event toggle
                if (evriVoDraft.getStatus() == 0) {
                    // Republishes the draft's unchanged flags, so the event state reverts and
                    // nothing is sent.
                    refreshZoneState();
                    return;
                }
                config.setStatus(evriVoDraft.getStatus());
                if (isChecked) {
                    // 1 is added without checking whether it is already present. refreshZoneState
                    // treats a duplicate the same as one entry.
                    List<Integer> list = evriVoDraft.getDetectors();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(1);
                    config.setDetectors(list);
                } else {
                    // Every 1 is removed, not only the first. it.next() == 1 unboxes the Integer,
                    // so the comparison is by value.
                    List<Integer> list = evriVoDraft.getDetectors();
                    // With no list, an empty one is sent, so the request carries no detectors.
                    if (list == null) {
                        list = new ArrayList<>();
                        config.setDetectors(list);
                    } else {
                        Iterator<Integer> it = list.iterator();
                        while (it.hasNext()) {
                            if (it.next() == 1) {
                                it.remove();
                            }
                        }
                        config.setDetectors(list);
                    }
                }
                break;
            // Same as the enter case, using detector 2 for the exit event.
            case R.id.exit_event_switch:
                //if smart zone is off and user select event toggle
                if (evriVoDraft.getStatus() == 0) {
                    refreshZoneState();
                    return;
                }
                config.setStatus(evriVoDraft.getStatus());
                if (isChecked) {
                    List<Integer> list = evriVoDraft.getDetectors();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(2);
                    config.setDetectors(list);
                } else {
                    List<Integer> list = evriVoDraft.getDetectors();
                    if (list == null) {
                        list = new ArrayList<>();
                        config.setDetectors(list);
                    } else {
                        Iterator<Integer> it = list.iterator();
                        while (it.hasNext()) {
                            if (it.next() == 2) {
                                it.remove();
                            }
                        }
                        config.setDetectors(list);
                    }
                }
                break;
        }

        t.a.a.c.a("updating smart zone:" + config.getStatus(), new Object[0]);
        if (config.getDetectors() != null) {
            for (Integer integer : config.getDetectors()) {
                t.a.a.c.a("detectors:" + integer.intValue(), new Object[0]);
            }
        } else {
            t.a.a.c.a("detector null", new Object[0]);
        }
        // A non-null result is turned into the new draft by applyEvriVo. On null, the draft is
        // used as it is to redraw zoneState.
        evriVoViewModel.updateEvriVo(config, false).observe(getViewLifecycleOwner(), evriVo -> {
            if (evriVo != null) {
                applyEvriVo(evriVo);
            } else {
                refreshZoneState();
            }
        });


    }

    /** Offers the plans, through the freemium dialog, for a feature the device's plan lacks. */
    public void showUpgradePrompt(int freeTrialDays) {
        FreemiumDialogFragment.Companion.newInstance(R.id.managePageFragment, freeTrialDays)
                .show(getParentFragmentManager(), FreemiumDialogFragment.Companion.getFragmentTag());
    }

    /**
     * Rebuilds evriVoDraft from a zone: the coordinate's x and y form the Point that
     * onEvriVoToggled later reads back through getCenter, and the coordinate's width and height
     * become the size. Id, name, status and detectors are then copied before resetResolution and
     * the redraw.
     */
    public final void applyEvriVo(EvriVo evriVo) {
        evriVoDraft = new ZoneConfig(new Point(evriVo.getCoordinate().getXcord(), evriVo.getCoordinate().getYcord()), evriVo.getCoordinate().getWidth(), evriVo.getCoordinate().getHeight());
        evriVoDraft.setZoneId(evriVo.getZoneId());
        evriVoDraft.setName(evriVo.getName());
        evriVoDraft.setStatus(evriVo.getStatus());
        evriVoDraft.setDetectors(evriVo.getDetectors());
        ZoneConfig draft = evriVoDraft;
        evriVo.getResolution();
        draft.resetResolution();
        refreshZoneState();
    }

    /**
     * Requires a non-null evriVoDraft. Status 1 enables the zone. Detector 1 sets the
     * enter-event flag and detector 2 the exit-event flag. Any other detector value is ignored,
     * and a null list clears both flags.
     */
    public final void refreshZoneState() {
        // Any status other than 1, including 0 or an unknown value, disables the zone.
        if (evriVoDraft.getStatus() == 1) {
            zoneState.setZoneEnabled(true);
        } else {
            zoneState.setZoneEnabled(false);
        }

        boolean isFull = false;
        boolean isNone = false;

        List<Integer> integers = evriVoDraft.getDetectors();

        if (integers != null) {

            for (Integer i : integers) {
                int detector = i;
                t.a.a.c.a("detectors:" + detector, new Object[0]);
                if (detector == 1) {
                    isFull = true;
                } else if (detector == 2) {
                    isNone = true;
                }
            }
        }

        zoneState.setEnterEventEnabled(isFull);
        zoneState.setExitEventEnabled(isNone);
        // The same zoneState instance is set again. LiveData still notifies observers on every
        // setValue, even when the object is unchanged.
        zoneStateLiveData.setValue(zoneState);
        t.a.a.c.a("Zone enabled:" + zoneState.isZoneEnabled(), new Object[0]);
    }

    /**
     * Ignores replies while the menu is hidden or once the event has been consumed, then branches
     * on status. An OK reply must match this device's MAC: the child MAC when present, otherwise
     * the reply's MAC. This skips replies for other devices on the same wrapper. Any other status
     * redraws from the unchanged stored settings and shows a snackbar.
     */
    public final void handleMqttResponse(Event<MqttResponse> event) {

        if (!menuVisible) {
            return;
        }

        if (event.getHasBeenHandled()) {
            return;
        }

        // getContentIfNotHandled marks the event handled, so other observers of the same event see
        // it as consumed.
        MqttResponse res = event.getContentIfNotHandled();

        if (res == null) {
            return;
        }

        if (res.getStatusCodes() == ResponseCodes.StatusCodes.OK) {

            if (!TextUtils.isEmpty(res.getChildMacAddress())) {
                if (!device.getDeviceData().getMacAddress().equals(res.getChildMacAddress())) {
                    return;
                }
            } else {
                if (!device.getDeviceData().getMacAddress().equals(res.getMacAddress())) {
                    return;
                }
            }

            //Ignore battery responses
            if (res.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                return;
            }

            // Replies without settings skip storage, but the zone reload check below still runs.
            if (res.getDeviceSettings() != null && res.getDeviceSettings().size() > 0) {

                String command = DeviceUtils.commandToKey(res.getPacket().getHeader().getCommand());

                if (res.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_RECORDING_PARAMETER)) {
                    // The body is split on ':' and the second part, with spaces removed, is
                    // compared. Example: a body "result: -600" yields " -600", which becomes
                    // "-600" and shows the sd_card_not_present snackbar.
                    if ("-600".equals(
                            res.getPacket().getResponse().getBody().split(":")[1].replace(" ", ""))) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.sd_card_not_present, -1);
                    }
                }

                // Only commands that shouldSendToDevice accepts replace the device's settings with
                // the reply's list and redraw. Other commands leave the stored settings as they
                // were.
                if (DeviceUtils.shouldSendToDevice(command)) {

                    device.setDeviceSettings(res.getDeviceSettings());
                    deviceLiveData.setValue(device);
                    refreshSettingsUi();
                }
            }

            // Both commands can change the settings that loadEvriVo checks, so the zone section is
            // rebuilt after either.
            if (res.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_RECORDING_PARAMETER)
                    || res.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_MOTION_AREA)) {
                loadEvriVo();
            }
        } else {
            // Reposting the unchanged device lets bound views re-read the stored state after a
            // failed change, and refreshSettingsUi below does the same for the radios.
            deviceLiveData.setValue(device);
            // TIMEOUT gets its own message; every other non-OK status shares the generic failure
            // message.
            if (res.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.request_time_out, -1);
            } else {
                SnackbarUtils.showSnackbar(requireContext(), R.string.change_setting_failed, -1);
            }
            refreshSettingsUi();
        }
    }
}
