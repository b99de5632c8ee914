/*
 * Concrete data binding for dialog_sync_device. Seven views are mapped by id to slots 1 to 7 of an
 * eight-entry array and handed, in that order, to SyncDeviceBinding as a card, five text views and
 * an image. Its one variable, the SyncDeviceDialog, is stored by setSyncDialog, which marks bit
 * 0x1 and requests a rebind; invalidateAll uses bit 0x2, and executeBindings clears both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.setup.SyncDeviceDialog;

/**
 * Binding of dialog_sync_device.xml: the views of SyncDeviceBinding found by id, the variables stored by their setters.
 */
public class DialogSyncDeviceBinding extends SyncDeviceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.bottom_message, 3);
        sViewsWithIds.put(R.id.img_label, 4);
        sViewsWithIds.put(R.id.message, 5);
        // The constructor casts slot 6 to AppCompatTextView, so the layout must declare a view of
        // that type under this id.
        sViewsWithIds.put(R.id.retry_button, 6);
        sViewsWithIds.put(R.id.sync_icon, 7);
    }

    /**
     * 0x1 is set for the sync dialog and 0x2 by invalidateAll; any non-zero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags;

    public DialogSyncDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogSyncDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed fields because the only variable is a plain object. The casts must match
        // the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ImageView) bindings[7]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
    public void setSyncDialog(@Nullable SyncDeviceDialog SyncDialog) {
        this.syncDialog = SyncDialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Clears the dirty bits; after this, hasPendingBindings reports false until a setter or
     * invalidateAll sets a bit again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
