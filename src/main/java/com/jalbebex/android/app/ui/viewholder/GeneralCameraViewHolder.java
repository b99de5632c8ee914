/*
 * Shows one camera row of a RecyclerView list and keeps it current as replies and player messages
 * arrive. bindViewHolder copies the device, its optional parent device, preferences and the event
 * map into fields, then fills the status, battery, daily-summary and motion-event views. For an
 * available device it attaches to an MQTT wrapper (the parent's when a parent is given), so
 * processResponse can refresh the settings, battery, SD-card text and online state. Status drawing
 * runs from setCameraStatus through updateStatus to showDeviceStatus, which picks a numbered state
 * from availability and the connection query for the device's key. Live video uses a
 * per-registration FFMpegPlayer pooled in MediaPlayerUtil: startStreaming opens it, handleMessage
 * reacts to its messages through mHandler, and stopStreaming tears it down. bindViewHolder must
 * run before the other methods, because they all read the fields it sets.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DeviceStatusBinding2;
import app.network.connect.NetworkUtils;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.image.blur.BlurTransformation;
import app.account.settings.DeviceActionListener;
import app.util.BackgroundTasks;
import app.lib.core.main.util.CommonUtils;
import app.util.MediaStorage;
import app.util.DeviceUtils2;
import app.util.EventMedia;
import app.util.AppSettings;
import app.api.DeviceUtils;
import b.e.a.b_2;
import b.e.a.k.j.i_2;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.tls.KeyStoreUtils;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.MediaPlayerUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Implements Handler.Callback so that this same instance receives, through mHandler, the messages
 * the FFMpeg player posts.
 */
public class GeneralCameraViewHolder extends RecyclerView.ViewHolder implements Handler.Callback {

    /**
     * Set again to mDevice after every bind and after every MQTT reply, so the binding redraws
     * from the same Device object that processResponse changes in place.
     */
    public MutableLiveData<Device> deviceMutableLiveData = new MutableLiveData<>();
    public Device mDevice;
    public DeviceMqttWrapper deviceMqttWrapper;

    /**
     * True only from the player's start message in handleMessage until a stop, unexpected-stop or
     * camera-unavailable message, or a foreground stopStreaming. The online case of
     * showDeviceStatus reads it so that a running stream keeps its play button hidden.
     */
    public boolean isStreaming = false;
    /**
     * Both widths are in dp and are converted by NorleRaUtil.dpToPx. The name gets 140 when the
     * shared badge is hidden and 90 when the badge is shown beside it.
     */
    public static final int NORMAL_MAX_WIDTH_CAMERA_NAME = 140;
    public static final int SUB_MAX_WIDTH_CAMERA_NAME = 90;
    /**
     * 5 minutes.
     */
    public static final long TEMPERATURE_INTERVAL = 300000L;
    /**
     * Bound to the main looper with this class as its callback, so player messages and the delayed
     * snapshot task both run on the UI thread, where the view updates inside them are allowed.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), this);
    public MediaStorage mFileUtils;
    public DevicePreferences mDeviceSharedPrefUtil;
    /**
     * Null for a stand-alone camera. When set, its MQTT wrapper is used, and its key and
     * availability are used when this device has none of its own.
     */
    public Device mParentDevice;
    public DeviceList.DeviceData mDeviceData;
    public DeviceStatusBinding2 mBinding;
    public AppSettings mUserProperty;
    public MutableLiveData<Boolean> isMute = new MutableLiveData<>();
    public MutableLiveData<Boolean> isActionMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    /**
     * Keyed by registration id. setMotionEvent looks up this device's latest event in it.
     */
    public HashMap<String, DeviceEventList.Events> mDeviceEventMap;

    @Inject
    public UserPreferences userSharedPrefUtil;

    /**
     * Only keeps the binding. Every other field stays null until bindViewHolder runs.
     */
    public GeneralCameraViewHolder(@NonNull DeviceStatusBinding2 itemView) {
        super(itemView.getRoot());
        this.mBinding = itemView;
    }

