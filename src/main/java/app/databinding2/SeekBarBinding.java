/*
 * Declares the view references and bindable variables of a data-bound layout with a SeekBar, a
 * value TextView, four ImageViews and a root RelativeLayout. The constructor stores each view it
 * receives in the matching field. The concrete subclass implements the two setters, one for a
 * LiveData status string and one for a PlayerActionListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.live.stream.session.PlayerActionListener;

public abstract class SeekBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView upIcon;

  @NonNull
  public final TextView valueText;

  @Bindable
  public LiveData<String> mStatusText;

  @Bindable
  public PlayerActionListener mVolumeState;

  /**
   * Views are passed by position and four of them share the ImageView type, so passing them out of
   * this order would bind icons to the wrong fields.
   */
  public SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView valueText, ImageView upIcon, ImageView downIcon,
      ImageView leftIcon, ImageView rightIcon, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.upIcon = upIcon;
    this.downIcon = downIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.seekBar = seekBar;
  }

  public abstract void setStatusText(@Nullable LiveData<String> statusText);

  public abstract void setVolumeState(@Nullable PlayerActionListener volumeState);
}
