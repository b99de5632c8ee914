/*
 * Describes the data-binding surface of an email verification screen: a loading flag, a contact
 * verification view model, the owning fragment and a user-preference resource, plus five views
 * from the inflated layout. A subclass implements the four abstract setters. The constructor only
 * stores the views and links the included loading-state layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

public abstract class BtEmailVerificationBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public LiveData<Boolean> mIsLoading;
    @Bindable public ContactVerificationViewModel mProfileSettings;
    @Bindable public BtEmailVerificationFragment mFragment;
    @Bindable public LiveData<Resource<UserPreferenceResponse>> mUserPreferences;
    // Views accessible from layout
    @NonNull public final AppCompatTextView actionText;
    @NonNull public final LoadingStateBinding contentBinding;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppCompatTextView titleText;
    /**
     * Arguments arrive in a fixed order that differs from the field order (subtitleText comes
     * before contentBinding), so a subclass must pass views exactly as this parameter list
     * declares them.
     */
    public BtEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionText, AppCompatTextView subtitleText, LoadingStateBinding contentBinding,
            Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.contentBinding = contentBinding;
        // Registers the included loading-state binding as a child of this one, so rebind requests
        // from the included layout are routed through this binding instead of running on their
        // own.
        setContainedBinding(this.contentBinding);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    /**
     * Every setter accepts null; how a null LiveData or object affects the views is decided by the
     * implementing subclass.
     */
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
    public abstract void setProfileSettings(@Nullable ContactVerificationViewModel ProfileSettings);
    public abstract void setFragment(@Nullable BtEmailVerificationFragment Fragment);
    public abstract void setUserPreferences(@Nullable LiveData<Resource<UserPreferenceResponse>> UserPreferences);
}
