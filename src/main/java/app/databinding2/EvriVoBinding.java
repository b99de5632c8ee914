/*
 * Holds typed references to the views of a large layout, together with the bindable variables that
 * feed them. The views include text and image views, six Lottie animations, a seek bar, a zone
 * view and a nested DeviceStatusBinding. Most of the state is LiveData of booleans, strings,
 * integers and two enum types. The rest is plain references to an activity, a device, an array
 * adapter and two listener objects. The constructor stores the views and links the nested binding
 * to this one; each abstract setter takes one variable, and a concrete subclass does the tracking
 * and view updates.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;

public abstract class EvriVoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final AppCompatImageView iconD;

  @NonNull
  public final RelativeLayout relativeThird;

  @NonNull
  public final LottieAnimationView animationA;

  @NonNull
  public final AppCompatImageView iconE;

  @NonNull
  public final LottieAnimationView animationB;

  @NonNull
  public final AppCompatImageView iconF;

  @NonNull
  public final LottieAnimationView animationC;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final AppCompatImageView iconG;

  @NonNull
  public final LottieAnimationView animationD;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final AppCompatImageView iconH;

  @NonNull
  public final LottieAnimationView animationE;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final AppCompatImageView iconI;

  @NonNull
  public final AppCompatImageView iconJ;

  @NonNull
  public final LottieAnimationView animationF;

  @NonNull
  public final ImageView imageE;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView imageF;

  @NonNull
  public final ImageView imageG;

  /**
   * This is the binding of an included layout rather than a view. The constructor registers it as
   * contained, so its updates run through this binding.
   */
  @NonNull
  public final DeviceStatusBinding includedBinding;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView textC;

  @NonNull
  public final LinearLayout layoutSixth;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout layoutSeventh;

  @NonNull
  public final TextView textF;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView textG;

  @NonNull
  public final ZoneView zoneView;

  @Bindable
  public PlayerStateListener zoneViewModel;

  /**
   * ViewDataBinding observes the LiveData variables from here down only after a lifecycle owner is
   * set on the binding. Without one, later value changes do not reach the views.
   */
  @Bindable
  public LiveData<Boolean> loading;

  @Bindable
  public LiveData<Boolean> recording;

  @Bindable
  public LiveData<Boolean> selected;

  @Bindable
  public LiveData<Boolean> zoneEnabled;

  @Bindable
  public LiveData<Boolean> zoneActive;

  @Bindable
  public LiveData<Boolean> soundOn;

  @Bindable
  public LiveData<Boolean> motionOn;

  @Bindable
  public LiveData<Boolean> alarmOn;

  @Bindable
  public LiveData<Boolean> privacyOn;

  @Bindable
  public LiveData<Boolean> switchOn;

  @Bindable
  public LiveData<String> nameText;

  @Bindable
  public LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode;

  @Bindable
  public LiveData<String> zoneName;

  @Bindable
  public LiveData<String> statusText;

  @Bindable
  public LiveData<Boolean> playing;

  @Bindable
  public LiveData<Integer> progressValue;

  @Bindable
  public LiveData<ZoneConstants$ZoneStatus> zoneStatus;

  /**
   * Unlike the other LiveData fields, this one is MutableLiveData, so code holding the binding can
   * set a new index as well as read it.
   */
  @Bindable
  public MutableLiveData<Integer> zoneIndex;

  /**
   * Raw ArrayAdapter with no element type, so items taken from it come back as Object.
   */
  @Bindable
  public ArrayAdapter zoneAdapter;

  @Bindable
  public LiveData<PlayerConfig> zoneItem;

  /**
   * The variables from here down are plain references, not wrapped in LiveData, so replacing one
   * means calling its setter again.
   */
  @Bindable
  public Activity activity;

  @Bindable
  public Device device;

  @Bindable
  public PlayerActionListener cameraSettings;

  /**
   * Takes the layout's views in layout order. dividerTop, dividerBottom, dividerSide, labelFirst
   * and countView arrive here but get no field, so only the other views can be reached from the
   * binding.
   */
  public EvriVoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, TextView subtitleView, AppCompatImageView iconView,
      LinearLayout layoutFirst, ImageView imageView, LinearLayout layoutSecond, TextView dividerTop,
      Button actionButton, TextView dividerBottom, TextView labelView, AppCompatImageView iconImage,
      RelativeLayout relativeFirst, RelativeLayout relativeSecond, TextView captionView,
      ImageView imageA, AppCompatImageView iconB, ImageView imageC, LinearLayout layoutThird,
      TextView dividerSide, TextView labelFirst, AppCompatImageView iconD,
      RelativeLayout relativeThird, LottieAnimationView animationA, AppCompatImageView iconE,
      LottieAnimationView animationB, AppCompatImageView iconF, LottieAnimationView animationC,
      LinearLayout layoutFourth, AppCompatImageView iconG, LottieAnimationView animationD,
      LinearLayout layoutFifth, AppCompatImageView iconH, LottieAnimationView animationE,
      ImageView imageD, AppCompatImageView iconI, AppCompatImageView iconJ,
      LottieAnimationView animationF, ImageView imageE, TextView textB, ImageView imageF,
      ImageView imageG, DeviceStatusBinding includedBinding, SeekBar seekBar,
      AppCompatTextView textC, LinearLayout layoutSixth, TextView textD, TextView textE,
      View dividerView, LinearLayout layoutSeventh, TextView countView, TextView textF,
      View dividerTwo, TextView textG, ZoneView zoneView) {
    // ViewDataBinding keeps the root and sizes its observer table from _localFieldCount, with one
    // slot per LiveData or observable the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.layoutFirst = layoutFirst;
    this.imageView = imageView;
    this.layoutSecond = layoutSecond;
    this.actionButton = actionButton;
    this.labelView = labelView;
    this.iconImage = iconImage;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.captionView = captionView;
    this.imageA = imageA;
    this.iconB = iconB;
    this.imageC = imageC;
    this.layoutThird = layoutThird;
    this.iconD = iconD;
    this.relativeThird = relativeThird;
    this.animationA = animationA;
    this.iconE = iconE;
    this.animationB = animationB;
    this.iconF = iconF;
    this.animationC = animationC;
    this.layoutFourth = layoutFourth;
    this.iconG = iconG;
    this.animationD = animationD;
    this.layoutFifth = layoutFifth;
    this.iconH = iconH;
    this.animationE = animationE;
    this.imageD = imageD;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.animationF = animationF;
    this.imageE = imageE;
    this.textB = textB;
    this.imageF = imageF;
    this.imageG = imageG;
    this.includedBinding = includedBinding;
    // Must come after the field assignment, because it reads this.includedBinding. It marks the
    // included binding as contained, so that binding forwards its rebind requests to this one
    // instead of scheduling its own.
    setContainedBinding(this.includedBinding);
    this.seekBar = seekBar;
    this.textC = textC;
    this.layoutSixth = layoutSixth;
    this.textD = textD;
    this.textE = textE;
    this.dividerView = dividerView;
    this.layoutSeventh = layoutSeventh;
    this.textF = textF;
    this.dividerTwo = dividerTwo;
    this.textG = textG;
    this.zoneView = zoneView;
  }

  /**
   * Each setter below takes one bindable variable and may receive null; the concrete subclass
   * decides how a null reaches the views.
   */
  public abstract void setZoneViewModel(@Nullable PlayerStateListener zoneViewModel);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  public abstract void setRecording(@Nullable LiveData<Boolean> recording);

  public abstract void setSelected(@Nullable LiveData<Boolean> selected);

  public abstract void setZoneEnabled(@Nullable LiveData<Boolean> zoneEnabled);

  public abstract void setZoneActive(@Nullable LiveData<Boolean> zoneActive);

  public abstract void setSoundOn(@Nullable LiveData<Boolean> soundOn);

  public abstract void setMotionOn(@Nullable LiveData<Boolean> motionOn);

  public abstract void setAlarmOn(@Nullable LiveData<Boolean> alarmOn);

  public abstract void setPrivacyOn(@Nullable LiveData<Boolean> privacyOn);

  public abstract void setSwitchOn(@Nullable LiveData<Boolean> switchOn);

  public abstract void setNameText(@Nullable LiveData<String> nameText);

  public abstract void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode);

  public abstract void setZoneName(@Nullable LiveData<String> zoneName);

  public abstract void setStatusText(@Nullable LiveData<String> statusText);

  public abstract void setPlaying(@Nullable LiveData<Boolean> playing);

  /**
   * Named setProgress, while the field it sits beside is progressValue; both carry
   * LiveData<Integer>.
   */
  public abstract void setProgress(@Nullable LiveData<Integer> progressValue);

  public abstract void setZoneStatus(@Nullable LiveData<ZoneConstants$ZoneStatus> zoneStatus);

  /**
   * Takes MutableLiveData rather than LiveData, matching the type of the zoneIndex field.
   */
  public abstract void setZoneIndex(@Nullable MutableLiveData<Integer> zoneIndex);

  public abstract void setZoneAdapter(@Nullable ArrayAdapter zoneAdapter);

  public abstract void setZoneItem(@Nullable LiveData<PlayerConfig> zoneItem);

  public abstract void setActivity(@Nullable Activity activity);

  public abstract void setDevice(@Nullable Device device);

  public abstract void setCameraSettings(@Nullable PlayerActionListener cameraSettings);
}
