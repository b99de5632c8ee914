/*
 * Shows one recorded camera event: its title, thumbnail and time zone, plus actions to play,
 * delete, download and share it. onCreateView reads the required event argument and looks up its
 * device, waiting once on the device list if the device is not cached yet. loadDeviceInfo fills
 * playbackInfo and the clip list, which startPlayback then filters into an FFMpeg playlist. The
 * player talks back through handleMessage on the main-thread handler, which sizes the surface and
 * tells the playlist updater whether the last clip is known. Rotation is coordinated by
 * onConfigurationChanged, the back callback and an orientation sensor listener, which share the
 * pendingOrientationRestore flag.
 */
package com.jalbebex.android.app.ui.events;

import app.util.ScreenTracker;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MediaShareFragment;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.DeviceViewModel;
import app.events.EventDetailCleanupTask;
import app.events.EventDeleteObserver;
import app.events.EventDetailFragmentArgs;
import app.events.EventRecord;
import app.events.EventViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding2.EventDetailBinding;
import app.di.component.Injectable;
import app.network.connect.NeoFilePaths;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.EventMedia;
import app.util.MediaStorage;
import common.util.KeyBuilder;
import com.bumptech.glide.Glide;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import app.logging.Logger;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlaybackActivity;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import com.zenvivio.libm2m.manager.DeviceApi;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * A fragment representing a single Event detail screen.
 */
public class EventDetailFragment extends MediaShareFragment implements Injectable, EventMedia.DownloadCallback, Handler.Callback {

    /**
     * Factory used to get both activity-scoped view models, so the DeviceViewModel and
     * EventViewModel instances are the ones other fragments of the same activity see.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * True when the first entry of the event's data list carries a non-empty file path. It decides
     * whether download and share offer video, and whether onStart unlocks rotation.
     */
    public boolean hasLocalFile;

    public DeviceViewModel deviceViewModel;
    public EventViewModel eventViewModel;


    @Inject
    public AppSettings userPrefs;

    @Inject
    public UserPreferences settingsRepository;

    @Inject
    public AnalyticsLogger analytics;

    @Inject
    public MediaStorage downloadManager;

    /**
     * Event taken from the "event" argument in onCreateView; nearly every method dereferences it,
     * so it must be set before any of them run.
     */
    public DeviceEventList.Events event;
    public FFMpegMovieViewAndroid videoView;
    public IPlaylistUpdater playlistUpdater;
    public PowerManager.WakeLock wakeLock;
    public Device device;
    public Toolbar toolbar;
    /**
     * Screen sides in pixels, independent of the current orientation, recomputed by
     * calculateVideoSize.
     */
    public int screenShortSide;
    public int screenLongSide;
    /**
     * Width divided by height of the decoded video, set only when the player reports its size; 0
     * until then.
     */
    public float videoRatio;
    public int playerWidth;
    public int playerHeight;
    /**
     * Playback description built by EventMedia.buildFileInfo; loadDeviceInfo, downloadEvent and
     * shareEvent rebuild it, and the permission callback reuses the last one built.
     */
    public EventRecord playbackInfo;

    public boolean isBgMonitorEnabled = false;
    public EventDetailBinding binding;
    public OnBackPressedCallback backPressedCallback;
    /**
     * Set by startPlayback when the final playlist entry is recognised as the closing clip, and by
     * handleMessage when the stream stops unexpectedly; passed to finishLoadingPlaylist.
     */
    public boolean isLastClip;
    /**
     * Length in seconds parsed from the last clip's name, or -1 when it could not be parsed;
     * multiplied by 1000 before it reaches the video view.
     */
    public int totalDurationSeconds = -1;
    /**
     * Set when the screen is forced to portrait after landscape; the orientation listener clears
     * it and hands rotation back to the user once the device is held upright.
     */
    public boolean pendingOrientationRestore = false;
    public OrientationEventListener orientationListener;
    public Device currentDevice;
    /**
     * Format strings filled with a clip path through String.format, built only when
     * useLocalPlayback is true.
     */
    public String localStreamUrl;
    public String localFileStatusUrl;
    public String firstClipPath;
    public boolean useLocalPlayback;
    public ImageView thumbnailView;
    /**
     * Clips accepted for playback, rebuilt on each startPlayback call from clipUrls, which holds
     * the raw entries from playbackInfo.tags.
     */
    public ArrayList<String> playlistClips;
    public ArrayList<String> clipUrls;

