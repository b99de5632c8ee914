/*
 * Drives one camera tile inside a multi-camera MultiViewFragment. It finds its device by
 * registration id through an activity-scoped DeviceViewModel, then configures a fragment-scoped
 * StreamViewModel and reacts to the integer statuses that model publishes, in dispatchStatus. The
 * tile's UI state lives in MutableLiveData fields bound to the layout in onCreateView, and user
 * callbacks, the status handler and the retry timer all change those fields. streamViaNeo starts
 * playback, either from a local url built on the connection service's port or by asking that
 * service to connect, and status 200 triggers at most one automatic retry. Snapshot, recording and
 * talkback first pass runtime permission checks, whose results return by request code.
 */
package app.live.stream.session;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.DeviceViewModel;
import app.databinding2.VideoPlayerBinding;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.DevicePreferences;
import app.util.MediaStorage;
import app.cameraview.listeners.AppSettingsClickListener;
import b.e.a.b_2;
import b.e.a.g_2;
import b.e.a.k.j.i_2;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.tls.KeyStoreUtils;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows a single camera stream inside the multi-view screen, with its
 * snapshot, recording, mute and talkback controls.
 */
public class CameraStreamFragment extends Fragment implements Injectable, StreamEventListener {

    /**
     * Request codes given to requestPermissions. onRequestPermissionsResult matches them to resume
     * talkback, a snapshot or a recording once the permission is granted.
     */
    private static final int REQUEST_AUDIO_PERMISSION = 4114;
    private static final int REQUEST_RECORDING_PERMISSION = 4115;
    private static final int REQUEST_SNAPSHOT_PERMISSION = 4144;

    /**
     * Per-camera snapshot storage, queried by registration id in loadLiveSnapshot and in the
     * status 100 branch of dispatchStatus.
     */
    @Inject
    public MediaStorage snapshotStore;

    /**
     * Shared factory for the fragment-scoped StreamViewModel and TalkbackViewModel and for the
     * activity-scoped DeviceViewModel.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Preferences keyed by registration id. They hold the "audio_muted" flag, which onPaused,
     * onBuffering and the talkback observer read or write, and the "snapshot" time that
     * dispatchStatus reads.
     */
    @Inject
    public DevicePreferences devicePrefs;

    // parent device, if this camera is attached to one
    public Device parentDevice;
    // device looked up by registration id from the shared device view model
    public Device device;
    /**
     * Set in setupStream, and the device list observer updates its availability flag in place.
     * Most methods below dereference it, so they must not run before setupStream.
     */
    public DeviceList.DeviceData deviceData;
    public VideoPlayerBinding binding;

    /**
     * Taken from the "reg_id" argument in onCreate. It keys device lookups and snapshots, and it
     * identifies this tile to the parent fragment.
     */
    public String registrationId;
    /**
     * Player view from the binding. It is handed to the StreamViewModel and released before an
     * automatic retry in dispatchStatus.
     */
    public FFMpegMovieViewAndroid movieView;
    /**
     * Created in setupStream and removed in onDestroyView. It forwards each StreamViewModel status
     * to dispatchStatus.
     */
    public Observer<Integer> statusObserver;
    /**
     * Started by startRetryTimer. It is cancelled by status 100, by hideLoading and by onStop.
     */
    public CountDownTimer retryTimer;
    /**
     * Both receivers are registered in onStart and nulled after a successful unregister, so a
     * second unregister is skipped.
     */
    public BroadcastReceiver statusReceiver;
    public NetworkStatusReceiver networkReceiver;
    /**
     * The status 200 branch compares this with 30 to choose between a retry and the offline state.
     * startRetryTimer resets it to 0 when a previous timer exists.
     */
    public long elapsedSeconds = 0;
    /**
     * Passed to StreamViewModel.setMode in setupStream.
     */
    public int displayMode = 1;
    public boolean stopped = false;
    /**
     * Allows one automatic restart per successful start. The status 200 branch sets it before
     * retrying, and status 100 clears it.
     */
    public boolean retried = false;
    /**
     * True from starting talkback until it is toggled off or its state reaches 0.
     */
    public boolean talkbackActive = false;

