/*
 * Concrete data binding for device_category_list_item. mapBindings finds the card view and puts it
 * in slot 1 of a two-entry array, and the constructor passes it to ActivityCardBinding with zero
 * observed fields. The three plain setters, for item, visible and activity, each store their
 * value, set one dirty bit and request a rebind, while executeBindings only clears the bits.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.setup.SetupDeviceItem;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of device_category_list_item.xml: the views of ActivityCardBinding found by id, the variables stored by their setters.
 */
public class DeviceCategoryListItemBinding extends ActivityCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view; slot 0 is the root, so the array size passed to mapBindings is
        // 2.
        sViewsWithIds.put(R.id.card_view, 1);
    }

    /**
     * Bits: 0x1 item, 0x2 visible, 0x4 activity, and 0x8 set by invalidateAll; zero means no
     * pending bindings.
     */
    public long mDirtyFlags;

    public DeviceCategoryListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DeviceCategoryListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields because none of the variables is LiveData, so nothing is registered
        // for observation.
        super(bindingComponent, root, 0, (CardView) bindings[1]);
        // All bits are set here, then immediately replaced by invalidateAll's 0x8.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void setItem(@Nullable SetupDeviceItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * The boxed Boolean is stored as given, null included.
     */
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * With zero local fields no LiveData is registered, so the library has no observer to report
     * through here; the shift maps localFieldId n to bit 1L << n.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