    /**
     * Bound to the main looper with this fragment as callback, so handleMessage always runs on the
     * main thread, where LiveData.setValue is allowed.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * State fed to the layout binding: INITIALIZED after the view is created, PLAYING once
     * playback is requested or the stream starts, STOPPED when it ends.
     */
    public MutableLiveData<PLAY_STATE> playStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public EventDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The data-binding root is returned at the end of this method; the toolbar becomes the
        // activity's action bar with an up arrow.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, container, false);
        toolbar = binding.toolbar;
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The arrow routes through the activity's back dispatch, so the back callback registered
        // in onViewCreated decides between leaving the screen and leaving landscape.
        toolbar.setNavigationOnClickListener((v) -> requireActivity().onBackPressed());

        // Binding to the view lifecycle lets the three LiveData fields update the layout while the
        // view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPlayState(playStateLiveData);
        binding.setMuted(isLoading);
        binding.setPlaying(isFullscreen);
        videoView = (binding.videoView);
        thumbnailView = binding.thumbnailView;
        // Read the required "event" argument
        Bundle arguments = getArguments();
        // Reads the argument by hand: a missing key or a null value throws
        // IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        EventDetailFragmentArgs fragmentArgs = new EventDetailFragmentArgs();
        // The class loader must be set before arguments.get can unparcel the event class.
        arguments.setClassLoader(EventDetailFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(DeviceEventList.Events.class)
                && !Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
            throw new UnsupportedOperationException(DeviceEventList.Events.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        DeviceEventList.Events eventArg = (DeviceEventList.Events) arguments.get("event");
        if (eventArg == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        // The checked value goes into the args holder, and the event is read back through its
        // getter.
        fragmentArgs.arguments.put("event", eventArg);
        event = fragmentArgs.getEvent();

        binding.setEvent(event);
        binding.setEventFragment(this);
        isBgMonitorEnabled = userPrefs.isUse24HourClock();
        binding.setSelected(isBgMonitorEnabled);
        // Both view models are scoped to the activity rather than to this fragment.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        // The device is looked up by the event's registration id; it can be null when the device
        // list has not loaded yet.
        device = deviceViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID());

        if (device == null) {
            // Waits for the device list, retries the lookup and then detaches itself, so
            // loadDeviceInfo and updateTimeZone run once per view. Any emission, even null,
            // removes the observer.
            deviceViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), devices -> {
                if(devices != null) {
                    device = deviceViewModel.findDeviceByRegistrationId(event.getDeviceRegistrationID());
                    currentDevice = deviceViewModel.getActiveDevice();
                }

                deviceViewModel.getDevicesLiveData().removeObservers(getViewLifecycleOwner());
                loadDeviceInfo();
                updateTimeZone();
            });
        } else {
            currentDevice = deviceViewModel.getActiveDevice();
        }

