/*
 * Binds a shortcuts item layout to ItemStatusBinding. The ids text, icon_view and label_view map
 * to slots 1 to 3 and are cast to TextView, ImageView and TextView for the base constructor.
 * setItem, setClickListener and setSelected each keep their value in the inherited field, mark
 * bits 0x1, 0x2 and 0x4 of mDirtyFlags and request a rebind. executeBindings only resets the
 * flags, so hasPendingBindings turns false until the next change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.norlera.shortcuts.BabyShortcutsDataItem;
import app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of layout_baby_tracker_shortcuts.xml: the views of ItemStatusBinding found by id, the variables stored by their setters.
 */
public class LayoutNorleRaShortcutsBinding extends ItemStatusBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, the four slots are the root plus the three ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.label_view, 3);
    }

    public long mDirtyFlags;

    public LayoutNorleRaShortcutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutNorleRaShortcutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to
        // 0x8.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 lies above the three setter bits, so a full invalidation stays distinct from any
        // single setter change.
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setItem(@Nullable BabyShortcutsDataItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable ShortcutsClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // As a boxed Boolean, null is stored as is and marks bit 0x4 just as true or false would.
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // localFieldId n ORs in 1 << n, so id 0 gives 0x1; returning true reports the change
            // as handled.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing every bit lets the next setter start a fresh set of pending changes.
            this.mDirtyFlags = 0;
        }
    }
}
