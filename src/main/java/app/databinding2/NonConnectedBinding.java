/*
 * Concrete binding for a pager screen with an included grid item layout. The constructor maps the
 * inflated views into a nineteen-slot array, passes them to PagerScreenBinding, wires four click
 * listeners and schedules a first full bind. Setting pageIndex or pagerViewModel records a dirty
 * bit and requests a rebind; executeBindings then forwards those values to the included
 * stepContent binding and runs its bindings. Click callbacks either open one of three external
 * pages or ask pagerViewModel to refresh. pendingFlags, guarded by synchronizing on this, is the
 * state shared by the setters, the change callbacks and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.ClickListener;
import app.util.ExternalLinks;
import app.account.settings.EventsFragmentCallback;

public class NonConnectedBinding extends PagerScreenBinding implements ClickListener.ClickCallback {
    private Integer pageIndex;
    private EventsFragmentCallback pagerViewModel;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener dismissListener;

  @Nullable
  public final android.view.View.OnClickListener helpListener;

  @Nullable
  public final android.view.View.OnClickListener settingsListener;

  @Nullable
  public final android.view.View.OnClickListener actionListener;

  /**
   * Dirty bits: 0x1 marks a change reported by stepContent, 0x2 a new pageIndex, 0x4 a new
   * pagerViewModel and 0x8 a full invalidation. The initial -1 is overwritten by invalidateAll in
   * the constructor.
   */
  public long pendingFlags = -1L;

  static {
    // Slot 1 of the nineteen-entry bindings array includes the grid item layout, whose binding
    // object lands in slot 6.
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[] {"non_connected_single_grid_item_new"},
                    new int[] {6}, new int[] {R.layout.non_connected_single_grid_item_new});
    // Views found by id rather than by binding tag take slots 7 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.non_connected_root_layout, 7);
    sViewsWithIds.put(R.id.view_pager_wrapper, 8);
    sViewsWithIds.put(R.id.title_layout, 9);
    sViewsWithIds.put(R.id.plan_promo_title, 10);
    sViewsWithIds.put(R.id.promo_ready_btn, 11);
    sViewsWithIds.put(R.id.camera_promo_view_pager, 12);
    sViewsWithIds.put(R.id.page_indicator, 13);
    sViewsWithIds.put(R.id.reference_view, 14);
    sViewsWithIds.put(R.id.non_connected_recycler_view, 15);
    sViewsWithIds.put(R.id.social_layout, 16);
    sViewsWithIds.put(R.id.follow_us_text, 17);
    sViewsWithIds.put(R.id.view1, 18);
  }

  public NonConnectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the Object array indexed as declared in
    // sIncludes and sViewsWithIds, which the private constructor casts slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private NonConnectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ViewPager) bindings[12], (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3], (TextView) bindings[17], (AppCompatImageView) bindings[5],
        (Button) bindings[2], (RecyclerView) bindings[15], (ConstraintLayout) bindings[7],
        (NonConnectedSingleGridItemBinding) bindings[6], (CirclePageIndicator) bindings[13],
        (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (View) bindings[14],
        (RelativeLayout) bindings[16], (SwipeRefreshLayout) bindings[0], (LinearLayout) bindings[9],
        (View) bindings[18], (View) bindings[8]);
    // Clears the binding tags once mapping is done. setRootTag then tags the root with this
    // binding so DataBindingUtil.getBinding can find it.
    this.leftArrow.setTag(null);
    this.rightArrow.setTag(null);
    this.logoImage.setTag(null);
    this.nextButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Each listener carries the id that onClick2 switches on: nextButton sends 1, rightArrow 2,
    // leftArrow 3 and logoImage 4.
    dismissListener = new ClickListener(this, 4);
    helpListener = new ClickListener(this, 2);
    settingsListener = new ClickListener(this, 3);
    actionListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x8, yet each mask in executeBindings includes 0x8, so a full invalidation still
      // re-applies the listeners, pageIndex and pagerViewModel.
      pendingFlags = 8L;
    }
    stepContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Also reports pending work in the included binding, whose bindings this binding runs.
    if (stepContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by variable id to the typed setters; 227 and 190 are the ids those setters pass
    // to notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
    // and an unknown id returns false.
    if (227 == variableId) {
      setPageIndex((java.lang.Integer) variable);
    }
    else if (190 == variableId) {
      setPagerViewModel((EventsFragmentCallback) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPageIndex(@Nullable Integer PageIndex) {
    this.pageIndex = PageIndex;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses, so it cannot be lost between that
      // method's read and clear.
      pendingFlags |= 2L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  public void setPagerViewModel(@Nullable EventsFragmentCallback PagerViewModel) {
    this.pagerViewModel = PagerViewModel;
    synchronized(this) {
      pendingFlags |= 4L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the included binding so LiveData expressions there are observed with the
    // same lifecycle.
    stepContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStepContentChange(fieldId);
    }
    return false;
  }

  public final boolean onStepContentChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Returning true makes ViewDataBinding request a rebind. Bit 0x1 matches none of the
          // masks in executeBindings, so that pass only re-runs stepContent's bindings.
          pendingFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter called during this pass sets
      // fresh bits for the next one.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.Integer pageIndex = this.pageIndex;
    EventsFragmentCallback pagerViewModel = this.pagerViewModel;
    // Mask 0xa means pageIndex or full, and 0xc means pagerViewModel or full. For example, after
    // only setPageIndex dirtyFlags is 2, so 2 & 0xa is 2 and 2 & 0xc is 0, and only the page index
    // reaches stepContent.
    long dirtyFlagsOrDataBinding = dirtyFlags & 0xaL;
    long dirtyFlagsOrDataBinding3 = dirtyFlags & 0xcL;
    if ((dirtyFlags & 0x8L) != 0) {
      leftArrow.setOnClickListener(settingsListener);
      rightArrow.setOnClickListener(helpListener);
      logoImage.setOnClickListener(dismissListener);
      nextButton.setOnClickListener(actionListener);
    }
    if (dirtyFlagsOrDataBinding3 != 0) {
      this.stepContent.setPagerViewModel(pagerViewModel);
    }
    if (dirtyFlagsOrDataBinding != 0) {
      this.stepContent.setPageIndex(pageIndex);
    }
    // Runs the child's pending bindings now, after its variables are pushed, so it reflects them
    // in the same pass.
    executeBindingsOn(stepContent);
  }

  // Source ids are the ones given to the ClickListener instances in the constructor.
  @Override
  public final void onClick2(int sourceId , android.view.View view) {
    // Read once into a local so the null check and the onRefresh call use the same reference; with
    // none set, a tap on nextButton does nothing.
    EventsFragmentCallback pagerViewModel = this.pagerViewModel;

    switch(sourceId) {
      case 3: {
        ExternalLinks.openFacebookPage(getRoot().getContext());
        break;
      }
      case 2: {
        ExternalLinks.openInstagram(getRoot().getContext());
        break;
      }
      case 4: {
        ExternalLinks.openYouTube(getRoot().getContext());
        break;
      }
      case 1: {
        boolean pagerViewModelJavaLangObjectNull = false;

        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        if (pagerViewModelJavaLangObjectNull) {
          pagerViewModel.onRefresh();
        }
        break;
      }
    }
  }
}
