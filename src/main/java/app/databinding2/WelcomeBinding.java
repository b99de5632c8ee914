/*
 * Abstract binding for a welcome screen with a next button, a circle page indicator and a view
 * pager, plus bindable WelcomeFragment and LiveData<Boolean> isBusy fields. A concrete subclass
 * implements the setters, including setVisibleFlag, which has no matching field in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.account.WelcomeFragment;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;

public abstract class WelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public WelcomeFragment fragment;

  @Bindable
  public LiveData<Boolean> isBusy;

  /**
   * The toolbar and the title text view are accepted but not stored; only the button, indicator
   * and pager are kept.
   */
  public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, CirclePageIndicator pageIndicator, ViewPager viewPager,
      Toolbar toolbar1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setIsBusy(@Nullable LiveData<Boolean> isBusy);

  public abstract void setFragment(@Nullable WelcomeFragment fragment);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);
}
