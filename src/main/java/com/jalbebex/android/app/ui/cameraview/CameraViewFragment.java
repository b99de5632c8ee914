package com.jalbebex.android.app.ui.cameraview;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.adapter.BitrateAdapter;
import app.ui.adapter.MelodyListAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.NetworkHelper;
import app.core.client.main.databinding.FragmentCameraViewBinding;
import app.databinding2.NightLightBottomSheetBinding;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.ui.BaseFragment;
import app.cameraview.listeners.AccountContactObserver;
import app.core.client.main.ui.camera.AppSettingsClickListener;
import app.cameraview.listeners.CameraTouchListener;
import app.cameraview.listeners.CameraViewFragmentArgs;
import app.cameraview.listeners.DelayedRefreshRunnable;
import app.cameraview.listeners.NeoConnectionReceiver;
import app.cameraview.listeners.NetworkAvailableCallback;
import app.cameraview.listeners.CameraNetworkChangeListener;
import app.cameraview.listeners.NoOpClickListener;
import app.cameraview.listeners.PinchZoomListener;
import app.cameraview.listeners.ShowAccountSettingsDirections;
import app.cameraview.listeners.ShowDeviceSettingsDirections;
import app.cameraview.listeners.EvriVoObserver;
import app.cameraview.listeners.EvriVoUpdateObserver;
import app.cameraview.listeners.StartIntentClickListener;
import app.cameraview.listeners.StreamCountdownTimer;
import app.live.stream.session.PlayerActionListener;
import app.live.stream.session.PlayerStateListener;
import app.live.stream.session.SessionAttributes;
import app.live.stream.session.Size;
import app.core.client.main.ui.camera.stream.StreamInfo;
import app.live.stream.session.StreamViewModel;
import app.live.stream.session.TalkbackViewModel;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceViewModel;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.evrivo.viewmodel.EvriVoViewModel;
import app.evrivo.viewmodel.ZoneBounds;
import app.evrivo.viewmodel.ZoneConfig;
import app.core.client.main.ui.subscription.SubscriptionViewModel;
import app.core.client.main.util.DeviceHelper;
import app.util.DeviceUtils2;
import app.util.MediaStorage;
import app.databinding.library.AppExecutors;
import app.api.DeviceUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.android.app.constants.ZoneConstants;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.tls.KeyStoreUtils;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import t.a.a;

