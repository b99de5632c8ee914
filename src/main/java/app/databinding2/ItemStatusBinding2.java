/*
 * Declares the binding for a status item layout. It keeps the icon, container, action icon, status
 * icon and subtitle views. It exposes three bindable values: LiveData for the loading flag,
 * LiveData for the title, and a PlayerActionListener item. A concrete subclass supplies the
 * abstract setters that apply them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.live.stream.session.PlayerActionListener;

public abstract class ItemStatusBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleView;

  /**
   * As LiveData, its changes reach the views only through whatever observation the implementing
   * binding sets up.
   */
  @Bindable
  public LiveData<Boolean> mLoading;

  @Bindable
  public PlayerActionListener mItem;

  @Bindable
  public LiveData<String> mTitle;

  public ItemStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, LinearLayout container,
      TextView titleView,
      AppCompatImageView actionIcon, TextView descriptionView, ImageView statusIcon,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.actionIcon = actionIcon;
    this.statusIcon = statusIcon;
    this.subtitleView = subtitleView;
  }

  /**
   * The three setters take nullable values, so an implementation has to cope with a missing
   * LiveData or item.
   */
  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  public abstract void setItem(@Nullable PlayerActionListener item);

  public abstract void setTitle(@Nullable LiveData<String> title);
}
