/*
 * Data binding for the H30 device support information screen. It has the same shape as the general
 * device support binding: a card title label, a troubleshooting text and the toolbar, and a
 * bindable fragment slot typed for H30DeviceSupportInfoFragment.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.H30DeviceSupportInfoFragment;

public abstract class H30DeviceSupportInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public H30DeviceSupportInfoFragment mFragment;

  public H30DeviceSupportInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView callToAction, AppCompatTextView cardTitle,
      AppCompatTextView cardText, ImageView cardImage, TextView troubleText, TextView errorTitle,
      TextView errorText, Toolbar appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleLabel is the cardTitle view and infoText the troubleText view. The card, card text,
    // card image and error views are passed in but are not exposed as fields.
    this.titleLabel = cardTitle;
    this.infoText = troubleText;
    this.toolbar = appToolbar;
  }

  /**
   * Only an H30DeviceSupportInfoFragment fits this slot, so the general support fragment cannot be
   * bound here.
   */
  public abstract void setFragment(@Nullable H30DeviceSupportInfoFragment fragment);
}
