/*
 * Shows and edits the settings of the device that the shared DeviceViewModel holds as current,
 * using MQTT and the view model's firmware lookup. onViewCreated picks the MQTT wrapper, which is
 * the parent's when a parent device exists. When the device is available, it waits for a CONNECTED
 * status, then queues wifi-strength and SOC-version requests and listens for responses.
 * handleMqttResponse filters those responses by MAC and command, then shows snackbars, updates the
 * upgrade text, or pushes new settings through deviceLiveData to the data binding. The fragment
 * passes itself to the binding as its view model, and menuVisible gates the firmware callbacks and
 * MQTT handling.
 */
package app.device.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.settings.DeviceViewModel;
import app.api.DeviceUtils;
import app.api.FragmentScopedHolder;
import common.util.KeyBuilder;
import app.databinding2.DeviceSettingsBinding3;
import app.di.component.Injectable;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import javax.inject.Inject;

import s.b_2;
import s.d_2;
import s.u;

public class DeviceSettingsFragment2 extends Fragment implements Injectable {

    /**
     * Owns the inflated binding and is created in onCreateView, so every other method reads the
     * binding through value and relies on onCreateView having run first.
     */
    public FragmentScopedHolder<DeviceSettingsBinding3> bindingHolder;

    public DeviceViewModel viewModel;
    /**
     * Holds the field text captured when editing starts; on accept it is compared with the current
     * text to decide whether a rename is sent.
     */
    public String originalName;
    public Device device;
    public Device parentDevice;
    /**
     * Connection for every outgoing packet; onViewCreated sets it to the parent device's wrapper
     * when a parent exists, otherwise to the device's own.
     */
    public DeviceMqttWrapper mqttWrapper;
    /**
     * Mirrors the last value passed to setMenuVisibility; the firmware callbacks and
     * handleMqttResponse do nothing while it is false.
     */
    public boolean menuVisible;

    /**
     * Counts requestFwUpgrade calls: it is 1 after the first send and 2 after the delayed resend,
     * and it goes back to 0 when the firmware check reports an available upgrade.
     */
    public int fwUpgradeAttempts = 0;

    public boolean isEditingName = false;

