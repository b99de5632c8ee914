/*
 * Maps the detailed settings layout's 33 id'd views into a fixed slot array and hands them to
 * DeviceSettingsBinding3. It keeps the views in step with the bound variables through a bit mask
 * of dirty flags. Each typed setter stores its value, sets one bit and requests a rebind.
 * executeBindings takes and clears the mask under the lock and re-runs only the blocks whose mask
 * overlaps it. The device LiveData is the one observed field (local field 0), so a change of its
 * value re-enters through onFieldChange, and bit 0x40 is in every block's mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.device.settings.DeviceSettingsFragment2;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.sdk.model.device.Device;

/**
 * Binding of fragment_detailed_settings.xml: the views of DeviceSettingsBinding3 found by id; the device name,
 * the edit and upgrade actions and the support row bound to the fragment.
 */
public class FragmentDetailedSettingsBinding extends DeviceSettingsBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is the root, and slot n
        // is the n-th view argument after the field count in the super call, so a new id here also
        // needs a matching cast and constructor parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_field, 1);
        sViewsWithIds.put(R.id.required_text, 2);
        sViewsWithIds.put(R.id.spacer1, 3);
        sViewsWithIds.put(R.id.spacer2, 4);
        sViewsWithIds.put(R.id.spacer3, 5);
        sViewsWithIds.put(R.id.spacer4, 6);
        sViewsWithIds.put(R.id.spacer5, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.spacer6, 9);
        sViewsWithIds.put(R.id.spacer7, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.device_icon, 12);
        sViewsWithIds.put(R.id.back_button, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.subtitle_text, 15);
        sViewsWithIds.put(R.id.label_text1, 16);
        sViewsWithIds.put(R.id.status_text, 17);
        sViewsWithIds.put(R.id.label_text2, 18);
        sViewsWithIds.put(R.id.name_text, 19);
        sViewsWithIds.put(R.id.label_text3, 20);
        sViewsWithIds.put(R.id.value_text, 21);
        sViewsWithIds.put(R.id.label_text4, 22);
        sViewsWithIds.put(R.id.content_layout, 23);
        sViewsWithIds.put(R.id.action_text, 24);
        sViewsWithIds.put(R.id.hint_text, 25);
        sViewsWithIds.put(R.id.detail_text, 26);
        sViewsWithIds.put(R.id.summary_text, 27);
        sViewsWithIds.put(R.id.footer_text1, 28);
        sViewsWithIds.put(R.id.footer_text2, 29);
        sViewsWithIds.put(R.id.close_button, 30);
        sViewsWithIds.put(R.id.save_text, 31);
        sViewsWithIds.put(R.id.cancel_text, 32);
        sViewsWithIds.put(R.id.help_text, 33);
    }

    /**
     * Bits: 0x1 isVisible, 0x2 isEditable, 0x4 title, 0x8 viewModel, 0x10 isSaving, 0x20 device,
     * 0x40 full rebind. Setters and executeBindings touch it under synchronized(this).
     */
    public long mDirtyFlags;

    public FragmentDetailedSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentDetailedSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (ImageButton) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (RelativeLayout) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (ImageButton) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33]);
        // Starts with every bit set; the invalidateAll call below replaces it with 0x40, which
        // alone runs every block on the first pass.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is in every block mask in executeBindings, so
            // any earlier bits add nothing once it is set.
            this.mDirtyFlags = 0x40L;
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
    public void setIsVisible(@Nullable Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsEditable(@Nullable Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceSettingsFragment2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsSaving(@Nullable Boolean isSaving) {
        this.isSaving = isSaving;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable LiveData<Device> device) {
        // Registers the LiveData as local field 0 before storing it, replacing any earlier
        // registration for that slot; later value changes then arrive at onFieldChange.
        updateLiveDataRegistration(0, device);
        this.device = device;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // For local field 0 (the device), this sets 0x1, the same bit setIsVisible uses. A
            // device value change therefore re-runs both the name block (mask 0x61) and the
            // save-text visibility block (mask 0x41).
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // the pass leaves its bit for the next pass rather than losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The device name fills the name field when the device changes; the edit button shows
        // while the name is editable, the upgrade action while an upgrade is available.
        if ((dirtyFlags & 0x61L) != 0) {
            // A missing LiveData, a null value or null device data all lead to null text being
            // passed to the field.
            Device value = device != null ? device.getValue() : null;
            TextViewBindingAdapter.setText(this.inputField, value != null && value.getDeviceData() != null ? value.getDeviceData().getName() : null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Only Boolean.TRUE shows the button. False and null both give GONE, so a screen that
            // never calls setIsEditable keeps it hidden.
            this.backButton.setVisibility(Boolean.TRUE.equals(isEditable) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.saveText.setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            DeviceSettingsFragment2 model = viewModel;
            // With no model all three listeners are cleared. Otherwise the lambdas capture this
            // local copy, so a later setViewModel reaches the views only after the pass that
            // handles bit 0x8.
            this.backButton.setOnClickListener(model == null ? null : v -> model.toggleNameEdit());
            this.saveText.setOnClickListener(model == null ? null : v -> model.requestFwUpgrade());
            this.helpText.setOnClickListener(model == null ? null : v -> model.openSupportSettings());
        }
    }
}
