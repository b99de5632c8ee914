/*
 * Concrete data binding for dialog_wifi_password_layout. Seven views are mapped by id to slots 1
 * to 7 of an eight-entry array and passed to WifiPasswordDialogBinding in slot order. Three plain
 * setters store a DiscoverViewModel, a DeviceDiscoverSuccessFragment and a RemoteDevice, each
 * ORing its own bit (0x1, 0x2, 0x4) into mDirtyFlags and requesting a rebind. invalidateAll
 * replaces the flags with 0x8, and executeBindings resets them to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.setup.listeners.DiscoverViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.sdk.discover.RemoteDevice;

/**
 * Binding of dialog_wifi_password_layout.xml: the views of WifiPasswordDialogBinding found by id, the variables stored by their setters.
 */
public class DialogWifiPasswordLayoutBinding extends WifiPasswordDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        // The separator in slot 2 is passed on as a plain View, so any view type fits it, unlike
        // its neighbours, which are cast to text or input types.
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        // Slot 4 holds the TextInputEditText and slot 5 its TextInputLayout. The constructor casts
        // in this order, so swapping these ids would throw ClassCastException.
        sViewsWithIds.put(R.id.password_text, 4);
        sViewsWithIds.put(R.id.text_input_layout, 5);
        sViewsWithIds.put(R.id.error_text1, 6);
        sViewsWithIds.put(R.id.help_text, 7);
    }

    /**
     * Zero means nothing is pending; for example, after setViewModel and setRemoteDevice it holds
     * 0x1 | 0x4 = 0x5.
     */
    public long mDirtyFlags;

    public DialogWifiPasswordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogWifiPasswordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields: none of the three variables is LiveData, so there is no observer slot
        // for onFieldChange to report.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (View) bindings[2], (AppCompatTextView) bindings[3], (TextInputEditText) bindings[4], (TextInputLayout) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so earlier setter bits are replaced by the single 0x8.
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
    public void setViewModel(@Nullable DiscoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setDiscoverFragment(@Nullable DeviceDiscoverSuccessFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setRemoteDevice(@Nullable RemoteDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // The shift maps localFieldId n to bit 1L << n; for example, 2 gives 0x4.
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
