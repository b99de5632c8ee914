/*
 * Holds the views of the live camera screen and the values the fragment hands it. The constructor
 * finds each view by id once. Each panel is wrapped in a small holder that searches only under
 * that panel's root, so one id such as R.id.pan_tilt_up resolves to a different view in each
 * panel. The two listener setters wire click handlers straight onto views; each other setter only
 * stores its value and calls requestRebind. executeBindings is empty and hasPendingBindings
 * returns false, so stored values never reach a view through this class.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.live.stream.session.PlayerActionListener;
import app.live.stream.session.PlayerConfig;
import app.live.stream.session.PlayerStateListener;

/**
 * Binding for fragment_camera_view: the player, the toolbar header, the landscape controls and the
 * melody, pan-tilt, talkback and capture panels. Views are found by id; each panel is the root of
 * its own group of views. The variables are stored for the screen; no view expression reads them.
 */
public class FragmentCameraViewBinding extends ViewDataBinding {
    /**
     * Finds the camera name and dropdown icon under one header view. It is built twice: once for
     * R.id.camera_header and once inside LandscapeControls for R.id.camera_selector.
     */
    public static class Header {
        @NonNull
        public final View container;
        public final TextView cameraName;
        public final ImageView dropdownIcon;

        Header(@NonNull View root) {
            this.container = root;
            this.cameraName = root.findViewById(R.id.camera_name);
            this.dropdownIcon = root.findViewById(R.id.dropdown_icon);
        }
    }

    /**
     * The landscape controls have their own camera selector Header, loading animation, pan-tilt
     * arrows and volume bar. Each is found only under this panel, so they are separate from the
     * top-level views with the same ids.
     */
    public static class LandscapeControls {
        @NonNull
        public final View panel;
        public final Header cameraSelector;
        public final LottieAnimationView loadingAnimation;
        public final ImageView panTiltCenter;
        public final ImageView panTiltDown;
        public final ImageView panTiltLeft;
        public final ImageView panTiltRight;
        public final ImageView panTiltUp;
        public final SeekBar volumeSeekBar;
        public final View zoneOverlay;
        public final ZoneView zoneView;

        LandscapeControls(@NonNull View root) {
            this.panel = root;
            // If R.id.camera_selector is missing under the panel, Header's constructor is handed
            // null and throws a NullPointerException on its first lookup.
            this.cameraSelector = new Header(root.findViewById(R.id.camera_selector));
            this.loadingAnimation = root.findViewById(R.id.loading_animation);
            this.panTiltCenter = root.findViewById(R.id.pan_tilt_center);
            this.panTiltDown = root.findViewById(R.id.pan_tilt_down);
            this.panTiltLeft = root.findViewById(R.id.pan_tilt_left);
            this.panTiltRight = root.findViewById(R.id.pan_tilt_right);
            this.panTiltUp = root.findViewById(R.id.pan_tilt_up);
            this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
            this.zoneOverlay = root.findViewById(R.id.zone_overlay);
            this.zoneView = root.findViewById(R.id.zone_view);
        }
    }

    /**
     * volumeSeekBar reuses the id R.id.volume_seek_bar. It is searched only under the melody
     * panel, apart from LandscapeControls.volumeSeekBar.
     */
    public static class MelodyControls {
        @NonNull
        public final View panel;
        public final TextView melodyName;
        public final SeekBar volumeSeekBar;

        MelodyControls(@NonNull View root) {
            this.panel = root;
            this.melodyName = root.findViewById(R.id.melody_name);
            this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
        }
    }

    /**
     * Uses the same five ids as the arrows in LandscapeControls, but searches only under
     * R.id.pan_tilt_controls.
     */
    public static class PanTiltControls {
        @NonNull
        public final View panel;
        public final ImageView centerButton;
        public final ImageView downButton;
        public final ImageView leftButton;
        public final ImageView rightButton;
        public final ImageView upButton;

