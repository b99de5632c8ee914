/*
 * Data binding for a device support information screen. It exposes a card title label, a
 * troubleshooting text and the toolbar as fields, plus a bindable slot for the hosting fragment.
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

import com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment;

public abstract class DeviceSupportInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public DeviceSupportInfoFragment mFragment;

  public DeviceSupportInfoBinding(Object _bindingComponent, View _root,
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
   * The slot is typed as DeviceSupportInfoFragment specifically, so this binding cannot be given
   * the H30 variant of the fragment.
   */
  public abstract void setFragment(@Nullable DeviceSupportInfoFragment fragment);
}
