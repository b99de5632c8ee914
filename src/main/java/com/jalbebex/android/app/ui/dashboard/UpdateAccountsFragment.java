/*
 * Screen for viewing and editing account contact details. It checks the required "authToken"
 * argument, seeds ProfileEditViewModel with it plus the stored email and country code, and binds
 * the ViewModel and this fragment as handler to the layout. Each resume forces a refresh and
 * observes the settings result. accountObserver copies the email and phone numbers from a
 * successful response into the ViewModel, saves the email to AppSettings and UserPreferences, then
 * stops observing; on failure it shows a snackbar for a non-zero X-Response-Code header.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.FragmentUpdateAccountBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.ProfileEditViewModel;
import app.account.settings.UpdateAccountsFragmentArgs;
import app.util.AppSettings;
import app.api.ResponseCodeParser;
import common.util.KeyBuilder;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class UpdateAccountsFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Injected by dagger
     */
    @Inject
    public UserPreferences userPrefs;

    /**
     * Read while seeding the ViewModel; the separate accountStore field below is the one written
     * when a response arrives.
     */
    @Inject
    public AppSettings accountManager;

    /**
     * Injected by dagger
     */
    @Inject
    public AppSettings accountStore;


    /**
     * Local ViewModel for saving/fetching user information
     */
    public ProfileEditViewModel accountViewModel;

    public FragmentUpdateAccountBinding binding;

    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fragment-scoped, so the ViewModel is dropped when this fragment is destroyed.
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileEditViewModel.class);

        Bundle arguments = getArguments();
        UpdateAccountsFragmentArgs args = new UpdateAccountsFragmentArgs();
        // Throws IllegalArgumentException when "authToken" is absent or null, so the screen cannot
        // open without a token.
        if (!KeyBuilder.hasArgument(UpdateAccountsFragmentArgs.class, arguments, "authToken")) {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        String authToken = arguments.getString("authToken");
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("authToken", authToken);
        accountViewModel.setAuthToken(args.getAuthToken());
        accountViewModel.setUsername(accountManager.getUserEmail());
        // Seeds setCurrentPassword with the stored country code; accountObserver later replaces it
        // with the server's email.
        accountViewModel.setCurrentPassword(accountManager.getCountryCode());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_account, container, false);
        binding.setLifecycleOwner(this);
        binding.setAccountViewModel(accountViewModel);
        // Passing the fragment as handler lets the layout call its public methods, such as
        // navigateBack.
        binding.setHandler(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests settings again and reattaches
        // the observer that removed itself after the last success.
        accountViewModel.setForceRefresh(true);

        accountViewModel.resetSettings();
        accountViewModel.getSettingsResult().observe(getViewLifecycleOwner(), accountObserver);
    }




    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar becomes the action bar on each start, and its up arrow defers to the
        // activity's back handling.
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack());
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);

        setHasOptionsMenu(true);
    }

    /**
     * Updates the UI with current account info received from server
     */
    public Observer<Resource<AccountSettingsResponse>> accountObserver = new Observer<Resource<AccountSettingsResponse>>() {
        @Override
        public void onChanged(Resource<AccountSettingsResponse> res) {
            if (res != null) {
                if (res.status == Status.SUCCESS) {
                    // On success, data, contact details, email value and primary number are used
                    // without null checks; only the secondary number is checked.
                    String email = res.data.getContactDetails().getEmailValue().getContactValue();
                    accountViewModel.setNewPassword(res.data.getContactDetails().getPrimaryNumberValue().getContactValue());
                    accountViewModel.setCurrentPassword(email);
                    accountStore.setUserEmail(email);
                    // The email is also kept in UserPreferences under the "prefs.email" key.
                    userPrefs.saveString("prefs.email", email);


                    if (res.data.getContactDetails().getSecondaryNumberValue() != null) {
                        accountViewModel.setConfirmPassword(res.data.getContactDetails().getSecondaryNumberValue().getContactValue());
                    }

                    // Detaches after the first success; the next onResume attaches it again.
                    accountViewModel.getSettingsResult().removeObserver(accountObserver);

                } else if (res.headers != null) {
                    // The error path runs only when headers are present; a parsed code of 0, or no
                    // attached activity, shows nothing. A null resource is ignored entirely.
                    int responseCode = ResponseCodeParser.parseResponseCode(res.headers.get("X-Response-Code"));
                    if (responseCode != 0 && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), responseCode, -1);
                    }
                }

            }
        }
    };

}
