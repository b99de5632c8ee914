/*
 * Runs the email-change screen. It creates a fragment-scoped LoginViewModel and an activity-scoped
 * AccountChangeViewModel, reads the required "authToken" argument, clears the form fields, and
 * binds the layout to the account model. Once the view exists, it observes the session a single
 * time and copies the session's auth token into the model's username. emailStatusObserver handles
 * the email-change result: a 202 success resets the pending change and moves on to verifyEmail,
 * and a failure shows a snackbar for either a 401 or a response-code header. Up navigation resets
 * the pending change before going back.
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
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.account.login.LoginViewModel;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.AccountChangeViewModel;
import app.account.settings.UpdateEmailFragmentArgs;
import app.databinding2.UpdateEmailBinding;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.api.ResponseCodeParser;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class UpdateEmailFragment extends Fragment implements Injectable {

    /**
     * Injected factory that builds both view models below.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment and used here only to read the current session.
     */
    public LoginViewModel emailViewModel;
    /**
     * Scoped to the activity. VerifyEmailFragment requests the same class from requireActivity(),
     * so it gets this instance and sees the email typed here.
     */
    public AccountChangeViewModel accountViewModel;
    public UpdateEmailBinding binding;
    @Inject
    public AppSettings sessionManager;

    /**
     * One-shot observer. It detaches itself on its first emission, whatever the status, so later
     * session updates cannot overwrite the username again.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            // Runs before the status check, so a LOADING or ERROR first emission also ends
            // observation and leaves the username as onCreateView set it.
            emailViewModel.fetchSession().removeObserver(userSessionObserver);

            if (userSessionInfoResource.status == Status.SUCCESS) {


                if (userSessionInfoResource.data != null) {

                    if (userSessionInfoResource.data.getUserSessionInfo() != null) {

                        // Replaces the username seeded from the "authToken" argument with the
                        // token held in the current session.
                        accountViewModel.setUsername(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    }

                }

            }
        }
    };

    /**
     * Only a SUCCESS carrying status 202 completes the change. Any other success code leaves the
     * observer attached and the model untouched.
     */
    public Observer<Resource<StatusResponse>> emailStatusObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<StatusResponse> resource) {

            if (resource != null) {

                if (resource.status == Status.SUCCESS) {

                    if (resource.data != null && resource.data.getStatus() == 202) {

                        // navigate now
                        if (resource.headers != null) {
                            // Navigation and its snackbar depend on headers being present, but
                            // detaching and resetting below happen on every 202.
                            ActionOnlyNavDirections verificationAction = new ActionOnlyNavDirections(R.id.verifyEmail);

                            NavHostFragment.findNavController(UpdateEmailFragment.this).navigate(verificationAction);
                            SnackbarUtils.showSnackbar(getActivity(), R.string.email_veri_text, Snackbar.LENGTH_SHORT);

                        }

                        // Detached before the reset so the same result cannot trigger navigation a
                        // second time.
                        accountViewModel.getEmailValidationResult().removeObserver(emailStatusObserver);
                        accountViewModel.resetEmailChange();
                    }

                } else if (resource.status == Status.LOADING) {
                    // nothing to show while loading
                } else {

                    // A 401 is checked before the header, so the credential message wins even when
                    // a response-code header is present.
                    if (resource.code == 401) {


                        SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_credential, Snackbar.LENGTH_LONG);
                    } else if (resource.headers != null) {
                        // The header is turned into a message resource id, where 0 means nothing
                        // to show. Only this path checks that the activity is still attached.
                        int msgCodeFromHubble = ResponseCodeParser.parseResponseCode(resource.headers.a("X-Response-Code"));

                        if (msgCodeFromHubble != 0) {
                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), msgCodeFromHubble, Snackbar.LENGTH_LONG);
                            }

                        }

                    }

                }
            }
        }
    };

    /**
     * Reached from the toolbar arrow set in onStart and from the layout through setFragment(this).
     */
    public void onNavigateUp() {
        // drop the unfinished email change before leaving
        accountViewModel.resetEmailChange();

        requireActivity().onBackPressed();


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The same injected factory serves two scopes: this fragment for the session model and the
        // activity for the shared account model.
        emailViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountChangeViewModel.class);

        // Same checks as the generated argument class. A missing key or a null token throws
        // IllegalArgumentException, so the screen cannot open without a token.
        Bundle arguments = getArguments();
        UpdateEmailFragmentArgs args = new UpdateEmailFragmentArgs();
        arguments.setClassLoader(UpdateEmailFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("authToken")) {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        String authToken = arguments.getString("authToken");
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("authToken", authToken);

        // Seeds the username with the argument token and blanks the password and email fields, so
        // values left in the activity-scoped model by an earlier visit do not show.
        accountViewModel.setUsername(args.getAuthToken());
        accountViewModel.setPassword("");
        accountViewModel.setNewPassword("");
        accountViewModel.setConfirmPassword("");
        accountViewModel.setEmail("");
        accountViewModel.setCurrentEmail(sessionManager.getCountryCode());


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_email, container, false);
        // Needed so LiveData values bound in the layout refresh while this fragment is alive.
        binding.setLifecycleOwner(this);
        binding.setEmailViewModel(accountViewModel);
        binding.setUpdateStatus(accountViewModel.getEmailValidationResult());
        binding.setFragment(this);


        return binding.getRoot();
    }


    @Override
    public void onStart() {
        // Makes this layout's toolbar the activity's action bar with an up arrow, and sends its
        // click to onNavigateUp, so leaving always discards the pending change.
        super.onStart();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigateUp());

        setHasOptionsMenu(true);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle. The observer removes itself after the first value.
        emailViewModel.fetchSession().observe(getViewLifecycleOwner(), userSessionObserver);

    }
}
