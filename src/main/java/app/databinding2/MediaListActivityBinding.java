/*
 * A data binding for a screen with a toolbar, icon, logo, heading, tabs and a ViewPager. It holds
 * a LiveData loading flag and the MediaListActivity as bindable values, and subclasses implement
 * the setters that store them and refresh the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;

public abstract class MediaListActivityBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView heading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewPager pager;

  // variables
  @Bindable public LiveData<Boolean> mIsLoading;

  /**
   * The activity reference is nullable and is stored as is by the subclass setter.
   */
  @Bindable public MediaListActivity mActivity;

  /**
   * All six views arrive already located and are kept final, so each one stays fixed for the
   * binding's lifetime.
   */
  public MediaListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      ImageView icon, TabLayout tabs, 
      TextView heading, Toolbar toolbar, 
      ImageView logo, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tabs = tabs;
    this.heading = heading;
    this.toolbar = toolbar;
    this.logo = logo;
    this.pager = pager;
  }

  /**
   * A LiveData is passed rather than a plain Boolean, so the subclass can observe later changes to
   * it and not only the value at the time of the call.
   */
  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  public abstract void setActivity(@Nullable MediaListActivity Activity);
}
