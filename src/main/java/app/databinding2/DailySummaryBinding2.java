/*
 * Binds a daily summary layout. Five setters each store a value, set a bit in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. It derives the date text, the steps and
 * active-minutes texts, the subtitle and two visibilities from the summary, title, subtitle and
 * unit. A single click callback on resetText forwards to the view model, and bit 0x20 from
 * invalidateAll forces every view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;
import app.ui.dailysummary.DailySummaryCallback;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.util.EventUtils;
import com.hubbleconnected.hubbleready.R;

/**
 * Implements ClickListener.ClickCallback, whose onClick2 is overridden below to forward clicks to
 * the view model.
 */
public class DailySummaryBinding2 extends DailySummaryBinding implements ClickListener.ClickCallback {
    /**
     * Slot 9 of the mapped view array, one of the two views located through sViewsWithIds; its
     * visibility follows whether unit is null.
     */
    public final ImageView unitIcon;
    /**
     * Slot 8 of the mapped view array, the other id-located view; it receives mCallback1 on a full
     * rebind.
     */
    public final ImageView resetText;

  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view ids to array slots 8 and 9 so that mapBindings places those views at those
   * indices.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ds_sound, 8);
    sViewsWithIds.put(R.id.ds_motion, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Created once in the constructor with source id 1; onClick2 ignores the id because this is the
   * only callback.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * mapBindings walks the view tree under root and fills a 10-slot array, indices 0 to 9, which
   * the private constructor then unpacks.
   */
  public DailySummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * The casts must follow the superclass constructor's parameter order; slot 0 is the
   * ConstraintLayout root.
   */
  private DailySummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
        (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[5],
        (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[6]);
        this.unitIcon = (ImageView) bindings[9];
        this.resetText = (ImageView) bindings[8];
    this.unitView.setTag(null);
    this.subtitleView.setTag(null);
    this.unitIcon.setTag(null);
    this.resetText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.valueView.setTag(null);
    this.titleView.setTag(null);
    this.timeView.setTag(null);
    // Links this binding to the root view so it can be found from that view later.
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    // Replaces the all-ones initial value of mDirtyFlags with 0x20 and schedules the first full
    // bind.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DailySummaryCallback viewModel) {
    // Sets bit 0x2; the view model is only read when a click arrives in onClick2 and is not shown
    // in any view.
    this.viewModel = viewModel;
    // Setters and executeBindings share this monitor, so a bit set while views are updating is
    // kept for the next pass.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id that setVariable maps to this setter.
    notifyPropertyChanged(327);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    // Bit 0x1 refreshes subtitleView on the next pass.
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setUnit(@Nullable String unit) {
    // Bit 0x4 makes the next pass recompute the visibility of unitIcon and timeView.
    this.unit = unit;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(267);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reads and clears the bits in one locked step, so a setter that runs mid-bind requests
    // another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String subtitle = this.subtitle;
    String unit = this.unit;
    String title = this.title;
    DailySummaryDetail dailySummary = this.dailySummary;
    // Starts at 0 so that a null summary shows "0" steps.
    int dailySummarySteps = 0;
    // Bits 0x4 (unit) and 0x20 (full rebind) decide visibility. For example, after setUnit(null)
    // only 0x4 is set, the result is GONE and both unitIcon and timeView are hidden.
    long unitDirtyFlags = dirtyFlags & 0x24L;
    int unitVisibility;
    if (unitDirtyFlags != 0L) {
      boolean unitNotNull = unit != null;
      if (unitDirtyFlags != 0L) {
        dirtyFlags |= unitNotNull ? 0x80L : 0x40L;
      }
      // unit views are hidden while there is no unit
      unitVisibility = unitNotNull ? View.VISIBLE : View.GONE;
    } else {
      // This value is only read under the same 0x24 check, so it is never applied.
      unitVisibility = 0;
    }
    // Bits 0x8 (title), 0x10 (summary) and 0x20 recompute the date text, which depends on both the
    // summary date and the title.
    long dateDirtyFlags = dirtyFlags & 0x38L;
    String stepsString;
    String activeMinutesString;
    String dateString;
    if (dateDirtyFlags != 0L) {
      // The counts need the summary bit or a full rebind. After a title-only change (0x8) they
      // stay null and are not written below.
      if ((dirtyFlags & 0x30L) != 0L) {
        int dailySummaryActiveMinutes;
        // Example: setDailySummary(null) sets 0x10, so both counts become 0 and the texts read "0"
        // and "0".
        if (dailySummary != null) {
          dailySummarySteps = dailySummary.getSteps();
          dailySummaryActiveMinutes = dailySummary.getActiveMinutes();
        } else {
          dailySummaryActiveMinutes = 0;
        }
        stepsString = String.valueOf(dailySummarySteps);
        activeMinutesString = String.valueOf(dailySummaryActiveMinutes);
      } else {
        activeMinutesString = null;
        stepsString = null;
      }
      // Receives the summary date, or null when there is no summary, along with the title; the
      // result is written to unitView below.
      dateString = EventUtils.formatDate(dailySummary != null ? dailySummary.getDate() : null, title);
    } else {
      dateString = null;
      activeMinutesString = null;
      stepsString = null;
    }

    if (dateDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.unitView, dateString);
    }
    if ((dirtyFlags & 0x21L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
      this.unitIcon.setVisibility(unitVisibility);
      this.timeView.setVisibility(unitVisibility);
    }
    // The listener is attached only on a full rebind, which the constructor triggers through
    // invalidateAll.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.resetText.setOnClickListener(mCallback1);
    }
    // valueView gets the step count and titleView gets the active minutes.
    if ((dirtyFlags & 0x30L) != 0L) {
      TextViewBindingAdapter.setText(this.valueView, stepsString);
      TextViewBindingAdapter.setText(this.titleView, activeMinutesString);
    }
  }

  /**
   * Returns true while any dirty bit is still waiting for executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 0x20 alone drives every update, because each mask tested in
      // executeBindings includes it.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Routes by id: 146 is subtitle, 327 view model, 267 unit, 13 title and 257 daily summary. Any
   * other id returns false, and a value of the wrong type fails its cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (146 == variableId) {
      setSubtitle((String) variable);
    } else if (327 == variableId) {
      setViewModel((DailySummaryCallback) variable);
    } else if (267 == variableId) {
      setUnit((String) variable);
    } else if (13 == variableId) {
      setTitle((String) variable);
    } else {
      if (257 != variableId) {
        return false;
      }
      setDailySummary((DailySummaryDetail) variable);
    }
    return true;
  }

  @Override
  public void setTitle(@Nullable String title) {
    // Bit 0x8 only reformats the date text, since the title has no view of its own here.
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setDailySummary(@Nullable DailySummaryDetail dailySummary) {
    // Bit 0x10 refreshes the date, step and minute texts together.
    this.dailySummary = dailySummary;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(257);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // The view model is read at click time; if none is set, the click does nothing.
    DailySummaryCallback dailySummaryViewModel = viewModel;
    if (dailySummaryViewModel != null) {
      dailySummaryViewModel.showNoDataDialog();
    }
  }

  /**
   * The binding was built with a local field count of 0, so there are no observed fields and no
   * change is reported.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): subtitle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): unit
      flag 3 (0x8L): title
      flag 4 (0x10L): dailySummary
      flag 5 (0x20L): all bindings invalidated
      flag 6 (0x40L): unit == null
      flag 7 (0x80L): unit != null
    flag mapping end*/
  public long mDirtyFlags = 0xffffffffffffffffL;
}