    /**
     * The holder is reused across rows, so each field is reassigned before setCameraStatus,
     * updateBattery, setDailySummary and setMotionEvent run, since those read the fields rather
     * than the parameters.
     */
    public void bindViewHolder(Device device, Device parentDevice, DeviceActionListener deviceClickListener, MediaStorage fileUtils, HashMap<String, DeviceEventList.Events> eventMap, DevicePreferences deviceSharedPrefUtil,
                               AppSettings userProperty, boolean isActionMode1, boolean selectAll) {
        t.a.a.c.a("Bind view holder called %s", device.getDeviceData().getName());

        mFileUtils = fileUtils;
        mDeviceSharedPrefUtil = deviceSharedPrefUtil;
        mDeviceData = device.getDeviceData();
        mParentDevice = parentDevice;
        this.mDevice = device;
        mDeviceEventMap = eventMap;
        // parentDevice may be null here for a stand-alone camera. The row's own device reaches the
        // layout through deviceMutableLiveData instead.
        mBinding.setDevice(parentDevice);

        deviceMutableLiveData.setValue(mDevice);
        mBinding.setDeviceLive(deviceMutableLiveData);
        mBinding.setDeviceStatusModel(deviceClickListener);

        mUserProperty = userProperty;
        // The binding's online variable receives the action-mode LiveData and its recording
        // variable receives the selection LiveData. Both are LiveData, so later setValue calls
        // update the row without another bind.
        isSelected.setValue(selectAll);
        this.isActionMode.setValue(isActionMode1);
        mBinding.setOnline(this.isActionMode);
        mBinding.setRecording(isSelected);

        // Cleared on every bind: a true value left over from a previous row would keep the play
        // button hidden in the online state.
        isStreaming = false;
        setCameraStatus();
        // Battery views are filled only for a battery-powered device that is also available.
        // Otherwise the values the views already hold stay unchanged.
        if (mDevice.isDeviceBatteryOperated() && mDevice.getDeviceData().isIsAvailable()) {
            updateBattery();
        }

        // The mute flag is stored per registration id under "audio_muted" and defaults to false
        // (sound on) when it was never saved.
        boolean mute = mDeviceSharedPrefUtil.loadBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
        mBinding.setConnected(isMute);
        isMute.setValue(mute);

        mBinding.streamControls.setVisibility(View.INVISIBLE);

        setDailySummary();
        setMotionEvent();

        // An unavailable device returns here, so no MQTT observer is attached and no temperature
        // request is sent for it.
        if(!device.getDeviceData().isIsAvailable())
            return;

        // A child camera shares its parent's MQTT connection, so the parent's wrapper takes
        // priority whenever a parent is given.
        if (parentDevice != null)
            deviceMqttWrapper = parentDevice.getDeviceMqttWrapper();
        else
            deviceMqttWrapper = device.getDeviceMqttWrapper();

        // With the connection already up, the response subscription starts at once. Otherwise it
        // waits for the status LiveData to report CONNECTED.
        if (deviceMqttWrapper.getConnectionStatus() == MqttStatus.CONNECTED) {
            t.a.a.c.a("Mqtt is connected");
            updateMqttCommands();
        } else {
            t.a.a.c.a("Mqtt is disConnected");
            // The status observer is added only while responseLiveData has no observers yet. Once
            // updateMqttCommands has attached one, later binds that find the wrapper still
            // disconnected skip this observer.
            if(!deviceMqttWrapper.responseLiveData.hasObservers()) {
                deviceMqttWrapper.getMqttStatusLiveData().observe(mBinding.getOwner(), status -> {
                    if (status == MqttStatus.CONNECTED) {
                        updateMqttCommands();
                    }
                });
            }
        }
    }

    /**
     * Subscribes the wrapper, routes every reply to processResponse under the binding's lifecycle
     * owner, and, for temperature-capable devices, asks for the temperature at most once per
     * TEMPERATURE_INTERVAL for each registration id.
     */
    private void updateMqttCommands() {
        deviceMqttWrapper.subscribeToResponses();
        t.a.a.c.a("updateMqttCommands");
        deviceMqttWrapper.responseLiveData.observe(mBinding.getOwner(), this::processResponse);

        if (mDevice.doesSupportTemperature()) {
            boolean isNeedTempUpdate = timeIntervalCheck();
            if (isNeedTempUpdate) {
                deviceMqttWrapper.enqueuePacket(MqttRequest.getTemperatureRequest(mDeviceData.getRegistrationId(),
                        mDeviceData.getFirmwareVersion(), mDeviceData.getMacAddress()));
            }
        }
    }

    /**
     * Returns true, and stores the current time, when no stamp exists (-1) or the stamp is more
     * than 300000 ms old. Example: with a stamp of 1,000,000, a time of 1,250,000 gives a
     * difference of 250,000, which is not over the limit, so it returns false. At 1,300,001 the
     * difference is 300,001, so it returns true and the stamp moves. The stamp is written before
     * the request is enqueued.
     */
    private boolean timeIntervalCheck() {
        // check if time interval has elapsed more than 5 min
        long time = mDeviceSharedPrefUtil.loadLong(mDevice.getDeviceData().getRegistrationId(),
                "temperature_interval", -1L);
        if (time != -1 && (System.currentTimeMillis() - time) <= TEMPERATURE_INTERVAL) {
            return false;
        }
        mDeviceSharedPrefUtil.saveLong(mDevice.getDeviceData().getRegistrationId(),
                "temperature_interval", System.currentTimeMillis());
        return true;
    }