public class CameraViewFragment extends BaseFragment implements Injectable, PlayerActionListener, PlayerStateListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public static final int REQUEST_PERMISSION_MIC = 4114;
    public static final int REQUEST_PERMISSION_STORAGE = 4115;
    private static final int REQUEST_PERMISSION_STORAGE_SNAP = 4144;
    /**
     * Step value sent with the MOVE_*_STEP commands.
     */
    private static final long PAN_INTERVAL = 800;
    /**
     * Delay in ms before refreshing the live snapshot after the stream starts.
     */
    private static final int DELAYED_SNAP_REFRESH = 2000;
    private static final String ZONE_TAG = "b.a.a.a.a.a0.d";
    /**
     * True after a stream starts. Cleared when the stream ends or the screen stops without a back
     * exit.
     */
    private static final String STREAMING_SUCCESS_KEY = "app_streaming_success_rating";
    /**
     * Per-camera key for the user's mute choice.
     */
    private static final String AUDIO_MUTED_KEY = "audio_muted";

    /**
     * Melody to restore if a melody command fails.
     */
    public int lastMelodyIndex;
    public int volumeLevel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public BroadcastReceiver neoStatusReceiver;
    public String bitrate;
    public DeviceViewModel deviceViewModel;
    public MqttViewModel mqttViewModel;
    @Inject
    public MediaStorage snapshotManager;
    @Inject
    public DevicePreferences cameraSettingsStore;
    public Observer<Integer> streamStatusObserver;
    @Inject
    public AppPreferences appPreferences;
    public Observer<StreamInfo> deviceInfoObserver;
    @Inject
    public UserPreferences streamRatingTracker;
    public Observer<Boolean> scrollPositionObserver;
    public Observer<Size> playerSizeObserver;
    public MelodyListAdapter melodyAdapter;
    public RelativeLayout playerContainer;
    public String currentMediaName;
    @Inject
    public AppExecutors executorProvider;
    public String currentMediaId;
    public StreamViewModel streamViewModel;
    public ImageView liveSnapView;
    public TalkbackViewModel talkbackViewModel;
    public SubscriptionViewModel subscriptionViewModel;
    public ZoneView zoneView;
    public EvriVoViewModel evriVoViewModel;
    public AccountSettingsViewModel accountViewModel;
    public CountDownTimer streamTimer;
    public FragmentCameraViewBinding binding;
    public Device device;
    public long talkbackStartTime;
    public Device parentDevice;
    public BroadcastReceiver bgMonitorReceiver;
    public DeviceList.DeviceData deviceData;
    public List<Device> cameraDevices;
    public OrientationEventListener orientationListener;
    public View focusedView;
    public ScaleGestureDetector scaleDetector;
    public ListPopupWindow cameraPopup;
    public GestureDetectorCompat gestureDetector;
    public OnBackPressedCallback backPressCallback;
    public ListView bitrateListView;
    /**
     * Saved zone in stream pixels; null when there is none.
     */
    public ZoneConfig zone;
    public BottomSheetDialog melodyDialog;
    /**
     * Set while the zone editor waits for the switch to landscape.
     */
    public boolean pendingLandscapeRotation;
    public BottomSheetDialog bitrateDialog;
    public StreamInfo wifiStrength;
    public DeviceMqttWrapper mqttWrapper;
    public NetworkStatusReceiver networkStatusReceiver;
    public BottomSheetDialog nightLightDialog;
    public LinkedHashMap<String, String> bitrateMap;
    public FFMpegMovieViewAndroid mediaPlayerView;
    public NightLightBottomSheetBinding nightLightSheet;
    public String registrationId;
    public String[] melodyNames;
    public int displayMode = 1;
    public boolean stopped = false;
    /**
     * Seconds counted for the current connect attempt. A stream that ends unexpectedly is retried
     * only while this is under 30.
     */
    public long elapsedSeconds = 0L;
    public boolean streaming = false;
    /**
     * Guards retryViewCamera against overlapping retries.
     */
    public boolean retrying = false;
    public boolean pipSupported = false;
    public boolean talkbackActive = false;
    public PointF downPoint = new PointF(0.0F, 0.0F);
    /**
     * 1-based index of the playing melody; 0 means none.
     */
    public int melodyIndex = 0;
    /**
     * Set when leaving with back; onStop then stops the stream.
     */
    public boolean exiting = false;
    public boolean celsius = false;
    /**
     * Set when moving to another screen; onStop then stops the stream instead of moving it to the
     * background. Cleared in onStart.
     */
    public boolean navigatingAway = false;
    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> unavailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> recording = new MutableLiveData<>();
    public MutableLiveData<String> timerText = new MutableLiveData<>();
    public MutableLiveData<Boolean> muted = new MutableLiveData<>();
    public MutableLiveData<Integer> talkbackStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlsHidden = new MutableLiveData<>();
    public MutableLiveData<String> melodyTitle = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCamera = new MutableLiveData<>();
    public MutableLiveData<String> bitrateLabel = new MutableLiveData<>();
    public MutableLiveData<Boolean> reconnecting = new MutableLiveData<>();
    public MutableLiveData<ZoneConstants.ZoneStatus> zoneStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingSnapshot = new MutableLiveData<>();
    public MutableLiveData<Boolean> zoneEditing = new MutableLiveData<>();
    public MutableLiveData<Boolean> zoneSaving = new MutableLiveData<>();
    public MutableLiveData<Boolean> debugEnabled = new MutableLiveData<>();
    public MutableLiveData<StreamInfo> wifiStrengthLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> nightLightOn = new MutableLiveData<>();
    public MutableLiveData<StreamConstants$PAN_TILT_MODE> panTiltMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> pipActive = new MutableLiveData<>();
    /**
     * True while a permission dialog, the settings screen or the dialer may be in front;
     * enterPipMode declines in the meantime.
     */
    public boolean permissionRequested = false;
    public boolean melodyDialogShowing = false;
    /**
     * After back leaves fullscreen, waits for the phone to be held upright before rotation follows
     * the sensor again.
     */
    public boolean restoreOrientation = false;
    public String emergencyNumber = null;
    /**
     * Night-light colour 1..8; 0 means none chosen.
     */
    public int nightLightColor = 0;
    /**
     * Night-light brightness, 1-based; 0 means off.
     */
    public int nightLightBrightness = 0;
    public boolean resumeFromPip = false;
    public ConnectivityManager.NetworkCallback networkCallback = null;
    public boolean settingsOpened = false;
    /**
     * True from the moment PiP entry is requested until PiP is left; configuration changes and
     * MQTT responses are ignored meanwhile.
     */
    public boolean inPip = false;
    /**
     * -1 until PiP is first entered.
     */
    public long pipStartTime = -1L;
    public View.OnClickListener panTiltClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.pan_tilt_center && v.getId() != R.id.pan_tilt_center_land) {
                CommandTypes.Commands commands = panTiltCommandFor(CameraViewFragment.this, v);
                if (commands != null) {
                    String msg = "Sending cmd:" + commands;
                    a.c.a(msg, new Object[0]);
                    // Step cameras get a step of PAN_INTERVAL (800), duration cameras 1500, and
                    // others an empty value.
                    String stepValue = device.doesSupportPanTiltStep() ? String.valueOf(PAN_INTERVAL) :
                            (device.doesSupportPanTiltDuration() ? String.valueOf(1500) : "");
                    mqttWrapper.enqueuePacket(MqttRequest.sendPanTiltRequest(deviceData.getRegistrationId(),
                            deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                            commands, stepValue));
                }
            } else {
                // The centre button starts horizontal centring at 90. onMqttResponse continues
                // with status polling and the vertical pass.
                String msg = "Sending h_cruise cmd:" + CommandTypes.Commands.SET_H_CRUISE;
                a.c.a(msg, new Object[0]);
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.CENTER);
                mqttWrapper.enqueuePacket(MqttRequest.sendPanTiltRequest(deviceData.getRegistrationId(),
                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                        CommandTypes.Commands.SET_H_CRUISE, String.valueOf(90)));
            }
        }
    };

    public static void notifyStreamStatus(CameraViewFragment fragment, int status) {
        fragment.dispatchStreamStatus(status);
    }

    public static MutableLiveData<Boolean> getControlsHidden(CameraViewFragment fragment) {
        return fragment.controlsHidden;
    }

    public static String getEmergencyNumber(CameraViewFragment fragment) {
        return fragment.emergencyNumber;
    }

    public static AnalyticsLogger getAnalyticsLogger(CameraViewFragment fragment) {
        return fragment.analyticsLogger;
    }

    public static CommandTypes.Commands panTiltCommandFor(CameraViewFragment fragment, View view) {
        return fragment.resolvePanTiltCommand(view);
    }

    public static void updateZone(CameraViewFragment fragment, EvriVo response) {
        fragment.applyZone(response);
    }

    public static ZoneConfig setZone(CameraViewFragment fragment, ZoneConfig zone) {
        fragment.zone = zone;
        return zone;
    }

    public static MutableLiveData<Boolean> getZoneSaving(CameraViewFragment fragment) {
        return fragment.zoneSaving;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_view, container, false);
        binding.setPlayerActionListener(this);
        binding.setPlayerStateListener(this);
        binding.setActivity(requireActivity());
        binding.setIsFullScreen(fullscreen);
        binding.setIsLoading(loading);
        binding.setIsOffline(unavailable);
        binding.setIsRecording(recording);
        binding.setRecordTime(timerText);
        binding.setIsMuted(muted);
        binding.setTalkbackStatus(talkbackStatus);
        binding.setIsControlHidden(controlsHidden);
        binding.setMelodyName(melodyTitle);
        binding.setPanTiltMode(panTiltMode);
        binding.setBitrate(bitrateLabel);
        binding.setIsReconnecting(reconnecting);
        celsius = userSession.isCelsius();
        binding.setTemperatureUnit(getString(celsius ? R.string.celsius : R.string.fahrenheit));
        binding.setIsPipMode(pipActive);
        binding.setIsZoneEditing(zoneEditing);
        binding.setZoneStatus(zoneStatus);
        binding.setIsSnapshotLoading(loadingSnapshot);
        binding.setIsZoneSaving(zoneSaving);
        binding.setIsDebugEnabled(debugEnabled);
        binding.setStreamInfo(wifiStrengthLive);
        DeviceHelper.initTracking();
        loadingSnapshot.setValue(false);
        selectedCamera.setValue(-1);
        binding.setSelectedCamera(selectedCamera);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        mediaPlayerView = binding.videoView;
        playerContainer = binding.playerContainer;
        liveSnapView = binding.liveSnapImage;
        zoneView = binding.landscapeControls.zoneView;
        mediaPlayerView.setParentFragment(this);
        wifiStrength = new StreamInfo();

        // If the device list is not loaded yet, the screen shows reconnecting and finishes setup
        // when the list arrives. The device != null guard ensures only the first emission does
        // this.
        List<Device> deviceList = deviceViewModel.getDevicesLiveData().getValue();
        if (deviceList == null) {
            reconnecting.setValue(true);
            deviceViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), devices -> {
                if (device != null) return;
                device = deviceViewModel.findDeviceByRegistrationId(registrationId);
                deviceData = device.getDeviceData();
                parentDevice = deviceViewModel.getActiveDevice();
                mqttWrapper = device.getDeviceMqttWrapper();
                deviceViewModel.setCurrentDevice(device);
                // subscriptionViewModel is assigned in onViewCreated. LiveData delivers only once
                // the view lifecycle has started, which happens after that.
                subscriptionViewModel.setSearchQuery(registrationId);
                // Base units and entries without device data are left out of the camera switcher.
                cameraDevices = new ArrayList<>();
                for (Device device1 : devices) {
                    if (device1.getDeviceData() != null && !device1.isBaseUnit()) {
                        cameraDevices.add(device1);
                    }
                }
                binding.setDevice(device);
                binding.setParentDevice(parentDevice);
                updateCameraSwitcher();
                reconnecting.setValue(false);
                setupDeviceControls();
                refreshDeviceStatus();
            });
        } else {
            binding.setDevice(device);
            binding.setParentDevice(parentDevice);
            // With the list already loaded, setupDeviceControls and refreshDeviceStatus run from
            // onStart, where device is already set.
            device = deviceViewModel.findDeviceByRegistrationId(registrationId);
            deviceData = device.getDeviceData();
            parentDevice = deviceViewModel.getActiveDevice();
            mqttWrapper = device.getDeviceMqttWrapper();
            cameraDevices = new ArrayList<>();
            for (Device device1 : deviceList) {
                if (device1.getDeviceData() != null && !device1.isBaseUnit()) {
                    cameraDevices.add(device1);
                }
            }
            binding.setDevice(device);
            binding.setParentDevice(parentDevice);
            updateCameraSwitcher();
        }

        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        streamViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamViewModel.class);
        subscriptionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SubscriptionViewModel.class);
        evriVoViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EvriVoViewModel.class);
        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel.class);
        fullscreen.setValue(false);
        loading.setValue(false);
        unavailable.setValue(false);
        recording.setValue(false);
        controlsHidden.setValue(false);
        melodyTitle.setValue(null);
        timerText.setValue(null);
        zoneSaving.setValue(false);
        panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.NONE);
        pipActive.setValue(false);
        wifiStrengthLive.setValue(wifiStrength);
        // Stops the stream when a "bg_monitor_stop" broadcast arrives while streaming. Registered
        // on the activity below and unregistered in onDestroyView.
        bgMonitorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                a.c.a("BgMonitorReceiver..isStreaming: %b", new Object[]{streaming});
                if (streaming) {
                    streamViewModel.stopStreaming();
                }
            }
        };
        zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_NA);
        zoneEditing.setValue(false);
        a.c.a("zone status 1:" + zoneStatus.getValue(), new Object[0]);

        IntentFilter filter = new IntentFilter();
        filter.addAction("bg_monitor_stop");
        requireActivity().registerReceiver(bgMonitorReceiver, filter);
        pipSupported = userSession.isPipSupported();
        melodyNames = getResources().getStringArray(R.array.melody_items);

        streamStatusObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                notifyStreamStatus(CameraViewFragment.this, status.intValue());
            }
        };
        playerSizeObserver = new Observer<Size>() {
            @Override
            public void onChanged(Size size) {
                ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
                params.width = size.width;
                params.height = size.height;
                playerContainer.setLayoutParams(params);
            }
        };
        deviceInfoObserver = new Observer<StreamInfo>() {
            @Override
            public void onChanged(StreamInfo streamInfo) {
                wifiStrength = streamInfo;
                wifiStrengthLive.setValue(wifiStrength);
            }
        };
        scrollPositionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean resizing) {
                if (resizing) {
                    ScrollView verticalScroller = binding.verticalScrollView;
                    HorizontalScrollView horizontalScroller = binding.horizontalScrollView;
                    SessionAttributes attributes = streamViewModel.streamState;
                    // Both offsets are scaled by scaleX. For example, scrollX 100 at scale 1.5
                    // scrolls to 150.
                    int viewPortWidth = Math.round(attributes.zoomX * attributes.scaleX);
                    SessionAttributes attributes1 = streamViewModel.streamState;
                    int viewPortHeight = Math.round(attributes1.zoomY * attributes1.scaleX);
                    verticalScroller.smoothScrollTo(viewPortWidth, viewPortHeight);
                    horizontalScroller.smoothScrollTo(viewPortWidth, viewPortHeight);
                }
            }
        };

        boolean isDebugEnabled = appPreferences.getBoolean("prefs.debug.enabled", false);
        streamViewModel.setStatsEnabled(isDebugEnabled);
        debugEnabled.setValue(isDebugEnabled);
        // Touching near the zone marks it as changed: CREATED when no zone is saved, UPDATED
        // otherwise. onSnapshot uses this to decide whether a save is needed. Returning false lets
        // ZoneView's own touch handling run.
        zoneView.setOnTouchListener((v, event) -> {
            if (zoneView.isTouchNearZone((int) event.getX(), (int) event.getY())) {
                if (zone == null) {
                    zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_CREATED);
                } else {
                    zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_UPDATED);
                }
                binding.landscapeControls.zoneOverlay.invalidate();
                a.c.a("zone status 2:" + zoneStatus.getValue(), new Object[0]);
            }
            return false;
        });
        DeviceHelper.initTracking();
        accountViewModel.registerProfile(userSession.getUserId(), "IS_ACCOUNT_PROFILE")
                .observe(getViewLifecycleOwner(), new AccountContactObserver(this));
        // Back in fullscreen returns to portrait instead of leaving the screen. restoreOrientation
        // lets the orientation listener hand rotation back to the sensor once the phone is held
        // upright.
        backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (fullscreen.getValue()) {
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    restoreOrientation = true;
                    fullscreen.setValue(false);
                    zoneEditing.setValue(false);
                } else {
                    // exiting makes onStop stop the stream rather than move it to the background.
                    // The callback is removed before back is dispatched again, so it does not
                    // handle its own event a second time.
                    exiting = true;
                    backPressCallback.remove();
                    requireActivity().onBackPressed();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
    }

    /**
     * Decodes the "nl" setting into brightness and colour. Empty input, input shorter than four
     * characters, or non-numeric input turns the light off with both values at 0. Characters past
     * the fourth are ignored.
     */
    public final void applyNightLightSetting(String nl) {
        if (TextUtils.isEmpty(nl)) {
            nightLightColor = 0;
            nightLightBrightness = 0;
            nightLightOn.setValue(false);
            return;
        }
        char[] chars = nl.toCharArray();
        if (chars.length < 4) {
            nightLightColor = 0;
            nightLightBrightness = 0;
            nightLightOn.setValue(false);
            return;
        }
        // first two digits are the brightness, next two the color
        String brightStr = "" + chars[0] + chars[1];
        String colorStr = "" + chars[2] + chars[3];
        try {
            // For "0503" this gives brightness 5 and colour 3, with the light on. For "0007"
            // brightness is 0, so the light counts as off even though a colour is kept.
            nightLightBrightness = Integer.parseInt(brightStr);
            nightLightColor = Integer.parseInt(colorStr);
            if (nightLightBrightness == 0) {
                nightLightOn.setValue(false);
            } else {
                nightLightOn.setValue(true);
            }
        } catch (NumberFormatException ne) {
            nightLightColor = 0;
            nightLightBrightness = 0;
            nightLightOn.setValue(false);
        }
    }

    /**
     * Binds stream, talkback, pan-tilt and MQTT handling to the current device. Runs from onStart,
     * after the device list first arrives, and on every camera switch.
     */
    public final void setupDeviceControls() {
        streamViewModel.setDeviceData(deviceData);
        streamViewModel.setDevice(parentDevice);
        streamViewModel.setMovieView(mediaPlayerView);
        // If the window manager is unavailable, the metrics stay zeroed.
        DisplayMetrics metrics = new DisplayMetrics();
        if (requireActivity().getWindowManager() != null) {
            requireActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(metrics);
        }
        streamViewModel.setDisplayMetrics(metrics);
        streamViewModel.setOrientation(requireActivity().getResources().getConfiguration().orientation);
        streamViewModel.setMode(displayMode);
        streamViewModel.statusLiveData.observe(getViewLifecycleOwner(), streamStatusObserver);
        streamViewModel.sizeLiveData.observe(getViewLifecycleOwner(), playerSizeObserver);
        streamViewModel.statsLiveData.observe(getViewLifecycleOwner(), deviceInfoObserver);
        streamViewModel.resizingLiveData.observe(getViewLifecycleOwner(), scrollPositionObserver);
        // The talkback view model is created once and reconfigured for each device.
        if (device.doesHaveTalkBack()) {
            if (talkbackViewModel == null) {
                talkbackViewModel = new ViewModelProvider(this, viewModelFactory).get(TalkbackViewModel.class);
            }
            talkbackViewModel.setup(device, parentDevice);
            talkbackStatus.setValue(0);
        }
        if (device.doesHavePanTilt()) {
            binding.panTiltControls.leftButton.setOnClickListener(panTiltClickListener);
            binding.panTiltControls.rightButton.setOnClickListener(panTiltClickListener);
            binding.landscapeControls.panTiltLeft.setOnClickListener(panTiltClickListener);
            binding.landscapeControls.panTiltRight.setOnClickListener(panTiltClickListener);
            // Left/right-only cameras get no up and down handlers. Centre buttons are wired only
            // when the camera has a centre mode.
            if (!device.doesLeftRightPanTiltOnly()) {
                binding.panTiltControls.upButton.setOnClickListener(panTiltClickListener);
                binding.panTiltControls.downButton.setOnClickListener(panTiltClickListener);
                binding.landscapeControls.panTiltUp.setOnClickListener(panTiltClickListener);
                binding.landscapeControls.panTiltDown.setOnClickListener(panTiltClickListener);
            }
            if (device.getCenterMode() != Device.CENTER_MODE.NONE) {
                binding.panTiltControls.centerButton.setOnClickListener(panTiltClickListener);
                binding.landscapeControls.panTiltCenter.setOnClickListener(panTiltClickListener);
            }
        }
        // MQTT responses are observed, and device state is queried, only once MQTT reports
        // CONNECTED.
        mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
            if (mqttStatus == MqttStatus.CONNECTED) {
                mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::onMqttResponse);
                if (device.isMelodySupported() && !device.hasNoSpeaker()) {
                    refreshVolumeState();
                }
                if (device.shouldAdjustNeoVideoBitRate()) {
                    mqttWrapper.enqueuePacket(MqttRequest.getBitRateRequest(deviceData.getRegistrationId(),
                            deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
                }
            }
        });
        bitrateMap = DeviceHelper.getBitrateOptions(getActivity(), device);
        bitrate = DeviceUtils.getDeviceSettingValue(device, "bit");
        bitrateLabel.setValue(bitrate);
        loading.setValue(false);
        unavailable.setValue(false);
        if (device.isNightLightColorPickerSupported()) {
            String nightLightValue = DeviceUtils.getDeviceSettingValue(device, "nl");
            a.c.a("night light value from device settings cache:" + nightLightValue, new Object[0]);
            applyNightLightSetting(nightLightValue);
        } else {
            nightLightOn.setValue(false);
        }
    }

    public final void updateCameraSwitcher() {
        if (cameraDevices.size() > 1) {
            binding.header.dropdownIcon.setVisibility(View.VISIBLE);
            binding.landscapeControls.cameraSelector.dropdownIcon.setVisibility(View.VISIBLE);
            cameraPopup = new ListPopupWindow(requireContext());
            cameraPopup.setAnchorView(binding.header.cameraName);
            ArrayAdapter<Device> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, cameraDevices);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cameraPopup.setAdapter(spinnerAdapter);
            cameraPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    cameraPopup.dismiss();
                    Device newCamera = cameraDevices.get(position);
                    binding.header.cameraName.setText(newCamera.getDeviceData().getName());
                    binding.landscapeControls.cameraSelector.cameraName.setText(newCamera.getDeviceData().getName());
                    switchCamera(CameraViewFragment.this, position);
                    analyticsLogger.logEvent("vf_switch_cam_click");
                    streamViewModel.markStreamStart();
                }
            });
        } else {
            binding.header.dropdownIcon.setVisibility(View.GONE);
            binding.landscapeControls.cameraSelector.dropdownIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1017) {
            if (device != null) {
                showPlanPromoTip(device);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        gestureDetector = new GestureDetectorCompat(requireActivity(), this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * Lays out the player for the new orientation. Ignored in picture-in-picture, where
     * onPictureInPictureModeChanged handles the layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (inPip) {
            return;
        }
        streamViewModel.setOrientation(newConfig.orientation);
        DisplayMetrics metrics = new DisplayMetrics();
        if (requireActivity().getWindowManager() != null) {
            requireActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(metrics);
        }
        streamViewModel.setDisplayMetrics(metrics);
        // Any pinch or double-tap zoom is reset on rotation.
        SessionAttributes attributes = streamViewModel.streamState;
        attributes.scaleX = 1.0F;
        attributes.scaleY = 1.0F;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.removeRule(RelativeLayout.BELOW);
            params.setMargins(0, 0, 0, 0);
            playerContainer.setLayoutParams(params);
            LinearLayout.LayoutParams mediaLayout = (LinearLayout.LayoutParams) mediaPlayerView.getLayoutParams();
            mediaLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaPlayerView.setLayoutParams(mediaLayout);
            hideAllPanels();
            fullscreen.setValue(true);
            streamViewModel.refreshLayout();
            // The camera popup is anchored to the camera name in the visible header, so it is
            // dismissed and re-anchored on each rotation.
            if (cameraPopup != null) {
                cameraPopup.dismiss();
                cameraPopup.setAnchorView(binding.landscapeControls.cameraSelector.cameraName);
            }
            // Set by openEvriVoEditor when it had to rotate first.
            if (pendingLandscapeRotation) {
                pendingLandscapeRotation = false;
                restoreZoneView();
                zoneEditing.setValue(true);
                controlsHidden.setValue(true);
            } else {
                controlsHidden.setValue(false);
            }

            a.c.a("isControlHidden1:" + controlsHidden.getValue(), new Object[0]);
            if (reconnecting.getValue()) {
                binding.loadingAnimation.cancelAnimation();
                binding.landscapeControls.loadingAnimation.playAnimation();
            }
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelSize(R.dimen.cameraview_player_height);
            params.addRule(RelativeLayout.BELOW, binding.header.container.getId());
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.camera_view_margin), 0, 0);
            playerContainer.setLayoutParams(params);
            LinearLayout.LayoutParams mediaLayout = (LinearLayout.LayoutParams) mediaPlayerView.getLayoutParams();
            mediaLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mediaPlayerView.setLayoutParams(mediaLayout);
            fullscreen.setValue(false);
            streamViewModel.refreshLayout();
            // Landscape hid every panel. Here the panel for whatever is still running (melody,
            // talkback, recording, pan-tilt) is reopened. Each call hides the others, so when
            // several are active only the last one opened here stays visible.
            if (melodyTitle.getValue() != null) {
                showMelodyControls();
            }
            if (talkbackActive) {
                onLoop();
                a.c.a("Talkback status : %d", new Object[]{talkbackStatus.getValue()});
            }

            if (recording.getValue()) {
                showSettings();
            }

            if (panTiltMode.getValue() != StreamConstants$PAN_TILT_MODE.NONE) {
                showPanTiltControls();
            }

            if (cameraPopup != null) {
                cameraPopup.dismiss();
                cameraPopup.setAnchorView(binding.header.cameraName);
            }

            if (reconnecting.getValue()) {
                binding.landscapeControls.loadingAnimation.cancelAnimation();
                binding.loadingAnimation.playAnimation();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is kept on while the live view is shown.
        if (requireActivity().getWindow() != null) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Bundle arguments = getArguments();
        CameraViewFragmentArgs args = new CameraViewFragmentArgs();
        arguments.setClassLoader(CameraViewFragmentArgs.class.getClassLoader());
        // deviceRegId is required and must not be null; either problem throws.
        if (!arguments.containsKey("deviceRegId")) {
            throw new IllegalArgumentException("Required argument \"deviceRegId\" is missing and does not have an android:defaultValue");
        }
        String deviceRegId = arguments.getString("deviceRegId");
        if (deviceRegId == null) {
            throw new IllegalArgumentException("Argument \"deviceRegId\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("deviceRegId", deviceRegId);
        registrationId = args.getDeviceRegId();
        resumeFromPip = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a.c.a("onDestroy", new Object[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        streamViewModel.statusLiveData.removeObserver(streamStatusObserver);
        streamViewModel.sizeLiveData.removeObserver(playerSizeObserver);
        streamViewModel.statsLiveData.removeObserver(deviceInfoObserver);
        streamViewModel.resizingLiveData.removeObserver(scrollPositionObserver);
        requireActivity().unregisterReceiver(bgMonitorReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        a.c.a("onDoubleTab", new Object[0]);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        a.c.a("Gesture onDoubleTapEvent event..scale:" + streamViewModel.streamState.scaleX, new Object[0]);
        SessionAttributes attributes = streamViewModel.streamState;
        if (attributes != null) {
            // Each call adds 0.25 while the scale is at most 3.0, so the scale tops out at 3.25
            // (1.0, 1.25, ... 3.25).
            if (attributes.scaleX <= 3.0F) {
                attributes.scaleX += 0.25F;
            }
            streamViewModel.resizeView(streamViewModel.streamState.scaleX, false);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        a.c.a("Gesture onDown event", new Object[0]);
        downPoint.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        a.c.a("on FLing", new Object[0]);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        a.c.a("onLongPress", new Object[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPopup != null && cameraPopup.isShowing()) {
            cameraPopup.dismiss();
        }
        // Background monitoring is turned on only outside PiP, when PiP is supported and no
        // subscription flow is active.
        if (pipSupported && !pipActive.getValue() && !subscriptionViewModel.isInitialized()) {
            streamViewModel.setBackgroundMonitoring(true);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering PiP ends recording and talkback, locks resizing, requests portrait and closes
        // the melody and bitrate sheets.
        if (isInPictureInPictureMode) {
            pauseStreamUi();
            resumeFromPip = false;
            inPip = true;
            streamViewModel.setResizeLocked(true);
            pipActive.setValue(true);
            pipStartTime = System.currentTimeMillis();
            binding.header.container.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            fullscreen.setValue(false);
            if (melodyDialog != null && melodyDialog.isShowing()) {
                melodyDialog.dismiss();
            }
            if (bitrateDialog != null && bitrateDialog.isShowing()) {
                bitrateDialog.dismiss();
            }
        } else {
            // resumeFromPip tells onStart to restore the portrait player size if the fragment is
            // started again after PiP.
            resumeFromPip = true;
            pipActive.setValue(false);
            streamViewModel.setResizeLocked(false);
            inPip = false;
            binding.header.container.setVisibility(View.VISIBLE);
            streamViewModel.setOrientation(Configuration.ORIENTATION_PORTRAIT);
            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            if (requireActivity().getWindowManager() != null) {
                requireActivity().getWindowManager()
                        .getDefaultDisplay().getMetrics(metrics);
            }
            streamViewModel.setDisplayMetrics(metrics);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelSize(R.dimen.viewfinder_player_height);
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.viewfinder_player_top), 0, 0);
            params.addRule(RelativeLayout.BELOW, binding.header.container.getId());
            playerContainer.setLayoutParams(params);
            LinearLayout.LayoutParams mediaLayout = (LinearLayout.LayoutParams) mediaPlayerView.getLayoutParams();
            mediaLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mediaPlayerView.setLayoutParams(mediaLayout);
            binding.videoLayout.requestLayout();
            binding.videoLayout.invalidate();
            fullscreen.setValue(false);
            streamViewModel.refreshLayout();
            // pipStartTime stays -1 until PiP is first entered. The duration is logged in whole
            // seconds.
            if (pipStartTime > 0L) {
                analyticsLogger.logPipDuration((System.currentTimeMillis() - pipStartTime) / 1000L);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_MIC) {
            // Clearing permissionRequested lets enterPipMode work again.
            permissionRequested = false;
            if (permissions.length > 0
                    && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    boolean overrideOverrode = true;
                    // do not disturb access is needed from api 23
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getActivity() != null) {
                            NotificationManager n = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            if (n == null || !n.isNotificationPolicyAccessGranted()) {
                                PackageManager manager = getActivity().getPackageManager();
                                Intent target = new Intent();
                                target.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                if (target.resolveActivity(manager) != null) {
                                    app.util.DialogUtils.showConfirmDialog(getActivity(),
                                            getResources().getString(R.string.do_not_disturb_permission),
                                            new StartIntentClickListener(this, target),
                                            new NoOpClickListener(this));
                                    // Talkback waits until the user grants Do Not Disturb access.
                                    // If the settings screen cannot be resolved, talkback starts
                                    // anyway.
                                    overrideOverrode = false;
                                }
                            }
                        } else {
                            overrideOverrode = false;
                        }
                    }
                    if (overrideOverrode) {
                        toggleTalkback();
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After a denial with "don't ask again", only the app settings can grant the
                    // permission, so a snackbar links there.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        SnackbarUtils.showSnackbarWithAction(requireActivity(),
                                0,
                                getResources().getString(R.string.modify_app_settings),
                                getResources().getString(R.string.modify),
                                new AppSettingsClickListener(this));
                    }
                    hideAllPanels();
                } else {
                    hideAllPanels();
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_STORAGE_SNAP ||
                requestCode == REQUEST_PERMISSION_STORAGE) {
            permissionRequested = false;
            if (permissions.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // REQUEST_PERMISSION_STORAGE_SNAP comes from hideSettings and
                    // REQUEST_PERMISSION_STORAGE from onConnect; the action that was asked for now
                    // runs.
                    if (requestCode == REQUEST_PERMISSION_STORAGE_SNAP) {
                        takeSnapshot();
                    } else {
                        toggleRecording();
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.showPermissionDialog(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    permissionRequested = true;
                                    DialogUtils.dismissPermissionDialog();
                                    DialogUtils.openAppSettings(requireActivity());
                                }
                            });
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        settingsOpened = false;
        analyticsLogger.logScreen(getActivity(), "ViewFinder");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        a.c.a("onScroll.. ", new Object[0]);
        SessionAttributes attributes = streamViewModel.streamState;
        // Panning applies only when zoomed beyond 1.01. Both scroll views move by the distance
        // from the last recorded finger position, which is then updated.
        if (attributes != null && attributes.scaleX > 1.01F) {
            ScrollView verticalScroller = binding.verticalScrollView;
            HorizontalScrollView horizontalScroller = binding.horizontalScrollView;
            float scrollX = e2.getX();
            float scrollY = e2.getY();
            SessionAttributes current = streamViewModel.streamState;
            verticalScroller.smoothScrollBy((int) (current.zoomX - scrollX), (int) (current.zoomY - scrollY));
            current = streamViewModel.streamState;
            horizontalScroller.smoothScrollBy((int) (current.zoomX - scrollX), (int) (current.zoomY - scrollY));
            current = streamViewModel.streamState;
            current.zoomX = scrollX;
            current.zoomY = scrollY;
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        a.c.a("on show press", new Object[0]);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        a.c.a("onSingleTapConfirmed", new Object[0]);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        a.c.a("onsingleTap..control hidden:" + controlsHidden.getValue(), new Object[0]);
        // A tap toggles the controls, together with the one open panel, if any.
        boolean isHidden = !controlsHidden.getValue();
        controlsHidden.setValue(isHidden);
        a.c.a("control hidden3:" + controlsHidden.getValue(), new Object[0]);
        if (focusedView != null) {
            if (isHidden) {
                focusedView.setVisibility(View.GONE);
            } else {
                focusedView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("neo_status_change_action");
        neoStatusReceiver = new NeoConnectionReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(neoStatusReceiver, filter);
        // API 23 and below use a broadcast receiver, newer versions a NetworkCallback. onStop
        // unregisters the same kind.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            networkStatusReceiver = new NetworkStatusReceiver(new CameraNetworkChangeListener(this));
            NetworkUtils.registerNetworkReceiver(requireActivity(), networkStatusReceiver);
        } else {
            networkCallback = new NetworkAvailableCallback(this);
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.requestNetwork(new NetworkRequest.Builder()
                        .build(), networkCallback);
            }
        }
        // device is still null here until the device list arrives; in that case the observer in
        // onCreateView does this setup.
        if (device != null) {
            setupDeviceControls();
            refreshDeviceStatus();
        }
        deviceViewModel.hideLoading();
        streamViewModel.markStreamStart();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        orientationListener = new OrientationEventListener(getActivity(),
                SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles up to 45, or between 135 and 225 degrees, are near portrait or
                // upside-down portrait. A device lying flat reports -1, which also passes this
                // test.
                if (restoreOrientation && (orientation <= 45 || (orientation >= 135 && orientation <= 225))) {
                    restoreOrientation = false;
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        };
        orientationListener.enable();
        permissionRequested = false;
        navigatingAway = false;
        // Coming back from picture-in-picture restores the portrait player size.
        if (resumeFromPip) {
            resumeFromPip = false;
            DisplayMetrics metrics = new DisplayMetrics();
            if (requireActivity().getWindowManager() != null) {
                requireActivity().getWindowManager()
                        .getDefaultDisplay().getMetrics(metrics);
            }
            streamViewModel.setDisplayMetrics(metrics);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelSize(R.dimen.viewfinder_player_height);
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.viewfinder_player_top), 0, 0);
            params.addRule(RelativeLayout.BELOW, binding.header.container.getId());
            playerContainer.setLayoutParams(params);
            fullscreen.setValue(false);
            streamViewModel.refreshLayout();
        }
    }

    @Override
    public void onStop() {
        a.c.a("onStop", new Object[0]);
        super.onStop();
        unregisterStatusReceiver();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (networkStatusReceiver != null) {
                try {
                    requireActivity().unregisterReceiver(networkStatusReceiver);
                    networkStatusReceiver = null;
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
        stopped = true;
        if (streamTimer != null) {
            streamTimer.cancel();
        }
        // Recording and talkback end before the stream is stopped or backgrounded.
        pauseStreamUi();
        // STREAMING_SUCCESS_KEY survives only when the user leaves with back.
        if (!exiting) {
            appPreferences.saveBoolean(STREAMING_SUCCESS_KEY, false);
        }
        // If PiP is supported and the screen is only hidden (not left with back, not navigating to
        // another screen, no subscription flow running), the stream moves to the background
        // instead of stopping.
        if (pipSupported && !exiting && !navigatingAway && !subscriptionViewModel.isInitialized()) {
            streamViewModel.moveToBackground();
        } else {
            streamViewModel.stopStreaming();
            streaming = false;
        }
        binding.loadingAnimation.cancelAnimation();
        binding.landscapeControls.loadingAnimation.cancelAnimation();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Toggles the capture panel. A second press while recording stops the recording instead of
     * just closing the panel.
     */
    @Override
    public void showSettings() {
        boolean selected = binding.recordButton.isSelected();
        hideAllPanels();
        // An offline camera gets no panel.
        if (unavailable.getValue()) {
            return;
        }
        if (!selected) {
            binding.recordButton.setSelected(true);
            binding.captureControls.panel.setVisibility(View.VISIBLE);
            focusedView = binding.captureControls.panel;
        } else if (recording.getValue()) {
            toggleRecording();
        }
    }

    public void unregisterStatusReceiver() {
        if (neoStatusReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(neoStatusReceiver);
                neoStatusReceiver = null;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Takes a snapshot, asking for storage permission first if needed. The result comes back
     * through onRequestPermissionsResult.
     */
    @Override
    public void hideSettings() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takeSnapshot();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionRequested = true;
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSION_STORAGE_SNAP);
                        }
                    });
        } else {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionRequested = true;
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSION_STORAGE_SNAP);
                        }
                    });
        }
    }

    /**
     * Redraws the sheet from the cached state. Brightness is 1-based and the seek bar 0-based, so
     * brightness 5 sets progress 4. When the light is off, the bar shows 0.
     */
    public final void refreshNightLightSheet() {
        if (nightLightSheet != null) {
            updateNightLightSelection(nightLightColor);
            if (nightLightOn.getValue()) {
                int bright = nightLightBrightness;
                // If the light is marked on while brightness is 0, this guard keeps the progress
                // at 0 instead of -1.
                if (nightLightBrightness > 0) {
                    bright = nightLightBrightness - 1;
                }
                nightLightSheet.intensitySeekBar.setProgress(bright);
            } else {
                nightLightSheet.intensitySeekBar.setProgress(0);
            }
            nightLightSheet.executePendingBindings();
        }
    }

    @Override
    public void onZoneReset() {
        a.c.a("onZoneReset clicked", new Object[0]);
        restoreZoneView();
    }

    @Override
    public void onZoneCancel() {
        a.c.a("onZoneCancel clicked", new Object[0]);
        zoneEditing.setValue(false);
        controlsHidden.setValue(false);
        a.c.a("isControlHidden4:" + controlsHidden.getValue(), new Object[0]);
    }

    @Override
    public void onNightLightIntensityChanged() {
        if (nightLightSheet != null) {
            int progress = nightLightSheet.intensitySeekBar.getProgress();
            a.c.a("night list intensity selected:" + progress, new Object[0]);
            // Progress 0 maps to brightness 1, so the slider dims the light but never sends
            // brightness 0.
            nightLightBrightness = progress + 1;
            // With no colour chosen yet, colour 1 is sent, so the request never carries colour 0.
            if (nightLightColor == 0) {
                nightLightColor = 1;
            }
            mqttWrapper.enqueuePacket(MqttRequest.sendNightLightRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                    String.valueOf(nightLightBrightness), String.valueOf(nightLightColor), String.valueOf(255)));
        }
    }

    /**
     * Stops the melody from the melody sheet. The old index is kept in lastMelodyIndex in case the
     * stop fails.
     */
    @Override
    public void onJump() {
        String msg = "Sending cmd:" + CommandTypes.Commands.MELODYSTOP;
        a.c.a(msg, new Object[0]);
        mqttWrapper.enqueuePacket(MqttRequest.stopMelody(deviceData.getRegistrationId(),
                deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        lastMelodyIndex = melodyIndex;
        melodyIndex = 0;
        melodyTitle.setValue(null);
        melodyAdapter.selectedIndex = melodyIndex;
        melodyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoop() {
        boolean selected = binding.talkbackButton.isSelected();
        hideAllPanels();
        if (unavailable.getValue()) {
            return;
        }
        if (!selected) {
            binding.talkbackButton.setSelected(true);
            binding.talkbackControls.panel.setVisibility(View.VISIBLE);
            focusedView = binding.talkbackControls.panel;
        } else if (talkbackActive) {
            toggleTalkback();
        }
    }

    @Override
    public void onEmergencyCall() {
        if (!TextUtils.isEmpty(emergencyNumber)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // Marks an external screen as pending, so enterPipMode declines while the dialer is
            // open.
            permissionRequested = true;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + emergencyNumber));
            startActivity(intent);
        } else {
            // With no contact stored, the dialog offers to open account settings, and
            // navigatingAway makes onStop stop the stream.
            DialogUtils.showMessageDialog(requireContext(),
                    "",
                    getString(R.string.no_emergency_contact),
                    (dialog, which) -> {
                        dialog.dismiss();
                        navigatingAway = true;
                        ShowAccountSettingsDirections action = new ShowAccountSettingsDirections();
                        Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
                    },
                    (dialog, which) -> dialog.dismiss(),
                    true);
        }
    }

    @Override
    public void onMelodyNext() {
        if (talkbackActive) {
            toggleTalkback();
        }
        if (device.isMediaLibrarySupported()) {
            // Media-library cameras choose the next track themselves. When no media is known yet,
            // a fixed default name and ID "00" are sent.
            if (TextUtils.isEmpty(currentMediaName)) {
                currentMediaName = "Calm_Emotional_Classic.mp3";
                currentMediaId = "00";
            }
            melodyTitle.setValue(getString(R.string.melody_update));
            mqttWrapper.enqueuePacket(MqttRequest.sendPlayNextMediaRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress(), currentMediaName,
                    currentMediaId));
        } else {
            // Cycles through 1..melodyNames.length, and nothing playing (0) starts at 1. With five
            // names: 0→1, 2→3, 5→1. melodyCommandFor knows only 1 to 5, so an index without a
            // command rolls back to lastMelodyIndex.
            lastMelodyIndex = melodyIndex;
            // wrap around to the first melody after the last one
            if ((melodyIndex + 1) <= melodyNames.length && melodyIndex != 0) {
                melodyIndex++;
            } else {
                melodyIndex = 1;
            }
            CommandTypes.Commands commands = melodyCommandFor(melodyIndex);
            if (commands != null) {
                String msg = "Sending cmd:" + commands;
                a.c.a(msg, new Object[0]);
                mqttWrapper.enqueuePacket(MqttRequest.startMelody(deviceData.getRegistrationId(),
                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(), commands));
                melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                binding.melodyControls.melodyName.setText(melodyNames[melodyIndex - 1]);
            } else {
                melodyIndex = lastMelodyIndex;
            }
        }
    }

    @Override
    public void onRetry() {
        retryViewCamera();
    }

    @Override
    public void onZoneDelete() {
        a.c.a("onZoneDelete clicked", new Object[0]);
        if (zone != null && zone.getZoneId() != null) {
            DialogUtils.showMessageDialog(requireContext(),
                    getString(R.string.smart_zone),
                    getString(R.string.zone_delete),
                    (dialog, which) -> {
                        dialog.dismiss();
                        app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.zone_progress));
                        evriVoViewModel.deleteEvriVo(zone.getZoneId())
                                .observe(getViewLifecycleOwner(), new EvriVoUpdateObserver(this));
                    },
                    (dialog, which) -> dialog.dismiss(),
                    false);
        }
    }

    @Override
    public void onVolume() {
        // Forcing landscape makes onConfigurationChanged switch to the fullscreen layout.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onVolumeSet() {
        View view = this.getLayoutInflater().inflate(R.layout.bitrate_popup_window, null);
        // bitrateMap is a LinkedHashMap, so its key and value lists line up by position; the label
        // at position i pairs with the value sent.
        ArrayList<String> bitrates = new ArrayList<>(bitrateMap.keySet());
        ArrayList<String> bitrateValues = new ArrayList<>(bitrateMap.values());
        BitrateAdapter bitrateAdapter = new BitrateAdapter(requireActivity(), bitrates, bitrateValues, bitrate);
        bitrateListView = view.findViewById(R.id.bitrate_listview);
        bitrateListView.setAdapter(bitrateAdapter);
        bitrateDialog = new BottomSheetDialog(requireContext());
        bitrateDialog.setContentView(view);
        bitrateDialog.show();
        BottomSheetBehavior<View> bottomBehavior = BottomSheetBehavior.from(bitrateDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet));
        bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomBehavior.setPeekHeight(0);
        bitrateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String value = bitrateValues.get(position);
                mqttWrapper.enqueuePacket(MqttRequest.setBitRateRequest(deviceData.getRegistrationId(),
                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(), "" + value));
                bitrateDialog.dismiss();
            }
        });
    }

    @Override
    public void onMelodyPrevious() {
        if (talkbackActive) {
            toggleTalkback();
        }
        if (device.isMediaLibrarySupported()) {
            if (TextUtils.isEmpty(currentMediaName)) {
                currentMediaName = "Calm_Emotional_Classic.mp3";
                currentMediaId = "00";
            }
            melodyTitle.setValue(getString(R.string.melody_update));
            mqttWrapper.enqueuePacket(MqttRequest.sendPlayPrevMediaRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress(), currentMediaName,
                    currentMediaId));
        } else {
            // Going back with five names: 1→5, 0→5, 4→3.
            lastMelodyIndex = melodyIndex;
            // wrap around to the last melody before the first one
            if ((melodyIndex - 1) < 1) {
                melodyIndex = melodyNames.length;
            } else {
                melodyIndex--;
            }
            CommandTypes.Commands commands = melodyCommandFor(melodyIndex);
            if (commands != null) {
                String msg = "Sending cmd:" + commands;
                a.c.a(msg, new Object[0]);
                mqttWrapper.enqueuePacket(MqttRequest.startMelody(deviceData.getRegistrationId(),
                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(), commands));
                melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                binding.melodyControls.melodyName.setText(melodyNames[melodyIndex - 1]);
            } else {
                melodyIndex = lastMelodyIndex;
            }
        }
    }

    @Override
    public void onVolumeChange() {
        int progress;
        if (fullscreen.getValue()) {
            progress = binding.landscapeControls.volumeSeekBar.getProgress();
        } else {
            progress = binding.melodyControls.volumeSeekBar.getProgress();
        }
        a.c.a("setting volume:" + progress, new Object[0]);
        // Seek bar progress 0..6 is sent as volume 1..7.
        progress += 1;
        mqttWrapper.enqueuePacket(MqttRequest.setVolumeRequest(deviceData.getRegistrationId(),
                deviceData.getFirmwareVersion(), deviceData.getMacAddress(), "" + progress));
    }

    @Override
    public void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        a.c.a("onNightLightOnOff", new Object[0]);
        // Only a change made by the user's touch sends a command. Programmatic changes to the
        // checked state have isPressed() false and are ignored.
        if (!buttonView.isPressed()) {
            return;
        }
        String nl;
        if (isChecked) {
            nightLightOn.setValue(true);
            // Sends "1" or "0" only; brightness and colour stay as last set.
            nl = "1";
        } else {
            nightLightOn.setValue(false);
            nl = "0";
        }
        mqttWrapper.enqueuePacket(MqttRequest.sendNightLightOnOffRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(),
                deviceData.getMacAddress(), nl));
    }

    /**
     * Saves the zone drawn in the editor. The rectangle is converted from view pixels to stream
     * pixels before it is created or updated on the server.
     */
    @Override
    public void onSnapshot() {
        a.c.a("onZoneSave clicked", new Object[0]);
        Point[] coords = zoneView.getStartEndCoords();
        SessionAttributes sessionAttributes = streamViewModel.getStreamState();
        ZoneBounds dims = new ZoneBounds(sessionAttributes.viewWidth, sessionAttributes.viewHeight,
                sessionAttributes.videoWidth, sessionAttributes.videoHeight);
        a.c.a("coords:" + Arrays.toString(coords), new Object[0]);
        ZoneConfig zoneNew;
        // The zone view must report exactly a start corner and an end corner, and all four
        // dimensions must be positive for the division below.
        if (coords == null || coords.length != 2) {
            Log.d(ZONE_TAG, "invalid points");
            zoneNew = null;
        } else if (dims.viewWidth > 0 && dims.viewHeight > 0 && dims.resolutionWidth > 0 && dims.resolutionHeight > 0) {
            dims.start = coords[0];
            dims.end = coords[1];
            Log.d(ZONE_TAG, "selected point: x1:" + dims.start.x + " y1:" + dims.start.y + " x2:" + dims.end.x + " y2:" + dims.end.y);
            Log.d(ZONE_TAG, "phone dimension:" + dims.viewWidth + "x" + dims.viewHeight + " resolution:" + dims.resolutionWidth + "x" + dims.resolutionHeight);
            // scale the zone from view coordinates to the stream resolution
            Point start = new Point(dims.start);
            Point end = new Point(dims.end);
            // Multiplying before dividing keeps integer precision. With a 1080x607 view and a
            // 1920x1080 stream, start (540, 300) becomes (960, 533): 540*1920/1080 = 960, and
            // 300*1080/607 = 533.77, truncated to 533.
            int x1 = start.x * dims.resolutionWidth / dims.viewWidth;
            int x2 = end.x * dims.resolutionWidth / dims.viewWidth;
            int y1 = start.y * dims.resolutionHeight / dims.viewHeight;
            int y2 = end.y * dims.resolutionHeight / dims.viewHeight;
            Log.d(ZONE_TAG, "Transformed point.x1:" + x1 + " y1:" + y1 + " x2:" + x2 + " y2:" + y2);
            dims.start = new Point(x1, y1);
            dims.end = new Point(x2, y2);
            // Width and height come from the converted corners, so truncation applies to each
            // corner and not to the size.
            dims.width = dims.end.x - dims.start.x;
            dims.height = dims.end.y - dims.start.y;
            Log.d(ZONE_TAG, "width:" + dims.width + "height:" + dims.height);
            zoneNew = new ZoneConfig(dims.start, dims.width, dims.height, dims.resolutionWidth, dims.resolutionHeight);
        } else {
            Log.d(ZONE_TAG, "invalid dimensions");
            zoneNew = null;
        }
        if (zoneNew != null) {
            a.c.a("after zone transformation:" + zoneNew.toString(), new Object[0]);
            // An enabled saved zone (status 1) that has not been touched since editing began
            // (status neither CREATED nor UPDATED) is left as it is, and the editor just closes.
            if (zone != null && zone.getStatus() == 1
                    && zoneStatus.getValue() != ZoneConstants.ZoneStatus.ZONE_CREATED
                    && zoneStatus.getValue() != ZoneConstants.ZoneStatus.ZONE_UPDATED) {
                zoneEditing.setValue(false);
                controlsHidden.setValue(false);
                a.c.a("isControlHidden5:" + controlsHidden.getValue(), new Object[0]);
            } else {
                app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.zone_progress));
                // An update keeps the saved zone's name, ID and detectors, and always re-enables
                // it (status 1).
                if (zone != null && zone.getZoneId() != null) {
                    zoneNew.setName(zone.getName());
                    zoneNew.setZoneId(zone.getZoneId());
                    zoneNew.setDetectors(zone.getDetectors());
                    zoneNew.setStatus(1);
                    LiveData<EvriVo> updated = evriVoViewModel.updateEvriVo(zoneNew, true);
                    updated.observe(getViewLifecycleOwner(), new Observer<EvriVo>() {
                        @Override
                        public void onChanged(EvriVo response) {
                            app.util.DialogUtils.dismissProgressDialog();
                            // Each observer detaches after its first result, so a later emission
                            // on the same LiveData cannot repeat the snackbar or apply the zone
                            // again.
                            updated.removeObserver(this);
                            if (response == null) {
                                SnackbarUtils.showSnackbar(requireContext(), R.string.update_evrivo_failed, -1);
                            } else {
                                updateZone(CameraViewFragment.this, response);
                                SnackbarUtils.showSnackbar(requireContext(), R.string.evrivo_updated, -1);
                            }
                        }
                    });
                } else {
                    LiveData<EvriVo> created = evriVoViewModel.createEvriVo(device.getDeviceData().getRegistrationId(), zoneNew);
                    created.observe(getViewLifecycleOwner(), new Observer<EvriVo>() {
                        @Override
                        public void onChanged(EvriVo response) {
                            app.util.DialogUtils.dismissProgressDialog();
                            created.removeObserver(this);
                            if (response != null) {
                                updateZone(CameraViewFragment.this, response);
                                SnackbarUtils.showSnackbar(requireContext(), R.string.smart_zone_created, -1);
                            } else {
                                // A failed create clears zone, so the next save tries to create
                                // again.
                                setZone(CameraViewFragment.this, null);
                                SnackbarUtils.showSnackbar(requireContext(), R.string.create_evrivo_failed, -1);
                            }
                        }
                    });
                }
            }
        } else {
            a.c.a("zone transformation failed.. cannot save", new Object[0]);
            SnackbarUtils.showSnackbar(requireContext(), R.string.update_evrivo_failed, -1);
        }
    }

    /**
     * Opens media controls: the media list screen for cameras with a media library, otherwise the
     * melody sheet.
     */
    @Override
    public void onRecordToggle() {
        boolean mediaLibrarySupported = device.isMediaLibrarySupported();
        boolean startInPip = false;
        if (mediaLibrarySupported) {
            Context context = getActivity();
            if (app.util.DialogUtils.hasPictureInPictureFeature(context) &&
                    app.util.DialogUtils.isPictureInPictureAllowed(context)
                    && userSession.isAutoPipEnabled()) {
                startInPip = enterPipMode();
            }
            // When PiP started, the activity is launched from the application context as a new
            // task, with "source" set to 1. Otherwise navigatingAway makes onStop stop the stream.
            if (startInPip) {
                context = context.getApplicationContext();
            } else {
                navigatingAway = true;
            }
            Intent intent = new Intent(context, MediaListActivity.class);
            intent.putExtra("registration_id", deviceData.getRegistrationId());
            intent.putExtra("fw_version", deviceData.getFirmwareVersion());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (startInPip) {
                intent.putExtra("source", 1);
            }
            context.startActivity(intent);
        } else {
            melodyAdapter = new MelodyListAdapter(Arrays.asList(melodyNames),
                    melodyIndex, getViewLifecycleOwner(), this);
            View contentView = getLayoutInflater().inflate(R.layout.melody_bottomsheet, null);
            ListView melodyList = contentView.findViewById(R.id.melody_list);
            melodyList.setAdapter(melodyAdapter);
            melodyDialog = new BottomSheetDialog(requireContext());
            melodyDialog.setContentView(contentView);
            melodyDialog.show();
            melodyDialogShowing = true;
            BottomSheetBehavior<View> bottomBehavior = BottomSheetBehavior.from(melodyDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet));
            bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomBehavior.setPeekHeight(0);
            melodyDialog.setOnDismissListener(dialog -> melodyDialogShowing = false);
        }
    }

    /**
     * Toggles the temperature unit and converts the shown value, which is the text before the unit
     * string. 25 °C becomes 77 °F (25*9/5+32), and 77 °F becomes 25 °C. The result is rounded to a
     * whole number using an English-locale format.
     */
    @Override
    public void onFinish() {
        celsius = !celsius;
        userSession.setCelsius(celsius, true);
        binding.setTemperatureUnit(celsius ? getString(R.string.celsius) : getString(R.string.fahrenheit));
        String temperature = binding.temperatureText.getText().toString();
        String temp;
        if (temperature.contains(getString(R.string.celsius))) {
            temp = temperature.split(getString(R.string.celsius))[0];
        } else {
            temp = temperature.split(getString(R.string.fahrenheit))[0];
        }
        if (!TextUtils.isEmpty(temp)) {
            float temperatureNum = Float.parseFloat(temp);
            float converted;
            String label;
            if (!celsius) {
                converted = temperatureNum * 9.0F / 5.0F + 32.0F;
                label = getString(R.string.fahrenheit);
            } else {
                converted = (temperatureNum - 32.0F) * 5.0F / 9.0F;
                label = getString(R.string.celsius);
            }
            String result = String.format(Locale.ENGLISH, "%.0f", converted);
            binding.temperatureText.setText(result.concat(label));
            binding.temperatureText.bringToFront();
        }
    }

    @Override
    public void onMute() {
        // Mute is stored per camera under AUDIO_MUTED_KEY. It is applied again when a stream
        // starts and when talkback ends.
        boolean isMuted = cameraSettingsStore.loadBoolean(deviceData.getRegistrationId(),
                AUDIO_MUTED_KEY, false);
        a.c.a("onMute..current value: %b", new Object[]{isMuted});
        isMuted = !isMuted;
        streamViewModel.setAudioMuted(isMuted);
        muted.setValue(isMuted);
        cameraSettingsStore.saveBoolean(deviceData.getRegistrationId(),
                AUDIO_MUTED_KEY, isMuted);
    }

    /**
     * Deselects every control button and hides every panel. INVISIBLE keeps their layout space.
     * Also closes the night-light sheet.
     */
    public final void hideAllPanels() {
        binding.talkbackButton.setSelected(false);
        binding.recordButton.setSelected(false);
        binding.panTiltButton.setSelected(false);
        binding.melodyButton.setSelected(false);
        binding.nightLightButton.setSelected(false);
        binding.melodyControls.panel.setVisibility(View.INVISIBLE);
        binding.captureControls.panel.setVisibility(View.INVISIBLE);
        binding.talkbackControls.panel.setVisibility(View.INVISIBLE);
        binding.panTiltControls.panel.setVisibility(View.INVISIBLE);
        focusedView = null;
        if (nightLightDialog != null) {
            nightLightDialog.dismiss();
        }
    }

    /**
     * Opens the zone editor only when mvr_param is "110" and ms is "1". Otherwise a dialog offers
     * to open device settings through setLoadingFlag.
     */
    public final void openEvriVoEditor() {
        String motionStatus = DeviceUtils.getDeviceSettingValue(device, "ms");
        String mvrValue = DeviceUtils.getDeviceSettingValue(device, "mvr_param");
        a.c.a("plan supports smart zone:true device capability smart zone:true motionStatus:" + motionStatus
                + " mvr value" + mvrValue, new Object[0]);
        if ("110".equals(mvrValue) && "1".equals(motionStatus)) {
            // The zone editor needs landscape. From portrait, only the rotation is requested here;
            // onConfigurationChanged opens the editor once the landscape layout and its view size
            // are in place.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pendingLandscapeRotation = true;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                restoreZoneView();
                zoneEditing.setValue(true);
                controlsHidden.setValue(true);
                a.c.a("isControlHidden2:" + controlsHidden.getValue(), new Object[0]);
            }
        } else {
            DialogUtils.showMessageDialog(requireContext(),
                    getString(R.string.smart_zone),
                    getString(R.string.zone_mvr_cloud_warning),
                    (dialog, which) -> {
                        dialog.dismiss();
                        setLoadingFlag(true);
                    },
                    (dialog, which) -> dialog.dismiss(),
                    false);
        }
    }

    /**
     * Enters picture-in-picture and returns true on success. It declines while already in PiP,
     * while a permission request or the dialer is pending, while devices are loading, during a
     * subscription flow, below API 26, or when there is no activity.
     */
    public boolean enterPipMode() {
        if (mediaPlayerView != null && !inPip && !permissionRequested && !deviceViewModel.isLoading()
                && !subscriptionViewModel.isInitialized()) {
            NavController nav = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            // An open subscription promo is popped first.
            if (nav != null && nav.getCurrentDestination().getId() == R.id.subscription_promo_dialog) {
                nav.popBackStack();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (cameraPopup != null && cameraPopup.isShowing()) {
                    cameraPopup.dismiss();
                }
                PictureInPictureParams.Builder pictureInPictureParamsBuilder =
                        new PictureInPictureParams.Builder();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.removeRule(RelativeLayout.BELOW);
                params.setMargins(0, 0, 0, 0);
                playerContainer.setLayoutParams(params);
                LinearLayout.LayoutParams mediaLayout = (LinearLayout.LayoutParams) mediaPlayerView.getLayoutParams();
                mediaLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaPlayerView.setLayoutParams(mediaLayout);
                // getWidth and getHeight still report the last completed layout, not the
                // MATCH_PARENT just requested. An unusable ratio makes the entry call throw, and
                // that is caught below.
                pictureInPictureParamsBuilder.setAspectRatio(new Rational(mediaPlayerView.getWidth(),
                        mediaPlayerView.getHeight()));
                if (getActivity() != null) {
                    // inPip is set before entering, so configuration changes during the transition
                    // are ignored. It is reset if entering fails.
                    inPip = true;
                    streamViewModel.setResizeLocked(true);
                    try {
                        getActivity().enterPictureInPictureMode(pictureInPictureParamsBuilder.build());
                        analyticsLogger.logEvent("pip_mode_active");
                        return true;
                    } catch (IllegalStateException | IllegalArgumentException e) {
                        a.c.b(Log.getStackTraceString(e), new Object[0]);
                        inPip = false;
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plays when no title is shown; otherwise stops, or pauses on media-library cameras.
     * Non-library cameras start at melodyIndex + 1, so after a stop (index 0) melody 1 plays.
     */
    @Override
    public void onMelodyStart() {
        if (TextUtils.isEmpty(melodyTitle.getValue())) {
            if (talkbackActive) {
                toggleTalkback();
            }
            if (device.isMediaLibrarySupported()) {
                if (TextUtils.isEmpty(currentMediaName)) {
                    currentMediaName = "Calm_Emotional_Classic.mp3";
                    currentMediaId = "00";
                }
                melodyTitle.setValue(currentMediaName);
                mqttWrapper.enqueuePacket(MqttRequest.sendAudioPlayRequest(deviceData.getRegistrationId(),
                        deviceData.getFirmwareVersion(), deviceData.getMacAddress(), currentMediaName, currentMediaId));
            } else {
                CommandTypes.Commands commands = melodyCommandFor(melodyIndex + 1);
                if (commands != null) {
                    String msg = "Sending cmd:" + commands;
                    a.c.a(msg, new Object[0]);
                    mqttWrapper.enqueuePacket(MqttRequest.startMelody(deviceData.getRegistrationId(),
                            deviceData.getFirmwareVersion(), deviceData.getMacAddress(), commands));
                    melodyIndex++;
                    melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                    // lastMelodyIndex is where a failed MQTT command rolls back to.
                    lastMelodyIndex = melodyIndex;
                }
            }
        } else if (device.isMediaLibrarySupported()) {
            a.c.a("Sending cmd:MEDIA_STOP", new Object[0]);
            melodyTitle.setValue(null);
            mqttWrapper.enqueuePacket(MqttRequest.sendAudioPauseRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        } else {
            String msg = "Sending cmd:" + CommandTypes.Commands.MELODYSTOP;
            a.c.a(msg, new Object[0]);
            mqttWrapper.enqueuePacket(MqttRequest.stopMelody(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
            lastMelodyIndex = melodyIndex;
            melodyIndex = 0;
            melodyTitle.setValue(null);
        }
    }

    public final void toggleRecording() {
        if (!recording.getValue()) {
            // The start time is taken only when recording begins. It is passed both to
            // startRecording and to the first snapshot.
            talkbackStartTime = System.currentTimeMillis();
        }
        recording.setValue(!recording.getValue());
        streamViewModel.startRecording(recording.getValue(), talkbackStartTime);
        if (recording.getValue()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    streamViewModel.takeSnapshot(talkbackStartTime, false, true);
                }
            };
            new Thread(runnable).start();
            streamViewModel.recordTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer seconds) {
                    // 3725 seconds shows as 01:02:05.
                    int hours = seconds / 3600;
                    int minutes = (seconds % 3600) / 60;
                    int secs = seconds % 60;
                    String string = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
                    timerText.setValue(string);
                }
            });
        } else {
            streamViewModel.recordTimeLiveData.removeObservers(getViewLifecycleOwner());
            timerText.setValue(null);
        }
    }

    public final void takeSnapshot() {
        // The button is disabled for 250 ms to absorb repeated taps. The snapshot runs on its own
        // thread, and the shutter sound plays only in normal ringer mode.
        binding.captureControls.snapshotButton.setEnabled(false);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                streamViewModel.takeSnapshot(System.currentTimeMillis(), true, false);
            }
        };
        new Thread(runnable).start();
        AudioManager audio = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                // silent - do nothing
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                // vibrate - do nothing
                break;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.captureControls.snapshotButton.setEnabled(true);
                } catch (Exception e) {
                }
            }
        }, 250L);
    }

    /**
     * Starts or stops talkback. A playing melody is stopped first.
     */
    public final void toggleTalkback() {
        if (talkbackActive) {
            talkbackViewModel.stop();
            talkbackActive = false;
            talkbackViewModel.state.removeObservers(getViewLifecycleOwner());
            talkbackStatus.setValue(0);
            binding.talkbackControls.talkButton.setEnabled(true);
        } else {
            if (melodyTitle.getValue() != null) {
                onMelodyStart();
            }
            analyticsLogger.logEvent("vf_talkback_click");
            talkbackViewModel.startTalkback();
            talkbackActive = true;
            binding.talkbackControls.talkButton.setEnabled(false);
            talkbackViewModel.state.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer state) {
                    talkbackStatus.setValue(state);
                    a.c.a("talkback status: %d", new Object[]{state});
                    // State 0 ends the session and restores the user's saved mute. State 1 mutes
                    // the stream, calls muteAudio on talkback and locks the button. States 2 and 3
                    // log success or failure.
                    switch (state) {
                        case 0:
                            boolean isMuted = cameraSettingsStore.loadBoolean(deviceData.getRegistrationId(),
                                    AUDIO_MUTED_KEY, false);
                            streamViewModel.setAudioMuted(isMuted);
                            talkbackViewModel.unmuteAudio();
                            binding.talkbackControls.talkButton.setEnabled(true);
                            talkbackActive = false;
                            talkbackViewModel.state.removeObservers(getViewLifecycleOwner());
                            break;
                        case 1:
                            streamViewModel.setAudioMuted(true);
                            talkbackViewModel.muteAudio();
                            binding.talkbackControls.talkButton.setEnabled(false);
                            break;
                        case 2:
                            binding.talkbackControls.talkButton.setEnabled(true);
                            analyticsLogger.logTalkback("OL", 1,
                                    DeviceUtils2.getDeviceModel(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                                    DeviceUtils2.getDeviceType(deviceData.getRegistrationId()));
                            break;
                        case 3:
                            binding.talkbackControls.talkButton.setEnabled(false);
                            SnackbarUtils.showSnackbar(requireContext(), R.string.talkback_failed, -1);
                            analyticsLogger.logTalkback("OL", 0,
                                    DeviceUtils2.getDeviceModel(deviceData.getRegistrationId()), deviceData.getFirmwareVersion(),
                                    DeviceUtils2.getDeviceType(deviceData.getRegistrationId()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onEvriVoClick() {
        a.c.a("show smart zone", new Object[0]);
        DeviceList.DeviceData data = device.getDeviceData();
        SubscriptionPlanInfo subscriptionPlanInfo = device.getSubscriptionPlanInfo();
        if (subscriptionPlanInfo == null) {
            return;
        }
        DeviceHelper.prepare();
        if (subscriptionPlanInfo.isIsEvriVo()) {
            openEvriVoEditor();
        } else if (userSession.isFreemiumEnabled()) {
            showFreemiumPromo(userSession.isFreeTrialEnabled() && data.getFreeTrialQuota() > 0
                    && (data.getDeviceFreeTrial() == null || !data.getDeviceFreeTrial().getStatus().equals("expired"))
                    ? data.getFreeTrialDaysLeft() : 0);
        } else {
            NavController nav = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle b = new Bundle();
            b.putString("device_registration_id", data.getRegistrationId());
            b.putString("device_fw_version", data.getFirmwareVersion());
            b.putBoolean("is_free_plan_promotion", false);
            b.putBoolean("is_baby_camera", isBabyCamera(DeviceUtils2.getDeviceModel(data.getRegistrationId())));
            b.putInt("plan_promotion_type", 8);
            b.putString("source", "sz");
            nav.navigate(R.id.subscription_promo_dialog, b);
        }
    }

    public final void stopStreamTimer() {
        reconnecting.setValue(false);
        if (streamTimer != null) {
            streamTimer.cancel();
        }
        binding.loadingAnimation.cancelAnimation();
        binding.landscapeControls.loadingAnimation.cancelAnimation();
    }

    /**
     * Builds the local stream URL for the given connection number. Returns null when no key is
     * available or when the port lookup gives -1 or -2. The key comes from the camera's own data,
     * or from its parent's when the camera has none.
     */
    @Nullable
    public final String buildStreamUrl(int localNumber) {
        String privateShade;
        if (deviceData.getHubbleStr() == null) {
            if (parentDevice == null) return null;
            privateShade = parentDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            privateShade = deviceData.getHubbleStr().getKey();
        }
        int port = MainActivity.strConnectService.getLocalPort2(privateShade, localNumber);
        if (port != -1 && port != -2) {
            // a parent means the request goes to a client camera
            return parentDevice != null ? String.format(KeyStoreUtils.getBaseZenviVioUrl(), port, deviceData.getMacAddress())
                    : String.format(KeyStoreUtils.getZenviVioUrl(), port);
        }
        return null;
    }

    /**
     * Draws the saved zone in the editor, converting it from stream pixels back to view pixels.
     * With no zone, or when conversion is impossible, the default zone is drawn instead.
     */
    public final void restoreZoneView() {
        a.c.a("init zone view", new Object[0]);
        if (zone == null) {
            a.c.a("no zone...showing default", new Object[0]);
            showDefaultZone();
        } else {
            a.c.a("zone:" + zone.toString(), new Object[0]);
            SessionAttributes sessionAttributes = streamViewModel.getStreamState();
            a.c.a("session attributes:" + sessionAttributes.toString(), new Object[0]);
            ZoneBounds dims = new ZoneBounds(sessionAttributes.viewWidth, sessionAttributes.viewHeight,
                    sessionAttributes.videoWidth, sessionAttributes.videoHeight);
            Point center = zone.getStartPoint();
            int width = zone.getWidth();
            int height = zone.getHeight();
            ZoneConfig zoneLocal;
            if (center != null && dims.viewWidth > 0 && dims.viewHeight > 0
                    && dims.resolutionWidth > 0 && dims.resolutionHeight > 0) {
                // scale the zone from the stream resolution back to view coordinates
                int x1 = center.x;
                int y1 = center.y;
                // Both corners are converted and the size is their difference, mirroring
                // onSnapshot. With a 1920x1080 stream, a 1080x607 view and a zone at (960, 540)
                // sized 480x270, the corners become (540, 303) and (810, 455), giving a size of
                // 270x152.
                int x1Inv = x1 * dims.viewWidth / dims.resolutionWidth;
                int y1Inv = y1 * dims.viewHeight / dims.resolutionHeight;
                int x2Inv = (width + x1) * dims.viewWidth / dims.resolutionWidth;
                int y2Inv = (height + y1) * dims.viewHeight / dims.resolutionHeight;
                int width1 = x2Inv - x1Inv;
                int height1 = y2Inv - y1Inv;
                Log.d(ZONE_TAG, "inverse trans x1:" + x1Inv + " y1:" + y1Inv + " x2:" + x2Inv + " y2:" + y2Inv +
                        " width:" + width1 + " height:" + height1);
                Point centerInv = new Point(x1Inv, y1Inv);
                zoneLocal = new ZoneConfig(centerInv, width1, height1);
            } else {
                Log.d(ZONE_TAG, "invalid dimensions");
                zoneLocal = null;
            }
            if (zoneLocal != null) {
                a.c.a("after inverse transformation:." + zoneLocal.toString(), new Object[0]);
                zoneView.setup(zoneLocal.getStartPoint().x, zoneLocal.getStartPoint().y, zoneLocal.getWidth(),
                        zoneLocal.getHeight(), sessionAttributes.viewWidth, sessionAttributes.viewHeight);
                zoneView.invalidate();
                // Status 0 marks a disabled zone; any other value is shown as existing.
                if (zone.getStatus() == 0) {
                    zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_DISABLED);
                } else {
                    zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_EXISTS);
                }
            } else {
                a.c.a("zone inverse transformation failed..showing default", new Object[0]);
                showDefaultZone();
            }
        }
    }

    @Override
    public void showMelodyControls() {
        boolean selected = binding.melodyButton.isSelected();
        hideAllPanels();
        if (unavailable.getValue()) {
            return;
        }
        if (!selected) {
            binding.melodyButton.setSelected(true);
            binding.melodyControls.panel.setVisibility(View.VISIBLE);
            refreshVolumeState();
            focusedView = binding.melodyControls.panel;
        }
    }

    @Override
    public void showCameraList() {
        if (cameraPopup != null) {
            cameraPopup.show();
        }
    }

    /**
     * Asks the camera what is playing and shows the cached volume. Without a cached "vl", volume 2
     * is shown and the device is asked.
     */
    public final void refreshVolumeState() {
        if (device.isMediaLibrarySupported()) {
            mqttWrapper.enqueuePacket(MqttRequest.getPlayingMedia(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        } else {
            mqttWrapper.enqueuePacket(MqttRequest.getCurrentMelodyRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        }
        String volume = DeviceUtils.getDeviceSettingValue(device, "vl");
        a.c.a("volume:" + volume, new Object[0]);
        if (!TextUtils.isEmpty(volume)) {
            volumeLevel = Integer.parseInt(volume.trim());
            binding.melodyControls.volumeSeekBar.setProgress(volumeLevel - 1);
            binding.landscapeControls.volumeSeekBar.setProgress(volumeLevel - 1);
        } else {
            volumeLevel = 2;
            binding.melodyControls.volumeSeekBar.setProgress(volumeLevel - 1);
            binding.landscapeControls.volumeSeekBar.setProgress(volumeLevel - 1);
            mqttWrapper.enqueuePacket(MqttRequest.getVolumeRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        }
        // A max of 6 gives progress 0..6, which is volume 1..7.
        binding.melodyControls.volumeSeekBar.setMax(6);
        binding.landscapeControls.volumeSeekBar.setMax(6);
    }

    public final void resetPanTiltMode(int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.NONE);
            }
        }, delay);
    }

    public final void loadLatestSnapshot() {
        String registrationId = deviceData.getRegistrationId();
        if (snapshotManager.isLatestSnapshotAvailable(registrationId)) {
            if (getActivity() != null && isAdded()) {
                a.c.a("Loading latest live snap for camera: "
                        + registrationId + ", path: " + snapshotManager.getLatestSnapshotPath(registrationId), new Object[0]);
                liveSnapView.setVisibility(View.VISIBLE);
                Picasso.get().load(new File(snapshotManager.getLatestSnapshotPath(registrationId)))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .fit()
                        .into(liveSnapView);
            } else {
                liveSnapView.setVisibility(View.GONE);
            }
        } else {
            liveSnapView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all eight colour buttons, then selects the one matching color when the light is on.
     * Values outside 1..8 leave none selected. The switch below reads nightLightSheet without a
     * null check, so callers check it first.
     */
    public final void updateNightLightSelection(int color) {
        if (nightLightSheet != null) {
            nightLightSheet.colorButton1.setSelected(false);
            nightLightSheet.colorButton7.setSelected(false);
            nightLightSheet.colorButton6.setSelected(false);
            nightLightSheet.colorButton5.setSelected(false);
            nightLightSheet.colorButton3.setSelected(false);
            nightLightSheet.colorButton4.setSelected(false);
            nightLightSheet.colorButton2.setSelected(false);
            nightLightSheet.colorButton8.setSelected(false);
        }
        if (!nightLightOn.getValue()) {
            return;
        }
        switch (color) {
            case 1:
                nightLightSheet.colorButton1.setSelected(true);
                break;
            case 2:
                nightLightSheet.colorButton2.setSelected(true);
                break;
            case 3:
                nightLightSheet.colorButton3.setSelected(true);
                break;
            case 4:
                nightLightSheet.colorButton4.setSelected(true);
                break;
            case 5:
                nightLightSheet.colorButton5.setSelected(true);
                break;
            case 6:
                nightLightSheet.colorButton6.setSelected(true);
                break;
            case 7:
                nightLightSheet.colorButton7.setSelected(true);
                break;
            case 8:
                nightLightSheet.colorButton8.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Ends recording and talkback and closes panels. Used whenever the stream is paused, ends or
     * switches camera.
     */
    public final void pauseStreamUi() {
        if (recording.getValue()) {
            toggleRecording();
        }
        if (talkbackActive) {
            toggleTalkback();
        }
        hideAllPanels();
    }

    /**
     * Toggles the night-light sheet. Its binding is inflated fresh each time and filled from the
     * cached state before it is shown.
     */
    @Override
    public void onEnd() {
        boolean selected = binding.nightLightButton.isSelected();
        hideAllPanels();
        if (!selected) {
            binding.nightLightButton.setSelected(true);
            nightLightSheet = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                    R.layout.night_light_bottom_sheet, null, false);
            nightLightSheet.setLifecycleOwner(getViewLifecycleOwner());
            nightLightSheet.setListener(this);
            nightLightSheet.setIsNightLightOn(nightLightOn);
            refreshNightLightSheet();
            nightLightDialog = new BottomSheetDialog(requireContext());
            nightLightDialog.setContentView(nightLightSheet.getRoot());
            nightLightDialog.show();
            BottomSheetBehavior<View> bottomBehavior = BottomSheetBehavior.from(nightLightDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet));
            bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomBehavior.setPeekHeight(0);
            nightLightDialog.setOnDismissListener(dialog -> binding.nightLightButton.setSelected(false));
        } else if (nightLightDialog != null) {
            nightLightDialog.dismiss();
        }
    }

    /**
     * Restarts playback for the current camera. The retrying flag turns overlapping calls into
     * no-ops. It is cleared when video starts (status 100), when the stream ends, and on a camera
     * switch.
     */
    public final void retryViewCamera() {
        a.c.a("retryViewCamera %b", new Object[]{retrying});
        if (retrying) {
            return;
        }
        retrying = true;
        streaming = false;
        if (isAdded()) {
            loading.setValue(false);
            unavailable.setValue(false);
            startStreamTimer();
            String privateShade;
            if (deviceData.getHubbleStr() == null) {
                if (parentDevice == null) return;
                privateShade = parentDevice.getDeviceData().getHubbleStr().getKey();
            } else {
                privateShade = deviceData.getHubbleStr().getKey();
            }
            if (privateShade != null) {
                int localNumber = NetworkUtils.queryConnection(privateShade);
                // A result of -1 or -2 means there is no local connection. In that case the
                // service is reauthenticated if this camera is not authenticated; otherwise the
                // station is set up again.
                if (localNumber != -1 && localNumber != -2) {
                    streamViewModel.startPlayback(buildStreamUrl(localNumber), false);
                } else if (!MainActivity.strConnectService.hasDevice(deviceData)) {
                    MainActivity.strConnectService.connect(privateShade);
                } else {
                    MainActivity.strConnectService.disconnect();
                }
            }
        }
    }

    @Override
    public void showPanTiltControls() {
        boolean selected = binding.panTiltButton.isSelected();
        hideAllPanels();
        if (unavailable.getValue()) {
            return;
        }
        if (!selected) {
            binding.panTiltButton.setSelected(true);
            binding.panTiltControls.panel.setVisibility(View.VISIBLE);
            focusedView = binding.panTiltControls.panel;
        }
    }

    /**
     * Centres a minimum-size zone in the view. With a 1080x607 view and a 300x200 minimum, the
     * zone starts at (390, 203).
     */
    public final void showDefaultZone() {
        SessionAttributes sessionAttributes = streamViewModel.getStreamState();
        a.c.a("session attributes:" + sessionAttributes.toString(), new Object[0]);
        int width = getResources().getDimensionPixelSize(R.dimen.zone_min_width);
        int height = getResources().getDimensionPixelSize(R.dimen.zone_min_height);
        int centerX = sessionAttributes.viewWidth / 2;
        int centerY = sessionAttributes.viewHeight / 2;
        int x1 = centerX - width / 2;
        int y1 = centerY - height / 2;
        zoneView.setup(x1, y1, width, height, sessionAttributes.viewWidth, sessionAttributes.viewHeight);
        zoneView.invalidate();
        // The hint status is shown only the first time, because the preference is set as soon as
        // it is shown.
        if (!appPreferences.getBoolean("smart_zone_hint_screen_pref", false)) {
            zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_HINT);
            appPreferences.saveBoolean("smart_zone_hint_screen_pref", true);
        } else {
            zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_NEW);
        }
    }

    /**
     * Tears down the player, sets loading and clears retrying so a later retry is accepted.
     */
    public final void onStreamEnded() {
        MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
        mediaPlayerView.release();
        loading.setValue(true);
        unavailable.setValue(false);
        streaming = false;
        retrying = false;
        pauseStreamUi();
        appPreferences.saveBoolean(STREAMING_SUCCESS_KEY, false);
    }

    /**
     * Starts a 30 s countdown with 1 s ticks and shows the reconnecting state. elapsedSeconds is
     * reset only when an earlier timer existed.
     */
    public final void startStreamTimer() {
        if (streamTimer != null) {
            streamTimer.cancel();
            elapsedSeconds = 0L;
        }
        streamTimer = new StreamCountdownTimer(this, 30000L, 1000L).start();
        loading.setValue(false);
        unavailable.setValue(false);
        reconnecting.setValue(true);
        if (fullscreen.getValue()) {
            binding.landscapeControls.loadingAnimation.playAnimation();
        } else {
            binding.loadingAnimation.playAnimation();
        }
    }

    @Override
    public void onClose() {
        // navigatingAway makes onStop stop the stream rather than move it to the background.
        navigatingAway = true;
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showGallery);
        Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
    }

    /**
     * Starts streaming if the camera is available and the connection service exists; otherwise
     * shows the offline state.
     */
    public final void refreshDeviceStatus() {
        loading.setValue(false);
        if (deviceData.isIsAvailable()) {
            if (streaming && pipSupported) {
                streaming = false;
            }
            if (MainActivity.connectService != null) {
                streamViaNeo(false);
            }
        } else {
            unavailable.setValue(true);
        }
    }

    @Override
    public void onNightLightColorSelected(int color) {
        if (nightLightSheet == null) {
            return;
        }
        updateNightLightSelection(color);
        nightLightColor = color;
        // Picking a colour while brightness is 0 sends brightness 1.
        if (nightLightBrightness == 0) {
            nightLightBrightness = 1;
        }
        mqttWrapper.enqueuePacket(MqttRequest.sendNightLightRequest(deviceData.getRegistrationId(),
                deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                String.valueOf(nightLightBrightness), String.valueOf(nightLightColor), String.valueOf(255)));
    }

    /**
     * Handles codes from streamViewModel.statusLiveData. 100 means the stream started, 200 that it
     * ended unexpectedly, 400 restarts the connect timer, 500 stops it, and 600 means the stream
     * ended for good. Other codes are ignored.
     */
    public final void dispatchStreamStatus(int streamStatus) {
        switch (streamStatus) {
            case 100: {
                a.c.a("onVideoStreamStarted", new Object[0]);
                stopStreamTimer();
                retrying = false;
                liveSnapView.setVisibility(View.GONE);
                loading.setValue(false);
                unavailable.setValue(false);
                boolean triggerMqtt = true;
                streaming = true;
                if (streamTimer != null) {
                    streamTimer.cancel();
                }
                // Smart zones are fetched only if the camera model supports them and motion
                // detection is configured the way openEvriVoEditor requires (mvr_param "110"
                // and ms "1").
                HashMap<String, DeviceModelCapability.DeviceModel> cameraCapability = userSession.getDeviceModels();
                if (cameraCapability != null) {
                    DeviceModelCapability.DeviceModel model = cameraCapability.get(device.getDeviceData().getRegistrationId());
                    if (model != null && model.getEvriVoSupported()) {
                        String motionEnabled = DeviceUtils.getDeviceSettingValue(device, "ms");
                        String value = DeviceUtils.getDeviceSettingValue(device, "mvr_param");
                        a.c.a("plan supports smart zone:true device capability smart zone:true motionStatus:" + motionEnabled
                                + " mvr value" + value, new Object[0]);
                        if ("110".equals(value) && "1".equals(motionEnabled)) {
                            LiveData<Resource<List<EvriVo>>> smartZones = evriVoViewModel.getSmartZones(device.getDeviceData().getRegistrationId());
                            smartZones.observe(getViewLifecycleOwner(), new EvriVoObserver(this, smartZones));
                        } else {
                            zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_DISABLED);
                        }
                    }
                }
                // Pinch zoom and player touch handling are attached only once video is playing.
                scaleDetector = new ScaleGestureDetector(requireActivity(), new PinchZoomListener(this));
                playerContainer.setOnTouchListener(new CameraTouchListener(this));
                boolean isMuted = cameraSettingsStore.loadBoolean(deviceData.getRegistrationId(),
                        AUDIO_MUTED_KEY, false);
                streamViewModel.setAudioMuted(isMuted);
                muted.setValue(isMuted);
                String regId = deviceData.getRegistrationId();
                long oldTime = cameraSettingsStore.loadLong(regId, "snapshot", 0L);
                // A fresh live snapshot is scheduled 2 s after start if the stored one is older
                // than 10 minutes (600000 ms) or missing.
                if (System.currentTimeMillis() - oldTime > 600000L || !snapshotManager.isLatestSnapshotAvailable(regId)) {
                    new Handler().postDelayed(new DelayedRefreshRunnable(this), DELAYED_SNAP_REFRESH);
                }
                // Marks this session as a successful stream. It is cleared again by onStreamEnded,
                // and by onStop unless the user leaves with back.
                appPreferences.saveBoolean(STREAMING_SUCCESS_KEY, true);
                if (debugEnabled.getValue()) {
                    if (MainActivity.connectService != null) {
                        String privateShade;
                        if (deviceData.getHubbleStr() == null) {
                            // Without a key of its own or a parent, the rest of the debug
                            // information is skipped.
                            if (parentDevice == null) return;
                            privateShade = parentDevice.getDeviceData().getHubbleStr().getKey();
                        } else {
                            privateShade = deviceData.getHubbleStr().getKey();
                        }
                        String networkType = NetworkHelper.normalizeCode(MainActivity.strConnectService.getConnectionType(privateShade));
                        wifiStrength.setNetworkType(networkType);
                        wifiStrengthLive.setValue(wifiStrength);
                    }
                    // Wi-Fi strength is requested over MQTT at most once every 5 minutes (300000
                    // ms) per MAC address, and LAN-mode cameras are never asked. When a request is
                    // sent the method returns here and the GET_WIFI_STRENGTH response fills in the
                    // value. Otherwise the cached "ws" setting is shown.
                    if (device.getSetupMode() != Device.SETUP_MODE.LAN) {
                        long lastMqttTime = cameraSettingsStore.loadLong(device.getDeviceData().getMacAddress(),
                                "wifi_fetch_interval", -1L);
                        if (lastMqttTime != -1L && System.currentTimeMillis() - lastMqttTime <= 300000L) {
                            triggerMqtt = false;
                        } else {
                            cameraSettingsStore.saveLong(device.getDeviceData().getMacAddress(),
                                    "wifi_fetch_interval", System.currentTimeMillis());
                        }
                        if (triggerMqtt) {
                            mqttWrapper.enqueuePacket(MqttRequest.getWifiStrengthRequest(deviceData.getRegistrationId(),
                                    deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
                            return;
                        }
                    }
                    wifiStrength.setWifiStrength(DeviceUtils.getDeviceSettingValue(device, "ws")
                            + getString(R.string.percentage));
                    wifiStrengthLive.setValue(wifiStrength);
                }
                break;
            }
            case 200: {
                a.c.a("onUnexpectedStreamEnd", new Object[0]);
                streaming = false;
                pauseStreamUi();
                String privateShade;
                if (deviceData.getHubbleStr() == null) {
                    if (parentDevice == null) return;
                    privateShade = parentDevice.getDeviceData().getHubbleStr().getKey();
                } else {
                    privateShade = deviceData.getHubbleStr().getKey();
                }
                a.c.a("timer seconds passed:" + elapsedSeconds, new Object[0]);
                // The stream is retried in place while the connection query still returns a
                // positive value and fewer than 30 timer seconds have passed. Otherwise it is torn
                // down.
                if (NetworkUtils.queryConnection(privateShade) > 0 && elapsedSeconds < 30L) {
                    // The old player is released and removed before the retry.
                    mediaPlayerView.release();
                    MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                    retryViewCamera();
                } else {
                    stopStreamTimer();
                    onStreamEnded();
                }
                break;
            }
            case 400:
                startStreamTimer();
                break;
            case 500:
                stopStreamTimer();
                break;
            case 600:
                onStreamEnded();
                stopStreamTimer();
                break;
            default:
                break;
        }
    }

    /**
     * Starts streaming the current camera. The latest saved snapshot is shown meanwhile and hidden
     * on status 100, and a 30 s timer runs until then. changeCamera is true only when called from
     * switchCamera.
     */
    public final void streamViaNeo(boolean changeCamera) {
        a.c.a("streamViaNeo %b", new Object[]{changeCamera});
        loading.setValue(false);
        loadLatestSnapshot();
        startStreamTimer();
        String privateShade;
        if (deviceData.getHubbleStr() == null) {
            if (parentDevice == null) return;
            privateShade = parentDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            privateShade = deviceData.getHubbleStr().getKey();
        }
        if (privateShade == null) return;
        String localUrl = buildStreamUrl(NetworkUtils.queryConnection(privateShade));
        // With no local URL yet, this falls back to retryViewCamera, which may reauthenticate or
        // set up the station.
        if (localUrl == null) {
            retryViewCamera();
        } else {
            streamViewModel.startPlayback(localUrl, changeCamera);
        }
    }

    public final void updateNetworkType(int networkType) {
        executorProvider.networkIO().execute(new NetworkTypeUpdater(this, networkType));
    }

    /**
     * Toggles talkback once RECORD_AUDIO is granted. Otherwise it asks for the permission, with an
     * explanation first when Android suggests one.
     */
    @Override
    public void onRecord() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            toggleTalkback();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            app.util.DialogUtils.showConfirmDialog(getActivity(),
                    getResources().getString(R.string.require_record_audio_description),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionRequested = true;
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                                    REQUEST_PERMISSION_MIC);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else {
            permissionRequested = true;
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_PERMISSION_MIC);
        }
    }

    /**
     * Opens device settings, but only when the network is up and MQTT is connected; otherwise a
     * snackbar explains why not. settingsOpened prevents a second navigation and is reset in
     * onResume.
     */
    @Override
    public void setLoadingFlag(boolean flag) {
        int res;
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            res = R.string.no_network_msg;
        } else if (mqttViewModel.isMqttConnected() != MqttStatus.CONNECTED) {
            res = R.string.connecting_to_mqtt;
        } else {
            res = -1;
        }
        if (res != -1) {
            SnackbarUtils.showSnackbar(requireContext(), res, 0);
            return;
        }
        navigatingAway = true;
        deviceViewModel.setCurrentDevice(device);
        deviceViewModel.setActiveDevice(parentDevice);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ShowDeviceSettingsDirections action = new ShowDeviceSettingsDirections(true, flag, null);
        if (!settingsOpened) {
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
            settingsOpened = true;
            analyticsLogger.logEvent("vf_cam_setting_click");
        }
    }

    @Override
    public void onSpeedChange(int position) {
        String msg = melodyNames[position] + " selected";
        a.c.a(msg, new Object[0]);
        if (talkbackActive) {
            toggleTalkback();
        }
        // position is 0-based in the list, while melody indices are 1-based.
        melodyIndex = position + 1;
        CommandTypes.Commands commands = melodyCommandFor(melodyIndex);
        mqttWrapper.enqueuePacket(MqttRequest.startMelody(deviceData.getRegistrationId(),
                deviceData.getFirmwareVersion(), deviceData.getMacAddress(), commands));
        melodyTitle.setValue(melodyNames[melodyIndex - 1]);
        binding.melodyControls.melodyName.setText(melodyNames[melodyIndex - 1]);
        melodyAdapter.selectedIndex = melodyIndex;
        melodyAdapter.notifyDataSetChanged();
    }

    public final CommandTypes.Commands melodyCommandFor(int melodyIndex) {
        switch (melodyIndex) {
            case 1:
                return CommandTypes.Commands.MELODY1;
            case 2:
                return CommandTypes.Commands.MELODY2;
            case 3:
                return CommandTypes.Commands.MELODY3;
            case 4:
                return CommandTypes.Commands.MELODY4;
            case 5:
                return CommandTypes.Commands.MELODY5;
            default:
                return null;
        }
    }

    /**
     * Switches the view to cameraDevices[position]. Choosing the camera already shown only updates
     * selectedCamera.
     */
    public static void switchCamera(CameraViewFragment fragment, int position) {
        fragment.selectedCamera.setValue(position);
        Device newDevice = fragment.cameraDevices.get(position);
        if (!newDevice.getDeviceData().getRegistrationId().equals(fragment.device.getDeviceData().getRegistrationId())) {
            fragment.stopStreamTimer();
            fragment.stopped = true;
            if (fragment.streamTimer != null) {
                fragment.streamTimer.cancel();
            }
            // Recording and talkback are stopped while the old camera is still current.
            fragment.pauseStreamUi();
            fragment.zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_NA);
            fragment.streaming = false;
            fragment.retrying = false;
            // The stream observers are detached so setupDeviceControls below can attach them again
            // for the new camera.
            fragment.streamViewModel.statusLiveData.removeObserver(fragment.streamStatusObserver);
            fragment.streamViewModel.sizeLiveData.removeObserver(fragment.playerSizeObserver);
            fragment.streamViewModel.statsLiveData.removeObserver(fragment.deviceInfoObserver);
            fragment.streamViewModel.resizingLiveData.removeObserver(fragment.scrollPositionObserver);
            fragment.device = newDevice;
            fragment.deviceViewModel.setCurrentDevice(fragment.device);
            fragment.deviceData = fragment.device.getDeviceData();
            // A camera with a parent is reached through the parent's MQTT connection; a standalone
            // camera uses its own.
            if (fragment.cameraDevices.get(position).getDeviceData().getParent() != null) {
                String parentRegId = fragment.cameraDevices.get(position).getDeviceData().getParent().getParentRegID();
                fragment.parentDevice = fragment.deviceViewModel.findDeviceByRegistrationId(parentRegId);
            } else {
                fragment.parentDevice = null;
            }
            fragment.deviceViewModel.setActiveDevice(fragment.parentDevice);
            if (fragment.parentDevice != null) {
                fragment.mqttWrapper = fragment.parentDevice.getDeviceMqttWrapper();
            } else {
                fragment.mqttWrapper = fragment.device.getDeviceMqttWrapper();
            }
            fragment.binding.setDevice(fragment.device);
            fragment.setupDeviceControls();
            fragment.loadLatestSnapshot();
            // For an unavailable camera, the old stream is stopped and the offline state is shown
            // instead.
            if (fragment.deviceData.isIsAvailable()) {
                if (MainActivity.connectService != null) {
                    fragment.streamViaNeo(true);
                }
            } else {
                fragment.streamViewModel.stopStreaming();
                fragment.unavailable.setValue(true);
                fragment.loading.setValue(false);
            }
            fragment.subscriptionViewModel.setSearchQuery(fragment.device.getDeviceData().getRegistrationId());
        }
    }

    /**
     * Toggles recording, asking for storage permission first. Same flow as hideSettings, but with
     * REQUEST_PERMISSION_STORAGE.
     */
    @Override
    public void onConnect() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toggleRecording();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionRequested = true;
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSION_STORAGE);
                        }
                    });
        } else {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionRequested = true;
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSION_STORAGE);
                        }
                    });
        }
    }

    public final void onMqttResponse(Event<MqttResponse> event) {
        // While in picture-in-picture the response is dropped entirely, including any device
        // settings it carries.
        if (inPip) {
            return;
        }
        // An Event is delivered only once; a response already consumed by another observer is
        // skipped.
        if (event.getHasBeenHandled()) {
            return;
        }
        MqttResponse response = event.getContentIfNotHandled();
        if (response == null) {
            return;
        }
        CommandTypes.Commands command = response.getPacket().getHeader().getCommand();
        a.c.a("Mqtt message received : %s", new Object[]{command});
        a.c.a("Mqtt status:" + response.getPacket().getHeader().getCode(), new Object[0]);
        // Any response, even a timeout, closes the progress dialog opened for a pending request.
        app.util.DialogUtils.dismissProgressDialog();
        // Timeouts stop here, with no snackbar and no rollback of state set before the request.
        if (response.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
            return;
        }
        boolean success = response.getStatusCodes() == ResponseCodes.StatusCodes.OK;
        // Settings carried in the response are written into the device's cache first, so every
        // getSettingValue call below reads values from this same response.
        String settingName = DeviceUtils.commandToKey(response.getPacket().getHeader().getCommand());
        if (response.getDeviceSettings() != null && DeviceUtils.shouldSendToDevice(settingName)) {
            device.setDeviceSettings(response.getDeviceSettings());
            a.c.a("setting device setting..cmd:" + settingName, new Object[0]);
        }

        // The device volume is 1-based and the seek bars are 0-based, so volume 4 shows as
        // progress 3.
        if ((command.equals(CommandTypes.Commands.SET_SPK_VOLUME) || command.equals(CommandTypes.Commands.GET_SPK_VOLUME))
                && success) {
            String volume = DeviceUtils.getDeviceSettingValue(device, "vl");
            a.c.a("volume:" + volume, new Object[0]);
            if (!TextUtils.isEmpty(volume.trim())) {
                volumeLevel = Integer.parseInt(volume);
                binding.melodyControls.volumeSeekBar.setProgress(volumeLevel - 1);
                binding.landscapeControls.volumeSeekBar.setProgress(volumeLevel - 1);
            }
        } else if (command.equals(CommandTypes.Commands.SET_SPK_VOLUME) && !success) {
            a.c.a("set volume failed..current volume:" + volumeLevel, new Object[0]);
            binding.melodyControls.volumeSeekBar.setProgress(volumeLevel - 1);
            binding.landscapeControls.volumeSeekBar.setProgress(volumeLevel - 1);
            SnackbarUtils.showSnackbar(requireContext(), R.string.volume_failed, -1);
        }

        // The device reports the playing melody as a 1-based index in the "melody" setting.
        // Anything outside 1..melodyNames.length means nothing is playing. With five names, "3"
        // shows melodyNames[2], while "0" or "7" clears the title.
        if (command.equals(CommandTypes.Commands.VALUE_MELODY) && success) {
            String melody = DeviceUtils.getDeviceSettingValue(device, "melody");
            a.c.a("Value_melody:" + melody, new Object[0]);
            if (!TextUtils.isEmpty(melody)) {
                melodyIndex = Integer.parseInt(melody.trim());
                if (melodyIndex >= 1 && melodyIndex <= melodyNames.length) {
                    melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                } else {
                    melodyIndex = 0;
                    melodyTitle.setValue(null);
                }
                if (melodyDialogShowing) {
                    melodyAdapter.notifyDataSetChanged();
                }
                a.c.a("Melody index:" + melodyIndex + " melody:" + melodyTitle.getValue(), new Object[0]);
                analyticsLogger.logMediaPlayback(1, DeviceUtils2.getDeviceModel(deviceData.getRegistrationId()),
                        deviceData.getFirmwareVersion(), DeviceUtils2.getDeviceType(deviceData.getRegistrationId()),
                        Integer.valueOf("00").intValue());
            }
        } else if (command.equals(CommandTypes.Commands.MELODYSTOP)) {
            if (success) {
                melodyIndex = 0;
                melodyTitle.setValue(null);
                a.c.a("melody stopped", new Object[0]);
            } else {
                melodyIndex = lastMelodyIndex;
                if (melodyIndex >= 1 && melodyIndex <= melodyNames.length) {
                    melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                } else {
                    melodyIndex = 0;
                    melodyTitle.setValue(null);
                }
                if (melodyDialogShowing) {
                    melodyAdapter.notifyDataSetChanged();
                }
                a.c.a("Melody stop failed..current melody:" + melodyIndex, new Object[0]);
                SnackbarUtils.showSnackbar(requireContext(), R.string.melody_failed, -1);
            }
        } else if (response.getPacket().getHeader().getCommand().toString().startsWith("MELODY")) {
            if (success) {
                int index;
                if (CommandTypes.Commands.MELODY1 == command) {
                    index = 1;
                } else if (CommandTypes.Commands.MELODY2 == command) {
                    index = 2;
                } else if (CommandTypes.Commands.MELODY3 == command) {
                    index = 3;
                } else if (CommandTypes.Commands.MELODY4 == command) {
                    index = 4;
                } else if (CommandTypes.Commands.MELODY5 == command) {
                    index = 5;
                } else {
                    index = -1;
                }
                if (index >= 1 && index <= melodyNames.length) {
                    melodyIndex = index;
                    melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                } else {
                    melodyIndex = 0;
                    melodyTitle.setValue(null);
                }
            } else {
                a.c.a("Melody cmd failed", new Object[0]);
                // With no earlier melody to fall back to, everything is cleared. Otherwise the
                // previous title comes back.
                if (lastMelodyIndex == 0) {
                    lastMelodyIndex = 0;
                    melodyIndex = 0;
                    melodyTitle.setValue(null);
                } else {
                    melodyIndex = lastMelodyIndex;
                    melodyTitle.setValue(melodyNames[melodyIndex - 1]);
                }
                if (melodyDialogShowing) {
                    melodyAdapter.notifyDataSetChanged();
                }
                SnackbarUtils.showSnackbar(requireContext(), R.string.melody_failed, -1);
            }
            a.c.a("Current melody index:" + melodyIndex, new Object[0]);
        }

        // Every MOVE_* variant (plain, _STEP and _DURATION) ends up here. The arrow highlight set
        // when the button was pressed is cleared one second later.
        if (response.getPacket().getHeader().getCommand().toString().startsWith("MOVE")) {
            resetPanTiltMode(1000);
            if (!success) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.pan_tilt_failed, -1);
            }
        }

        // Centring runs in stages. SET_H_CRUISE is sent first, then GET_H_CRUISE is polled every 3
        // s until it stops reporting -2. The same then happens for the vertical axis, unless the
        // camera centres horizontally only.
        if (command.equals(CommandTypes.Commands.SET_H_CRUISE) || command.equals(CommandTypes.Commands.SET_V_CRUISE)) {
            if (!success) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.center_failed, -1);
                resetPanTiltMode(0);
            } else {
                a.c.a("SET_CRUISE response OK..checking center status", new Object[0]);
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (command.equals(CommandTypes.Commands.SET_H_CRUISE)) {
                    a.c.a("checking h_cruise_status", new Object[0]);
                    requestPanTiltStatus(CommandTypes.Commands.GET_H_CRUISE);
                } else {
                    a.c.a("checking v_cruise_status", new Object[0]);
                    requestPanTiltStatus(CommandTypes.Commands.GET_V_CRUISE);
                }
            }
        }

        if (command.equals(CommandTypes.Commands.GET_H_CRUISE) || command.equals(CommandTypes.Commands.GET_V_CRUISE)) {
            if (success) {
                // A successful GET_*_CRUISE is expected to carry at least one device setting. The
                // first setting's value is the cruise status.
                String settingValue = response.getDeviceSettings().get(0).getSettingValue();
                a.c.a("GET_CRUISE status:" + settingValue, new Object[0]);
                if (!TextUtils.isEmpty(settingValue)) {
                    int cruiseStatus = Integer.parseInt(settingValue.trim());
                    if (cruiseStatus == -2) {
                        // centering not finished yet, poll the status again
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (command.equals(CommandTypes.Commands.GET_H_CRUISE)) {
                            a.c.a("checking h_cruise_status", new Object[0]);
                            requestPanTiltStatus(CommandTypes.Commands.GET_H_CRUISE);
                        } else {
                            a.c.a("checking h_cruise_status", new Object[0]);
                            requestPanTiltStatus(CommandTypes.Commands.GET_V_CRUISE);
                        }
                    } else if (cruiseStatus == 90) {
                        if (!command.equals(CommandTypes.Commands.GET_V_CRUISE)
                                && device.getCenterMode() != Device.CENTER_MODE.H_ONLY) {
                            a.c.a("sending v_cruise_command", new Object[0]);
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mqttWrapper.enqueuePacket(MqttRequest.sendPanTiltRequest(deviceData.getRegistrationId(),
                                    deviceData.getFirmwareVersion(), deviceData.getMacAddress(),
                                    CommandTypes.Commands.SET_V_CRUISE, String.valueOf(90)));
                        } else {
                            a.c.a("cruise_done", new Object[0]);
                            resetPanTiltMode(5000);
                        }
                    }
                } else {
                    resetPanTiltMode(1000);
                }
            } else {
                resetPanTiltMode(1000);
            }
        }

        // A successful reply is also saved for this camera under "bitrate". A failed GET falls
        // back to the cached "bit" setting; a failed SET only shows a warning.
        if (command.equals(CommandTypes.Commands.SET_VIDEO_BITRATE) || command.equals(CommandTypes.Commands.GET_VIDEO_BITRATE)) {
            if (success) {
                String bitrateValue = DeviceUtils.getDeviceSettingValue(device, "bit");
                a.c.a("bitrate:" + bitrateValue, new Object[0]);
                if (!TextUtils.isEmpty(bitrateValue.trim())) {
                    bitrate = bitrateValue;
                    bitrateLabel.setValue(bitrate);
                    cameraSettingsStore.saveString(deviceData.getRegistrationId(), "bitrate", bitrate);
                }
            } else if (command.equals(CommandTypes.Commands.SET_VIDEO_BITRATE)) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.bitrate_failed, -1);
            } else if (command.equals(CommandTypes.Commands.GET_VIDEO_BITRATE)) {
                bitrate = DeviceUtils.getDeviceSettingValue(device, "bit");
                bitrateLabel.setValue(bitrate);
            }
        }

        if (command.equals(CommandTypes.Commands.GET_PLAYING_MEDIA)
                || command.equals(CommandTypes.Commands.MEDIA_PLAY)
                || command.equals(CommandTypes.Commands.MEDIA_NEXT)
                || command.equals(CommandTypes.Commands.MEDIA_PREVIOUS)) {
            if (success) {
                String settingValue = response.getDeviceSettings().get(0).getSettingValue();
                a.c.a("get_playing_media resp:" + settingValue, new Object[0]);
                if (settingValue != null) {
                    // Values of two characters or fewer are status codes, not media descriptions.
                    // From GET_PLAYING_MEDIA, "-2" means nothing is playing and clears the stored
                    // media. From the play, next and previous commands, any short value counts as
                    // a failure.
                    if (settingValue.length() <= 2) {
                        if (command.equals(CommandTypes.Commands.GET_PLAYING_MEDIA)) {
                            if ("-2".equals(settingValue)) {
                                a.c.a("storing current media null in shared pref:", new Object[0]);
                                cameraSettingsStore.saveString(device.getDeviceData().getRegistrationId(), "playing_media", "");
                                melodyTitle.setValue(null);
                            }
                        } else {
                            SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.media_play_failed), -1);
                        }
                    } else {
                        // expected format: name=<media>,id=<id>,<extra>
                        String[] parts = settingValue.split(",");
                        // Exactly three comma-separated parts are required; any other count is
                        // ignored.
                        if (parts != null && parts.length == 3) {
                            String mediaName = null;
                            String mediaId;
                            try {
                                // For "name=Lullaby.mp3,id=04,x" this gives mediaName
                                // "Lullaby.mp3" and mediaId "04". If the name part has no "=",
                                // mediaName stays null and nothing is stored.
                                mediaName = parts[0].split("=")[1];
                                mediaId = parts[1].split("=")[1];
                            } catch (ArrayIndexOutOfBoundsException e) {
                                a.c.a("exception occured while processing media response", new Object[0]);
                                mediaId = null;
                            }
                            if (!TextUtils.isEmpty(mediaName)) {
                                currentMediaName = mediaName;
                                currentMediaId = mediaId;
                                a.c.a("storing current media in shared pref:" + mediaName, new Object[0]);
                                cameraSettingsStore.saveString(device.getDeviceData().getRegistrationId(), "playing_media", mediaName);
                                melodyTitle.setValue(mediaName);
                                analyticsLogger.logMediaPlayback(1, String.valueOf(device.getDeviceData().getDeviceModelId()),
                                        device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(),
                                        Integer.valueOf(currentMediaId).intValue());
                            }
                        }
                    }
                }
            } else if (command.equals(CommandTypes.Commands.MEDIA_PLAY)) {
                SnackbarUtils.showSnackbarText(requireContext(), getString(R.string.media_play_failed), -1);
                melodyTitle.setValue(null);
                a.c.a("storing current media null in shared pref:", new Object[0]);
                analyticsLogger.logMediaPlayback(0, String.valueOf(device.getDeviceData().getDeviceModelId()),
                        device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(),
                        Integer.valueOf(currentMediaId).intValue());
                cameraSettingsStore.saveString(device.getDeviceData().getRegistrationId(), "playing_media", "");
            }
        }

        // If the stop fails, the title of the media that was playing is restored.
        if (command.equals(CommandTypes.Commands.MEDIA_STOP)) {
            if (success) {
                melodyTitle.setValue(null);
                a.c.a("melody stopped", new Object[0]);
                a.c.a("storing current media in shared pref:", new Object[0]);
                cameraSettingsStore.saveString(device.getDeviceData().getRegistrationId(), "playing_media", "");
            } else {
                melodyIndex = lastMelodyIndex;
                melodyTitle.setValue(currentMediaName);
                a.c.a("Melody stop failed..current melody:" + currentMediaName, new Object[0]);
                SnackbarUtils.showSnackbar(requireContext(), R.string.melody_failed, -1);
            }
        }

        if (command.equals(CommandTypes.Commands.GET_WIFI_STRENGTH)) {
            wifiStrength.setWifiStrength(DeviceUtils.getDeviceSettingValue(device, "ws") + getString(R.string.percentage));
            wifiStrengthLive.setValue(wifiStrength);
        }

        if (command.equals(CommandTypes.Commands.SET_SOC_NIGHT_LIGHT)
                || command.equals(CommandTypes.Commands.SET_SOC_NIGHT_LIGHT_ON)) {
            // On any failure the sheet is redrawn from the last confirmed brightness and colour,
            // which undoes the user's change on screen.
            if (!success) {
                a.c.a("set soc night light failed", new Object[0]);
                SnackbarUtils.showSnackbar(requireContext(), R.string.night_light_failed, -1);
                refreshNightLightSheet();
            } else {
                // The value after the first colon, with spaces removed, is the device's result
                // code. Only 0 counts as success; a missing or unparsable value stays -1. For
                // "result: 0" the parse gives 0.0.
                String body = response.getPacket().getResponse().getBody();
                a.c.a("set soc night light cmd resp:" + body, new Object[0]);
                float result = -1.0F;
                if (!TextUtils.isEmpty(body)) {
                    try {
                        result = Float.valueOf(body.split(":")[1].replace(" ", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (result == 0.0F) {
                    a.c.a("set soc night light success", new Object[0]);
                    // The applied state is read back from the "nl" setting in the response. If
                    // that setting is absent, the value stays an empty string, which
                    // applyNightLightSetting treats as off.
                    String nightLightSetting = "";
                    List<DeviceSettings> deviceSettings = response.getDeviceSettings();
                    if (deviceSettings != null) {
                        for (DeviceSettings settings : deviceSettings) {
                            if ("nl".equals(settings.getSettingName())) {
                                nightLightSetting = settings.getSettingValue();
                                break;
                            }
                        }
                    }
                    a.c.a("attribute:" + nightLightSetting, new Object[0]);
                    applyNightLightSetting(nightLightSetting);
                    refreshNightLightSheet();
                } else {
                    a.c.a("set soc night light failed", new Object[0]);
                    SnackbarUtils.showSnackbar(requireContext(), R.string.night_light_failed, -1);
                    refreshNightLightSheet();
                }
            }
        }
    }

    /**
     * Picks the MOVE command for an arrow button: the _STEP form if supported, else _DURATION,
     * else the plain form. Down buttons send MOVE_FORWARD and up buttons MOVE_BACKWARD. The arrow
     * is highlighted until the response clears it. Returns null for any other view.
     */
    public final CommandTypes.Commands resolvePanTiltCommand(View view) {
        CommandTypes.Commands commands;
        switch (view.getId()) {
            case R.id.pan_tilt_down:
            case R.id.pan_tilt_down_land:
                commands = device.doesSupportPanTiltStep() ? CommandTypes.Commands.MOVE_FORWARD_STEP
                        : device.doesSupportPanTiltDuration() ? CommandTypes.Commands.MOVE_FORWARD_DURATION
                        : CommandTypes.Commands.MOVE_FORWARD;
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.FORWARD);
                break;
            case R.id.pan_tilt_left:
            case R.id.pan_tilt_left_land:
                commands = device.doesSupportPanTiltStep() ? CommandTypes.Commands.MOVE_LEFT_STEP
                        : device.doesSupportPanTiltDuration() ? CommandTypes.Commands.MOVE_LEFT_DURATION
                        : CommandTypes.Commands.MOVE_LEFT;
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.LEFT);
                break;
            case R.id.pan_tilt_right:
            case R.id.pan_tilt_right_land:
                commands = device.doesSupportPanTiltStep() ? CommandTypes.Commands.MOVE_RIGHT_STEP
                        : device.doesSupportPanTiltDuration() ? CommandTypes.Commands.MOVE_RIGHT_DURATION
                        : CommandTypes.Commands.MOVE_RIGHT;
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.RIGHT);
                break;
            case R.id.pan_tilt_up:
            case R.id.pan_tilt_up_land:
                commands = device.doesSupportPanTiltStep() ? CommandTypes.Commands.MOVE_BACKWARD_STEP
                        : device.doesSupportPanTiltDuration() ? CommandTypes.Commands.MOVE_BACKWARD_DURATION
                        : CommandTypes.Commands.MOVE_BACKWARD;
                panTiltMode.setValue(StreamConstants$PAN_TILT_MODE.BACKWARD);
                break;
            default:
                commands = null;
                break;
        }
        return commands;
    }

    public final void requestPanTiltStatus(CommandTypes.Commands commands) {
        String msg = "Sending cmd:" + commands;
        a.c.a(msg, new Object[0]);
        mqttWrapper.enqueuePacket(MqttRequest.getPanTiltStatus(deviceData.getRegistrationId(),
                deviceData.getFirmwareVersion(), deviceData.getMacAddress(), commands));
    }

    public final void applyZone(EvriVo response) {
        a.c.a(response.getCoordinate().toString(), new Object[0]);
        Point center = new Point(response.getCoordinate().getXcord(), response.getCoordinate().getYcord());
        zone = new ZoneConfig(center, response.getCoordinate().getWidth(), response.getCoordinate().getHeight());
        zone.setZoneId(response.getZoneId());
        zone.setName(response.getName());
        zone.setStatus(response.getStatus());
        zone.setDetectors(response.getDetectors());
        response.getResolution();
        zone.resetResolution();
        zoneEditing.setValue(false);
        controlsHidden.setValue(false);
        if (zone.getStatus() == 0) {
            zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_DISABLED);
        } else {
            zoneStatus.setValue(ZoneConstants.ZoneStatus.ZONE_EXISTS);
        }
        a.c.a("zone status 3 :" + zoneStatus.getValue(), new Object[0]);
        a.c.a("isControlHidden6:" + controlsHidden.getValue(), new Object[0]);
    }

    /**
     * Reports 1 for Wi-Fi, 0 for cellular and -1 otherwise. Cellular is checked second, so a
     * network with both transports reports 0.
     */
    public static void onNetworkChanged(CameraViewFragment fragment, Network network) {
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireActivity().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = -1;
        if (connectivityManager == null) {
            fragment.updateNetworkType(-1);
        } else {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (connectivityManager.getNetworkInfo(network).isConnected()) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = 1;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = 0;
                }
            }
            fragment.updateNetworkType(networkType);
        }
    }
}
