/*
 * Binds a photo detail screen with a toolbar, a title, a content area, two image buttons and a
 * ViewPager2. An isFullscreen LiveData, observed in local slot 0, decides whether the title,
 * content layout and toolbar are shown. The two buttons forward clicks to the fragment variable.
 * Setters and the LiveData callback set bits in mDirtyFlags, and executeBindings snapshots and
 * clears them. Visibility is updated on bit 0 or full-invalidation bit 2, and listeners are
 * attached only on full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;
import com.hubbleconnected.hubbleready.R;

public class PhotosDetailBinding2 extends PhotosDetailBinding implements ClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only the pager at slot 6 is looked up by id; the constructor reads slots 0 to 5 as the root
   * and the other views it casts.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.viewpager, 6);
  }

  @NonNull
  public final LinearLayout contentLayout;
  @Nullable
  public final android.view.View.OnClickListener shareClickListener;
  @Nullable
  public final android.view.View.OnClickListener deleteClickListener;

  // bit 0: this.isFullscreen, bit 1: this.fragment, bit 2: invalidate all
  public long mDirtyFlags = -1;

  public PhotosDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  private PhotosDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (TextView) bindings[2],
        (ImageButton) bindings[5],
        (RelativeLayout) bindings[0],
        (ImageButton) bindings[4],
        (Toolbar) bindings[1],
        (ViewPager2) bindings[6]
    );
    this.titleText.setTag(null);
    this.previousButton.setTag(null);
    // The content layout is not a superclass parameter, so this class keeps its own reference to
    // slot 3.
    this.contentLayout = (LinearLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.controlsLayout.setTag(null);
    this.nextButton.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Source id 2 goes with the share listener and 1 with the delete listener; onClick2 switches
    // on these same ids.
    shareClickListener = new ClickListener(this, 2);
    deleteClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (18 == variableId) {
      setFragment((PhotosDetailFragment) variable);
    }
    else if (244 == variableId) {
      setIsFullscreen((LiveData<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 1 triggers no binding block; the fragment takes effect because onClick2 reads this field
   * at click time.
   */
  @Override
  public void setFragment(@Nullable PhotosDetailFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setIsFullscreen(@Nullable LiveData<Boolean> Fullscreen) {
    updateLiveDataRegistration(0, Fullscreen);
    this.isFullscreen = Fullscreen;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(244);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFullscreenChanged(fieldId);
    }
    return false;
  }

  public final boolean onFullscreenChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showControls = false;
    LiveData<Boolean> fullscreen = this.isFullscreen;

    // Mask 0x5 is bit 0 or full invalidation. A missing LiveData or null value unboxes to false,
    // which makes showControls true; only an actual true hides them.
    if ((dirtyFlags & 0x5L) != 0) {
      // controls are shown while not in fullscreen
      showControls = ViewDataBinding.safeUnbox(Boolean.valueOf(
          !ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.getValue() : null)));
    }

    if ((dirtyFlags & 0x5L) != 0) {
      ViewUtils.setVisible(this.titleText, showControls);
      ViewUtils.setVisible(this.contentLayout, showControls);
      ViewUtils.setVisible(this.toolbar, showControls);
    }
    // Listeners are attached only on full invalidation: the previous button gets the share
    // listener and the next button the delete listener.
    if ((dirtyFlags & 0x4L) != 0) {
      this.previousButton.setOnClickListener(this.shareClickListener);
      this.nextButton.setOnClickListener(this.deleteClickListener);
    }
  }

  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // Each case reads the fragment at click time and does nothing if it is null; any other source
    // id is ignored.
    switch(sourceId) {
      case 2: {
        PhotosDetailFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.shareCurrentItem();
        }
        break;
      }
      case 1: {
        PhotosDetailFragment fragment1 = this.fragment;
        if (fragment1 != null) {
          fragment1.deleteCurrentItem();
        }
        break;
      }
    }
  }
}
