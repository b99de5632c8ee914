/*
 * Binds a support settings screen with three log actions and a toolbar. Setters mark bits in
 * mDirtyFlags, and executeBindings applies them. visible sets the enabled state of two rows,
 * enabled picks the toolbar title, and the full-rebind bit 0x10 attaches the click listeners.
 * Clicks come back through ClickListener ids 1 to 3, and onClick2 turns them into log requests or
 * exports on the fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

public class SupportSettingsBinding2 extends SupportSettingsBinding implements ClickListener.ClickCallback {
    public final View supportSendLogs;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_device_logs_divider, 5);
        sViewsWithIds.put(R.id.send_app_logs_divider, 6);
        sViewsWithIds.put(R.id.send_both_logs_divider, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener sendLogsClickListener;
    @Nullable
    public final View.OnClickListener sendAppLogsClickListener;
    @Nullable
    public final View.OnClickListener sendDeviceLogsClickListener;

    public SupportSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7: the tagged views and the three dividers from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SupportSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 6 is passed to super and is also kept as supportSendLogs. The 1 reserves observable
        // slot 0, which onFieldChange routes to onChangeDevice.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[3], (View) bindings[6],
                (AppCompatTextView) bindings[4], (View) bindings[7], (AppCompatTextView) bindings[2],
                (View) bindings[5], (Toolbar) bindings[1]);
        this.supportSendLogs = (View) bindings[6];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        supportSendLogs.setTag(null);
        subtitleView.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // listeners
        sendLogsClickListener = new ClickListener(this, 3);
        sendAppLogsClickListener = new ClickListener(this, 2);
        sendDeviceLogsClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a numeric variable id to its typed setter and returns false for an unknown
        // id.
        boolean variableSet = true;
        if (42 == variableId) {
            setDevice((LiveData<Device>) variable);
        } else if (145 == variableId) {
            setVisible((Boolean) variable);
        } else if (31 == variableId) {
            setFragment((SupportSettingsFragment) variable);
        } else if (9 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // Bit 0x2 together with 0x10 forms mask 0x12, which drives the enabled state of two
            // rows.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SupportSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x4 is tested by no mask in executeBindings; the fragment is read only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable LiveData<Device> Device) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone; every mask in executeBindings includes it, so the next pass
            // updates every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeDevice(fieldId);
        }
        return false;
    }

    public final boolean onChangeDevice(int fieldId) {
        // Bit 0x1 is not part of any mask in executeBindings, so a device change only schedules a
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean VisibleJavaLangBoolean = this.visible;
        String toolbarTitle = null;
        Boolean EnabledJavaLangBoolean = this.enabled;
        // Stays false unless visible changed or a full rebind is pending, and it is applied only
        // under that same mask.
        boolean visibleUnboxed = false;

        if ((dirtyFlags & 0x12L) != 0) {
            visibleUnboxed = ViewDataBinding.safeUnbox(VisibleJavaLangBoolean);
        }
        long enabledFlags = dirtyFlags & 0x18L;
        if (enabledFlags != 0) {
            // A true enabled gives the support title, while false or null gives technical_support.
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(EnabledJavaLangBoolean);
            if (enabledFlags != 0) {
                dirtyFlags |= enabledUnboxed ? 0x40L : 0x20L;
            }
            toolbarTitle = toolbar.getResources()
                    .getString(enabledUnboxed ? R.string.support : R.string.technical_support);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on the full rebind: titleView calls exportLogs,
            // supportSendLogs calls requestAndExportLogs and subtitleView calls requestLogs.
            this.titleView.setOnClickListener(this.sendAppLogsClickListener);
            this.supportSendLogs.setOnClickListener(this.sendLogsClickListener);
            this.subtitleView.setOnClickListener(this.sendDeviceLogsClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null visible unboxes to false and disables both rows; titleView's enabled state is
            // not touched here.
            this.supportSendLogs.setEnabled(visibleUnboxed);
            this.subtitleView.setEnabled(visibleUnboxed);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Each branch reads the current fragment at click time and skips the call while none is
        // set.
        switch (sourceId) {
        case 3: {
            SupportSettingsFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.requestAndExportLogs();
            }
            break;
        }
        case 2: {
            SupportSettingsFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.exportLogs();
            }
            break;
        }
        case 1: {
            SupportSettingsFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.requestLogs();
            }
            break;
        }
        }
    }
}
