/*
 * Declares the binding for an LED flicker information dialog layout. It keeps the card view and
 * two text views and exposes the dialog as a bindable value. The abstract setDialog must be
 * implemented by a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog;

public abstract class LedFlickerInfoBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView closeView;

  @Bindable
  public LedFlickerInfoDialog mDialog;

  public LedFlickerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleText, AppCompatTextView upTitleText,
      LinearLayout upButtonLayout, LinearLayout bottomButtonLayout,
      AppCompatTextView bottomTitleText, AppCompatTextView bottomDescription,
      Guideline horizontalGuideLine, Guideline bottomVertical, AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // The field names differ from the argument names: titleView holds titleText and closeView
    // holds cancelText. The remaining views are passed only to this constructor.
    this.titleView = titleText;
    this.closeView = cancelText;
  }

  public abstract void setDialog(@Nullable LedFlickerInfoDialog dialog);
}
