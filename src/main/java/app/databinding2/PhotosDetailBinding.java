/*
 * Declares the abstract binding for a photo detail screen. It stores six views, among them a
 * ViewPager2 and previous and next buttons, and holds a bindable fullscreen LiveData and fragment
 * whose setters a concrete subclass must implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;

public abstract class PhotosDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both bindable fields start as null and this class never writes them.
   */
  @Bindable
  public LiveData<Boolean> isFullscreen;

  @Bindable
  public PhotosDetailFragment fragment;

  /**
   * Every view argument is stored, and the parameters follow the same order as the field
   * declarations, so nothing is dropped.
   */
  public PhotosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton previousButton, RelativeLayout controlsLayout,
      ImageButton nextButton, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.previousButton = previousButton;
    this.controlsLayout = controlsLayout;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setIsFullscreen(@Nullable LiveData<Boolean> isFullscreen);

  public abstract void setFragment(@Nullable PhotosDetailFragment fragment);
}
