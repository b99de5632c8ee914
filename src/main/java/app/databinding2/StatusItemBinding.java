/*
 * Data binding for a small status item made of a text view and an image view, with bindable count,
 * label, enabled flag and a player action listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.live.stream.session.PlayerActionListener;

public abstract class StatusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * The boxed Integer, String and Boolean slots all accept null through their setters, so the
   * bound views must cope with a missing count, label or flag.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public String mLabel;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public PlayerActionListener mItemModel;

  public StatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    // textView is the view passed as count, and imageView the one passed as imageView2.
    this.textView = count;
    this.imageView = imageView2;
  }

  public abstract void setItemModel(@Nullable PlayerActionListener itemModel);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setLabel(@Nullable String label);
}
