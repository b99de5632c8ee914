/*
 * Binds one plan item's layout. The constructor finds the views by id into sixteen slots and
 * passes them to DeviceCardBinding. Each typed setter stores its variable in an inherited field,
 * sets its own bit in mDirtyFlags and asks for a rebind. mDirtyFlags is the only state shared
 * between the setters and the binding lifecycle, and it is read and written under synchronized
 * (this). hasPendingBindings reports any set bit, and executeBindings clears every bit without
 * writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.account.settings.PlanFragment;
import app.account.settings.PlanViewModel;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of user_plan_details_item_view.xml: the views of DeviceCardBinding found by id, the variables stored by their setters.
 */
public class UserPlanDetailsItemViewBinding extends DeviceCardBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing
     * included to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 must match the cast order in the private constructor; a slot moved here
        // without moving its cast there hands DeviceCardBinding the wrong view or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_primary, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.group_secondary, 5);
        sViewsWithIds.put(R.id.value_view, 6);
        sViewsWithIds.put(R.id.label_view, 7);
        sViewsWithIds.put(R.id.group_tertiary, 8);
        sViewsWithIds.put(R.id.caption_view, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.count_label_view, 12);
        sViewsWithIds.put(R.id.count_view, 13);
        sViewsWithIds.put(R.id.detail_label_view, 14);
        sViewsWithIds.put(R.id.detail_view, 15);
    }

    /**
     * Bit set of pending changes: 0x1 to 0x20 belong to the six setters in declaration order, and
     * 0x40 marks a full invalidation.
     */
    public long mDirtyFlags;

    public UserPlanDetailsItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserPlanDetailsItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast takes the view mapped to that slot, so a layout view of another type fails
        // here at construction, not later at bind time.
        super(bindingComponent, root, 0, (Group) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (Group) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (Group) bindings[8], (AppCompatTextView) bindings[9], (CardView) bindings[10], (View) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15]);
        // Marks every bit dirty to start with; invalidateAll two lines down replaces this with
        // 0x40.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first bind, so a new binding always starts with a pending rebind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, so any setter bits already set are dropped; the full-rebind
     * bit stands for all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter, onFieldChange or invalidateAll until the next executeBindings clears
     * the flags; the lock makes the read see those writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is refused, so code that sets variables by id changes nothing on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized; bit 0x1 then
     * stays set until executeBindings runs.
     */
    @Override
    public void setDeviceItem(@Nullable PlanFragment deviceItem) {
        this.mDeviceItem = deviceItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Same pattern as setDeviceItem, with bit 0x2 for the status view model.
     */
    @Override
    public void setDeviceStatus(@Nullable PlanViewModel statusInfo) {
        this.mStatusInfo = statusInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x4; calling setSelected after setDeviceStatus leaves mDirtyFlags at 0x2 | 0x4 = 0x6.
     */
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x8; the Integer may be null, and it is stored as given.
     */
    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x10; calling setCount and then setLabel leaves 0x8 | 0x10 = 0x18 pending.
     */
    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x20, the highest setter bit; 0x40 above it is kept for invalidateAll.
     */
    @Override
    public void setMaxCount(@Nullable Integer maxCount) {
        this.mMaxCount = maxCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * Shifts 1 left by the local field id, so id 3 sets 0x8, the bit that setCount also uses.
     * Returning true asks the caller to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Only resets the flags to 0, which turns hasPendingBindings false; no view is written here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
