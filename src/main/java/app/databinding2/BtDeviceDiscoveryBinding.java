/*
 * Declares the abstract data binding for a screen with a toolbar, title, description and error
 * texts, two text inputs with their layouts, a spinner and two constraint groups. The concrete
 * subclass passes the root view and the already-inflated children to the constructor. The
 * constructor hands the root and the tracked-variable count to ViewDataBinding and keeps the
 * chosen views in final public fields. The @Bindable fields hold the screen's variables. Because
 * the setters are abstract, the concrete subclass decides how each variable reaches the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel2;
import app.callbacks.ActionHandler;
import app.ui.adapter.CountryCodeAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public abstract class BtDeviceDiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextInputEditText ssidInput;

    @NonNull
    public final AppCompatSpinner securitySpinner;

    @NonNull
    public final TextInputLayout ssidLayout;

    @NonNull
    public final Group progressGroup;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * This variable, like the other LiveData variable here, refreshes views on its own only while
     * a lifecycle owner is set on the binding through setLifecycleOwner.
     */
    @Bindable
    public LiveData<Resource<Status>> status;

    @Bindable
    public ContactVerificationViewModel2 viewModel;

    @Bindable
    public ActionHandler connection;

    @Bindable
    public CountryCodeAdapter deviceInfo;

    @Bindable
    public LiveData<Resource<UserSessionInfo>> sessionInfo;

    /**
     * Views arrive by argument position, and field names do not follow argument names. For
     * example, contentGroup takes the argument named progress and progressGroup takes resendGroup,
     * so a change in argument order would silently rewire fields.
     */
    public BtDeviceDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, Group progress, AppCompatTextView subtitleText,
        TextInputEditText codeInput, AppCompatSpinner countrySpinner, TextInputLayout codeLayout,
        Group resendGroup, AppCompatTextView dashboardList, AppCompatTextView descriptionText,
        Toolbar toolbar, AppCompatTextView navigateBack, TextInputEditText emailInput,
        TextInputLayout passwordLayout, AppCompatTextView checkbox, AppCompatTextView bottomSheet) {
        // ViewDataBinding sizes its table of observed variables from _localFieldCount, so the
        // value must match the number of observable variables the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentGroup = progress;
        this.ssidInput = codeInput;
        this.securitySpinner = countrySpinner;
        this.ssidLayout = codeLayout;
        this.progressGroup = resendGroup;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        // passwordInput takes the argument named emailInput.
        this.passwordInput = emailInput;
        this.passwordLayout = passwordLayout;
        // errorText takes the last argument, bottomSheet, not checkbox just before it.
        this.errorText = bottomSheet;
    }

    public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);

    public abstract void setViewModel(@Nullable ContactVerificationViewModel2 viewModel);

    public abstract void setConnection(@Nullable ActionHandler connection);

    public abstract void setDeviceInfo(@Nullable CountryCodeAdapter deviceInfo);

    public abstract void setFragment(@Nullable BtDeviceDiscoveryFragment fragment);

    public abstract void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo);
}
