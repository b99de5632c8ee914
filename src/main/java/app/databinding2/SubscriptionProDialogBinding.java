/*
 * Declares the binding for a subscription dialog layout. It keeps its subscribe and close buttons
 * and exposes the dialog as a bindable value, which a concrete subclass applies through
 * setSubscriptionDialog.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog;

public abstract class SubscriptionProDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final AppCompatButton closeButton;

  @Bindable
  public SubscriptionProTioDialog mSubscriptionDialog;

  public SubscriptionProDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appCompatButton, AppCompatTextView featureOneText,
      AppCompatTextView featureTwoText, AppCompatTextView featureThreeText,
      AppCompatButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // subscribeButton holds the argument named appCompatButton; the three feature texts are not
    // kept as fields.
    this.subscribeButton = appCompatButton;
    this.closeButton = closeButton;
  }

  public abstract void setSubscriptionDialog(@Nullable SubscriptionProTioDialog subscriptionDialog);
}