    /**
     * Each reply event is acted on once. An already-handled event, or one with no content, is
     * dropped without republishing the device.
     */
    private void processResponse(Event<MqttResponse> event) {
        if (event.getHasBeenHandled()) {
            return;
        }
        MqttResponse mqttResponse = event.getContentIfNotHandled();
        if (mqttResponse == null) return;
        t.a.a.c.a("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());
        // A reply whose status is not OK still republishes mDevice, in the else branch below, and
        // changes nothing else.
        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SD_CARD_FREE) {
                // Takes the part after the first ":" of the body and strips its spaces; for
                // example, a body "free: 1024" yields "1024". The value "-1" selects the
                // not-present text, and any other value is put into the sd_card_free format.
                String freeSd = mqttResponse.getPacket().getResponse().getBody().split(":")[1].replace(" ", "");
                if (freeSd.equals("-1")) {
                    mBinding.sdCardFreeText.setText(mBinding.getRoot().getContext().getString(R.string.sd_card_not_present));
                } else
                    mBinding.sdCardFreeText.setText(String.format(mBinding.getRoot().getContext().getString(R.string.sd_card_free), freeSd));
            }
            // A battery reply merges settings instead of replacing them, then redraws the battery
            // and returns early. For this reply the settings-list replacement, the
            // SET_DEVICE_STATUS handling and the LiveData update below are skipped.
            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_BATTERY_VALUE) {
                List<DeviceSettings> deviceSettingsList;
                // A new LinkedList is built so that appending new settings does not touch the list
                // the device currently holds.
                if (mDevice.getDeviceSettings() != null)
                    deviceSettingsList = new LinkedList<>(mDevice.getDeviceSettings());
                else
                    deviceSettingsList = new LinkedList<>();

                // Only settings whose MAC address matches this device are merged. A name not yet
                // present is appended, and an existing one has its value changed in place on the
                // object findDeviceSetting returns.
                for (DeviceSettings newSetting : mqttResponse.getDeviceSettings()) {
                    if (mDevice.getDeviceData().getMacAddress().equals(newSetting.getMacAddress())) {
                        DeviceSettings oldSetting = DeviceUtils.findDeviceSetting(mDevice, newSetting.getSettingName());
                        if (DeviceUtils.findDeviceSetting(mDevice, newSetting.getSettingName()) == null) {
                            deviceSettingsList.add(newSetting);
                        } else
                            oldSetting.setSettingValue(newSetting.getSettingValue());
                    }
                }
                mDevice.setDeviceSettings(deviceSettingsList);
                updateBattery();
                return;
            }
            // update device shadow
            if (mqttResponse.getDeviceSettings() != null && mqttResponse.getDeviceSettings().size() > 0) {
                if (!TextUtils.isEmpty(mqttResponse.getChildMacAddress())) {
                    // check if message received for connected device
                    if (!mDevice.getDeviceData().getMacAddress().equals(mqttResponse.getChildMacAddress())) {
                        return;
                    }
                } else if (!mDevice.getDeviceData().getMacAddress().equals(mqttResponse.getMacAddress())) {
                    return;
                }

                // The device's whole settings list is replaced only when shouldSendToDevice
                // accepts the key derived from the reply's command.
                if (DeviceUtils.shouldSendToDevice(
                        DeviceUtils.commandToKey(mqttResponse.getPacket().getHeader().getCommand()))) {
                    mDevice.setDeviceSettings(mqttResponse.getDeviceSettings());
                }
            }
            // Each ONLINE or OFFLINE attribute whose MAC matches this device sets its
            // availability. setCameraStatus runs after every attribute in the list, whatever its
            // MAC, so the row reflects the last change.
            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS) {
                for (AttributeTypes.DeviceStatusAttribute deviceAttribute : mqttResponse.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                    if (deviceAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                        if (mDevice.getDeviceData().getMacAddress().equals(deviceAttribute.getMacAddress())) {
                            mDevice.getDeviceData().setIsAvailable(true);
                        }
                    } else if (deviceAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                        if (mDevice.getDeviceData().getMacAddress().equals(deviceAttribute.getMacAddress())) {
                            mDevice.getDeviceData().setIsAvailable(false);
                        }
                    }
                    setCameraStatus();
                }
            }
            deviceMutableLiveData.setValue(mDevice);

        } else {
            deviceMutableLiveData.setValue(mDevice);
        }
    }

    /**
     * The key comes from this device's HubbleStr, or else from the parent's. With neither, the
     * method returns and leaves the status views as they were. An unavailable device or
     * unavailable parent shows the offline state. Otherwise updateStatus picks the state from the
     * connection query.
     */
    private void setCameraStatus() {
        String key = "";
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return;
            } else {
                if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                    return;
                } else {
                    key = mParentDevice.getDeviceData().getHubbleStr().getKey();
                }
            }
        } else
            key = mDeviceData.getHubbleStr().getKey();

        // status 1: offline
        if (!mDeviceData.isIsAvailable())
            showDeviceStatus(1);
        else {
            // Clears the error texts and loads the snapshot or placeholder image first, so the
            // connecting and online states draw on top of a fresh image.
            showDefaultImage();
            if (mParentDevice != null) {
                if (!mParentDevice.getDeviceData().isIsAvailable())
                    showDeviceStatus(1);
                else
                    updateStatus(key);
            } else
                updateStatus(key);
        }
    }

    /**
     * The hint stays visible until the "daily_summary_hint" flag for this registration id is true.
     * setCharging receives isBabyCamera only in the branch that shows the hint.
     */
    private void setDailySummary() {
        mBinding.dailySummaryLayout.setVisibility(View.VISIBLE);
        boolean isInfoShown = mDeviceSharedPrefUtil.loadBoolean(mDevice.getDeviceData().getRegistrationId(), "daily_summary_hint", false);
        if (isInfoShown) {
            mBinding.dailySummaryHint.setVisibility(View.GONE);
        } else {
            mBinding.dailySummaryHint.setVisibility(View.VISIBLE);
            mBinding.setCharging(mDevice.isBabyCamera());
        }
    }

    private void setMotionEvent() {
        // A null or empty map hides the event text at once and skips the lookup.
        if (mDeviceEventMap == null || mDeviceEventMap.size() == 0) {
            mBinding.motionEventText.setVisibility(View.INVISIBLE);
            return;
        }
        // A device with no entry under its registration id gets the event text hidden.
        DeviceEventList.Events event = mDeviceEventMap.get(mDeviceData.getRegistrationId());
        if (event != null) {
            mBinding.motionEventText.setVisibility(View.VISIBLE);
            TimeZone mLocalTz = null;
            // The event time is shown either in the phone's zone or in the device's zone, which is
            // built from the offset that EventMedia.formatGmtOffset returns.
            if (mUserProperty.usePhoneTimeZone()) {
                mLocalTz = TimeZone.getDefault();
            } else {
                mLocalTz = TimeZone.getTimeZone(
                        EventMedia.formatGmtOffset(mDevice.getDeviceData().getTimeZone()));
            }
            String event_msg = DeviceUtils2.getEventMessage(mBinding.getRoot().getContext(),
                    event.getAlertType(), event.getEventValue());
            // When DeviceUtils2 has no message for this alert type and value, the alert message
            // carried by the event is used instead.
            if (event_msg == null)
                event_msg = event.getAlertMessage();
            String time = getLocalTime(event.getEventTime(), mUserProperty.isUse24HourClock(),
                    mLocalTz);
            // The final text is the event_string resource, filled with the message first and the
            // time second.
            String msg = mBinding.getRoot().getContext().getResources().getString(R.string.event_string, event_msg, time);
            mBinding.motionEventText.setText(msg);
            mBinding.setAlertType(event.getAlertType());
        } else
            mBinding.motionEventText.setVisibility(View.INVISIBLE);
    }

    /**
     * Helper that formats a UTC event time in the given time zone,
     * in 24-hour or 12-hour form.
     *
     * @return String representing the local event time, or an empty string.
     */
    private String getLocalTime(String eventTime, boolean is24format, TimeZone tz) {
        if (eventTime != null) {
            // A null zone falls back to the phone's default zone rather than failing.
            if (tz == null)
                tz = TimeZone.getDefault();
            t.a.a.c.a(
                    "getLocalEventTime:" + eventTime
            );
            // The input is read as UTC with a literal Z. For example, an event at 18:05 UTC, shown
            // in a zone one hour ahead, reads 19:05 in 24-hour form or 07:05 with the locale's
            // AM/PM marker in 12-hour form, followed by the day and short month.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date eventDate = null;
            try {
                SimpleDateFormat simpleDateFormat = null;
                eventDate = format.parse(eventTime);
                if (is24format)
                    simpleDateFormat = new SimpleDateFormat(
                            "HH:mm, dd MMM", Locale.getDefault());
                else
                    simpleDateFormat = new SimpleDateFormat(
                            "hh:mm a, dd MMM", Locale.getDefault());
                simpleDateFormat.setTimeZone(tz);
                return simpleDateFormat.format(eventDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the "bs" and "battery_level" settings from the device. The level is parsed as an
     * integer; for example, "76" sets the charge level to 76 and the text to "76%". An empty level
     * leaves both views unchanged.
     */
    private void updateBattery() {

        String chargingState = DeviceUtils.getDeviceSettingValue(mDevice, "bs");
        String capacity = DeviceUtils.getDeviceSettingValue(mDevice, "battery_level");

        if (!TextUtils.isEmpty(capacity)) {
            mBinding.batteryView.setChargeLevel(Integer.valueOf(capacity));
            mBinding.batteryLevelText.setText(capacity + "%");
        }

        // 1: charging, 2: not charging, 3: low battery, 4: very low battery
        switch (chargingState) {
            case "1":
                mBinding.batteryView.setCharging(true);
                break;
            case "2":
                mBinding.batteryView.setCharging(false);
                mBinding.batteryView.setColor(mBinding.getRoot().getContext().getResources().getColor(R.color.white));
                break;
            case "3":
                mBinding.batteryView.setCharging(false);
                mBinding.batteryView.setCriticalColor(mBinding.getRoot().getContext().getResources().getColor(R.color.critical_color));
                break;
            case "4":
                mBinding.batteryView.setCharging(false);
                mBinding.batteryView.setCriticalColor(mBinding.getRoot().getContext().getResources().getColor(R.color.orange));
                break;

        }

    }

    /**
     * Resolves the key the same way setCameraStatus does and runs a connection query for it. Every
     * path returns false.
     */
    public boolean showDeviceClickOption(boolean isActionMode) {
        String key = "";
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return false;
            } else {
                if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                    return false;
                } else {
                    key = mParentDevice.getDeviceData().getHubbleStr().getKey();
                }
            }
        } else
            key = mDeviceData.getHubbleStr().getKey();

        NetworkUtils.queryConnection(key);
        return false;
    }

    /**
     * Runs the snapshot update on a new thread, and only while the video view is playing. On
     * success it stamps "snapshot" with the current time, which the stream-start case of
     * handleMessage compares against its 10-minute limit.
     */
    private void updateLatestSnap() {
        final Runnable upDateSnap = new Runnable() {
            @Override
            public void run() {
                if (mBinding.videoView != null && mBinding.videoView.isPlaying()) {
                    boolean bSuccess = false;
                    t.a.a.c.a("Start updating latest snapshot...");
                    mBinding.videoView.setFileUtils(mFileUtils);
                    bSuccess = mBinding.videoView.updateLatestSnapshot(mDeviceData.getRegistrationId());
                    t.a.a.c.a("Update latest snapshot DONE, isSuccess? %b", bSuccess);
                    if (bSuccess) {
                        mDeviceSharedPrefUtil.saveLong(mDeviceData.getRegistrationId(),
                                "snapshot", System.currentTimeMillis());
                    }
                }
            }
        };
        new Thread(upDateSnap).start();
    }

    /**
     * Example: a positive query result shows the online state. A result of 0 with the network up
     * shows the connecting state, and -1 with the network up shows the connection-error state. The
     * query can run twice, so the two calls may see different results.
     */
    private void updateStatus(String key) {
        // status 5: online, 4: no internet, 2: connection error, 3: connecting
        if (NetworkUtils.queryConnection(key) > 0)
            showDeviceStatus(5);
        else if (!NetworkUtils.isNetworkConnected(mBinding.getRoot().getContext()))
            showDeviceStatus(4);
        else if (NetworkUtils.queryConnection(key) == -1)
            showDeviceStatus(2);
        else
            showDeviceStatus(3);

        if (!mBinding.cameraNameText.isSelected())
            mBinding.cameraNameText.setSelected(true);
    }

    /**
     * display the camera status connecting, if caches image, then show image,
     * if unable to show camera status & show error view
     */

    private void showDeviceStatus(int status) {
        // Each state starts from hidden stream controls, progress and play button. The individual
        // cases then show only what they need.
        mBinding.streamControls.setVisibility(View.INVISIBLE);
        mBinding.loadingProgress.setVisibility(View.INVISIBLE);
        mBinding.playButton.setVisibility(View.GONE);
        mBinding.cameraNameText.setSelected(true);

        // With sharing enabled, the name width is reset and the shared badge is hidden. Only the
        // online case can show the badge again, when the shared badge setting is on.
        if (mUserProperty.isSharingEnabled()) {
            mBinding.cameraNameText.setMaxWidth(NorleRaUtil.dpToPx(NORMAL_MAX_WIDTH_CAMERA_NAME, mBinding.getRoot().getContext()));
            mBinding.sharedUserIcon.setVisibility(View.GONE);
        }
        switch (status) {
            // connecting
            case 3:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBinding.statusText.setText(R.string.connecting);
                showDefaultImage();
                break;
            // online
            case 5:
                mBinding.statusText.setVisibility(View.VISIBLE);
                mDeviceData.setStatus(2);
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_online), null, null, null);
                mBinding.statusText.setText(R.string.online);
                // While a stream is running, the online state leaves the video views as they are
                // instead of restoring the play button and snapshot image.
                if (!isStreaming) {
                    mBinding.playButton.setVisibility(View.VISIBLE);
                    mBinding.liveIndicator.setVisibility(View.GONE);
                    mBinding.cameraImage.setVisibility(View.VISIBLE);
                    mBinding.loadingProgress.setVisibility(View.INVISIBLE);
                    mBinding.streamControls.setVisibility(View.INVISIBLE);
                }
                if (mUserProperty.isSharingEnabled()) {
                    CommonUtils.isSubUser();
                    if (mUserProperty.isSharedBadgeEnabled()) {
                        mBinding.cameraNameText.setMaxWidth(NorleRaUtil.dpToPx(SUB_MAX_WIDTH_CAMERA_NAME, mBinding.getRoot().getContext()));
                        mBinding.sharedUserIcon.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // connection error
            case 2:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_standby), null, null, null);
                mBinding.statusText.setText(R.string.connection_error);
                mBinding.statusText.setVisibility(View.VISIBLE);
                mBinding.errorTitleText.setVisibility(View.VISIBLE);
                mBinding.errorDetailText.setVisibility(View.VISIBLE);
                mBinding.errorTitleText.setText(R.string.something_wrong);
                // The connection-error state needs the key to ask for an error code. With no key
                // at all, it returns after setting the title, leaving the detail text and image as
                // they were.
                String key = "";
                if (mDeviceData.getHubbleStr() == null) {
                    if (mParentDevice == null) {
                        return;
                    } else {
                        if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                            return;
                        } else {
                            key = mParentDevice.getDeviceData().getHubbleStr().getKey();
                        }
                    }
                } else
                    key = mDeviceData.getHubbleStr().getKey();

                // The default -2 remains when the key is null or MainActivity has no service. Only
                // the code 1005 selects the restart text; every other code selects the
                // unknown-error text.
                int errorType = -2;
                StrConnectService strConnectService;
                if (key != null && (strConnectService = MainActivity.strConnectService) != null)
                    errorType = strConnectService.getErrorCode(key);

                if (errorType == 1005) {
                    mBinding.errorDetailText.setText(R.string.restart_error_dashboard);
                } else {
                    mBinding.errorDetailText.setText(R.string.unknown_error_dashboard);
                }
                mBinding.cameraImage.setVisibility(View.VISIBLE);
                mBinding.cameraImage.setImageDrawable(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.dashboard_connection_error));
                break;
            // offline
            case 1:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                mBinding.statusText.setVisibility(View.VISIBLE);
                mBinding.errorTitleText.setVisibility(View.VISIBLE);
                mBinding.errorDetailText.setVisibility(View.VISIBLE);
                mBinding.errorTitleText.setText(R.string.camera_offline);
                mBinding.errorDetailText.setText(R.string.offline_error);
                mBinding.cameraImage.setVisibility(View.VISIBLE);
                mBinding.cameraImage.setImageDrawable(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.dashboard_connection_error));
                break;
            // no internet
            case 4:
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                mBinding.statusText.setVisibility(View.VISIBLE);
                showDefaultImage();
                break;
            default:
                break;
        }
    }

    /**
     * The snapshot is shown only when READ_EXTERNAL_STORAGE is granted (the flag is named for
     * write) and the latest snapshot file exists. Otherwise the streaming placeholder is shown and
     * the snapshot indicator is hidden.
     */
    private void showDefaultImage() {
        mBinding.errorTitleText.setVisibility(View.GONE);
        mBinding.errorDetailText.setVisibility(View.GONE);

        boolean isWritePermission;
        int isGranted = ContextCompat.checkSelfPermission(mBinding.getRoot().getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        isWritePermission = isGranted == PackageManager.PERMISSION_GRANTED;
        String path = mFileUtils.getLatestSnapshotPath(mDeviceData.getRegistrationId());

        if (isWritePermission && (path != null && new File(path).exists())) {
            SubscriptionPlanInfo planInfo = mDevice.getSubscriptionPlanInfo();
            CommonUtils.isBlurEnabled();
            // A plan that supports streaming gets the snapshot without BlurTransformation. A
            // missing plan, or one without streaming support, has BlurTransformation added to the
            // chain.
            if (planInfo != null && planInfo.isIsStreamingSupport()) {
                b_2.d(mBinding.getRoot().getContext()).c()
                        .a(path)
                        .a(i_2.b).a(true).a(mBinding.cameraImage);
            } else {
                b_2.d(mBinding.getRoot().getContext()).b().a(path)
                        .a(i_2.b).a(true).a(new BlurTransformation(mBinding.getRoot().getContext())).a(mBinding.cameraImage);
            }
            mBinding.snapshotIndicator.setVisibility(View.VISIBLE);
        } else {
            mBinding.cameraImage.setImageResource(R.drawable.dashboard_streaming_icon);
            mBinding.snapshotIndicator.setVisibility(View.INVISIBLE);
        }
        mBinding.cameraImage.setVisibility(View.VISIBLE);
    }

    /**
     * Compares registration ids ignoring case, so "ABC" matches "abc". A null id never matches.
     */
    public boolean isSameDevice(String registrationId) {
        if(registrationId == null)
            return false;
        return registrationId.compareToIgnoreCase(mDeviceData.getRegistrationId()) == 0;
    }

    /**
     * The type passed in is the connection-query result, which getLocalPort2 uses together with
     * the key. A child camera's URL is built from the base pattern with the port and its own MAC,
     * and a stand-alone camera's from the port alone.
     */
    private String getRtspUrl(int type){

        String key = "";
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return null;
            } else {
                key = mParentDevice.getDeviceData().getHubbleStr().getKey();
            }
        } else
            key = mDeviceData.getHubbleStr().getKey();

        int portNo = MainActivity.strConnectService.getLocalPort2(key, type);

        // -1 and -2 are error results, not ports
        if (portNo == -1 || portNo == -2) {
            return null;
        }

        if (mParentDevice != null)
            return String.format(KeyStoreUtils.getBaseZenviVioUrl(), portNo, mDeviceData.getMacAddress());
        else
            return String.format(KeyStoreUtils.getZenviVioUrl(), portNo);
    }

    /**
     * Reuses the pooled player for this registration id, creates one when none exists, and
     * replaces one that was released. It then points the video view at the URL from getRtspUrl and
     * shows progress until handleMessage receives the start message.
     */
    public void startStreaming() {

        String key = "";
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return;
            } else {
                key = mParentDevice.getDeviceData().getHubbleStr().getKey();
            }
        } else
            key = mDeviceData.getHubbleStr().getKey();

        try {
            // Constructed inside the try so that an FFMpegException from the player setup is
            // caught below and the row stays in its current state.
            new FFMpeg();
            FFMpegPlayer ffmpegPlayer = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
            if (ffmpegPlayer == null) {
                ffmpegPlayer = new FFMpegPlayer(mHandler, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(mDeviceData.getRegistrationId(), ffmpegPlayer);
            } else if (ffmpegPlayer.isPlayerReleased()) {
                MediaPlayerUtil.removeFFMPEGPlayer(mDeviceData.getRegistrationId());
                ffmpegPlayer = new FFMpegPlayer(mHandler, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(mDeviceData.getRegistrationId(), ffmpegPlayer);
            }

            // allow handler invoked by ffmpeg player
            ffmpegPlayer.setHandler(mHandler);

            mBinding.videoView.setFFMpegPlayer(ffmpegPlayer);

            // initialize the video view
            mBinding.videoView.initVideoView(mHandler,
                    false, false, true, true);

            int connectionStatus = -2;

            connectionStatus = NetworkUtils.queryConnection(key);
            // The URL is null when no key exists or the local port is -1 or -2. Whatever
            // getRtspUrl returns is passed on as it is.
            String url = getRtspUrl(connectionStatus);

            mBinding.videoView.setVideoPath(url, false);
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.playButton.setVisibility(View.GONE);
            mBinding.loadingProgress.setVisibility(View.VISIBLE);
        } catch (FFMpegException fe){
            fe.printStackTrace();
            t.a.a.c.a("Start streaming exception: %s", Log.getStackTraceString(fe));
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        // message codes are sent by the FFMpeg player
        switch (msg.what) {
            case -905969650: {
                int errorType = msg.arg1;
                t.a.a.c.a("** handle stream status, errorType?  %d", errorType);
                break;
            }
            // On stream start, the snapshot is refreshed 1500 ms later when the last one is over
            // 600000 ms (10 minutes) old or missing. Example: a snapshot saved 700000 ms ago
            // exceeds the limit, so the update is scheduled.
            case -905969660: {
                t.a.a.c.a("** handle stream started **");
                isStreaming = true;
                mBinding.loadingProgress.setVisibility(View.GONE);
                mBinding.liveIndicator.setVisibility(View.VISIBLE);
                mBinding.cameraImage.setVisibility(View.INVISIBLE);
                // Update image if older than 10 minutes or missing
                long streamingTime = mDeviceSharedPrefUtil.loadLong(mDeviceData.getRegistrationId(), "snapshot", 0L);
                if ((System.currentTimeMillis() - streamingTime) > 600000L || !
                        mFileUtils.isLatestSnapshotAvailable(mDeviceData.getRegistrationId())) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateLatestSnap();
                        }
                    }, 1500);
                }
                // The stored mute flag is applied again to the new stream, so a row muted earlier
                // stays silent after the stream restarts.
                boolean mute = mDeviceSharedPrefUtil.loadBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
                mBinding.setConnected(isMute);
                isMute.setValue(mute);
                mBinding.videoView.muteAudio(mute);
                mBinding.streamControls.setVisibility(View.VISIBLE);
                // Records the stream's start time on the pooled player, if one is still registered
                // under this id.
                FFMpegPlayer mediaPlayer = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
                if (mediaPlayer != null){
                    mediaPlayer.setStreamStartTime(System.currentTimeMillis());
                }
                break;
            }
            // A normal stop restores the snapshot image and play button but leaves the loading
            // progress as it is. The unexpected-stop case below also hides the progress.
            case -905969657: {
                t.a.a.c.a("** handle stream stopped **");
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.cameraImage.setVisibility(View.VISIBLE);
                mBinding.playButton.setVisibility(View.VISIBLE);
                mBinding.liveIndicator.setVisibility(View.GONE);
                mBinding.streamControls.setVisibility(View.INVISIBLE);
                break;
            }
            case -905969652: {
                t.a.a.c.a("** handle video size changed **");
                break;
            }
            case -905969651: {
                int fps = msg.arg1;
                t.a.a.c.a("** handle FPS :- %d", fps);
                break;
            }
            case -905969661: {
                int errorType = msg.arg1;
                t.a.a.c.a("** handleMessage video stream stopped unexpectedly, keyFrameTotal? %d", errorType);
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.cameraImage.setVisibility(View.VISIBLE);
                mBinding.playButton.setVisibility(View.VISIBLE);
                mBinding.liveIndicator.setVisibility(View.GONE);
                mBinding.loadingProgress.setVisibility(View.GONE);
                mBinding.streamControls.setVisibility(View.INVISIBLE);
                break;
            }
            // A camera-unavailable message ends streaming and switches the row to the
            // connection-error state, which asks the service for the key's error code.
            case -905969655: {
                int errorType = msg.arg1;
                t.a.a.c.a("** handle cam not available, errorType? %d ", errorType);
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                showDeviceStatus(2);
                break;
            }
            // The codes 1000/1001 and 1003/1004 show and hide the same loading progress.
            case 1000: {
                t.a.a.c.a("** handler stream loading video **");
                mBinding.loadingProgress.setVisibility(View.VISIBLE);
                break;
            }
            case 1001: {
                t.a.a.c.a("** handle stream loading video cancel **");
                mBinding.loadingProgress.setVisibility(View.GONE);
                break;
            }
            case -905969653:
                break;
            case 1002: {
                int time = msg.arg1;
                t.a.a.c.a("** record time: %d", time);
                break;
            }
            case 1003: {
                t.a.a.c.a("** handle start buffering **");
                mBinding.loadingProgress.setVisibility(View.VISIBLE);
                break;
            }
            case 1004: {
                t.a.a.c.a("** handle stop buffering **");
                mBinding.loadingProgress.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

        return false;
    }

    /**
     * @param isBackground - if user selects home button, then dont release player and don't remove it
     *                     from Player pool
     * @param isUpdate     - if true, the camera status is not refreshed
     */
    public void stopStreaming(boolean isBackground, boolean isUpdate) {
        final FFMpegPlayer ffmpegPlayer = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
        if (ffmpegPlayer != null) {
            if (isBackground) {
                mBinding.videoView.setInBGMonitoring(true);
                ffmpegPlayer.setBackgroundModeEnabled(true, null);
            } else {
                try {
                    ffmpegPlayer.setInterrupt();
                } catch (IllegalStateException ise) {
                    t.a.a.c.b(ise.getMessage());
                }
                BackgroundTasks.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ffmpegPlayer.suspend();
                            // state 2: still streaming
                            while (ffmpegPlayer.getState() == 2) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException ie) {
                                    t.a.a.c.b(Log.getStackTraceString(ie));
                                }
                            }
                            ffmpegPlayer.stop();
                            ffmpegPlayer.release();
                        } catch (IllegalStateException ise) {
                            t.a.a.c.b(ise.getMessage());
                        }
                    }
                });
                // Cleared at once on the calling thread, while the background task may still be
                // stopping the player.
                isStreaming = false;
            }
        }
        mBinding.liveIndicator.setVisibility(View.GONE);
        mBinding.playButton.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(null);
        mBinding.loadingProgress.setVisibility(View.INVISIBLE);
        // With isUpdate true the status views are not redrawn, so the caller keeps whatever it
        // shows next.
        if (!isUpdate) {
            setCameraStatus();
        }
        // The pool entry is removed right away when not in the background, so a startStreaming
        // called during teardown creates a new player rather than reusing this one.
        if (!isBackground) {
            MediaPlayerUtil.removeFFMPEGPlayer(mDeviceData.getRegistrationId());
        }
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    /**
     * Toggles from the stored flag rather than from isMute, and saves the result under
     * "audio_muted". The live stream is muted or unmuted only while isStreaming is true; otherwise
     * the flag applies when the next stream starts.
     */
    public void changeSoundOnOff() {
        boolean isPreviousMute = mDeviceSharedPrefUtil.loadBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
        boolean mute = !isPreviousMute;
        mBinding.setConnected(isMute);
        isMute.setValue(mute);
        if (isStreaming) {
            mBinding.videoView.muteAudio(mute);
        }
        // save in shared preference
        mDeviceSharedPrefUtil.saveBoolean(mDeviceData.getRegistrationId(), "audio_muted", mute);
    }

    /**
     * Converts the number in the temperature text to the other unit and rounds it to a whole
     * number. Example: "20" with the Celsius sign gives 20*9/5+32 = 68, shown with the Fahrenheit
     * sign, and converting back gives (68-32)*5/9 = 20. A value that is not whole after
     * conversion, such as 21°C becoming 69.8, is shown as "70". Any text without the Celsius sign
     * is read as Fahrenheit, and empty or placeholder text is left unchanged.
     */
    public void changeTempUnits(Context context) {
        String temp = mBinding.temperatureText.getText().toString();
        if (!TextUtils.isEmpty(temp) && !temp.contains(context.getResources().getString(R.string.empty_value))) {
            String[] tempValue;
            float convertedTemp = 0;
            String newTempUnits = "";
            if (temp.contains(context.getString(R.string.celsius))) {
                tempValue = temp.split(context.getString(R.string.celsius));
                convertedTemp = ((((Float.parseFloat(tempValue[0])) * 9) / 5) + 32);
                newTempUnits = context.getString(R.string.fahrenheit);
            } else {
                tempValue = temp.split(context.getString(R.string.fahrenheit));
                convertedTemp = ((Float.parseFloat(tempValue[0]) - 32) * 5) / 9;
                newTempUnits = context.getString(R.string.celsius);
            }
            temp = String.format(Locale.ENGLISH, "%.0f", convertedTemp);
            mBinding.temperatureText.setText(temp + newTempUnits);
        }

    }


}
