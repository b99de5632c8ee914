package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.EventsFragmentCallback;

/**
 * Base for the single grid item shown in the non-connected dashboard pager. The subclass supplies
 * the views and stores the two variables through the abstract setters.
 */
public abstract class NonConnectedSingleGridItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  // variables
  @Bindable public EventsFragmentCallback mPagerViewModel;

  @Bindable public Integer mPageIndex;

  public NonConnectedSingleGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setPagerViewModel(@Nullable EventsFragmentCallback pagerViewModel);

  public abstract void setPageIndex(@Nullable Integer pageIndex);
}
