/*
 * Abstract binding for a card showing a LullabyTrack. It keeps icon, thumbnail, arrow and
 * badge-text views, plus bindable badgeCount, item and settings fields. A concrete subclass
 * implements the three setters that push these values into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.audio.upload.ItemActionListener;
import app.audio.upload.LullabyTrack;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView badgeText;

  @Bindable
  public Integer badgeCount;

  @Bindable
  public LullabyTrack item;

  @Bindable
  public ItemActionListener settings;

  /**
   * The label and moduleType views are accepted but not stored, so only four of the six views
   * passed in can be reached through this class.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, CircleImageView moduleType, TextView badgeText,
      ImageView thumbnail, ImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.arrow = arrow;
    this.badgeText = badgeText;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setItem(@Nullable LullabyTrack item);

  public abstract void setSettings(@Nullable ItemActionListener settings);
}
