/*
 * Wires the toolbar of an account-update screen so that a click navigates back through the
 * fragment that was set as a variable. executeBindings acts only on the force-all bit 0x8 from
 * invalidateAll, and there it attaches the single click listener. That listener's onClick2 looks
 * up the current fragment when the click happens. The two model setters accept values and do
 * nothing with them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.settings.ProfileEditViewModel;
import app.account.settings.SettingsListener;
import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;

public class UpdateAccountsBinding extends FragmentUpdateAccountBinding implements ClickListener.ClickCallback {
    private UpdateAccountsFragment handler;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits used here are 0x1 from setFragment and 0x8, the force-all bit.
     */
    public long dirtyFlags = -1L;
    /**
     * OnClickListener implementation for onClick events in views
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public UpdateAccountsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the root LinearLayout in slot 0 and the toolbar in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UpdateAccountsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the observed-field count, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        rootLayout.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id created, and onClick2 does not check it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 217 and 269 are reported as set, but their setters store nothing.
        if (72 == variableId) {
            setFragment((UpdateAccountsFragment) variable);
        } else if (217 == variableId) {
            setUpdateAccountsModel((SettingsListener) variable);
        } else if (269 == variableId) {
            setPromoModel((ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable UpdateAccountsFragment fragment) {
        this.handler = fragment;
        synchronized (this) {
            // executeBindings never tests 0x1. onClick2 reads this.handler when the click
            // happens, so a new fragment takes effect without a rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the forced pass after invalidateAll, which the
            // constructor runs.
            toolbar.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // A click with no fragment set does nothing. sourceId and callbackArg are not used.
        UpdateAccountsFragment fragment = this.handler;
        if (fragment != null) {
            fragment.navigateBack();
        }
    }

    public void setUpdateAccountsModel(@Nullable SettingsListener updateAccountsModel) {
    }

    @Override
    public void setPromoModel(@Nullable ProfileEditViewModel promoModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
