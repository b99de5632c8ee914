/*
 * Abstract data-binding base for an event detail screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores all ten supplied views. The
 * nine @Bindable variables (event data, title, time zone, playback LiveData, the owning fragment
 * and two flags) reach a subclass through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.TimeZone;

public abstract class EventDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FFMpegMovieViewAndroid videoView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public TimeZone timeZone;

  @Bindable
  public String eventTitle;

  @Bindable
  public DeviceEventList.Events event;

  /**
   * playing, playState and muted are LiveData so the layout can follow playback changes once a
   * lifecycle owner is set; playState carries values of the fragment's nested PLAY_STATE type.
   */
  @Bindable
  public LiveData<Boolean> playing;

  @Bindable
  public EventDetailFragment eventFragment;

  /**
   * selected and hasNotification are boxed Booleans, so they can be null as well as true or false;
   * unboxing a null one throws NullPointerException.
   */
  @Bindable
  public Boolean selected;

  @Bindable
  public LiveData<EventDetailFragment.PLAY_STATE> playState;

  @Bindable
  public LiveData<Boolean> muted;

  @Bindable
  public Boolean hasNotification;

  public EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playButton, ImageButton shareButton, TextView timeText, ImageView thumbnailView,
      ImageView iconView, TextView dateText, FFMpegMovieViewAndroid videoView,
      LottieAnimationView loadingView, ImageButton closeButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in the field of the same name, so callers must pass the views in
    // the declared order.
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.timeText = timeText;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.dateText = dateText;
    this.videoView = videoView;
    this.loadingView = loadingView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  public abstract void setTimeZone(@Nullable TimeZone timeZone);

  public abstract void setEventTitle(@Nullable String eventTitle);

  public abstract void setEvent(@Nullable DeviceEventList.Events event);

  public abstract void setPlaying(@Nullable LiveData<Boolean> playing);

  public abstract void setEventFragment(@Nullable EventDetailFragment eventFragment);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setPlayState(@Nullable LiveData<EventDetailFragment.PLAY_STATE> playState);

  public abstract void setMuted(@Nullable LiveData<Boolean> muted);

  public abstract void setHasNotification(@Nullable Boolean hasNotification);
}
