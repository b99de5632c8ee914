/*
 * Base binding for a row with an icon, name and subtitle texts, a circular avatar, a badge and an
 * indicator image. It holds three bindable inputs: a track as the profile variable, a count, and
 * an item action listener as the status variable. Concrete subclasses implement the three setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.upload.ItemActionListener;
import app.audio.upload.LullabyTrack;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView indicator;

  @Bindable
  public LullabyTrack mProfile;

  @Bindable
  public Integer mCount;

  @Bindable
  public ItemActionListener mStatus;

  /**
   * Each of the six views passed in is kept as a final field of the same name, so subclasses and
   * callers can reach all of them directly.
   */
  public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, CircleImageView avatar, TextView subtitleText,
      ImageView badge, ImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.avatar = avatar;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.indicator = indicator;
  }

  public abstract void setProfile(@Nullable LullabyTrack profile);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setStatus(@Nullable ItemActionListener status);
}