        PanTiltControls(@NonNull View root) {
            this.panel = root;
            this.centerButton = root.findViewById(R.id.pan_tilt_center);
            this.downButton = root.findViewById(R.id.pan_tilt_down);
            this.leftButton = root.findViewById(R.id.pan_tilt_left);
            this.rightButton = root.findViewById(R.id.pan_tilt_right);
            this.upButton = root.findViewById(R.id.pan_tilt_up);
        }
    }

    /**
     * The talk button here is the one setPlayerStateListener wires. It is not the top-level
     * talkbackButton.
     */
    public static class TalkbackControls {
        @NonNull
        public final View panel;
        public final ImageView talkButton;

        TalkbackControls(@NonNull View root) {
            this.panel = root;
            this.talkButton = root.findViewById(R.id.talk_button);
        }
    }

    /**
     * Holds the snapshot button of the capture panel. No setter in this class gives it a click
     * listener.
     */
    public static class CaptureControls {
        @NonNull
        public final View panel;
        public final ImageView snapshotButton;

        CaptureControls(@NonNull View root) {
            this.panel = root;
            this.snapshotButton = root.findViewById(R.id.snapshot_button);
        }
    }

    @NonNull
    public final FFMpegMovieViewAndroid videoView;

    @NonNull
    public final FFMpegMovieViewAndroid streamView;

    @NonNull
    public final RelativeLayout playerContainer;

    @NonNull
    public final ImageView liveSnapImage;

    @NonNull
    public final ScrollView verticalScrollView;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final ImageView recordButton;

    @NonNull
    public final ImageView talkbackButton;

    @NonNull
    public final ImageView panTiltButton;

    @NonNull
    public final ImageView melodyButton;

    @NonNull
    public final ImageView nightLightButton;

    public final TextView bitrateButton;

    /**
     * The top-of-screen Header, built from R.id.camera_header.
     */
    @NonNull
    public final Header header;

    @NonNull
    public final LandscapeControls landscapeControls;

    @NonNull
    public final MelodyControls melodyControls;

    @NonNull
    public final PanTiltControls panTiltControls;

    @NonNull
    public final TalkbackControls talkbackControls;

    @NonNull
    public final CaptureControls captureControls;

    /**
     * These bindable fields are written only by their setters here. The setters send no
     * notifyPropertyChanged, so property observers are not told of changes.
     */
    @Bindable
    public PlayerActionListener playerActionListener;

    @Bindable
    public PlayerStateListener playerStateListener;

    @Bindable
    public Activity activity;

    /**
     * Each LiveData is stored but never registered with updateLiveDataRegistration, so its value
     * changes do not reach onFieldChange.
     */
    @Bindable
    public LiveData<Boolean> isFullScreen;

    @Bindable
    public LiveData<Boolean> isLoading;

    @Bindable
    public LiveData<Boolean> isOffline;

    @Bindable
    public LiveData<Boolean> isRecording;

    @Bindable
    public LiveData<String> recordTime;

    @Bindable
    public LiveData<Boolean> isMuted;

    @Bindable
    public LiveData<Integer> talkbackStatus;

    @Bindable
    public LiveData<Boolean> isControlHidden;

    @Bindable
    public LiveData<String> melodyName;

    @Bindable
    public LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode;

    @Bindable
    public LiveData<String> bitrate;

    @Bindable
    public LiveData<Boolean> isReconnecting;

    /**
     * A plain String rather than LiveData. Only a new setTemperatureUnit call changes it.
     */
    @Bindable
    public String temperatureUnit;

    @Bindable
    public LiveData<Boolean> isPipMode;

    @Bindable
    public LiveData<Boolean> isZoneEditing;

    @Bindable
    public LiveData<ZoneConstants$ZoneStatus> zoneStatus;

    @Bindable
    public LiveData<Boolean> isSnapshotLoading;

    @Bindable
    public LiveData<Boolean> isZoneSaving;

