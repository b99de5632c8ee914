/*
 * Binds one base-station row in a RecyclerView. It shows online or offline status from the device
 * data and shows SD card state from stored device settings. It also uses the device's MQTT wrapper
 * to request fresh SD card and battery data. bindViewHolder stores the device, preferences and
 * view model in fields that every private helper reads, so it must run before any of them. Once
 * MQTT is connected, updateMqttCommands subscribes to responses and queues requests, each limited
 * by a timestamp kept per MAC address in DevicePreferences. An OK SD_CARD_INFO response replaces
 * the device settings and redraws the SD card line through updateSdCardInfo.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import common.util.KeyBuilder;
import app.databinding2.DeviceItemBinding;
import app.network.connect.NetworkUtils;
import app.prefs.DevicePreferences;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.api.DeviceUtils;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.settings.SDCardValue;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

public class BaseStationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Minimum gap between battery requests for one device: 5 * 60 * 1000 = 300000 ms, five
     * minutes, compared in timeIntervalBatteryCheck.
     */
    public static final long BATTERY_INTERVAL = 5 * 60 * 1000;
    /**
     * The same five-minute gap for SD card requests, used by timeIntervalSDCheck.
     */
    public static final long SD_CARD_INTERVAL = 5 * 60 * 1000;
    public DeviceItemBinding mBinding;
    /**
     * Passed to the binding so the layout can read the device; it is set again on every bind.
     */
    public MutableLiveData<Device> deviceMutableLiveData = new MutableLiveData<>();
    public Device mDevice;
    public DeviceViewModel deviceViewModel;

    /**
     * Taken from the bound device; it supplies the connection status, the response LiveData, the
     * subscription state and the packet queue used below.
     */
    public DeviceMqttWrapper deviceMqttWrapper;
    /**
     * Holds the per-MAC times of the last battery and SD card requests.
     */
    public DevicePreferences mDeviceSharedPrefUtil;

    public BaseStationViewHolder(@NonNull DeviceItemBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mBinding = viewDataBinding;
    }

    /**
     * Order matters here. Fields are set first, and then status and SD card text are drawn from
     * cached settings. MQTT work starts now, or later when the status LiveData reports CONNECTED.
     * Last, updateSdCardInfo redraws from the JSON "sd_card_info" setting when that setting is
     * present.
     */
    public void bindViewHolder(Device selectedItem, DeviceActionListener  deviceActionListener, DeviceViewModel deviceViewModel, DevicePreferences mDeviceSharedPrefUtil) {
        this.mDevice = selectedItem;
        deviceMutableLiveData.setValue(mDevice);
        mBinding.setDeviceData(deviceMutableLiveData);
        this.deviceViewModel = deviceViewModel;
        mBinding.setViewModel(deviceActionListener);
        mBinding.setStatusModel(this.deviceViewModel);
        this.deviceMqttWrapper = mDevice.getDeviceMqttWrapper();

        this.mDeviceSharedPrefUtil = mDeviceSharedPrefUtil;

        setDeviceStatus();

        // A "mount" of "1" shows the card icon and free_space formatted with sd_free, then
        // capacity. A value of "0" shows the no-card icon and text. Any other value leaves the
        // icon and text as they were.
        if(DeviceUtils.getDeviceSettingValue(this.mDevice,"mount").equals("1")) {
            mBinding.textView.setText(String.format(mBinding.getRoot().getContext().getResources().getString(R.string.free_space),DeviceUtils.getDeviceSettingValue(this.mDevice,"sd_free"),DeviceUtils.getDeviceSettingValue(this.mDevice,"capacity")));
            mBinding.icon.setImageResource(R.drawable.ic_sdcard);
        }else if(DeviceUtils.getDeviceSettingValue(this.mDevice,"mount").equals("0")){
            mBinding.icon.setImageResource(R.drawable.ic_no_sdcard);
            mBinding.textView.setText(mBinding.getRoot().getContext().getResources().getString(R.string.sd_card_not_inserted));
        }

        // The waiting observer is tied to the binding's lifecycle owner, which
        // BaseStationViewHolderType sets before any bind.
        if (deviceMqttWrapper.getConnectionStatus() == MqttStatus.CONNECTED) {
            t.a.a.c.a("Mqtt is connected", new Object[0]);
            updateMqttCommands();
        } else {
            t.a.a.c.a("Mqtt is disConnected", new Object[0]);
            deviceMqttWrapper.getMqttStatusLiveData().observe(mBinding.getBoundLifecycleOwner(), mqttStatus -> {
                if (mqttStatus == MqttStatus.CONNECTED) {
                    updateMqttCommands();
                }
            });
        }
        updateSdCardInfo();
    }

    /**
     * Parses the "sd_card_info" setting as JSON into SDCardValue and returns without touching the
     * views when the string is null or empty. The DeviceSettings objects built per card are local
     * and serve only to format values. Each card with mount 0 or 1 overwrites the views, so the
     * last such card in the list is what shows. For example, mount 1, free space 12 and capacity
     * 32 show free_space formatted with "12" and "32".
     */
    private void updateSdCardInfo() {
        String sdCardInfoJson = DeviceUtils.getDeviceSettingValue(mDevice, "sd_card_info");
        if (TextUtils.isEmpty(sdCardInfoJson)) {
            return;
        }
        Gson gson = new Gson();
        SDCardValue sdCardValue = gson.fromJson(sdCardInfoJson, SDCardValue.class);
        for (SDCardValue.SdCard sdCard : sdCardValue.getSdCards()) {
            DeviceSettings sdStatus = new DeviceSettings();
            sdStatus.setMacAddress(sdCard.getMacAddress());
            sdStatus.setSettingName("mount");
            sdStatus.setSettingValue(String.valueOf(sdCard.getMount()));

            DeviceSettings totalSpace = new DeviceSettings();
            totalSpace.setMacAddress(sdCard.getMacAddress());
            totalSpace.setSettingName("capacity");
            totalSpace.setSettingValue(String.valueOf(sdCard.getCapacity()));

            DeviceSettings freeSpace = new DeviceSettings();
            freeSpace.setMacAddress(sdCard.getMacAddress());
            freeSpace.setSettingName("sd_free");
            freeSpace.setSettingValue(String.valueOf(sdCard.getFreeSpace()));

            if (sdCard.getMount() == 1) {
                mBinding.icon.setImageResource(R.drawable.ic_sdcard);
                mBinding.textView.setText(String.format(mBinding.getRoot().getContext().getResources().getString(R.string.free_space), freeSpace.getSettingValue(), totalSpace.getSettingValue()));
            } else if (sdCard.getMount() == 0) {
                mBinding.icon.setImageResource(R.drawable.ic_no_sdcard);
                mBinding.textView.setText(mBinding.getRoot().getContext().getResources().getString(R.string.sd_card_not_inserted));
            }
        }
    }

    /**
     * Queues a battery packet built from the registration ID, firmware version and MAC address;
     * the wrapper does the sending.
     */
    private void sendBatteryRequest() {
        deviceMqttWrapper.enqueuePacket(MqttRequest.getBatteryRequest(mDevice.getDeviceData().getRegistrationId(),
                mDevice.getDeviceData().getFirmwareVersion(), mDevice.getDeviceData().getMacAddress()));
    }

    private void sendSDCardRequest() {
        deviceMqttWrapper.enqueuePacket(MqttRequest.getSDCardRequest(mDevice.getDeviceData().getRegistrationId(),
                mDevice.getDeviceData().getFirmwareVersion(), mDevice.getDeviceData().getMacAddress()));
    }

    /**
     * Subscribes only when there is no response LiveData yet or the wrapper's topics aren't
     * subscribed, and attaches processResponse only in that case. After that, it queues SD card
     * and battery requests only for devices that have storage or run on battery, and only when the
     * matching interval check passes.
     */
    private void updateMqttCommands() {
        if (deviceMqttWrapper.responseLiveData == null || !deviceMqttWrapper.mqttViewModel.isSubscribed(deviceMqttWrapper.responseTopics)) {
            t.a.a.c.a("Subscribed", new Object[0]);
            deviceMqttWrapper.subscribeToResponses();
            deviceMqttWrapper.responseLiveData.observe(mBinding.getBoundLifecycleOwner(), this::processResponse);
        }
        if (mDevice.doesHaveSDStorage()) {
            if (timeIntervalSDCheck()) {
                sendSDCardRequest();
            }
        }
        if (mDevice.isDeviceBatteryOperated()) {
            if (timeIntervalBatteryCheck()) {
                sendBatteryRequest();
            }
        }
    }

    /**
     * Returns true and saves the current time when nothing is stored (default -1) or when more
     * than BATTERY_INTERVAL has passed; otherwise it returns false and writes nothing. For
     * example, saved at 1000000 and now 1250000: 250000 is not over 300000, so the result is
     * false. The time is saved before the packet is queued.
     */
    private boolean timeIntervalBatteryCheck() {
        long lastSavedTime = mDeviceSharedPrefUtil.loadLong(mDevice.getDeviceData().getMacAddress(), "battery_interval", -1L);
        if (lastSavedTime == -1L) {
            mDeviceSharedPrefUtil.saveLong(mDevice.getDeviceData().getMacAddress(), "battery_interval", System.currentTimeMillis());
            return true;
        } else if ((System.currentTimeMillis() - lastSavedTime) > BATTERY_INTERVAL) {
            mDeviceSharedPrefUtil.saveLong(mDevice.getDeviceData().getMacAddress(), "battery_interval", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * Same rule as timeIntervalBatteryCheck, with its own "sd_card_interval" key and
     * SD_CARD_INTERVAL.
     */
    private boolean timeIntervalSDCheck() {
        long lastSavedTime = mDeviceSharedPrefUtil.loadLong(mDevice.getDeviceData().getMacAddress(), "sd_card_interval", -1L);

        if (lastSavedTime == -1L) {
            mDeviceSharedPrefUtil.saveLong(mDevice.getDeviceData().getMacAddress(), "sd_card_interval", System.currentTimeMillis());
            return true;
        } else if ((System.currentTimeMillis() - lastSavedTime) > SD_CARD_INTERVAL) {
            mDeviceSharedPrefUtil.saveLong(mDevice.getDeviceData().getMacAddress(), "sd_card_interval", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * An unavailable device shows offline (1) without reading the status string. An available one
     * passes that string's key, or null when the string is absent, to updateStatus.
     */
    private void setDeviceStatus() {

        String statusMsg = mDevice.getDeviceData().getHubbleStr() == null ? null : mDevice.getDeviceData().getHubbleStr().getKey();
        if (mDevice.getDeviceData().isIsAvailable()) {
            updateStatus(statusMsg);
        } else {
            showDeviceStatus(1);
        }
    }

    /**
     * 1 = offline
     * 2 = connection error
     * 3 = connecting
     * 4 = offline (no network)
     * 5 = online
     */
    private void showDeviceStatus(int i) {
        switch (i) {
            case 1:
                mBinding.deviceStatus.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.deviceStatus.setText(R.string.offline);

                break;
            case 2:
                mBinding.deviceStatus.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_standby), null, null, null);
                mBinding.deviceStatus.setText(R.string.connection_error);
                mBinding.deviceStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.deviceStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBinding.deviceStatus.setText(R.string.connecting);
                break;
            case 4:
                mBinding.deviceStatus.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.deviceStatus.setText(R.string.offline);
                break;
            case 5:
                // Besides drawing the online icon, this case writes status 2 into the device data,
                // so it changes the model as well as the view.
                mDevice.getDeviceData().setStatus(2);
                mBinding.deviceStatus.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_online), null, null, null);
                mBinding.deviceStatus.setText(R.string.online);
                break;
        }
    }

    /**
     * The status code comes from NetworkUtils.queryConnection(status). A positive result means
     * online (5). Otherwise, a phone with no network shows 4. With a network, -1 gives connection
     * error (2) and any other non-positive value gives connecting (3). For example, a result of 0
     * with a network shows connecting.
     */
    private void updateStatus(String status) {
        if (NetworkUtils.queryConnection(status) > 0) {
            showDeviceStatus(5);
        } else if (!NetworkUtils.isNetworkConnected(mBinding.getRoot().getContext())){
                showDeviceStatus(4);
        } else {
            if (NetworkUtils.queryConnection(status) == -1){
                showDeviceStatus(2);
            }else {
                showDeviceStatus(3);
            }
        }
    }

    /**
     * Returns on an event that getHasBeenHandled reports as handled, on null content and on any
     * status other than OK. Only SD_CARD_INFO responses act: their settings replace the device's,
     * and updateSdCardInfo redraws from the new "sd_card_info" value.
     */
    private void processResponse(Event<MqttResponse> responseEvent) {
        if (responseEvent.getHasBeenHandled()) return;
        MqttResponse mqttResponse = responseEvent.getContentIfNotHandled();
        if (mqttResponse == null) return;

        t.a.a.c.a("Mqtt message received : %s , %s", new Object[]{mqttResponse.getPacket().getHeader().getCommand(), mqttResponse.getMacAddress()});
        if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {
            return;
        }
        if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SD_CARD_INFO) {
            mDevice.setDeviceSettings(mqttResponse.getDeviceSettings());
            updateSdCardInfo();
        }
    }
}
