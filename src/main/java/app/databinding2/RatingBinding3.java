/*
 * Binds a rating feedback layout: a RatingMode variable decides whether the root layout is
 * visible, and the OK button's clicks go to the rating handler. Setters set bits in mDirtyFlags,
 * and executeBindings snapshots and clears them. Visibility is re-evaluated when the mode bit or
 * the full-invalidation bit is set, and the click listener is attached only on full invalidation.
 * The handler is read when a click happens rather than being bound to a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.rating.feedback.AppRatingContract;
import app.rating.feedback.AppRatingFeedBack;

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.hubbleconnected.hubbleready.R;

public class RatingBinding3 extends RatingBinding2 implements ClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Covers slots 2 and 3; the constructor reads slot 0 as the root layout and slot 1 as the OK
   * button.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.header, 2);
    viewIdMap.put(R.id.feed_back_message, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener okClickListener;

  // bit 0: this.ratingHandler, bit 1: this.ratingMode, bit 2: invalidate all
  public long mDirtyFlags = -1;

  public RatingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private RatingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: neither variable is observed, so changes arrive only through the setters.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2]
    );
    this.okButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    okClickListener = new ClickListener(this, 1);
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

  /**
   * Id 74 sets the handler and id 99 the mode; any other id returns false, and a wrongly typed
   * value throws at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (74 == variableId) {
      setRatingHandler((AppRatingContract) variable);
    }
    else if (99 == variableId) {
      setRatingMode((RatingMode) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRatingHandler(@Nullable AppRatingContract Handler) {
    // Bit 0 is not tested in executeBindings; a new handler takes effect on the next click because
    // onClick2 reads this field.
    this.ratingHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public void setRatingMode(@Nullable RatingMode RatingMode) {
    this.ratingMode = RatingMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RatingMode ratingModeGet = this.ratingMode;
    boolean negativeThanks = false;

    // Mask 0x6 is the mode bit or full invalidation. Only NEGATIVE_THANKS yields true; any other
    // mode, or null, passes false to setVisible for the root layout.
    if ((dirtyFlags & 0x6L) != 0 && ratingModeGet == RatingMode.NEGATIVE_THANKS) {
      negativeThanks = true;
    }

    // Attached only on full invalidation, which the constructor triggers through invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.okButton.setOnClickListener(this.okClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewUtils.setVisible(this.rootLayout, negativeThanks);
    }
  }

  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // A null handler ignores the click; any non-null handler must be an AppRatingFeedBack,
    // or the cast throws ClassCastException.
    AppRatingContract ratingHandler = this.ratingHandler;
    if (ratingHandler != null) {
      ((AppRatingFeedBack) ratingHandler).dismiss();
    }
  }
}
