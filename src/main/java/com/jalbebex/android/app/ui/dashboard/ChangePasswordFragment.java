/*
 * Lets a signed-in user change their password and then signs them out. onCreateView blanks the
 * three password fields of the activity-scoped AccountChangeViewModel and binds it, onViewCreated
 * sets the user's email as its session key, and submitChange shows the spinner when validation
 * passes. onStart observes the change result: success clears every local session store, detaches
 * the observer and shows a dialog whose confirm and dismiss paths both restart the app at
 * StartActivity through dialogHost. An error with headers is turned into a snackbar, from the
 * X-Response-Code header or, for a 401, an invalid-old-password message.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.settings.AccountChangeViewModel;
import app.account.settings.AccountSettingsViewModel;
import app.api.ResponseCodeParser;
import app.databinding.BaseHubbleFragment;
import app.databinding2.ChangePasswordBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.ScreenTracker;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseHubbleFragment implements Injectable {

    public ChangePasswordBinding binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AccountChangeViewModel changePasswordViewModel;
    public AccountSettingsViewModel authViewModel;

    /**
     * Used to blank the fields; the view model belongs to the activity, so earlier entries would
     * otherwise still be there when the screen reopens.
     */
    public static final String noArgument = null;
    @Inject
    public AppPreferences deviceCache;

    @Inject
    public UserPreferences notificationCache;

    @Inject
    public DevicePreferences dataCache;

    @Inject
    public AppSettings userInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        changePasswordViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountChangeViewModel.class);
        changePasswordViewModel.setPassword(noArgument);
        changePasswordViewModel.setNewPassword(noArgument);
        changePasswordViewModel.setConfirmPassword(noArgument);
        // Scoped to this fragment, unlike changePasswordViewModel; it is used only to clear the
        // session on success.
        authViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(changePasswordViewModel);
        binding.setFragment(this);
        binding.setPasswordChangeResult(changePasswordViewModel.getPasswordChangeResult());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        ScreenTracker.logScreen(getActivity(), "Change Password");

    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            navigateBack();
        });
        setHasOptionsMenu(true);

        // Observed with the view's lifecycle so it stops when the view is destroyed; the success
        // path also removes it by hand.
        changePasswordViewModel.getPasswordChangeResult().observe(getViewLifecycleOwner(), passwordChangeObserver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The email stored in AppSettings becomes the session key before any submit.
        changePasswordViewModel.setSessionKey(userInfo.getUserEmail());
    }


    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    public void submitChange() {
        // The spinner appears only when validatePasswordChange returns true; the result observer
        // hides it again.
        if(changePasswordViewModel.validatePasswordChange(getContext(), userInfo.getUserEmail(), userInfo.getCountryCode())){
            binding.loadingAnimation.setVisibility(View.VISIBLE);
        }
    }

    public Observer<Resource<PasswordChangeResponse> > passwordChangeObserver = new Observer<Resource<PasswordChangeResponse>>() {
        @Override
        public void onChanged(Resource<PasswordChangeResponse> passwordChangeResponseResource) {

            if (passwordChangeResponseResource.status == Status.SUCCESS)
            {

                binding.loadingAnimation.setVisibility(View.GONE);
                // the session ends with the password change, so all cached user data is dropped
                authViewModel.clearSession();
                // Account settings, device and app preferences and DeviceUtils2 state are all
                // reset; notification preferences are cleared except the rating.
                userInfo.clearSession();
                dataCache.clearAll();
                notificationCache.clearKeepingRating();
                deviceCache.clearAll();
                DeviceUtils2.reset();
                // Detached so further emissions from the activity-scoped result cannot repeat the
                // sign-out and dialog.
                changePasswordViewModel.getPasswordChangeResult().removeObserver(passwordChangeObserver);
                // Captured before the dialog so restartToStart still has an activity to use.
                dialogHost = requireActivity();
                DialogUtils.showMessageDialog(dialogHost, null, getString(R.string.password_change_successfully),
                        (dialog, which) -> onDialogConfirmed(dialog, which), null, false, dialog -> onDialogDismissed(dialog), false);

            }
            else if (passwordChangeResponseResource.status == Status.ERROR && passwordChangeResponseResource.headers != null)
            {
                // Error results without headers are not handled here, so the spinner and message
                // are left as they were.
                binding.loadingAnimation.setVisibility(View.GONE);
                // A mapped code of 0 means no message resource, and a 401 then falls back to the
                // invalid-old-password text; any other code shows nothing.
                int messageCode = ResponseCodeParser.getMessageResource(passwordChangeResponseResource.headers.get("X-Response-Code"));
                if (messageCode != 0 && ChangePasswordFragment.this.getActivity() != null) {
                    SnackbarUtils.showSnackbar(ChangePasswordFragment.this.getActivity(), messageCode, 0);
                } else if(passwordChangeResponseResource.code == 401){
                    SnackbarUtils.showSnackbar(ChangePasswordFragment.this.getActivity(), R.string.invalid_old_password, 0);
                }
            }
        }
    };

    /** The activity that showed the success dialog; this screen may be gone when it is answered. */
    public Activity dialogHost;

    /**
     * Needs dialogHost, which only the success path sets; starts StartActivity from it and
     * finishes it.
     */
    public final void restartToStart() {
        Intent restartIntent = new Intent(dialogHost, StartActivity.class);

        dialogHost.startActivity(restartIntent);
        dialogHost.finish();
    }

    /**
     * The confirm button restarts first and then closes the dialog.
     */
    public void onDialogConfirmed(DialogInterface dialog, int which) {

        restartToStart();
        dialog.dismiss();
    }

    /**
     * Dismissing also restarts, so closing the dialog in any way leads back to StartActivity.
     */
    public void onDialogDismissed(DialogInterface dialog) {
        restartToStart();
        dialog.dismiss();
    }
}
