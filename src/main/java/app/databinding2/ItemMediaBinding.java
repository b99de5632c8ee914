/*
 * A data binding for a media card layout: a card, a badge, a thumbnail image and a title text,
 * plus three bindable values (position, selection state and a media callback). Subclasses
 * implement the abstract setters to store these values and update the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.EventsFragmentCallback;

public abstract class ItemMediaBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  // variables
  @Bindable public Integer mPosition;

  @Bindable public Boolean mSelected;

  @Bindable public EventsFragmentCallback mMedia;

  /**
   * The constructor takes thumbnail before card, which differs from the field order, so callers
   * must pass the views in this parameter order.
   */
  public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      AppCompatImageView thumbnail, CardView card, 
      AppCompatImageView badge, 
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * Position is nullable, so an implementation must handle a missing index.
   */
  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setSelected(@Nullable Boolean Selected);

  /**
   * Despite its name, the media value is typed as EventsFragmentCallback.
   */
  public abstract void setMedia(@Nullable EventsFragmentCallback Media);
}
