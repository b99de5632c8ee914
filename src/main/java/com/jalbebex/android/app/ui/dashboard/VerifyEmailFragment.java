/*
 * Confirms that a newly changed email address has been verified. It shares the activity-scoped
 * AccountChangeViewModel with UpdateEmailFragment, and on every resume it observes the
 * account-settings result and requests fresh settings. If the returned email is verified and
 * equals the email held in the model, it resets the change and navigates to accounts; otherwise it
 * shows a snackbar. The system back button and the toolbar arrow both end in navigateToAccounts
 * through a back callback registered for the view's lifetime.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.dialog.SnackbarUtils;
import app.account.settings.AccountChangeViewModel;
import app.databinding2.VerifyEmailBinding2;
import app.di.component.Injectable;
import app.api.ResponseCodeParser;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class VerifyEmailFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public AccountChangeViewModel accountViewModel;
    public VerifyEmailBinding2 binding;
    /**
     * Created in onViewCreated and registered against the view lifecycle, so it is removed when
     * the view is destroyed.
     */
    public OnBackPressedCallback backPressedCallback;

    /**
     * Any SUCCESS detaches this observer, so the next onResume attaches it again. Error results
     * keep it attached.
     */
    public Observer<Resource<AccountSettingsResponse>> accountSettingsObserver = new Observer<Resource<AccountSettingsResponse>>() {
        @Override
        public void onChanged(Resource<AccountSettingsResponse> accountSettingsResponseResource) {

            if (accountSettingsResponseResource != null) {
                if (accountSettingsResponseResource.status == Status.SUCCESS) {

                    t.a.a.c.a("Response received  " + accountSettingsResponseResource.data, new Object[0]);
                    // now we have obtained the updated email
                    boolean isVerified = accountSettingsResponseResource.data.getContactDetails().getEmailValue().isVerified();
                    String newEmailAddress = accountSettingsResponseResource.data.getContactDetails().getEmailValue().getContactValue();

                    if (isVerified && newEmailAddress.equals(getAccountViewModel(VerifyEmailFragment.this).getEmail())) {
                        navigateToAccounts();

                    } else {
                        SnackbarUtils.showSnackbar(getActivity(), R.string.email_not_verified, Snackbar.LENGTH_SHORT);

                    }

                    getAccountViewModel(VerifyEmailFragment.this).getAccountSettingsResult().removeObserver(accountSettingsObserver);

                } else if (accountSettingsResponseResource.headers != null) {
                    int msgCodeFromHubble = ResponseCodeParser.parseResponseCode(accountSettingsResponseResource.headers.a("X-Response-Code"));

                    t.a.a.c.a("Error Response received  " + msgCodeFromHubble, new Object[0]);

                    if (msgCodeFromHubble != 0) {

                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), msgCodeFromHubble, Snackbar.LENGTH_SHORT);

                        }
                    }

                }


            }

        }
    };

    /**
     * Static accessor that the anonymous observer uses to reach the fragment's model.
     */
    public static AccountChangeViewModel getAccountViewModel(VerifyEmailFragment fragment) {
        return fragment.accountViewModel;
    }

    /**
     * Registers the observer before issuing the request so that the response reaches it. Called
     * from onResume, so every return to this screen checks again.
     */
    public void observeEmailVerification() {

        // LiveData ignores a second observe call for the same observer and owner, so an observer
        // left attached after an error is not duplicated.
        getAccountViewModel(this).getAccountSettingsResult().observe(getViewLifecycleOwner(), accountSettingsObserver);
        getAccountViewModel(this).requestAccountSettings();
    }

    /**
     * Resets the pending change and nulls the email and password in the shared model before
     * leaving for the accounts destination.
     */
    public void navigateToAccounts() {
        // clear the pending change before leaving
        accountViewModel.resetEmailChange() ;
        getAccountViewModel(this).setEmail(null);
        getAccountViewModel(this).setPassword(null);
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.goToAccounts);
        NavHostFragment.findNavController(VerifyEmailFragment.this).navigate(navDirections);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity scope is what makes getEmail() return the address entered on
        // UpdateEmailFragment.
        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountChangeViewModel.class);


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_updated_email, container, false);
        binding.setLifecycleOwner(this);
        binding.setVerifyFragment(this);
        binding.setVerifyStatus(accountViewModel.getEmailValidationResult());
        binding.setVerifyModel(accountViewModel);

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        observeEmailVerification();
    }

    @Override
    public void onStart() {
        super.onStart();

        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);


        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Uses onBackPressed rather than navigating up, so the click reaches the dispatcher
        // callback below and also lands on accounts.
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enabled from the start, so every back press while this view exists is handled by
        // navigateToAccounts rather than by the default back stack.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {


                                navigateToAccounts();

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);




    }
}