        return binding.getRoot();
    }

    /**
     * Resets the clip state and copies the event's playback details from playbackInfo into fields.
     * Requires device to be non-null, because its data is read without a check. For local playback
     * it also builds the stream and status URL formats.
     */
    public final void loadDeviceInfo() {

        firstClipPath = null;
        playlistClips = new ArrayList<>();

        userPrefs.getSessionToken();

        // buildFileInfo combines event and device into the record whose alertType, deviceId,
        // imageUrl and tags are read below.
        playbackInfo = EventMedia.buildFileInfo(event, device);
        isLastClip = false;
        String eStartTime;
        String deviceID;
        String deviceName;
        String deviceRegId;
        String thumbnailUrl;
        deviceRegId = device.getDeviceData().getRegistrationId();
        eStartTime = playbackInfo.timestamp;
        deviceName = device.getDeviceData().getName();
        // Local playback is chosen only when alertType equals 1; every other value plays clip URLs
        // as they stand.
        useLocalPlayback = playbackInfo.alertType == 1;
        deviceID = playbackInfo.deviceId;
        thumbnailUrl = playbackInfo.imageUrl;
        clipUrls = playbackInfo.tags;
        if (useLocalPlayback) {
            String device_id = null;
            // The key comes from the active device when one is set, otherwise from the event's own
            // device.
            if (currentDevice != null) {
                device_id = currentDevice.getDeviceData().getHubbleStr().getKey();
            } else {
                device_id = device.getDeviceData().getHubbleStr().getKey();
            }
            // Inside this block device names the DeviceApi, not the Device field. It is null when
            // the connect service is absent or has no entry for the key.
            DeviceApi device = MainActivity.strConnectService == null ? null : MainActivity.strConnectService.deviceApis.get(device_id);
            // Without a DeviceApi both ports become -1, and the URLs are still built with that
            // value.
            int httpPort = device == null ? -1 : device.getLocalPort(80);
            String streamPort = String.valueOf(device == null ? -1 : device.getLocalPort(8080));
            localStreamUrl = NeoFilePaths.buildLocalFilePath(streamPort);
            localFileStatusUrl = NeoFilePaths.buildSdcardFilePath(String.valueOf(httpPort));
        }
    }

    /**
     * Works out the largest player size with the video's aspect ratio that fits the screen in
     * landscape, and stores it in playerWidth and playerHeight. Needs videoRatio to be set first.
     */
    public final void calculateVideoSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sorting the two sides makes the result the same whichever way the device is held.
        if (metrics.widthPixels > metrics.heightPixels) {
            screenShortSide = metrics.heightPixels;
            screenLongSide = metrics.widthPixels;
        } else {
            screenShortSide = metrics.widthPixels;
            screenLongSide = metrics.heightPixels;
        }
        Logger.debug("Default screen size: default width, default height: " + screenLongSide + ", " + screenShortSide);
        // Example for a 1080 x 2340 screen: at ratio 1.78, 1080 x 1.78 = 1920 fits within 2340, so
        // the player is 1920 x 1080. At ratio 2.5, 2700 exceeds 2340, so the width is 2340 and the
        // height is 936.
        if ((screenShortSide * videoRatio) > screenLongSide) {
            // if the video size is bigger then the screen. We have to set the width
            playerWidth = screenLongSide;
            playerHeight = (int) (playerWidth / videoRatio);
        } else {
            // else fit the height and derive the width from the ratio
            playerHeight = screenShortSide;
            playerWidth = (int) (playerHeight * videoRatio);
        }
        Logger.debug("Recalculate default size: width: " + playerWidth + ", height: " + playerHeight);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        FlavourBaseActivity baseActivity = (FlavourBaseActivity) requireActivity();
        baseActivity.setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }

    /**
     * Switches the player between full screen and a fixed-height strip when the screen orientation
     * changes; the video view and the thumbnail always get the same layout params.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets the window's full-screen flag and makes both views fill the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(layoutParams);
            thumbnailView.setLayoutParams(layoutParams);
            isFullscreen.setValue(true);
            videoView.reAttachMediaController();
        } else {
            // Portrait locks the screen to portrait, clears full screen and uses the
            // event_playback_height dimension.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(layoutParams);
            thumbnailView.setLayoutParams(layoutParams);
            isFullscreen.setValue(false);
            // The surface is resized from the recalculated sides; in portrait resizePlayerSurface
            // uses the screen's short side and videoRatio.
            calculateVideoSize();
            resizePlayerSurface();
            // Because of the portrait lock, the screen will not flip back to landscape while the
            // device is still sideways; the orientation listener lifts the lock once the device is
            // upright.
            pendingOrientationRestore = true;
            videoView.reAttachMediaController();
        }
        // Flushes the isFullscreen change to the layout at once rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * hasLocalFile is already set by onViewCreated when this runs, so screens with a local file
     * keep the activity's current orientation.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!hasLocalFile) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        // A new listener is created on each start and disabled in onStop.
        orientationListener = new OrientationEventListener(getActivity(),
                SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (pendingOrientationRestore) {
                    // Angles of 0 to 45 and 135 to 225 degrees count as upright or upside down.
                    // The unknown reading of -1, reported when the device lies flat, also passes
                    // the first test.
                    if ((orientation <= 45) || ((orientation >= 135) && (orientation <= 225))) {
                        pendingOrientationRestore = false;
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * Runs an EventDetailCleanupTask on a new thread, forces portrait, stops the orientation
     * sensor and clears the EventMedia listener.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The task receives this fragment and runs off the main thread.
        new Thread(new EventDetailCleanupTask(this, false)).start();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        EventMedia.clearListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decides whether a local file exists, sets the initial binding state, loads the thumbnail and
     * time zone, and installs the back-press handling.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the first entry of the event data list is checked for a file path.
        if (event.getEventDataList() != null && event.getEventDataList().size() > 0 && !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
            hasLocalFile = true;
            binding.setHasNotification(true);
            // When the device is still unknown, loadDeviceInfo is left to the device-list observer
            // set up in onCreateView.
            if (device != null) {
                loadDeviceInfo();
            }
        } else {
            hasLocalFile = false;
            binding.setHasNotification(false);
        }

        // Initial state: nothing playing, not loading, not full screen.
        playStateLiveData.setValue(PLAY_STATE.INITIALIZED);
        isLoading.setValue(false);
        isFullscreen.setValue(false);
        // The title comes from the alert type and value; the event's own alert message is the
        // fallback when no text is found.
        String eventMsg =
                DeviceUtils2.getEventMessage(requireContext(), event.getAlertType(), event.getEventValue());
        if (eventMsg == null) {
            eventMsg = event.getAlertMessage();
        }
        binding.setEventTitle(eventMsg);
        // Load the event thumbnail
        if (event.getEventDataList() != null && event.getEventDataList().size() > 0) {
            // Glide shows the first entry's image, with ic_eventdefault as the placeholder while
            // it loads.
            Glide.with(requireActivity())
                    .load(event.getEventDataList().get(0).getImage())
                    .placeholder(R.drawable.ic_eventdefault)
                    .into(binding.thumbnailView);
        }

        // Runs here with whatever device is known; the device-list observer runs it again once a
        // missing device has been found.
        updateTimeZone();

        // In landscape the first back press only returns to portrait and marks
        // pendingOrientationRestore. In portrait it removes itself before re-dispatching,
        // otherwise the dispatcher would call this same callback again.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    pendingOrientationRestore = true;
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    remove();
                    requireActivity().onBackPressed();
                }
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * Uses the phone's default zone when isShowTutorial is true or no device is known; otherwise
     * it builds a GMT offset zone from the device's time zone.
     */
    public final void updateTimeZone() {
        TimeZone timeZone = userPrefs.isShowTutorial() || device == null
                ? TimeZone.getDefault() :
                TimeZone.getTimeZone(EventMedia.formatGmtOffset(device.getDeviceData().getTimeZone()));
        binding.setTimeZone(timeZone);
    }

    /**
     * Asks for confirmation before deleting; the negative button only closes the dialog, and the
     * last two flags are passed to DialogUtils as they stand.
     */
    public void confirmDeleteEvent() {
        DialogUtils.showMessageDialog(requireContext(),
                getResources().getString(R.string.delete_event),
                getResources().getString(R.string.delete_event_confirmation),
                (dialog, which) -> {
                    // On confirm it logs analytics, shows a progress dialog and starts the delete
                    // request, in that order.
                    dialog.dismiss();
                    analytics.logEvent("event_delete");
                    EventMedia.showProgressDialog(
                            requireContext(),
                            getString(com.amazonaws.mobile.client.R.string.please_wait),
                            true
                    );
                    // The search query is set to the device's registration id before deleteEvent
                    // is called, so device must be non-null here.
                    eventViewModel.setSearchQuery(device.getDeviceData().getRegistrationId());
                    LiveData<EventDeleteResponse> liveData = eventViewModel.deleteEvent(String.valueOf(event.getId()));
                    // The observer gets both the fragment and the LiveData it watches, and the
                    // fragment itself is the lifecycle owner.
                    liveData.observe(this, new EventDeleteObserver(this, liveData));

                },
                (dialog, which) -> dialog.dismiss(),
                false,
                true);
    }

    /**
     * Without a local file only the image can be downloaded. With one, a four-item chooser offers
     * image, video, both, or cancel. Each choice checks the storage permission and, when it is
     * missing, requests it with a code that onRequestPermissionsResult maps back to the same
     * download.
     */
    public void downloadEvent() {
        // Mode 1 is passed for download; shareEvent passes 0 for the same calls.
        if (!hasLocalFile) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                EventMedia.downloadEventImage(event, 1, downloadManager, requireContext(), new WeakReference<>(this));
            } else {
                requestStoragePermission(4131);
            }
        } else {
            // Rebuilt so the chooser and any later permission callback use current device data.
            playbackInfo = EventMedia.buildFileInfo(event, device);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

            CharSequence[] items = new CharSequence[]{
                    getString(R.string.download_image),
                    getString(R.string.download_video),
                    getString(R.string.download_image_video),
                    getString(R.string.cancel)};
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The index follows the items array: 0 requests code 4131 (image), 1 requests
                    // 4132 (video), 2 requests 4146 (video with the final flag true), 3 does
                    // nothing.
                    switch (which) {
                        case 0:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadEventImage(event, 1, downloadManager, requireContext(), new WeakReference<>(EventDetailFragment.this));
                            } else {
                                requestStoragePermission(4131);
                            }
                            break;
                        case 1:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadRecording(playbackInfo, 1, downloadManager, requireContext(), device, new WeakReference<>(EventDetailFragment.this), false);
                            } else {
                                requestStoragePermission(4132);
                            }
                            break;
                        case 2:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadRecording(playbackInfo, 1, downloadManager, requireContext(), device, new WeakReference<>(EventDetailFragment.this), true);
                            } else {
                                requestStoragePermission(4146);
                            }
                            break;
                        case 3:
                            break;
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Filters clipUrls into playlistClips, checks whether the final entry is the closing clip and,
     * only if so, parses the duration, takes a wake lock and opens the first clip in the FFMpeg
     * view. When no closing clip is found, the list is filled but nothing is handed to the video
     * view.
     */
    public void startPlayback() {
        analytics.logEvent("event_playback");
        EventMedia.buildFileInfo(event, device);
        // Loading and PLAYING are set at once; the stream-started message later clears loading.
        isLoading.setValue(true);
        playStateLiveData.setValue(PLAY_STATE.PLAYING);
        // When isSectionEnabled is true, a "bg_monitor_stop" broadcast is sent before playback.
        if (userPrefs.isSectionEnabled()) {
            Logger.debug("Bg monitoring..Sending stop stream braodcast");
            Intent localIntent = new Intent();
            localIntent.setAction("bg_monitor_stop");
            requireActivity().sendBroadcast(localIntent);
        }

        // Building an FFMpeg object checks that the decoder initialises; on failure a snackbar is
        // shown and loading is cleared.
        try {
            new FFMpeg();
        } catch (FFMpegException e) {
            Logger.debug("Error when initializing ffmpeg: " + e.getMessage());
            SnackbarUtils.showSnackbar(requireContext(), getString(R.string.cant_play_video), -1);
            isLoading.setValue(false);
        }

        Logger.debug("start play events");
        String clipPath;
        // playlistClips is created by loadDeviceInfo, so it is null if that method has not run.
        if (playlistClips != null) {
            playlistClips.clear();
        }
        for (String clip : clipUrls) {
            clipPath = clip;
            // For local playback, a bare file name is put into both format strings: one status URL
            // is checked and the stream URL becomes the clip path. A full http URL is checked and
            // kept as it is.
            if (useLocalPlayback) {
                Logger.debug("clipPath :- " + clipPath);
                if (!clipPath.startsWith("http")) {
                    String localFileStatusUrlFormatted = String.format(localFileStatusUrl, clipPath);
                    checkLocalFileStatus(localFileStatusUrlFormatted);
                    clipPath = String.format(localStreamUrl, clipPath);
                } else {
                    checkLocalFileStatus(clipPath);
                }

                Logger.debug("local_file_status_url :- " + localFileStatusUrl);
                Logger.debug("clipPath NEO : " + clipPath);
            }
            // Empty entries are skipped.
            if (!clipPath.isEmpty()) {
                boolean clipExtensionOK = false;

                // s1 is the start of the last path segment and s2 the query start (-1 when there
                // is none).
                int s1 = clipPath.lastIndexOf("/") + 1;
                int s2 = clipPath.lastIndexOf("?");

                if (clipPath.endsWith(".flv")
                        || clipPath.endsWith(".FLV")
                        || clipPath.endsWith(".mp4")
                        || clipPath.endsWith(".MP4")) {
                    clipExtensionOK = true;
                } else {
                    String s = null;
                    // Without a plain extension, the name between the last slash and the query is
                    // tested. Example: ".../clip_1.mp4?sig=x" gives "clip_1.mp4", which contains
                    // "mp4" and is accepted. A name ending in ".flv" is also accepted.
                    if ((s1 > 0) && (s2 > 0) && s1 < s2) {
                        s = clipPath.substring(s1, s2);
                    }
                    if (s != null) {
                        if ((s.contains(".flv")
                                && (s.lastIndexOf(".flv") == (s.length() - 4))) ||
                                (s.contains("mp4"))) {
                            clipExtensionOK = true;
                        } else {
                            clipExtensionOK = false;
                        }
                    }
                }

                // A clip is added only when its extension is accepted; anything else is dropped
                // from the playlist.
                if (clipExtensionOK) {
                    if (playlistClips != null) {
                        playlistClips.add(clipPath);
                    }
                }
            }
        }

        // Only the final accepted clip is inspected to decide whether the recording is complete.
        if (playlistClips != null && playlistClips.size() > 0) {

            String lastClipPath = playlistClips.get(playlistClips.size() - 1);
            Logger.debug("Last clip of playlist: " + lastClipPath);
            String s = null;
            // Same segment split as the extension check; s stays null when there is no query after
            // the last slash.
            int s1 = lastClipPath.lastIndexOf("/") + 1;
            int s2 = lastClipPath.lastIndexOf("?");

            if ((s1 > 0) && (s2 > 0) && s1 < s2) {
                try {
                    s = lastClipPath.substring(s1, s2);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            boolean isLastClipPath = false;

            // A path ending in "last" plus one of the four extensions is the closing clip;
            // otherwise the name before the query is tested in the same way.
            if (lastClipPath.endsWith("last.flv")
                    || lastClipPath.endsWith("last.FLV")
                    || lastClipPath.endsWith("last.MP4")
                    || lastClipPath.endsWith("last.mp4")) {
                isLastClipPath = true;
            } else {
                if (s != null) {
                    if (((s.contains("last.flv")
                            && s.lastIndexOf("last.flv") == (s.length() - "last.flv".length())))
                            || s.contains("last.mp4")) {
                        isLastClipPath = true;
                    } else {
                        isLastClipPath = false;
                    }
                } else {
                    // When there is no query, the name is cut at the last ".flv" and must end in
                    // "last.flv". For mp4 it is enough that "last.mp4" appears anywhere in the
                    // path.
                    if (lastClipPath.contains("flv")) {
                        s2 = lastClipPath.lastIndexOf(".flv") + ".flv".length();
                        try {
                            s = lastClipPath.substring(s1, s2);

                            Logger.debug("Last clip name: " + s);

                            if (s.contains("last.flv") && (s.lastIndexOf("last.flv") == (s.length() - "last.flv".length()))) {
                                isLastClipPath = true;
                            } else {
                                isLastClipPath = false;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else if (lastClipPath.contains("mp4")) {
                        if (lastClipPath.contains("last.mp4")) {
                            isLastClipPath = true;
                        } else {
                            isLastClipPath = false;
                        }
                    } else {
                        isLastClipPath = false;
                    }
                }
            }

            // Only this branch sets up the player; isLastClip is already true when the duration is
            // checked below.
            if (isLastClipPath) {
                Logger.debug("LAST CLIP OF MOTION VIDEO: " + lastClipPath);
                isLastClip = true;

                // Get duration
                int startIndex = lastClipPath.lastIndexOf("/") + 1;
                int endIndex = lastClipPath.lastIndexOf(".flv");
                // The name ends before ".flv" when that appears, otherwise before ".mp4". With
                // neither in lowercase, endIndex stays -1, substring throws, the exception is
                // caught and the duration stays -1.
                if (lastClipPath.contains(".flv")) {
                    endIndex = lastClipPath.lastIndexOf(".flv");

                } else if (lastClipPath.contains(".mp4")) {
                    endIndex = lastClipPath.lastIndexOf(".mp4");
                }
                String clipName = null;
                try {
                    clipName = lastClipPath.substring(startIndex, endIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The name must split on "_" into exactly six parts, and the fifth is parsed as
                // seconds. Example: "a_b_c_d_30_last" gives 30, later passed to the video view as
                // 30000 ms. Any other shape leaves -1.
                int duration = -1;
                if (clipName != null) {
                    String[] parts = clipName.split("_");
                    if (parts != null && parts.length == 6) {
                        String strDuration = parts[4];
                        try {
                            duration = Integer.parseInt(strDuration);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.debug("Duration return from url: " + duration);

                // Save duration to use later
                totalDurationSeconds = duration;
                Logger.debug("Total duration is: " + totalDurationSeconds);
                // Playback always opens the first accepted clip; later clips are reached through
                // the player's playlist handling.
                firstClipPath = playlistClips.get(0);
                Logger.debug("First clip path: " + firstClipPath);

                Logger.debug("setupFFMpegPlayback");
                // A full wake lock that turns the screen on when acquired and keeps it lit a
                // little after release.
                PowerManager powerManager = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, FFMpegPlaybackActivity.class.getSimpleName() + ":Turn on");
                // Not reference-counted, so one release frees it however many times startPlayback
                // acquired it.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire();
                // The player and the video view share the fragment's handler, so their messages
                // arrive in handleMessage.
                FFMpegPlayer ffMpegPlayer = new FFMpegPlayer(null, true, false);
                ffMpegPlayer.setHandler(handler);
                videoView.setFFMpegPlayer(ffMpegPlayer); // pass in ffMpegPlayer instance
                videoView.initVideoView(handler, true, false);
                videoView.setShouldShowDuration(true);
                // The path is set last, after the player, handler and duration display are
                // configured.
                videoView.setVideoPath(firstClipPath, true);
                // The duration is passed only when the parse gave a positive number of seconds.
                if (isLastClip) {
                    if (videoView != null && totalDurationSeconds > 0) {
                        videoView.setDuration(totalDurationSeconds * 1000);
                    }
                }

            }
        }
    }

    /**
     * Logs analytics, then shares with mode 0: the image when there is no local file, otherwise
     * the recording. A missing permission requests code 4130 or 4133 so the matching share resumes
     * after the grant.
     */
    public void shareEvent() {
        analytics.logEvent("event_share");
        if (!hasLocalFile) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                EventMedia.downloadEventImage(event, 0, downloadManager, requireContext(), new WeakReference<>(this));
            } else {
                requestStoragePermission(4130);
            }
        } else {
            playbackInfo = EventMedia.buildFileInfo(event, device);
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                EventMedia.downloadRecording(playbackInfo, 0, downloadManager, requireContext(), device, new WeakReference<>(this), false);
            } else {
                requestStoragePermission(4133);
            }
        }
    }

    /**
     * Shows the app's storage-permission dialog; its button closes it and asks for
     * WRITE_EXTERNAL_STORAGE with the given code. Both branches show the same dialog.
     */
    public final void requestStoragePermission(final int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    requestCode);
                        }
                    });
        } else {
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    requestCode);
                        }
                    });
        }
    }

    /**
     * Resumes the action that asked for storage permission, using the request code to choose which
     * one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes not listed here are ignored.
        if (requestCode == 4131 ||
                requestCode == 4130 ||
                requestCode == 4133 ||
                requestCode == 4132 ||
                requestCode == 4146) {
            // The result arrays are empty when the request was cancelled
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 4131 and 4130 retry the image with modes 1 and 0; 4132 and 4133 retry the
                // recording with modes 1 and 0; 4146 retries the recording with the final flag
                // true, using the stored playbackInfo.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 4131) {
                        EventMedia.downloadEventImage(event, 1, downloadManager, requireContext(), new WeakReference<>(this));
                    } else if (requestCode == 4130) {
                        EventMedia.downloadEventImage(event, 0, downloadManager, requireContext(), new WeakReference<>(this));
                    } else if (requestCode == 4132) {
                        EventMedia.downloadRecording(playbackInfo, 1, downloadManager, requireContext(), device, new WeakReference<>(this), false);
                    } else if (requestCode == 4133) {
                        EventMedia.downloadRecording(playbackInfo, 0, downloadManager, requireContext(), device, new WeakReference<>(this), false);
                    } else if (requestCode == 4146) {
                        EventMedia.downloadRecording(playbackInfo, 1, downloadManager, requireContext(), device, new WeakReference<>(this), true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // When no rationale is available, the dialog's button opens the app's system
                    // settings page instead of asking again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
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
    }

    /**
     * Logs a screen view each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logScreen(getActivity(), "View Recorded Event");
    }

    /**
     * Applies a size to the video view's existing layout params, only while the view is visible.
     */
    public final void resizePlayerSurface() {
        ViewGroup.LayoutParams lp = null;
        int width = 0;
        int height = 0;

        int orientation = getResources().getConfiguration().orientation;
        // ORIENTATION_LANDSCAPE is 2 and PORTRAIT is 1, so the mask test matches landscape only;
        // landscape uses the size from calculateVideoSize.
        if ((orientation & Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE) {
            width = playerWidth;
            height = playerHeight;
        } else {

            // Portrait fills the short side and derives the height. Example: 1080 / 1.78 gives a
            // height of about 607.
            width = screenShortSide;
            height = (int) (width / videoRatio);
        }

        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            lp = videoView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            videoView.setLayoutParams(lp);

            Logger.debug("ffmpeg surface resized: width: " + width + ", height: " + height);
        }
    }


    /**
     * Handles the player's notifications on the main thread. It does nothing once the fragment is
     * detached, since requireActivity would throw. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves the message to the Handler's own handleMessage as well.
        if (!isAdded()) {
            return false;
        }
        switch (msg.what) {
            // video stream started
            case -905969660: {
                Logger.debug("video stream started");
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                isLoading.setValue(false);
                playStateLiveData.setValue(PLAY_STATE.PLAYING);

                // The handler already runs on the main looper, so runOnUiThread runs this resize
                // immediately.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateVideoLayout(EventDetailFragment.this);
                    }
                });
                break;
            }
            // video stream stopped unexpectedly
            case -905969661: {
                Logger.debug("video stream stopped unexpectedly");
                // An unexpected stop marks the playlist as finished, so the next
                // finishLoadingPlaylist call receives true.
                isLastClip = true;
                break;
            }
            // video stream has stopped
            case -905969657: {
                Logger.debug("handle messg MSG_VIDEO_STREAM_HAS_STOPPED : finishing.. () ");
                isLoading.setValue(false);
                playStateLiveData.setValue(PLAY_STATE.STOPPED);
                // A normal stop sets STOPPED, runs the same cleanup task as onStop, forces
                // portrait and drops any pending orientation restore.
                new Thread(new EventDetailCleanupTask(this, false)).start();
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                pendingOrientationRestore = false;

                break;
            }
            // video size determined: arg1 = width, arg2 = height
            case -905969652: {
                // arg1 carries the width and arg2 the height.
                int video_width = msg.arg1;
                int video_height = msg.arg2;
                // Float division keeps the fraction. Example: 1280 x 720 gives 1.778.
                videoRatio = (float) video_width / video_height;

                Logger.debug("Video width, height, ratio: " + video_width + ", " + video_height + ", " + videoRatio);
                calculateVideoSize();

                // The player is also the playlist updater; when the closing clip is known, the
                // parsed duration is applied again first.
                playlistUpdater = videoView.getFFMpegPlayer();
                if (playlistUpdater != null) {
                    if (isLastClip) {
                        if (videoView != null) {
                            videoView.setDuration(totalDurationSeconds * 1000);
                        }
                    }
                    // Tells the player whether the playlist is final, based on isLastClip at this
                    // moment.
                    playlistUpdater.finishLoadingPlaylist(isLastClip);
                }

                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Copies the downloaded paths into a list and hands them to startConversion.
     */
    @Override
    public void onDownloaded(String[] paths) {
        ArrayList list = new ArrayList<>();
        Collections.addAll(list, paths);
        startConversion(list);
    }

    /**
     * Values shown by the layout through setPlayState.
     */
    public enum PLAY_STATE {
        INITIALIZED,
        PLAYING,
        STOPPED;
    }


    /**
     * Sends an asynchronous GET with a 4-second timeout. A network error shows the SD-card access
     * snackbar; a reply is parsed for the "sd_localfileplay" status. Status 0 shows nothing, -1,
     * -2 and -3 each show their own message, and any other value is silent.
     */
    public final void checkLocalFileStatus(String localFileStatusUrl) {
        Logger.debug("Local file status url: " + localFileStatusUrl);
        Ion.with(this)
                .load("GET", localFileStatusUrl)
                .setTimeout(4000)
                .asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // The callback runs after the request finishes, so the fragment must still be
                // attached for requireContext to succeed.
                if (e != null) {
                    Logger.debug("Error when execute sd local file");
                    SnackbarUtils.showSnackbar(requireContext(), R.string.cannot_access_clip_on_sd_card, -1);
                    e.printStackTrace();
                } else {
                    Logger.debug("EXECUTE SD local file result: " + result + " status:"
                            + getLocalFileStatus(EventDetailFragment.this, "sd_localfileplay", result));
                    if (parseStatusCode("sd_localfileplay", result) != 0) {
                        if (parseStatusCode("sd_localfileplay", result) == -1) {
                            SnackbarUtils.showSnackbar(requireContext(), getString(R.string.unknown_error), -1);
                        } else if (parseStatusCode("sd_localfileplay", result) == -2) {
                            SnackbarUtils.showSnackbar(requireContext(), getString(R.string.your_record_clip_is_not_found_on_camera_sd_card), -1);
                        } else if (parseStatusCode("sd_localfileplay", result) == -3) {
                            SnackbarUtils.showSnackbar(requireContext(), getString(R.string.your_camera_sd_card_is_plugged_out), -1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the "command: " prefix and parses what is left as an integer. Example:
     * "sd_localfileplay: -2" gives -2. Text that does not parse returns Integer.MAX_VALUE, which
     * matches none of the handled codes.
     */
    public final int parseStatusCode(String command, String respstr) {
        int status = Integer.MAX_VALUE;
        respstr = respstr.replace(command + ": ", "");

        try {
            status = Integer.parseInt(respstr);
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Static wrappers that call the instance methods on the given fragment.
     */
    public static int getLocalFileStatus(EventDetailFragment f, String type, String result) {
        return f.parseStatusCode(type, result);
    }

    public static void updateVideoLayout(EventDetailFragment f) {
        f.resizePlayerSurface();
    }

    /**
     * Same logic as the registered back callback, applied to the given fragment: landscape returns
     * to portrait, portrait removes the callback and re-dispatches back.
     */
    public static void handleBackPressed(EventDetailFragment f) {
        if (f.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            f.pendingOrientationRestore = true;
            f.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            f.backPressedCallback.remove();
            f.requireActivity().onBackPressed();
        }
    }

    public static void requestPermissionFor(EventDetailFragment f, int c) {
        f.requestStoragePermission(c);
    }

}
