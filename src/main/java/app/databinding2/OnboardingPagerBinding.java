/*
 * Abstract data-binding base for a swipe-refreshable pager screen with a title, subtitle, page
 * indicator and action button. The constructor hands the binding component, root and local field
 * count to ViewDataBinding and keeps six of its thirteen views plus the included header card
 * binding. It registers that header binding as its child. The @Bindable variables are written
 * through abstract setters left to a subclass, and only pageIndex also has a getter here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import app.account.settings.PlanFragment;
import app.account.settings.PlanViewModel;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final DeviceCardBinding headerBinding;

  /**
   * pageIndex, pageCount and tabCount are boxed Integers and start null; unboxing one before it is
   * set throws NullPointerException.
   */
  @Bindable
  public Integer pageIndex;

  @Bindable
  public Integer pageCount;

  @Bindable
  public Integer tabCount;

  @Bindable
  public String subtitle;

  @Bindable
  public PlanFragment pagerModel;

  @Bindable
  public String title;

  @Bindable
  public PlanViewModel pagerViewModel;

  /**
   * A boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean refreshing;

  public OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, AppCompatTextView titleText, AppCompatTextView subtitleText,
      CirclePageIndicator pageIndicator, AppCompatTextView dismissButton,
      ConstraintLayout pagerLayout, AppCompatTextView skipButton, View actionLayout,
      SwipeRefreshLayout refreshLayout, LinearLayout indicatorLayout, Toolbar toolbar,
      AppCompatButton actionButton, DeviceCardBinding headerBinding, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pageIndicator = pageIndicator;
    this.refreshLayout = refreshLayout;
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
    // Registers the header card as a contained binding so its rebind requests are routed through
    // this one.
    setContainedBinding(this.headerBinding);;
  }

  public abstract void setPageIndexValue(@Nullable Integer pageIndex);

  @Nullable
  public Integer getPageIndex() {
    // Returns the field directly; it stays null until setPageIndexValue's implementation or a
    // direct write stores a value.
    return pageIndex;
  }

  public abstract void setPageCount(@Nullable Integer pageCount);

  public abstract void setTabCount(@Nullable Integer tabCount);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPagerModel(@Nullable PlanFragment pagerModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setPagerViewModel(@Nullable PlanViewModel pagerViewModel);

  public abstract void setRefreshing(@Nullable Boolean refreshing);
}
