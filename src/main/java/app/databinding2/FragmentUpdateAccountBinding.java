/*
 * Abstract binding for the account update screen. The constructor stores the root LinearLayout and
 * the toolbar. The bindable fields fragment and promoModel are left to subclass setters.
 * setHandler and setAccountViewModel forward straight to setFragment and setPromoModel, so callers
 * using either name reach the same subclass code.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.ProfileEditViewModel;

import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;

/**
 * Base binding for fragment_update_account: the root and the toolbar, with the fragment as the
 * handler of the toolbar click and the profile view model as the account model.
 */
public abstract class FragmentUpdateAccountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public UpdateAccountsFragment fragment;
    @Bindable
    public ProfileEditViewModel promoModel;

    public FragmentUpdateAccountBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable UpdateAccountsFragment fragment);

    public abstract void setPromoModel(@Nullable ProfileEditViewModel promoModel);

    /**
     * Alias of setFragment; null is passed through unchanged.
     */
    public void setHandler(@Nullable UpdateAccountsFragment handler) {
        setFragment(handler);
    }

    /**
     * Forwards to setPromoModel, so the subclass override of that setter decides what happens to
     * the account view model.
     */
    public void setAccountViewModel(@Nullable ProfileEditViewModel accountViewModel) {
        setPromoModel(accountViewModel);
    }
}
