/*
 * Declares the header text, icon and body text views of a small layout, with two bindable strings
 * and three abstract setters. The setter names differ from the fields: setTitle and setSubtitle
 * sit beside titleText and subtitleText. setItemModel takes a SignUpMarker that has no field here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.login.SignUpMarker;

public abstract class TextWithIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView bodyText;

  @Bindable
  public String titleText;

  @Bindable
  public String subtitleText;

  /**
   * The guideline parameter is not stored; only the three content views get fields.
   */
  public TextWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatTextView headerText, AppCompatImageView iconView,
      AppCompatTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.iconView = iconView;
    this.bodyText = bodyText;
  }

  public abstract void setItemModel(@Nullable SignUpMarker itemModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