    @Bindable
    public LiveData<Boolean> isDebugEnabled;

    @Bindable
    public LiveData<PlayerConfig> streamInfo;

    @Bindable
    public LiveData<Integer> selectedCamera;

    /**
     * device and parentDevice are plain values, stored by their setters and read from the public
     * fields.
     */
    @Bindable
    public Device device;

    @Bindable
    public Device parentDevice;

    public FragmentCameraViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observer slots, which matches that no LiveData is registered.
        super(bindingComponent, root, 0);
        // R.id.stream_view is found once. streamView below is the same object, so both names refer
        // to one player view.
        this.videoView = root.findViewById(R.id.stream_view);
        this.streamView = this.videoView;
        this.playerContainer = root.findViewById(R.id.player_container);
        this.liveSnapImage = root.findViewById(R.id.live_snap_image);
        this.verticalScrollView = root.findViewById(R.id.vertical_scroll_view);
        this.horizontalScrollView = root.findViewById(R.id.horizontal_scroll_view);
        this.loadingAnimation = root.findViewById(R.id.loading_animation);
        this.videoLayout = root.findViewById(R.id.video_layout);
        this.temperatureText = root.findViewById(R.id.temperature_text);
        this.recordButton = root.findViewById(R.id.record_button);
        this.talkbackButton = root.findViewById(R.id.talkback_button);
        this.panTiltButton = root.findViewById(R.id.pan_tilt_button);
        this.melodyButton = root.findViewById(R.id.melody_button);
        this.nightLightButton = root.findViewById(R.id.night_light_button);
        this.bitrateButton = root.findViewById(R.id.bitrate_button);
        // Each holder gets its panel's root. If a panel id is not found, the holder's own
        // findViewById on null throws, so every panel id must exist in the layout.
        this.header = new Header(root.findViewById(R.id.camera_header));
        this.landscapeControls = new LandscapeControls(root.findViewById(R.id.landscape_controls));
        this.melodyControls = new MelodyControls(root.findViewById(R.id.melody_controls));
        this.panTiltControls = new PanTiltControls(root.findViewById(R.id.pan_tilt_controls));
        this.talkbackControls = new TalkbackControls(root.findViewById(R.id.talkback_controls));
        this.captureControls = new CaptureControls(root.findViewById(R.id.capture_controls));
        // Stores this binding on the root so it can later be fetched from the view.
        setRootTag(root);
    }

    /**
     * Wires six click handlers in one call. A null listener clears all six. Otherwise each lambda
     * captures the parameter rather than the field, so only calling this setter again changes
     * them.
     */
    public void setPlayerActionListener(@Nullable PlayerActionListener playerActionListener) {
        this.playerActionListener = playerActionListener;
        // Pairs as coded: nightLightButton calls onEnd, panTiltButton calls showPanTiltControls
        // and melodyButton calls showMelodyControls.
        this.nightLightButton.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.onEnd());
        this.panTiltButton.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.showPanTiltControls());
        this.melodyButton.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.showMelodyControls());
        // The handler goes on the melody name inside the melody panel, which calls onRecordToggle.
        // Then talkbackButton calls onLoop and bitrateButton calls onVolumeSet.
        this.melodyControls.melodyName.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.onRecordToggle());
        this.talkbackButton.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.onLoop());
        this.bitrateButton.setOnClickListener(playerActionListener == null ? null : v -> playerActionListener.onVolumeSet());
        // Schedules the empty executeBindings, so this call changes no view beyond the listeners
        // set above.
        requestRebind();
    }

    public void setPlayerStateListener(@Nullable PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
        // A null listener clears the talk button's handler. Otherwise a tap calls onRecord on the
        // listener passed here.
        this.talkbackControls.talkButton.setOnClickListener(playerStateListener == null ? null : v -> playerStateListener.onRecord());
        requestRebind();
    }

    /**
     * This setter and each one below store the value and schedule a rebind. Since executeBindings
     * is empty, only code reading the public fields sees the value.
     */
    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
        requestRebind();
    }

    public void setIsFullScreen(@Nullable LiveData<Boolean> isFullScreen) {
        this.isFullScreen = isFullScreen;
        requestRebind();
    }

    public void setIsLoading(@Nullable LiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
        requestRebind();
    }

    public void setIsOffline(@Nullable LiveData<Boolean> isOffline) {
        this.isOffline = isOffline;
        requestRebind();
    }

    public void setIsRecording(@Nullable LiveData<Boolean> isRecording) {
        this.isRecording = isRecording;
        requestRebind();
    }

    public void setRecordTime(@Nullable LiveData<String> recordTime) {
        this.recordTime = recordTime;
        requestRebind();
    }

    public void setIsMuted(@Nullable LiveData<Boolean> isMuted) {
        this.isMuted = isMuted;
        requestRebind();
    }

    public void setTalkbackStatus(@Nullable LiveData<Integer> talkbackStatus) {
        this.talkbackStatus = talkbackStatus;
        requestRebind();
    }

    public void setIsControlHidden(@Nullable LiveData<Boolean> isControlHidden) {
        this.isControlHidden = isControlHidden;
        requestRebind();
    }

    public void setMelodyName(@Nullable LiveData<String> melodyName) {
        this.melodyName = melodyName;
        requestRebind();
    }

    public void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode) {
        this.panTiltMode = panTiltMode;
        requestRebind();
    }

    public void setBitrate(@Nullable LiveData<String> bitrate) {
        this.bitrate = bitrate;
        requestRebind();
    }

    public void setIsReconnecting(@Nullable LiveData<Boolean> isReconnecting) {
        this.isReconnecting = isReconnecting;
        requestRebind();
    }

    public void setTemperatureUnit(@Nullable String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
        requestRebind();
    }

    public void setIsPipMode(@Nullable LiveData<Boolean> isPipMode) {
        this.isPipMode = isPipMode;
        requestRebind();
    }

    public void setIsZoneEditing(@Nullable LiveData<Boolean> isZoneEditing) {
        this.isZoneEditing = isZoneEditing;
        requestRebind();
    }

    public void setZoneStatus(@Nullable LiveData<ZoneConstants$ZoneStatus> zoneStatus) {
        this.zoneStatus = zoneStatus;
        requestRebind();
    }

    public void setIsSnapshotLoading(@Nullable LiveData<Boolean> isSnapshotLoading) {
        this.isSnapshotLoading = isSnapshotLoading;
        requestRebind();
    }

    public void setIsZoneSaving(@Nullable LiveData<Boolean> isZoneSaving) {
        this.isZoneSaving = isZoneSaving;
        requestRebind();
    }

    public void setIsDebugEnabled(@Nullable LiveData<Boolean> isDebugEnabled) {
        this.isDebugEnabled = isDebugEnabled;
        requestRebind();
    }

    public void setStreamInfo(@Nullable LiveData<PlayerConfig> streamInfo) {
        this.streamInfo = streamInfo;
        requestRebind();
    }

    public void setSelectedCamera(@Nullable LiveData<Integer> selectedCamera) {
        this.selectedCamera = selectedCamera;
        requestRebind();
    }

    public void setDevice(@Nullable Device device) {
        this.device = device;
        requestRebind();
    }

    public void setParentDevice(@Nullable Device parentDevice) {
        this.parentDevice = parentDevice;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so values can only be set through the typed setters above.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed. Returning false asks for no rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false even right after a setter, because this class keeps no dirty bits.
        return false;
    }

    @Override
    public void invalidateAll() {
        // There are no bits to reset. This call only schedules the empty executeBindings.
        requestRebind();
    }

    /**
     * Empty: views change only through the click listeners set above or through code that uses the
     * view fields directly.
     */
    @Override
    public void executeBindings() {
    }
}
