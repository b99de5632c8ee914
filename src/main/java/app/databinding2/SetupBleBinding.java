/*
 * Declares the binding for a Bluetooth setup layout that includes a nested card binding. It stores
 * eleven views, several under names that differ from their constructor arguments. It exposes
 * bindable LiveData flags, drawables, strings, an enabled flag and the setup fragment. Three
 * setters are abstract and must be supplied by a concrete subclass.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import app.setup.listeners.BluetoothDiscoverFragment;

/**
 * Binding for the Bluetooth setup screen. headerLayout is the included error card. The LiveData
 * values update the views only while a lifecycle owner is set.
 */
public abstract class SetupBleBinding extends ViewDataBinding {

  /**
   * Holds the countDownText argument.
   */
  @NonNull
  public final TextView headerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * An included layout's own binding; the constructor registers it as contained in this one.
   */
  @NonNull
  public final CardContainerBinding headerLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  public LiveData<Boolean> mProgressVisible;

  @Bindable
  public LiveData<Boolean> mRefreshing;

  @Bindable
  public Drawable mForeground;

  @Bindable
  public Drawable mBackground;

  @Bindable
  public FlavorBasedBLESetupFragment mSetupFragment;

  @Bindable
  public String mLabel;

  @Bindable
  public String mHint;

  @Bindable
  public String mPrimaryText;

  /**
   * A boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public String mSecondaryText;

  public SetupBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView countDownText, AppCompatTextView titleView, AppCompatTextView headerTitle,
      AppCompatTextView headerHint, View headerDivider, ImageView headerIcon,
      CardContainerBinding headerLayout, AppCompatTextView emptyListText,
      Guideline horizontalGuideline, AppCompatTextView statusText, AppCompatTextView statusHint,
      RecyclerView deviceList, AppCompatTextView actionText, LottieAnimationView animationView,
      AppCompatTextView footerText, AppCompatTextView yesText, Toolbar toolbar,
      AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = countDownText;
    this.titleView = titleView;
    this.dividerView = headerDivider;
    this.imageView = headerIcon;
    this.headerLayout = headerLayout;
    // Registers the included binding as a child of this one, which must happen after the field is
    // assigned.
    setContainedBinding(this.headerLayout);
    // Names cross over: actionText holds emptyListText, descriptionText holds statusText and
    // statusText holds the actionText argument.
    this.actionText = emptyListText;
    this.descriptionText = statusText;
    this.deviceList = deviceList;
    this.statusText = actionText;
    this.animationView = animationView;
    this.footerText = footerText;
  }

  public abstract void setProgressVisible(@Nullable LiveData<Boolean> progressVisible);

  /**
   * Takes a BluetoothDiscoverFragment, and no field of that type is declared here.
   */
  public abstract void setHeader(@Nullable BluetoothDiscoverFragment header);

  public abstract void setRefreshing(@Nullable LiveData<Boolean> refreshing);
}
