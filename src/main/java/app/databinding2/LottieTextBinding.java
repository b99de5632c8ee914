/*
 * Declares a data-bound layout with a bindable Drawable and a title string, and keeps one TextView
 * reference.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBinding extends ViewDataBinding {
  @Bindable
  public Drawable mDrawable;

  @NonNull
  public final TextView messageView;

  @Bindable
  public String mTitle;

  public LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerParent, LottieAnimationView animationView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // messageView is filled from the parameter named titleView, and the other two views are not
    // kept.
    this.messageView = titleView;
  }
}