    /**
     * Feeds the device to the binding; setValue is called again with the same object after its
     * settings change so the binding refreshes.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();

    @Inject public DevicePreferences preferenceStore;

    /**
     * Shows the success snackbar once and then detaches itself, so later emissions of the resource
     * don't repeat it; other statuses leave it attached and silent.
     */
    public Observer<Resource<DeviceList.DeviceData>> nameUpdateObserver = resource -> {
        if (resource.status == Status.SUCCESS) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.update_name_success, -1);
            viewModel.getDeviceDataResource().removeObserver(this.nameUpdateObserver);
        }
    };

    @Inject
    public UserPreferences settingsRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceSettingsBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detailed_settings, container, false);
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the current and active devices are shared with other
        // fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(DeviceViewModel.class);

        device = viewModel.getCurrentDevice();
        parentDevice = viewModel.getActiveDevice();


        bindingHolder.value.setLifecycleOwner(this);

        // The registration id, not the MAC, is passed here, the same as in toggleNameEdit before a
        // rename.
        viewModel.setMacAddress(device.getDeviceData().getRegistrationId());

        deviceLiveData.setValue(device);

        DeviceUtils2.init();
        bindingHolder.value.setSaving(false);
        bindingHolder.value.setDevice(deviceLiveData);

        bindingHolder.value.setViewModel(this);

        // Inserts a colon after every pair of characters except the last pair, so "A1B2C3" becomes
        // "A1:B2:C3".
        bindingHolder.value.setTitle(device.getDeviceData().getMacAddress().replaceAll("(..)(?!$)", "$1:"));

        if (parentDevice != null) {
            mqttWrapper = parentDevice.getDeviceMqttWrapper();
        } else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }

        // An unavailable device gets a read-only name field and no MQTT observation at all.
        if (device.getDeviceData().isIsAvailable()) {
            // Requests are queued only once the wrapper reports CONNECTED; other statuses are
            // ignored.
            mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
                if (mqttStatus == MqttStatus.CONNECTED) {

                    // In LAN setup mode the wifi strength request is skipped entirely.
                    if (device.getSetupMode() != Device.SETUP_MODE.LAN) {
                        //Fetch the wifi strength at most every five minutes.
                        long lastCallTime = preferenceStore.loadLong(device.getDeviceData().getMacAddress(), "wifi_fetch_interval", -1);
                        //If the last call is more than five minutes old, then send the request.
                        boolean canSendWifiRequest = lastCallTime == -1L || System.currentTimeMillis() - lastCallTime > 300000;

                        // Timestamps are stored per MAC, and -1 means none is stored yet. For
                        // example, a last call at 1,000,000 ms with now at 1,200,000 ms gives a
                        // 200,000 ms gap, which is not over 300,000, so nothing is sent. The time
                        // is saved as soon as a send is allowed, before the packet is queued.
                        if (canSendWifiRequest) {
                            preferenceStore.saveLong(device.getDeviceData().getMacAddress(), "wifi_fetch_interval", System.currentTimeMillis());
                        }

                        if (canSendWifiRequest) {
                            mqttWrapper.enqueuePacket(MqttRequest.getWifiStrengthRequest(device.getDeviceData().getRegistrationId(),
                                    device.getDeviceData().getFirmwareVersion(),
                                    device.getDeviceData().getMacAddress()
                            ));
                        }
                    }

                    if (device.isSOCSupported()) {
                        mqttWrapper.enqueuePacket(MqttRequest.getSocVersionRequest(device.getDeviceData().getRegistrationId(),
                                device.getDeviceData().getFirmwareVersion(),
                                device.getDeviceData().getMacAddress()
                        ));
                    }

                    // Routes responses to handleMqttResponse, tied to the view lifecycle.
                    mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::handleMqttResponse);
                }
            });

            bindingHolder.value.setEditable(true);

        } else {
            bindingHolder.value.setEditable(false);
        }

        bindingHolder.value.setVisible(false);

        // The upgrade row starts hidden, and only checkFirmwareUpdate can show it, when an upgrade
        // is reported.
        checkFirmwareUpdate();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }

    /**
     * Sets the subtitle to loading and hides the upgrade row, then asks the view model for
     * firmware info. The callbacks write a result only while menuVisible is true and the binding
     * value is non-null.
     */
    public void checkFirmwareUpdate() {
        bindingHolder.value.subtitleText.setText(R.string.loading);
        bindingHolder.value.setVisible(false);
        viewModel.getFirmwareInfo().a(new d_2<DeviceFirmwareResponse>() {
            @Override
            public void onFailure(b_2<DeviceFirmwareResponse> call, Throwable t) {
                if (menuVisible && bindingHolder.value != null)
                    bindingHolder.value.subtitleText.setText(R.string.failed);
            }

            @Override
            public void onResponse(b_2<DeviceFirmwareResponse> call, u<DeviceFirmwareResponse> response) {
                if (menuVisible && bindingHolder.value != null) {
                    // Only a 200 code with a non-null body counts as an answer; anything else
                    // shows the failed text, the same as a call failure.
                    if (response.a.d == 200 && response.b != null) {
                        // OTA data present means an upgrade is available; resetting
                        // fwUpgradeAttempts here lets the next upgrade request start again at
                        // attempt 1.
                        if (response.b.getOtaData() != null) {
                            bindingHolder.value.setVisible(true);
                            bindingHolder.value.subtitleText.setText(R.string.firmware_upgrade_available);
                            fwUpgradeAttempts = 0;
                        } else {
                            bindingHolder.value.setVisible(false);
                            bindingHolder.value.subtitleText.setText(R.string.firmware_up_to_date);
                        }
                    } else {
                        bindingHolder.value.subtitleText.setText(R.string.failed);
                    }
                }
            }
        });
    }

    /**
     * The first call enters edit mode: it enables and focuses the field, tints it, shows the
     * keyboard and remembers the text. The next call validates, leaves edit mode, and sends a
     * rename only when the text changed.
     */
    public void toggleNameEdit() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isEditingName) {
            isEditingName = true;
            bindingHolder.value.backButton.setImageResource(R.drawable.ic_accept);
            bindingHolder.value.inputField.requestFocus();
            bindingHolder.value.inputField.setCursorVisible(true);
            bindingHolder.value.inputField.setEnabled(true);
            DrawableCompat.setTint(bindingHolder.value.inputField.getBackground(), requireContext().getResources().getColor(R.color.colorPrimary));
            imm.showSoftInput(bindingHolder.value.inputField, InputMethodManager.SHOW_IMPLICIT);
            originalName = bindingHolder.value.inputField.getText().toString();
        } else {
            // Empty or whitespace-only text keeps edit mode on and shows a warning.
            if (!TextUtils.isEmpty(bindingHolder.value.inputField.getText()) && !TextUtils.isEmpty(bindingHolder.value.inputField.getText().toString().trim())) {
                // Length is checked on the trimmed text and must be 3 to 50. For example, "  ab "
                // trims to "ab", length 2, so it is rejected and edit mode stays on.
                if (bindingHolder.value.inputField.getText().toString().trim().length() < 3 || bindingHolder.value.inputField.getText().toString().trim().length() > 50) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_length, -1);
                    return;
                }

                isEditingName = false;
                bindingHolder.value.inputField.clearFocus();
                bindingHolder.value.inputField.setCursorVisible(false);
                bindingHolder.value.inputField.setEnabled(false);
                DrawableCompat.setTint(bindingHolder.value.inputField.getBackground(), requireContext().getResources().getColor(R.color.colorAccent));
                imm.hideSoftInputFromWindow(bindingHolder.value.inputField.getWindowToken(), 0);
                bindingHolder.value.backButton.setImageResource(R.drawable.ic_edit);

                // The comparison and the name sent both use the untrimmed text, so adding only
                // surrounding spaces counts as a change.
                if (!originalName.equals(bindingHolder.value.inputField.getText().toString())) {
                    UpdateDeviceInfo updateDeviceInfo = new UpdateDeviceInfo();
                    updateDeviceInfo.setName(bindingHolder.value.inputField.getText().toString());
                    viewModel.setMacAddress(device.getDeviceData().getRegistrationId());
                    // Stores the pending update before observing the device data resource;
                    // nameUpdateObserver then reports success and removes itself.
                    viewModel.setPendingUpdate(updateDeviceInfo);
                    viewModel.getDeviceDataResource().observe(getViewLifecycleOwner(), nameUpdateObserver);
                }
            } else {
                SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_empty_warning, -1);
            }
        }
    }

    /**
     * Queues an SD card eject request; its result comes back through handleMqttResponse as an
     * EJECT_SDCARD response.
     */
    public void ejectSdCard() {
        IotPacket.Packet packet = MqttRequest.sendSDCardEjectRequest(device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress()
        );
        mqttWrapper.enqueuePacket(packet);
    }

    public void openSupportSettings() {
        NavHostFragment.findNavController(this).navigate(R.id.showSupportSettingsFragment);
    }

    /**
     * Drops events while the menu is hidden or already handled, and any response whose status is
     * not OK.
     */
    public final void handleMqttResponse(Event<MqttResponse> mqttResponseEvent) {
        if (!menuVisible) return;
        if (mqttResponseEvent.getHasBeenHandled()) {
            return;
        }
        MqttResponse response = mqttResponseEvent.getContentIfNotHandled();

        if (response == null) return;

        if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {

            // When a child MAC is present, it is what must match this device; otherwise the
            // response's own MAC must match, so replies for other devices are ignored.
            if (!TextUtils.isEmpty(response.getChildMacAddress())) {
                if (!device.getDeviceData().getMacAddress().equals(response.getChildMacAddress())) {
                    return;
                }
            } else if (!device.getDeviceData().getMacAddress().equals(response.getMacAddress())) {
                return;
            }

            // Battery replies are ignored on this screen.
            if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_BATTERY_VALUE)) {
                return;
            }


            if (response.getPacket().getHeader().getCommand() == CommandTypes.Commands.EJECT_SDCARD) {

                // Takes the part between the first and second colon with spaces removed, so a body
                // "status: -3" gives "-3".
                String body = response.getPacket().getResponse().getBody().split(":")[1].replace(" ", "");

                // -1 means the eject failed and -3 means no card is present; any other value shows
                // nothing.
                if (body.equals("-1")) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.failed_to_eject_sd_card, -1);
                } else if (body.equals("-3")) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.sd_card_not_present, -1);
                }

            } else if (response.getPacket().getHeader().getCommand() == CommandTypes.Commands.REQUEST_FW_UPGRADE2) {

                // Reacts only at attempt 1, before the delayed resend raises the count to 2; it
                // then shows the initiate text and hides the save text.
                if (fwUpgradeAttempts == 1) {
                    bindingHolder.value.subtitleText.setText(R.string.firmware_upgrade_initiate);
                    bindingHolder.value.saveText.setVisibility(View.GONE);
                }

            } else {
                // For any other command, a non-empty settings list replaces the device's settings
                // when DeviceUtils.shouldSendToDevice accepts the key for that command.
                if (response.getDeviceSettings() != null && response.getDeviceSettings().size() > 0 && DeviceUtils.shouldSendToDevice(DeviceUtils.commandToKey(response.getPacket().getHeader().getCommand()))) {
                    device.setDeviceSettings(response.getDeviceSettings());
                    deviceLiveData.setValue(device);
                }
            }
        }
    }

    /**
     * Sends a firmware upgrade request addressed with this device's registration id, firmware
     * version and MAC, and counts the attempt.
     */
    public void requestFwUpgrade() {
        IotPacket.Packet packet = MqttRequest.getRequestFwUpgrade2(
                device.getDeviceData().getRegistrationId(),
                device.getDeviceData().getFirmwareVersion(),
                device.getDeviceData().getMacAddress()
        );
        // The count is raised before the check below, so only the first call schedules a resend;
        // the resend raises it to 2 and schedules nothing more.
        fwUpgradeAttempts = fwUpgradeAttempts + 1;
        mqttWrapper.enqueuePacket(packet);
        // The first request is sent a second time after five seconds.
        if (fwUpgradeAttempts == 1) {
            // The no-argument Handler binds to the calling thread's looper, so the resend runs on
            // that thread five seconds later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    requestFwUpgrade();
                }
            }, 5000);
        }
    }

}
