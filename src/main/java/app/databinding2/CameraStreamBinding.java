/*
 * Declares the abstract data binding for a camera stream screen. It covers a video view inside
 * relative-layout containers, rows of control icons, two custom scrollers, a Lottie loading
 * animation and six included layout bindings. The constructor stores every child view by position
 * in a final field. It registers each include as a contained binding so that its rebinds run
 * through this one. Most @Bindable variables are LiveData that the views follow while a lifecycle
 * owner is set. Two listeners, a device, an activity, an adapter and a stream URL are plain values
 * that change only when their setters are called.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.live.stream.session.PlayerActionListener;
import app.live.stream.session.PlayerConfig;
import app.live.stream.session.PlayerStateListener;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomHorizontalScrollView;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomVerticalScrollView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class CameraStreamBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView backIcon;

    /**
     * toolbarLayout is an included layout's binding, not a view. The constructor links it with
     * setContainedBinding, as it does ptzLayout, speakerLayout, timelineControls, zoomControls and
     * presetList.
     */
    @NonNull
    public final ItemStatusBinding2 toolbarLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageView fullscreenIcon;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView snapshotButton;

    @NonNull
    public final CustomHorizontalScrollView horizontalScroller;

    @NonNull
    public final AppCompatImageView recordButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final EvriVoBinding ptzLayout;

    @NonNull
    public final AppCompatTextView clockText;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final SeekBarBinding speakerLayout;

    @NonNull
    public final View overlay;

    /**
     * progressBar is typed as a plain View, so only View methods are reachable through this field
     * without a cast.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final ImageView speakerIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final LinearLayout timelineLayout;

    @NonNull
    public final ImageView timelineIcon;

    @NonNull
    public final PanTiltControlBinding timelineControls;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RelativeLayout videoContainer;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final RelativeLayout overlayContainer;

    /**
     * videoView is the only FFMpegMovieViewAndroid held here. The constructor assigns it from the
     * argument named root2.
     */
    @NonNull
    public final FFMpegMovieViewAndroid videoView;

    @NonNull
    public final View gestureView;

    @NonNull
    public final ImageView zoomIcon;

    @NonNull
    public final LottieStateBinding zoomControls;

    @NonNull
    public final View gridView;

    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DeviceListBinding4 presetList;

    @NonNull
    public final CustomVerticalScrollView verticalScroller;

    @NonNull
    public final AppCompatTextView hintText;

    @Bindable
    public PlayerActionListener streamViewModel;

    @Bindable
    public PlayerStateListener cameraViewModel;

    @Bindable
    public Device device;

    /**
     * adapter is a raw ArrayAdapter, so the element type is not checked at compile time; whatever
     * the layout reads from it is untyped.
     */
    @Bindable
    public ArrayAdapter adapter;

    @Bindable
    public Activity activity;

    /**
     * Each LiveData variable from here on is observed by the binding once it is set and a
     * lifecycle owner is attached. Without an owner, later value changes do not reach the views.
     */
    @Bindable
    public LiveData<Boolean> loading;

    @Bindable
    public LiveData<Boolean> refreshing;

    @Bindable
    public LiveData<Boolean> enabled;

    @Bindable
    public LiveData<Boolean> visible;

    @Bindable
    public LiveData<Boolean> playing;

    @Bindable
    public LiveData<String> zoneName;

    @Bindable
    public LiveData<Boolean> recording;

    @Bindable
    public LiveData<Integer> progress;

    @Bindable
    public LiveData<Boolean> muted;

    @Bindable
    public LiveData<String> presetName;

    @Bindable
    public LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode;

    /**
     * streamUrl is a plain String, so the views pick up a new URL only through another
     * setStreamUrl call, not through an observed update.
     */
    @Bindable
    public String streamUrl;

    /**
     * selectedPage is the only MutableLiveData variable. Its type exposes setValue and postValue
     * to holders, which plain LiveData keeps protected.
     */
    @Bindable
    public MutableLiveData<Integer> selectedPage;

    @Bindable
    public LiveData<String> errorMessage;

    @Bindable
    public LiveData<Boolean> connected;

    @Bindable
    public LiveData<ZoneConstants$ZoneStatus> zoneStatus;

    @Bindable
    public LiveData<Boolean> online;

    /**
     * The abstract setter for this variable is named setSelected.
     */
    @Bindable
    public LiveData<Boolean> selectedItem;

    @Bindable
    public LiveData<Boolean> fullscreen;

    @Bindable
    public LiveData<PlayerConfig> playbackState;

    @Bindable
    public LiveData<Boolean> ptzEnabled;

    /**
     * Fields are filled by argument position, and many names differ from their fields. For
     * example, activityText becomes titleText, durationText becomes timeText, the argument named
     * timeText becomes dateText, and divider2 becomes progressBar. Keep this order in step with
     * the concrete subclass's call.
     */
    public CameraStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activityText, TextView detailText, ImageView backIcon, ItemStatusBinding2 body,
        View divider, LinearLayout rootView, ImageView icon, LinearLayout progress,
        TextView titleText, Button retryButton, TextView subtitleText, CardView cardContainer,
        TextView durationText, AppCompatImageView cell, AppCompatImageView arrowIcon,
        CustomHorizontalScrollView scrollView, AppCompatImageView arrow, TextView timeText,
        EvriVoBinding inner, AppCompatTextView countText, ImageView imageView,
        SeekBarBinding contentInner, View overlay, View divider2, View baseline,
        ImageView micImage, ImageView chartStat, LinearLayout chart, TextView chartSubtitle,
        TextView chartTitle, ImageView icon2, PanTiltControlBinding chartControls, ImageView stat1,
        LottieAnimationView loading, RelativeLayout container, ImageView divider3,
        RelativeLayout container2, FFMpegMovieViewAndroid root2, View frameLayout,
        ImageView directionIcon, LottieStateBinding chartTopItem, View divider5, AppCompatImageView topIcon,
        TextView frameTitle, DeviceListBinding4 scrollView2, CustomVerticalScrollView scroller,
        AppCompatTextView body1Text) {
        // _localFieldCount sizes ViewDataBinding's table of observed variables, so it must equal
        // the number of observable variables the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = activityText;
        this.subtitleText = detailText;
        this.backIcon = backIcon;
        this.toolbarLayout = body;
        // setContainedBinding makes this binding the include's container. As a result, a rebind
        // request from toolbarLayout is forwarded here, and its pending bindings execute when this
        // binding's do.
        setContainedBinding(this.toolbarLayout);
        this.divider = divider;
        this.controlsLayout = rootView;
        this.fullscreenIcon = icon;
        this.bottomBar = progress;
        this.retryButton = retryButton;
        this.cardContainer = cardContainer;
        // timeText takes durationText here, while dateText below takes the argument named
        // timeText, so the two are easy to swap by mistake.
        this.timeText = durationText;
        this.snapshotButton = cell;
        this.horizontalScroller = scrollView;
        this.recordButton = arrow;
        this.dateText = timeText;
        this.ptzLayout = inner;
        // ptzLayout is registered right after assignment, like every include field in this
        // constructor.
        setContainedBinding(this.ptzLayout);
        this.clockText = countText;
        this.micIcon = imageView;
        this.speakerLayout = contentInner;
        setContainedBinding(this.speakerLayout);
        this.overlay = overlay;
        this.progressBar = divider2;
        this.speakerIcon = micImage;
        this.playIcon = chartStat;
        this.timelineLayout = chart;
        this.timelineIcon = icon2;
        this.timelineControls = chartControls;
        setContainedBinding(this.timelineControls);
        this.lockIcon = stat1;
        this.loadingAnimation = loading;
        this.videoContainer = container;
        // muteIcon takes the argument named divider3, one of several icon fields filled from
        // arguments named after dividers.
        this.muteIcon = divider3;
        this.overlayContainer = container2;
        this.videoView = root2;
        this.gestureView = frameLayout;
        this.zoomIcon = directionIcon;
        this.zoomControls = chartTopItem;
        setContainedBinding(this.zoomControls);
        this.gridView = divider5;
        this.settingsIcon = topIcon;
        this.statusText = frameTitle;
        this.presetList = scrollView2;
        // presetList is the last of the six includes. A new include field needs the same
        // setContainedBinding call or its rebinds will not route through this binding.
        setContainedBinding(this.presetList);
        this.verticalScroller = scroller;
        this.hintText = body1Text;
    }

    public abstract void setStreamViewModel(@Nullable PlayerActionListener streamViewModel);

    public abstract void setCameraViewModel(@Nullable PlayerStateListener cameraViewModel);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setActivity(@Nullable Activity activity);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setRefreshing(@Nullable LiveData<Boolean> refreshing);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);

    public abstract void setPlaying(@Nullable LiveData<Boolean> playing);

    public abstract void setZoneName(@Nullable LiveData<String> zoneName);

    public abstract void setRecording(@Nullable LiveData<Boolean> recording);

    public abstract void setProgress(@Nullable LiveData<Integer> progress);

    public abstract void setMuted(@Nullable LiveData<Boolean> muted);

    public abstract void setPresetName(@Nullable LiveData<String> presetName);

    public abstract void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode);

    /**
     * setStreamUrl takes a String, unlike the LiveData setters around it, so each new URL needs
     * its own call.
     */
    public abstract void setStreamUrl(@Nullable String streamUrl);

    public abstract void setSelectedPage(@Nullable MutableLiveData<Integer> selectedPage);

    public abstract void setErrorMessage(@Nullable LiveData<String> errorMessage);

    public abstract void setConnected(@Nullable LiveData<Boolean> connected);

    public abstract void setZoneStatus(@Nullable LiveData<ZoneConstants$ZoneStatus> zoneStatus);

    public abstract void setOnline(@Nullable LiveData<Boolean> online);

    public abstract void setSelected(@Nullable LiveData<Boolean> selected);

    public abstract void setFullscreen(@Nullable LiveData<Boolean> fullscreen);

    public abstract void setPlaybackState(@Nullable LiveData<PlayerConfig> playbackState);

    public abstract void setPtzEnabled(@Nullable LiveData<Boolean> ptzEnabled);

    /**
     * setSelectedDevice takes a Device like setDevice, and this abstract class declares no field
     * for it; storage is left to the concrete subclass.
     */
    public abstract void setSelectedDevice(@Nullable Device selectedDevice);
}
