/*
 * Support screen for the current device: it can queue a log request to the device over MQTT and
 * start an email task that carries the app's logs. onViewCreated takes the current and active
 * devices from the activity-scoped DeviceViewModel and binds the current device to the layout. It
 * sends MQTT traffic through the active device's wrapper when there is one, and otherwise through
 * the current device's own. For an available device it shows the content and, once MQTT is
 * CONNECTED, watches responses so that an OK REQUEST_LOG reply shows a success snackbar. For an
 * unavailable device the content is hidden.
 */
package com.jalbebex.android.app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.settings.DeviceViewModel;
import app.databinding2.SupportSettingsBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.util.DialogUtils;
import app.util.DeviceUtils2;
import app.util.EmailSupportTask;
import app.api.FragmentScopedHolder;
import app.ui.dialog.SnackbarUtils;
import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import javax.inject.Inject;

public class SupportSettingsFragment extends Fragment implements Injectable {
    @Inject
    public UserPreferences preferences;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public DeviceViewModel sharedViewModel;
    public FragmentScopedHolder<SupportSettingsBinding> binding;
    public Device device;
    public Device hostDevice;
    /**
     * Lets the layout receive the device as LiveData; it is set once in onViewCreated.
     */
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    /**
     * Chosen in onViewCreated, so requestLogs needs onViewCreated to have run first.
     */
    public DeviceMqttWrapper mqttWrapper;

    /**
     * Builds the task with the stored "prefs.name" value, or "" when none is stored, and starts it
     * with execute().
     */
    public void exportLogs() {
        EmailSupportTask sendLogsTask = new EmailSupportTask(requireContext(), preferences.getString("prefs.name", ""));
        sendLogsTask.execute();
    }

    /**
     * Queues the device request and then starts the export right away, without waiting for the
     * device's reply. The reply only triggers the snackbar in onMqttResponse.
     */
    public void requestAndExportLogs() {
        requestLogs();
        exportLogs();
    }

    /**
     * The packet carries the device's registration id, firmware version and MAC address. It is
     * queued on mqttWrapper, which may belong to the host device rather than this device.
     */
    public void requestLogs() {
        mqttWrapper.enqueuePacket(MqttRequest.requestLog(device.getDeviceData().getRegistrationId(), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress()));
    }


    /**
     * Hides MainActivity's top and bottom views; the cast requires the hosting activity to be
     * MainActivity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This local binding shadows the field, which holds the fragment-scoped wrapper around it.
        SupportSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_settings, container, false);
        this.binding = new FragmentScopedHolder<>(SupportSettingsFragment.this, binding);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> {
            DialogUtils.hideKeyboard(requireActivity());
            requireActivity().onBackPressed();
        });
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        device = sharedViewModel.getCurrentDevice();
        hostDevice = sharedViewModel.getActiveDevice();
        binding.value.setLifecycleOwner(this);
        binding.value.setFragment(this);
        DeviceUtils2.isFeatureEnabled();
        // The layout's enabled flag starts false, and nothing in this class sets it again.
        binding.value.setEnabled(false);
        sharedViewModel.setMacAddress(device.getDeviceData().getRegistrationId());
        deviceLiveData.setValue(device);
        binding.value.setDevice(deviceLiveData);
        // Prefers the host device's MQTT wrapper whenever an active device exists.
        if (hostDevice != null) {
            mqttWrapper = hostDevice.getDeviceMqttWrapper();
        } else {
            mqttWrapper = device.getDeviceMqttWrapper();
        }
        // Only an available device gets the MQTT response subscription and visible content.
        if (device.getDeviceData().isIsAvailable()) {
            mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                if (status == MqttStatus.CONNECTED) {
                    // A new method reference is registered on each CONNECTED status. The Event
                    // handled flag keeps any single response from being acted on more than once.
                    mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::onMqttResponse);
                }
            });
            binding.value.setVisible(true);
        } else {
            binding.value.setVisible(false);
        }
    }

    /**
     * Events are handled once: an already handled event or null content is skipped. Only an OK
     * status for a REQUEST_LOG command shows the send_logs_success snackbar.
     */
    public final void onMqttResponse(Event<MqttResponse> responseEvent) {
        //One time event management
        if (responseEvent.getHasBeenHandled()) {
            return;
        }
        MqttResponse response = responseEvent.getContentIfNotHandled();
        if (response == null) {
            return;
        }

        if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (response.getPacket().getHeader().getCommand() == CommandTypes.Commands.REQUEST_LOG) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.send_logs_success, -1);
            }
        }
    }

}
