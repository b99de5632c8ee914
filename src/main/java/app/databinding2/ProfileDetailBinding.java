/*
 * Declares the binding for a profile or plan detail layout. It keeps eight of the passed views and
 * exposes bindable name, email, phone, address, title and description strings plus a
 * PlanRangeBenefitsFragment. A concrete subclass implements the abstract setters that apply these
 * values.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlanRangeBenefitsFragment;

public abstract class ProfileDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Despite its name, this field is a text view and holds the primaryDescView argument.
   */
  @NonNull
  public final AppCompatTextView cardView;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * Holds the argument named toolbar, which is a text view.
   */
  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final RecyclerView listView;

  /** The plan screen's action button: the action card. */
  @NonNull
  public final CardView actionButton;

  @NonNull
  public final AppCompatTextView headerView;

  @NonNull
  public final AppCompatTextView footerView;

  @Bindable
  public String mNameText;

  @Bindable
  public String mEmailText;

  @Bindable
  public String mPhoneText;

  @Bindable
  public String mAddressText;

  /**
   * Neither this field nor mDescriptionText has a setter declared here.
   */
  @Bindable
  public String mTitleText;

  @Bindable
  public String mDescriptionText;

  @Bindable
  public PlanRangeBenefitsFragment mProfile;

  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, CardView avatarCard, AppCompatTextView primaryDescView,
      AppCompatTextView resetCount, AppCompatTextView subtitleText, AppCompatTextView toolbar,
      RecyclerView secondaryContainer, CardView actionCard, AppCompatTextView header,
      AppCompatTextView infoText, AppCompatTextView footer, AppCompatTextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    // Arguments go to fields with different names: primaryDescView to cardView, resetCount to
    // labelView, toolbar to valueView and secondaryContainer to listView. Check this mapping
    // before editing the layout.
    this.cardView = primaryDescView;
    this.labelView = resetCount;
    this.valueView = toolbar;
    this.listView = secondaryContainer;
    this.actionButton = actionCard;
    this.headerView = header;
    this.footerView = footer;
  }

  public abstract void setProfile(@Nullable PlanRangeBenefitsFragment profile);

  public abstract void setName(@Nullable String name);

  public abstract void setEmail(@Nullable String email);

  public abstract void setPhone(@Nullable String phone);

  public abstract void setAddress(@Nullable String address);
}