    /**
     * Bound in onCreateView to binding properties whose names differ, for example loadingState to
     * enabled, controlsHidden to showProgress, muted to showRetry and playVisible to connected.
     * Any layout change must follow those setters.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlsHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> streaming = new MutableLiveData<>();
    public MutableLiveData<Boolean> muted = new MutableLiveData<>();
    public MutableLiveData<Boolean> offline = new MutableLiveData<>();
    public MutableLiveData<Boolean> recording = new MutableLiveData<>();
    /**
     * Elapsed recording time formatted as HH:MM:SS, or null when no recording is running.
     */
    public MutableLiveData<String> recordingTime = new MutableLiveData<>();
    /**
     * Latest talkback state copied from TalkbackViewModel. 0 means idle.
     */
    public MutableLiveData<Integer> talkbackState = new MutableLiveData<>();
    public MutableLiveData<Boolean> playVisible = new MutableLiveData<>();
    /**
     * Set when the user stops playback in onPlayToggle. While it is set, setupStream offers the
     * play button instead of restarting, and onStreamLost keeps the play button visible.
     * streamViaNeo and the retry path clear it.
     */
    public boolean streamedViaNeo = false;
    /**
     * Set the first time the user starts playback. After that, status 100 no longer reports the
     * start to the parent fragment.
     */
    public boolean userStarted = false;
    /**
     * Created in setupStream only for devices that have talkback. toggleTalkback dereferences it,
     * so talkback cannot be toggled on other devices.
     */
    public TalkbackViewModel talkbackViewModel;
    /**
     * Activity-scoped, so it is the same instance for every fragment of that activity. It supplies
     * device lookup by registration id and the observed device lists.
     */
    public DeviceViewModel toggleStream;
    public StreamViewModel streamViewModel;
    /**
     * Start time of the current recording in milliseconds. It is assigned only when a recording
     * starts, so the stop call passes that same start time.
     */
    public long toggleTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stops playback, then the parent removes this tile by registration id. getParentFragment is
     * cast to MultiViewFragment here and in several methods below, so this fragment must be a
     * child of one.
     */
    @Override
    public void onClose() {
        streamViewModel.stopStreaming();
        // remove this view from fragment
        ((MultiViewFragment) getParentFragment()).removeDevice(registrationId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registrationId stays null when the fragment has no arguments.
        if (getArguments() != null) {
            registrationId = getArguments().getString("reg_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        t.a.a.c.a("onCreateView");

        // Inflates the tile layout and wires each LiveData field to it. The view lifecycle owner
        // lets bound views refresh whenever those values change.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_stream, container,
                false);
        movieView = binding.movieView;
        binding.setEnabled(loadingState);
        binding.setShowProgress(controlsHidden);
        binding.setPlaying(streaming);
        binding.setShowRetry(muted);
        binding.setViewModel(this);
        binding.setShowError(offline);
        binding.setRecording(recording);
        binding.setStatusText(recordingTime);
        binding.setProgressValue(talkbackState);
        binding.setConnected(playVisible);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        movieView.setParentFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // statusObserver is assigned in setupStream, which runs once the device is known.
        streamViewModel.statusLiveData.removeObserver(statusObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // For talkback, a grant (0, PERMISSION_GRANTED) runs the toggle right away. For a denial
        // (-1, PERMISSION_DENIED), no rationale means the system will not prompt again, so a
        // snackbar offers the app settings instead.
        if (requestCode == REQUEST_AUDIO_PERMISSION) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[0] == 0) {
                    toggleTalkback();
                } else if (grantResults[0] == -1) {
                    boolean showRationale = shouldShowRequestPermissionRationale(
                            Manifest.permission.RECORD_AUDIO);
                    if (!showRationale) {
                        {
                            SnackbarUtils.showSnackbarWithAction(requireActivity(),
                                    0,
                                    getResources().getString(R.string.modify_app_settings),
                                    getResources().getString(R.string.modify),
                                    new AppSettingsClickListener(this)
                            );
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_SNAPSHOT_PERMISSION ||
                requestCode == REQUEST_RECORDING_PERMISSION) {
            // Snapshot and recording share the storage permission. The request code decides which
            // action resumes after a grant. A denial with no rationale shows a dialog whose button
            // opens the app settings.
            if (permissions.length > 0 &&
                    permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == 0) {
                    if (requestCode == REQUEST_SNAPSHOT_PERMISSION) {
                        takeSnapshot();
                    } else {
                        toggleRecording();
                    }
                } else if (grantResults[0] == -1) {
                    if (!shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogUtils.showPermissionDialog(getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismissPermissionDialog();
                                        DialogUtils.openAppSettings(requireActivity());
                                    }
                                });
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        t.a.a.c.a("onStart");
        // Listens on the local broadcast bus for "neo_status_change_action" through
        // NeoConnectionReceiver, and for network changes through NetworkStatusReceiver. onStop
        // removes both.
        IntentFilter iff = new IntentFilter();
        iff.addAction("neo_status_change_action");
        statusReceiver = new NeoConnectionReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(statusReceiver, iff);
        networkReceiver = new NetworkStatusReceiver(new NetworkChangeListener(this));
        NetworkUtils.registerNetworkReceiver(requireContext(), networkReceiver);
    }


    @Override
    public void onStop() {
        super.onStop();
        t.a.a.c.a("onStop");
        unregisterStatusReceiver();
        // IllegalArgumentException is caught if the receiver is no longer registered. The field is
        // nulled only after a successful unregister.
        if (networkReceiver != null) {
            try {
                requireContext().unregisterReceiver(networkReceiver);
                networkReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Cancelling the timer stops further ticks once the fragment is stopped.
        stopped = true;
        if (retryTimer != null) {
            retryTimer.cancel();
        }

        // Returns the tile to idle: controls hidden and stream stopped. Any active talkback or
        // recording is switched off through its own toggle, and each toggle does nothing when the
        // feature is inactive.
        controlsHidden.setValue(true);
        streamViewModel.stopStreaming();
        stopTalkback();
        resumeRecording();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One StreamViewModel per tile, because it is scoped to this fragment. DeviceViewModel
        // comes from the activity.
        streamViewModel = new ViewModelProvider(this, viewModelFactory).get(
                StreamViewModel.class);
        toggleStream = new ViewModelProvider(requireActivity(), viewModelFactory).get(
                DeviceViewModel.class);

        // find the already create device by registration id.
        device = toggleStream.findDeviceByRegistrationId(registrationId);

        // the device list may not be loaded yet, wait for it
        if (null == device) {
            // After a lookup has assigned device, later list emissions return early, so this path
            // calls setupStream at most once.
            toggleStream.getDevicesLiveData().observe(getViewLifecycleOwner(), deviceList -> {
                if (device != null) {
                    return;
                }
                device = toggleStream.findDeviceByRegistrationId(registrationId);
                setupStream();
            });
        } else {
            // bind the data now and fill out view fields
            setupStream();
        }
        // Seeds the Boolean values. streaming, controlsHidden, recording and loadingState are read
        // elsewhere with getValue() and auto-unboxed, so null would throw. When the device was
        // already known, setupStream has run before this point and these values replace the ones
        // it set.
        streaming.setValue(false);
        controlsHidden.setValue(true);
        loadingState.setValue(false);
        recording.setValue(false);
        playVisible.setValue(false);
    }

    public final void setupStream() {
        // Requires a non-null device. If the device data names a parent, the parent Device is
        // looked up. buildStreamUrl and streamViaNeo use the parent's key when this device has
        // none.
        deviceData = device.getDeviceData();
        if (deviceData.getParent() != null) {
            String parentRegId = deviceData.getParent().getParentRegID();
            parentDevice = toggleStream.findDeviceByRegistrationId(parentRegId);
        } else {
            parentDevice = null;
        }
        binding.setDevice(device);
        // The talkback view model is created once per fragment and set up with the device and its
        // parent. talkbackState starts at 0.
        if (device.doesHaveTalkBack()) {
            if (talkbackViewModel == null) {
                talkbackViewModel = new ViewModelProvider(this, viewModelFactory).get(
                        TalkbackViewModel.class);
            }
            talkbackViewModel.setup(device, parentDevice);
            talkbackState.setValue(0);
        }
        statusObserver = status -> dispatchStatus(status);
        // Gives the stream view model its device data, parent, player view, display metrics,
        // orientation and mode. The status observer is attached afterwards.
        streamViewModel.setDeviceData(deviceData);
        streamViewModel.setDevice(parentDevice);
        streamViewModel.setMovieView(movieView);
        streamViewModel.setSizeInitialized(true);
        // Metrics keep their DisplayMetrics defaults if the activity has no window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        if (requireActivity().getWindowManager() != null) {
            requireActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
        }
        streamViewModel.setDisplayMetrics(metrics);
        streamViewModel.setOrientation(
                requireActivity().getResources().getConfiguration().orientation);
        streamViewModel.setMode(displayMode);
        streamViewModel.statusLiveData.observe(getViewLifecycleOwner(), statusObserver);
        offline.setValue(false);
        // On every device list update, the first entry matching this registration id supplies the
        // availability flag. If the tile was in the loadingState (true) view and the camera is now
        // available, streaming starts at once.
        toggleStream.getDeviceDataList().observe(getViewLifecycleOwner(),
                (List<DeviceList.DeviceData> deviceDataList) -> {
                    if (deviceDataList.size() > 0) {
                        for (DeviceList.DeviceData data : deviceDataList) {
                            if (registrationId.equals(data.getRegistrationId())) {
                                deviceData.setIsAvailable(data.isIsAvailable());
                                t.a.a.c.a("device status changed:" + deviceData.getName() +
                                        " isAvailable:" + deviceData.isIsAvailable());
                                if (loadingState.getValue() && deviceData.isIsAvailable()) {
                                    streamViaNeo();
                                }
                                break;
                            }
                        }
                    }
                });
        // An available camera shows the play button if the user had stopped it. Otherwise it
        // starts streaming when the connection service exists. An unavailable camera sets
        // loadingState, which the device list observer above waits on.
        if (deviceData.isIsAvailable()) {
            loadingState.setValue(false);
            if (streamedViaNeo) {
                playVisible.setValue(true);
            } else {
                if (MainActivity.strConnectService != null) {
                    streamViaNeo();
                }
            }
        } else {
            loadingState.setValue(true);
        }
        t.a.a.c.a(new StringBuilder("initialize..controls hidden:").append(controlsHidden.getValue())
                .append(" for device:").append(deviceData.getName()).append(
                        "isStreaming:").append(streaming.getValue()).append(" isplayvisible:").append(
                playVisible.getValue()).toString());
    }

    /**
     * If talkback is active, toggleTalkback takes its stop branch. Otherwise nothing happens.
     */
    public void stopTalkback() {
        if (talkbackActive) {
            t.a.a.c.a("stopping talkback for :" + deviceData.getName());
            toggleTalkback();
        }

    }

    /**
     * Ends an active recording, because toggleRecording flips recording from true to false. It
     * does nothing when no recording is running.
     */
    public void resumeRecording() {
        if (recording.getValue()) {
            toggleRecording();
        }
    }

    /**
     * Mutes the player and saves the muted flag for this camera. onBuffering and talkback state 0
     * later read that flag. Status 100 calls this, so every new stream starts muted.
     */
    public void onPaused() {
        streamViewModel.setAudioMuted(true);
        muted.setValue(true);
        devicePrefs.saveBoolean(deviceData.getRegistrationId(), "audio_muted", true);
    }

    /**
     * Hides the controls and the play button.
     */
    public void onVideoStarted() {
        // reset state of the view to default
        controlsHidden.setValue(true);
        playVisible.setValue(false);
    }

    /**
     * Requests a new layout pass of the overlay.
     */
    public void relayoutPreview() {
        binding.overlayLayout.requestLayout();
    }

    // OPERATIONS
    public final void startRetryTimer() {
        // Resets elapsedSeconds to 0 only when an earlier timer existed.
        if (retryTimer != null) {
            retryTimer.cancel();
            elapsedSeconds = 0;
        }
        // 30000 ms with a 1000 ms interval gives 30 ticks. After that, the tile drops back to the
        // loading animation with streaming, error, play and loadingState all cleared.
        retryTimer = new StreamCountdownTimer(this, 30000, 1000).start();
        offline.setValue(false);
        streaming.setValue(false);
        loadingState.setValue(false);
        playVisible.setValue(false);
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        binding.loadingAnimation.playAnimation();
    }

    // Handle callbacks
    @Override
    public void onPlayToggle() {
        // When playing, playback stops and the last snapshot is shown. streamedViaNeo is set so
        // the play button stays offered, and any recording ends. When not playing, the user start
        // is recorded. An available camera then streams if the service exists, and an unavailable
        // one sets loadingState so the device list observer starts it later.
        boolean isStreaming = streaming.getValue();
        if (isStreaming) {
            streamViewModel.stopStreaming();
            streaming.setValue(false);
            loadLiveSnapshot();
            streamedViaNeo = true;
            controlsHidden.setValue(true);
            resumeRecording();
        } else {
            userStarted = true;
            if (deviceData.isIsAvailable()) {
                if (MainActivity.strConnectService != null) {
                    streamViaNeo();
                }
            } else {
                loadingState.setValue(true);
                offline.setValue(false);
            }
        }
    }

    @Override
    public void onTalkbackToggle() {
        // If granted, talkback toggles immediately. If a rationale is due, a confirm dialog asks
        // first, and only its positive button requests the permission. Otherwise the request goes
        // out directly. The result returns through REQUEST_AUDIO_PERMISSION.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            toggleTalkback();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            app.util.DialogUtils.showConfirmDialog(getActivity(),
                    getResources().getString(R.string.require_record_audio_description),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    REQUEST_AUDIO_PERMISSION);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_AUDIO_PERMISSION);
        }
    }

    @Override
    public void onStreamLost() {
        // Flips control visibility. Example: hidden=true and streaming=true make controls visible,
        // set playVisible true and highlight the tile in the parent. From hidden=false, controls
        // hide and playVisible becomes false.
        boolean hidden = controlsHidden.getValue();
        controlsHidden.setValue(!hidden);
        if (!controlsHidden.getValue() && (streaming.getValue() || offline.getValue()
                || streamedViaNeo)) {
            playVisible.setValue(true);
        } else {
            playVisible.setValue(false);
        }
        ((MultiViewFragment) getParentFragment()).setStreamHighlight(registrationId,
                !controlsHidden.getValue());
        // Forces every binding expression to be re-evaluated at once.
        binding.invalidateAll();
        t.a.a.c.a("controls hidden:" + controlsHidden.getValue() + " for device:" +
                deviceData.getName() + "isStreaming:" + streaming.getValue()
                + " isplayvisible:" + playVisible.getValue());

    }

    @Override
    public void onBuffering() {
        // Flips this camera's saved mute flag. Example: a stored false (also the default) mutes
        // the player, shows muted and saves true. This camera then becomes the parent's primary
        // registration id.
        boolean isMuted = devicePrefs.loadBoolean(deviceData.getRegistrationId(),
                "audio_muted", false);
        t.a.a.c.a("onMute..current value" + isMuted + " for device:" + deviceData.getName());
        streamViewModel.setAudioMuted(!isMuted);
        muted.setValue(!isMuted);
        // Saves the new state so the next toggle and talkback state 0 read it.
        devicePrefs.saveBoolean(deviceData.getRegistrationId(), "audio_muted",
                !isMuted);
        ((MultiViewFragment) getParentFragment()).setPrimaryRegId(deviceData.getRegistrationId());
    }

    @Override
    public void onPlayerReleased() {
        // With storage granted, a snapshot is taken at once. Otherwise both branches show the same
        // dialog, whose button requests the permission with REQUEST_SNAPSHOT_PERMISSION. A grant
        // then resumes takeSnapshot from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_SNAPSHOT_PERMISSION);
                            }
                        });
            } else {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_SNAPSHOT_PERMISSION);
                            }
                        });
            }
        } else {
            takeSnapshot();
        }
    }

    @Override
    public void onPlaybackReady() {
        // Same flow as the snapshot callback, but it uses REQUEST_RECORDING_PERMISSION, so a grant
        // resumes toggleRecording.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_RECORDING_PERMISSION);
                            }
                        });
            } else {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_RECORDING_PERMISSION);
                            }
                        });
            }
        } else {
            toggleRecording();
        }
    }

    /**
     * toggleTime is captured only when recording is starting. The stop call therefore reuses the
     * start time.
     */
    public final void toggleRecording() {
        if (!recording.getValue()) {
            toggleTime = System.currentTimeMillis();
        }
        // Flips recording and makes this camera the parent's secondary registration id. The view
        // model then receives the new flag and the start time.
        recording.setValue(!recording.getValue());
        ((MultiViewFragment) getParentFragment()).setSecondaryRegId(deviceData.getRegistrationId());
        streamViewModel.startRecording(recording.getValue(), toggleTime);

        // When starting, the snapshot runs on a new thread stamped with toggleTime, and an
        // observer turns elapsed seconds into display text. When stopping, the observers are
        // removed and the text cleared.
        if (recording.getValue()) {
            // capture the first snap of the recording video.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    streamViewModel.takeSnapshot(toggleTime, false, true);
                }
            }).start();

            t.a.a.c.a("starting record for:" + deviceData.getName());
            streamViewModel.recordTimeLiveData.observe(getViewLifecycleOwner(),
                    new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Integer time = (Integer) value;
                            // Example: 3725 seconds gives 1 hour, 125 s remainder giving 2
                            // minutes, and 5 seconds, shown as "01:02:05". Locale.ENGLISH keeps
                            // ASCII digits whatever the device locale.
                            int hours = time / 3600;
                            int minutes = (time % 3600) / 60;
                            int seconds = time % 60;
                            String timeString = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                                    hours, minutes, seconds);
                            recordingTime.setValue(timeString);
                        }
                    });
        } else {
            streamViewModel.recordTimeLiveData.removeObservers(getViewLifecycleOwner());
            recordingTime.setValue(null);
        }
    }

    public final void takeSnapshot() {
        // The play button is disabled for 250 ms around a snapshot. The snapshot itself
        // runs on its own thread.
        binding.playButton.setEnabled(false);

        // The snapshot is stamped with the current time on a worker thread, so it runs off the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                streamViewModel.takeSnapshot(System.currentTimeMillis(), true, false);
            }
        }).start();

        // The shutter sound plays only in normal ringer mode. Silent and vibrate stay quiet.
        AudioManager audio = (AudioManager) requireActivity().getSystemService(
                Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);
                break;
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                break;
        }

        // new Handler() binds to the calling thread's looper, so the re-enable runs on that
        // thread. Any exception it throws is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.playButton.setEnabled(true);
                } catch (Exception e) {
                    // Suppress exception
                }
            }
        }, 250);
    }

    /**
     * Uses this device's key, or the parent's key when it has none, and returns null if neither
     * exists. The connection service maps that key and port to a local port. A result of -1 or -2
     * also gives null. A child device's url uses the base format with the local port and its MAC
     * address, and any other device uses the single-port format.
     */
    public final String buildStreamUrl(int port) {
        String deviceKey;
        if (this.deviceData.getHubbleStr() == null) {
            if (parentDevice == null) {
                return null;
            }
            deviceKey = parentDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            deviceKey = this.deviceData.getHubbleStr().getKey();
        }
        int tempOrbId = MainActivity.strConnectService.getLocalPort2(deviceKey, port);
        String url = null;
        if (tempOrbId != -1 && tempOrbId != -2) {
            if (parentDevice != null) {
                url = String.format(KeyStoreUtils.getBaseZenviVioUrl(), tempOrbId,
                        deviceData.getMacAddress());
            } else {
                url = String.format(KeyStoreUtils.getZenviVioUrl(), tempOrbId);
            }
        }
        return url;
    }

    /**
     * Shows the loading state and starts the stream, asking the connection
     * service to connect first when no stream url is available yet.
     */
    public final void streamViaNeo() {
        t.a.a.c.a("streamViaNeo for device: " + deviceData.getName());

        loadLiveSnapshot();
        startRetryTimer();
        streamedViaNeo = false;
        // Same key choice as buildStreamUrl. A missing key returns here without connecting, and
        // the retry timer keeps running.
        String hubbleKey = deviceData.getHubbleStr() == null ?
                (parentDevice == null ? null : parentDevice.getDeviceData().getHubbleStr().getKey()) :
                deviceData.getHubbleStr().getKey();
        if (hubbleKey == null) {
            return;
        }
        // The port comes from NetworkUtils for this key. A null url means there is no usable local
        // port yet, so the service is asked to connect. Otherwise playback starts directly.
        int port = NetworkUtils.queryConnection(hubbleKey);
        String url = buildStreamUrl(port);
        if (null == url) {
            MainActivity.strConnectService.connect(hubbleKey);
        } else {
            streamViewModel.startPlayback(url, false);
        }
    }

    /**
     * Nulls the field after a successful unregister. IllegalArgumentException from an unregistered
     * receiver is caught.
     */
    public void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
                        statusReceiver);
                statusReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stopping ends talkback, drops the state observer, resets talkbackState to 0 and re-enables
     * fullscreen.
     */
    public final void toggleTalkback() {
        if (talkbackActive) {
            talkbackViewModel.stop();
            talkbackActive = false;
            talkbackViewModel.state.removeObservers(getViewLifecycleOwner());
            talkbackState.setValue(0);
            binding.fullscreenButton.setEnabled(true);
        } else {
            ((MultiViewFragment) getParentFragment()).setTertiaryRegId(
                    deviceData.getRegistrationId());

            // Starting makes this camera the parent's tertiary registration id, disables
            // fullscreen and watches the talkback state until it reaches 0.
            talkbackViewModel.startTalkback();
            talkbackActive = true;

            binding.fullscreenButton.setEnabled(false);
            talkbackViewModel.state.observe(getViewLifecycleOwner(), state -> {
                talkbackState.setValue(state);
                t.a.a.c.a("talkback status for" + deviceData.getName() + ":" + state);
                // State 2 re-enables fullscreen. State 3 disables it and shows a failure snackbar.
                // State 1 mutes the stream while keeping fullscreen disabled. State 0 restores the
                // saved mute flag, re-enables fullscreen and ends talkback by removing this
                // observer.
                switch (state) {
                    case 2:
                        binding.fullscreenButton.setEnabled(true);
                        break;
                    case 3:
                        binding.fullscreenButton.setEnabled(false);
                        SnackbarUtils.showSnackbar(requireContext(), R.string.talkback_failed,
                                -1);
                        break;
                    case 1:
                        streamViewModel.setAudioMuted(true);
                        binding.fullscreenButton.setEnabled(false);
                        break;
                    case 0:
                        boolean isMuted = devicePrefs.loadBoolean(deviceData.getRegistrationId(),
                                "audio_muted", false);
                        streamViewModel.setAudioMuted(isMuted);
                        binding.fullscreenButton.setEnabled(true);
                        talkbackActive = false;
                        talkbackViewModel.state.removeObservers(getViewLifecycleOwner());
                        break;
                }
            });
        }
    }

    /**
     * load the latest live snap
     */
    public final void loadLiveSnapshot() {
        // The share button is shown only when a latest snapshot exists and the fragment is
        // attached, and it is hidden otherwise. The request chain below receives the snapshot file
        // and the share button.
        if (snapshotStore.isLatestSnapshotAvailable(registrationId)) {
            if (getActivity() != null && isAdded()) {
                t.a.a.c.a(new StringBuilder("Loading latest live snap for camera: ")
                        .append(deviceData.getName()).append(", path: ")
                        .append(snapshotStore.getLatestSnapshotPath(registrationId))
                        .toString());

                binding.shareButton.setVisibility(View.VISIBLE);

                g_2 requestManager = b_2.d(requireContext());
                requestManager.c()
                        .a(new File(snapshotStore.getLatestSnapshotPath(registrationId)))
                        .a(i_2.b)
                        .a(binding.shareButton);
            } else {
                binding.shareButton.setVisibility(View.GONE);
            }
        } else {
            binding.shareButton.setVisibility(View.GONE);
        }
    }

    public final void dispatchStatus(int status) {
        String deviceKey;

        switch (status) {
            // Status 100 stops the loading animation, clears the retry allowance, hides the share
            // button and marks the tile as streaming. Its audio starts muted through onPaused.
            case 100:
                t.a.a.c.a("onVideoStreamStarted for device:" + deviceData.getName());
                hideLoading();
                retried = false;
                binding.shareButton.setVisibility(View.GONE);
                offline.setValue(false);
                loadingState.setValue(false);
                streaming.setValue(true);
                playVisible.setValue(false);
                // no point of holding retry timer when streaming started
                if (retryTimer != null) {
                    retryTimer.cancel();
                }
                // streams start muted
                onPaused();

                // 600000 ms is ten minutes. A stored time of 0L, the default when none is saved,
                // passes the age test, so StreamStartTask is posted 2000 ms later.
                String registrationIdSYNC = deviceData.getRegistrationId();
                long lastTime = devicePrefs.loadLong(registrationIdSYNC,
                        "snapshot", 0L);
                // take a new snapshot if the last one is older than 10 minutes or missing
                if (System.currentTimeMillis() - lastTime > 600000L
                        || !snapshotStore.isLatestSnapshotAvailable(registrationIdSYNC)) {
                    new Handler().postDelayed(new StreamStartTask(this), 2000);
                }
                // Starts the user triggered do not update the parent's stream status here.
                if (!userStarted) {
                    ((MultiViewFragment) getParentFragment()).updateStreamStatus(
                            registrationId, true);
                }
                break;
            // Status 200 marks the stream stopped and resolves the key as buildStreamUrl does. It
            // returns before notifying the parent when no key exists. Otherwise the parent is told
            // the stream is off, whether a retry follows or the tile goes offline.
            case 200:
                t.a.a.c.a("onUnexpectedStreamEnd for device:" + deviceData.getName());
                streaming.setValue(false);
                if (deviceData.getHubbleStr() == null) {
                    if (parentDevice == null) {
                        return;
                    }
                    deviceKey = parentDevice.getDeviceData().getHubbleStr().getKey();
                } else {
                    deviceKey = deviceData.getHubbleStr().getKey();
                }
                t.a.a.c.a(new StringBuilder("timer seconds passed:").append(elapsedSeconds).toString());
                // retry once while a connection exists and the first 30 seconds have not passed
                if (NetworkUtils.queryConnection(deviceKey) <= 0 || elapsedSeconds >= 30) {
                    hideLoading();
                    offline.setValue(true);
                    playVisible.setValue(true);
                } else {
                    // The old player is removed and released before any restart. A restart happens
                    // only while retried is false and the fragment is added.
                    MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                    movieView.release();
                    t.a.a.c.a("retryViewCamera" + retried + " for device:" + deviceData.getName());
                    if (!retried) {
                        retried = true;
                        streaming.setValue(false);
                        streamedViaNeo = false;
                        if (isAdded()) {
                            startRetryTimer();
                            deviceKey = deviceData.getHubbleStr() == null ?
                                    (parentDevice == null ? null
                                            : parentDevice.getDeviceData().getHubbleStr().getKey()) :
                                    deviceData.getHubbleStr().getKey();
                            if (deviceKey != null) {
                                int tempOrbId;
                                // For -1 or -2 there is no direct playback. The service connects
                                // if it does not hold this device, and disconnects otherwise. Any
                                // other value is used as the port for a new url.
                                if ((tempOrbId = NetworkUtils.queryConnection(deviceKey)) == -1
                                        || tempOrbId == -2) {
                                    if (!MainActivity.strConnectService.hasDevice(deviceData)) {
                                        MainActivity.strConnectService.connect(deviceKey);
                                    } else {
                                        MainActivity.strConnectService.disconnect();
                                    }
                                } else {
                                    streamViewModel.startPlayback(buildStreamUrl(tempOrbId), false);
                                }
                            }
                        }
                    }
                }
                ((MultiViewFragment) getParentFragment()).updateStreamStatus(registrationId,
                        false);
                break;
            // Status 400 restarts the timer and loading view. Status 500 hides loading and marks
            // streaming.
            case 400:
                startRetryTimer();
                break;
            case 500:
                hideLoading();
                streaming.setValue(true);
                break;
            case 600:
                // Status 600 sets loadingState, clears the error, stops loading and rebinds the
                // whole layout.
                t.a.a.c.a("camera offline:" + deviceData.getName());
                loadingState.setValue(true);
                offline.setValue(false);
                hideLoading();
                binding.invalidateAll();
                break;
        }
    }

    /**
     * Cancels the retry timer and hides the loading animation. startRetryTimer shows it again.
     */
    public final void hideLoading() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        binding.loadingAnimation.cancelAnimation();
        binding.loadingAnimation.setVisibility(View.GONE);
    }

}
