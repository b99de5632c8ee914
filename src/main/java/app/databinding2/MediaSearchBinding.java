/*
 * Binds a media search list. Two LiveData<Boolean> inputs control whether the list, the
 * empty-state text and the loading animation are visible, and a MediaListAdapter becomes the
 * RecyclerView's adapter. Setters and LiveData change callbacks set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, then updates only the views whose input bit or
 * full-invalidation bit 0x8 is set. The two LiveData values sit in local field slots 0 and 1,
 * which onFieldChange maps back to their dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MediaListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

public class MediaSearchBinding extends SearchListBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.search_view, 4);
    viewIdMap.put(R.id.media_swipeview, 5);
  }

  // bit 0: this.isEmpty, bit 1: this.isRefreshing, bit 2: this.listViewModel, bit 3: invalidate all
  public long mDirtyFlags = -1;

  public MediaSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private MediaSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 passed as local field count reserves the two LiveData observation slots that
    // setIsEmpty and setIsRefreshing register into.
    super(bindingComponent, root, 2,
        (TextView) bindings[3],
        (RecyclerView) bindings[1],
        (SwipeRefreshLayout) bindings[5],
        (ConstraintLayout) bindings[0],
        (LottieAnimationView) bindings[2],
        (SearchView) bindings[4]
    );
    this.emptyText.setTag(null);
    this.recyclerView.setTag(null);
    this.listContainer.setTag(null);
    this.loadingAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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

  /**
   * Unknown ids return false to tell the caller the variable does not belong to this layout; a
   * value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (130 == variableId) {
      setListViewModel((MediaListAdapter) variable);
    }
    else if (64 == variableId) {
      setIsEmpty((LiveData<Boolean>) variable);
    }
    else if (241 == variableId) {
      setIsRefreshing((LiveData<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListViewModel(@Nullable MediaListAdapter ViewModel) {
    this.listViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }

  @Override
  public void setIsEmpty(@Nullable LiveData<Boolean> Empty) {
    // Registers the new LiveData in slot 0 before storing it, replacing any earlier registration,
    // so later value changes reach onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, Empty);
    this.isEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void setIsRefreshing(@Nullable LiveData<Boolean> Refreshing) {
    updateLiveDataRegistration(1, Refreshing);
    this.isRefreshing = Refreshing;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(241);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmptyChanged(fieldId);
      case 1 :
        return onRefreshChanged(fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks the flag; returning true tells the caller that this change needs a
   * rebind.
   */
  public final boolean onEmptyChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onRefreshChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    MediaListAdapter listViewModel = this.listViewModel;
    LiveData<Boolean> empty = this.isEmpty;
    LiveData<Boolean> refreshing = this.isRefreshing;
    int loadingAnimVisibility = 0;
    int recyclerViewVisibility = 0;
    int emptyTextVisibility = 0;

    // Mask 0x9 is bit 0 or the full-invalidation bit. safeUnbox turns a missing LiveData or a null
    // value into false, which shows the list and hides the empty text; a value of true swaps the
    // two.
    if ((dirtyFlags & 0x9L) != 0) {
      boolean safeUnboxEmptyGet = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
      if((dirtyFlags & 0x9L) != 0) {
        if(safeUnboxEmptyGet) {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
      }

      recyclerViewVisibility = safeUnboxEmptyGet ? View.GONE : View.VISIBLE;
      emptyTextVisibility = safeUnboxEmptyGet ? View.VISIBLE : View.GONE;
    }
    // Mask 0xa pairs bit 1 with full invalidation; true shows the loading animation, while false
    // or null sets it to GONE.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean safeUnboxRefreshingGet = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.getValue() : null);
      if((dirtyFlags & 0xaL) != 0) {
        if(safeUnboxRefreshingGet) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      loadingAnimVisibility = safeUnboxRefreshingGet ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x9L) != 0) {
      this.emptyText.setVisibility(emptyTextVisibility);
      this.recyclerView.setVisibility(recyclerViewVisibility);
    }
    // Mask 0xc: a new adapter or a full invalidation re-assigns it, and a null listViewModel
    // clears the list's adapter.
    if ((dirtyFlags & 0xcL) != 0) {
      this.recyclerView.setAdapter(listViewModel);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.loadingAnimation.setVisibility(loadingAnimVisibility);
    }
  }
}
