/*
 * Runs an email verification step. onStart validates the navigation arguments, seeds an
 * activity-scoped ContactVerificationViewModel with them, requests contact details and keeps the
 * primary and secondary phone values that come back. onViewCreated subscribes to the user
 * preference and verification status streams. Once preferences report the email as verified, the
 * fragment navigates to primary number verification with the collected values and detaches both
 * observers. verificationStatus carries the change_email flag to the layout as isLoading.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;

import app.account.login.ShowPrimaryNumberVerificationDirections;
import app.account.login.BtEmailVerificationArgs;
import app.account.login.ContactVerificationViewModel;
import app.databinding2.BtEmailVerificationBinding;
import app.di.component.Injectable;
import app.ui.dialog.SnackbarUtils;

import common.util.KeyBuilder;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

import javax.inject.Inject;

public class BtEmailVerificationFragment extends Fragment implements Injectable {

    /**
     * Replaced only when the contact details response carries the values, and passed on as they
     * are when navigating. A missing primary phone therefore arrives as an empty string and a
     * missing secondary phone as null.
     */
    public String primaryPhone = "";
    public String secondaryPhone = null;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public BtEmailVerificationBinding binding;
    public ContactVerificationViewModel verificationViewModel;
    public MutableLiveData<Boolean> verificationStatus = new MutableLiveData<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is activity-scoped, so its values outlive this view. The primary input is
        // cleared each time the view is built, and onStart refills it.
        verificationViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ContactVerificationViewModel.class);
        verificationViewModel.setPrimaryInput(null);
        binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_bt_email_verification, container, false);
        binding.setLifecycleOwner(this);
        binding.setProfileSettings(verificationViewModel);
        binding.setUserPreferences(verificationViewModel.getUserPreference());
        binding.setFragment(this);
        binding.setIsLoading(verificationStatus);
        return binding.getRoot();
    }

    /**
     * Argument checks run in onStart, so they repeat each time the fragment starts. A missing or
     * null required string throws IllegalArgumentException. change_email only has to be present,
     * since a boolean cannot be null.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        Bundle arguments = getArguments();
        BtEmailVerificationArgs args = new BtEmailVerificationArgs();
        if (!KeyBuilder.hasArgument(BtEmailVerificationArgs.class, arguments, "unique_registration_id")) {
            throw new IllegalArgumentException("Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
        }
        String uniqueRegistrationId = arguments.getString("unique_registration_id");
        if (uniqueRegistrationId == null) {
            throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
        }
        args.argumentMap.put("unique_registration_id", uniqueRegistrationId);
        if (!arguments.containsKey("user_name")) {
            throw new IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue");
        }
        String userName = arguments.getString("user_name");
        if (userName == null) {
            throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
        }
        args.argumentMap.put("user_name", userName);
        if (!arguments.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = arguments.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        args.argumentMap.put("email", email);
        if (!arguments.containsKey("pwd")) {
            throw new IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue");
        }
        String pwd = arguments.getString("pwd");
        if (pwd == null) {
            throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
        }
        args.argumentMap.put("pwd", pwd);
        if (!arguments.containsKey("change_email")) {
            throw new IllegalArgumentException("Required argument \"change_email\" is missing and does not have an android:defaultValue");
        }
        boolean changeEmail = arguments.getBoolean("change_email");
        args.argumentMap.put("change_email", changeEmail);
        // The values cross over: the email argument becomes the primary input, user_name the
        // secondary input, and unique_registration_id is passed to setEmail and used to load
        // contact details.
        String registrationId = args.getUniqueRegistrationId();
        String primaryContact = args.getEmail();
        String secondaryContact = args.getUserName();
        boolean isEmailChange = args.getChangeEmail();

        // A non-null getNewValue always wins. Otherwise the email argument fills the primary input
        // only when it is empty. Since onCreateView nulls it, that happens on the first start
        // after each view creation, and later starts keep the current value.
        if (verificationViewModel.getNewValue() != null) {
            verificationViewModel.setPrimaryInput(verificationViewModel.getNewValue());
        } else if (verificationViewModel.getPrimaryInput() == null) {
            verificationViewModel.setPrimaryInput(primaryContact);
        }
        verificationViewModel.setEmail(registrationId);
        verificationViewModel.loadContactDetails(registrationId);
        verificationViewModel.setPendingInput(args.getPwd());
        verificationViewModel.setSecondaryInput(secondaryContact);
        // The change_email flag is what the layout receives as isLoading.
        verificationStatus.setValue(args.getChangeEmail());


        // Phones are overwritten only on SUCCESS with non-null nested values. The secondary phone
        // is read only when the primary number block is also present.
        verificationViewModel.getContactDetails().observe(getViewLifecycleOwner(), contactDetailsResponseResource -> {
            if (contactDetailsResponseResource.status == Status.SUCCESS && contactDetailsResponseResource.data != null && contactDetailsResponseResource.data.getContactDetails() != null && contactDetailsResponseResource.data.getContactDetails().getPrimaryNumberValue() != null) {
                if (contactDetailsResponseResource.data.getContactDetails().getPrimaryNumberValue().getContactValue() != null) {
                    primaryPhone = contactDetailsResponseResource.data.getContactDetails().getPrimaryNumberValue().getContactValue();
                }
                if (contactDetailsResponseResource.data.getContactDetails().getSecondaryNumberValue() != null && contactDetailsResponseResource.data.getContactDetails().getSecondaryNumberValue().getContactValue() != null) {
                    secondaryPhone = contactDetailsResponseResource.data.getContactDetails().getSecondaryNumberValue().getContactValue();
                }
            }
        });
    }

    /**
     * Both observers are fields so they can be removed by reference once verification succeeds.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        verificationViewModel.getUserPreference().observe(getViewLifecycleOwner(), userPreferenceObserver);

        verificationViewModel.getVerificationStatus().observe(getViewLifecycleOwner(), resendLinkObserver);
    }

    /**
     * Navigates by destination id to btChangeEmailFragment, passing no arguments.
     */
    public void navigateToChangeEmail() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
        navController.navigate(com.hubbleconnected.hubbleready.R.id.btChangeEmailFragment, null, null, null);
    }

    /**
     * Navigates only when a SUCCESS response reports the email as verified; any other non-LOADING
     * result shows the email_not_verified snackbar.
     */
    public Observer<Resource<UserPreferenceResponse>> userPreferenceObserver = new Observer<Resource<UserPreferenceResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<UserPreferenceResponse> userPreferenceResponseResource) {
            if (userPreferenceResponseResource != null) {
                boolean isEmailVerified = userPreferenceResponseResource.status == Status.SUCCESS && userPreferenceResponseResource.data != null && userPreferenceResponseResource.data.getEmailVerified();

                if (isEmailVerified) {
                    String email = verificationViewModel.getEmail();
                    String registrationId = verificationViewModel.getSecondaryInput();
                    String primaryValue = verificationViewModel.getPrimaryInput();
                    // The local email is read from getEmail, which onStart fed with
                    // unique_registration_id, and registrationId is read from getSecondaryInput,
                    // which onStart fed with user_name. Both phones, the pending password and the
                    // fixed flags true, false, false and null follow.
                    ShowPrimaryNumberVerificationDirections action = new ShowPrimaryNumberVerificationDirections(email,
                            registrationId, primaryValue, primaryPhone, secondaryPhone, verificationViewModel.getPendingInput(), true, false, false, null);
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
                    navController.navigate(action);
                    // Removing both observers after navigating stops later emissions from
                    // triggering a second navigation. onCleared is then called directly, because
                    // the activity-scoped model outlives this screen.
                    verificationViewModel.getUserPreference().removeObserver(userPreferenceObserver);
                    verificationViewModel.getVerificationStatus().removeObserver(resendLinkObserver);
                    verificationViewModel.onCleared();
                } else if (getActivity() != null && userPreferenceResponseResource.status != Status.LOADING)
                    SnackbarUtils.showSnackbar(getActivity(), com.hubbleconnected.hubbleready.R.string.email_not_verified, -1);
            }
        }
    };

    /**
     * Success requires status SUCCESS, non-null data and a body status of 200; any other
     * non-LOADING result shows the failure message. For example, SUCCESS with status 500 shows
     * resent_verification_link_sent_fail.
     */
    public Observer<Resource<StatusResponse>> resendLinkObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<StatusResponse> statusResponseResource) {
            if (statusResponseResource != null) {
                boolean isSuccess = statusResponseResource.status == Status.SUCCESS && statusResponseResource.data != null && statusResponseResource.data.getStatus() == 200;
                int message = isSuccess ? com.hubbleconnected.hubbleready.R.string.resent_verification_link_sent : com.hubbleconnected.hubbleready.R.string.resent_verification_link_sent_fail;
                if (getActivity() != null && statusResponseResource.status != Status.LOADING)
                    SnackbarUtils.showSnackbar(getActivity(), message, -1);
            }
        }
    };

}
