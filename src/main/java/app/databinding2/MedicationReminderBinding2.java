/*
 * Fills a medication reminder row. The date, repeat status and time come from a
 * MedicationRemainderData, and the medication name is a string. Setters OR a bit into dirtyFlags
 * under the lock, notify a property id and request a rebind: 0x1 name, 0x2 reminder, 0x4 full
 * invalidation. executeBindings takes and clears the flags and rewrites only the text views whose
 * bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.hubbleconnected.hubbleready.R;

public class MedicationReminderBinding2 extends MedicationReminderBinding {
    private String medicationName;
    private MedicationRemainderData medicationReminder;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views with no bound expressions to slots 5 to 10 of the binding array. Slots 0
   * to 4 hold the root layout and the four bound text views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.del_remainder, 5);
    sViewsWithIds.put(R.id.edit_remainder, 6);
    sViewsWithIds.put(R.id.time_label, 7);
    sViewsWithIds.put(R.id.remainder_switch, 8);
    sViewsWithIds.put(R.id.date_label, 9);
    sViewsWithIds.put(R.id.repeat_label, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // property: medicationName, remainder
  public long dirtyFlags = -1;

  public MedicationReminderBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, indexed 0 to 10, covering every view the constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MedicationReminderBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order. Changing
    // either side means re-checking the other.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3],
        (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (SwitchCompat) bindings[8],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2]);
    // Only views that carry bound values have their tags cleared; the id-mapped views are left as
    // they are.
    titleView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    subtitleView.setTag(null);
    durationView.setTag(null);
    statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and property id 335, the id setVariable routes here.
   */
  public void setMedicationName(@Nullable String medicationName) {
    this.medicationName = medicationName;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(335);
    super.requestRebind();
  }

  /**
   * Stores the value in medicationReminder under bit 0x2 with property id 227.
   */
  public void setRemainder(@Nullable MedicationRemainderData remainder) {
    this.medicationReminder = remainder;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and zeroed under the lock, so a setter racing with this pass
    // re-marks its bit for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String medicationName = this.medicationName;
    MedicationRemainderData remainder = this.medicationReminder;
    java.lang.String remainderRepeat = null;
    java.lang.String remainderDate = null;
    java.lang.String remainderTime = null;

    // Mask 0x6 means the reminder changed or everything was invalidated. A null reminder leaves
    // all three strings null, which clears those views.
    if ((dirtyFlags & 0x6L) != 0) {
      if (remainder != null) {
        remainderRepeat = remainder.getRepeatStatus();
        remainderDate = remainder.getDate();
        remainderTime = remainder.getTime();
      }
    }
    // For example, after setRemainder(r) the flags are 0x2. 0x2 & 0x6 is nonzero, so the date,
    // repeat and time views update. 0x2 & 0x5 is zero, so the subtitle keeps its text.
    if ((dirtyFlags & 0x6L) != 0) {
      // The date goes to titleView, the repeat status to durationView and the time to statusView.
      TextViewBindingAdapter.setText(this.titleView, remainderDate);
      TextViewBindingAdapter.setText(this.durationView, remainderRepeat);
      TextViewBindingAdapter.setText(this.statusView, remainderTime);
    }
    // Mask 0x5 means the name changed or everything was invalidated.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, medicationName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // 0x4 is part of both masks, so a full invalidation rewrites all four text views.
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (335 == variableId) {
      setMedicationName((java.lang.String) variable);
    }
    else if (227 == variableId) {
      setRemainder((MedicationRemainderData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
