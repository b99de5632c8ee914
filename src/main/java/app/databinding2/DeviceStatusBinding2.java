/*
 * Abstract data-binding base for a device status card. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores twenty-four views in final
 * fields by parameter position. It then fills seventeen mutable view fields: four by aliasing
 * views already stored and thirteen by searching the root by id. The @Bindable variables mix plain
 * values, LiveData streams and a listener. Most are written through abstract setters left to a
 * subclass, while setAlertType and getOwner are implemented here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import eo.view.batterymeter.BatteryMeterView;
import com.hubbleconnected.hubbleready.R;
import app.account.settings.DeviceActionListener;

public abstract class DeviceStatusBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BatteryMeterView batteryMeter;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final TextView signalText;

  @NonNull
  public final AppCompatImageView signalIcon;

  @NonNull
  public final AppCompatTextView modeText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageView wifiIcon;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView eventText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final FFMpegMovieViewAndroid videoView;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Unlike the fields above, these are neither final nor annotated, so they can be reassigned
   * later. The lookup-based ones are null whenever the root has no view with the matching id.
   */
  public ImageView cameraImage;

  public ProgressBar loadingProgress;

  public BatteryMeterView batteryView;

  public View streamControls;

  public ImageView playButton;

  public TextView errorDetailText;

  public TextView errorTitleText;

  public View liveIndicator;

  public TextView cameraNameText;

  public TextView motionEventText;

  public TextView temperatureText;

  public ImageView snapshotIndicator;

  public ImageView sharedUserIcon;

  public TextView sdCardFreeText;

  public View dailySummaryHint;

  public View dailySummaryLayout;

  public TextView batteryLevelText;

  /**
   * Plain int, so it reads 0 until set; batteryLevel and charging below likewise default to 0 and
   * false.
   */
  @Bindable
  public int alertType;

  @Bindable
  public LifecycleOwner lifecycleOwner;

  @Bindable
  public Device device;

  @Bindable
  public DeviceActionListener deviceStatusViewModel;

  @Bindable
  public int batteryLevel;

  @Bindable
  public boolean charging;

  /**
   * online, connected, recording and deviceLive are LiveData so binding expressions can track
   * them, which needs a lifecycle owner set on the binding.
   */
  @Bindable
  public LiveData<Boolean> online;

  @Bindable
  public LiveData<Boolean> connected;

  @Bindable
  public LiveData<Boolean> recording;

  @Bindable
  public LiveData<Device> deviceLive;

  public DeviceStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, BatteryMeterView batteryMeter, AppCompatTextView deviceName,
      AppCompatTextView statusText, AppCompatImageButton overflowButton, TextView modeText,
      AppCompatImageView connImage, AppCompatTextView evtText, View separator,
      AppCompatTextView notificationText, AppCompatTextView utcText, Button playButton,
      TextView noEventText, AppCompatTextView whiteNoiseText, AppCompatImageView levelImage,
      AppCompatImageView iconImage, AppCompatTextView locationText, AppCompatImageView alertIndicator,
      LottieAnimationView animationView, AppCompatTextView footerText, ImageView thumbnailView,
      AppCompatImageView playIndicator, FFMpegMovieViewAndroid ffmpegView, AppCompatTextView actionText,
      View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment is by parameter position, and many parameters are stored under other names:
    // deviceName as nameText, overflowButton as menuButton, modeText as signalText, evtText as
    // modeText, footerText as eventText and actionText as footerText. Callers must pass views in
    // the declared order.
    this.iconView = iconView;
    this.batteryMeter = batteryMeter;
    this.nameText = deviceName;
    this.statusText = statusText;
    this.menuButton = overflowButton;
    this.signalText = modeText;
    this.signalIcon = connImage;
    this.modeText = evtText;
    this.divider = separator;
    this.detailText = notificationText;
    this.infoText = utcText;
    this.actionButton = playButton;
    this.stateText = noEventText;
    this.timeText = whiteNoiseText;
    this.wifiIcon = levelImage;
    this.lockIcon = iconImage;
    this.sizeText = locationText;
    this.alertIcon = alertIndicator;
    this.animation = animationView;
    this.eventText = footerText;
    this.thumbnailView = thumbnailView;
    this.playIcon = playIndicator;
    this.videoView = ffmpegView;
    this.footerText = actionText;
    // The alias fields share objects rather than copy them: cameraImage is the thumbnail view and
    // batteryView is the battery meter.
    this.cameraImage = thumbnailView;
    // findViewById searches the root and its descendants and returns null when no view has the id.
    // Because its result is generic, a view of another class under that id throws
    // ClassCastException at this assignment.
    this.loadingProgress = _root.findViewById(R.id.loading_progress);
    this.batteryView = batteryMeter;
    this.streamControls = _root.findViewById(R.id.stream_controls);
    // Reads the final field playIcon, so it must stay after playIcon is assigned, since the
    // compiler rejects reading a blank final before then. playButton therefore holds the
    // playIndicator view.
    this.playButton = playIcon;
    this.errorDetailText = _root.findViewById(R.id.error_detail_text);
    this.errorTitleText = _root.findViewById(R.id.error_title_text);
    this.liveIndicator = _root.findViewById(R.id.live_indicator);
    // cameraNameText is the same TextView as signalText, which holds the constructor's modeText
    // parameter.
    this.cameraNameText = signalText;
    this.motionEventText = _root.findViewById(R.id.motion_event_text);
    this.temperatureText = _root.findViewById(R.id.temperature_text);
    this.snapshotIndicator = _root.findViewById(R.id.snapshot_indicator);
    this.sharedUserIcon = _root.findViewById(R.id.shared_user_icon);
    this.sdCardFreeText = _root.findViewById(R.id.sd_card_free_text);
    this.dailySummaryHint = _root.findViewById(R.id.daily_summary_hint);
    this.dailySummaryLayout = _root.findViewById(R.id.daily_summary_layout);
    this.batteryLevelText = _root.findViewById(R.id.battery_level_text);
  }

  public abstract void setDeviceLive(@Nullable LiveData<Device> deviceLive);

  public abstract void setDeviceStatusModel(@Nullable DeviceActionListener deviceStatusViewModel);

  public abstract void setDevice(@Nullable Device device);

  public abstract void setBatteryLevel(int batteryLevel);

  public abstract void setCharging(boolean charging);

  public abstract void setOnline(@Nullable LiveData<Boolean> online);

  public abstract void setConnected(@Nullable LiveData<Boolean> connected);

  public abstract void setRecording(@Nullable LiveData<Boolean> recording);

  /**
   * Only stores the value; it calls neither notifyPropertyChanged nor requestRebind. A view that
   * depends on alertType therefore changes only when some other update triggers a rebind.
   */
  public void setAlertType(int alertType) {
    this.alertType = alertType;
  }

  public abstract void setLifecycleOwnerValue(@Nullable LifecycleOwner lifecycleOwner);

  @Nullable
  public LifecycleOwner getOwner() {
    return lifecycleOwner;
  }
}
