/*
 * Runs a two-page sign-up screen. The first page takes a username and email, and the second takes
 * a password, its confirmation and the terms flags. A click on the avatar view checks the first
 * page locally, then checkAvailability looks up the username and the email in turn through
 * usernameObserver and emailObserver, and validateForm either moves the pager on or submits the
 * registration. registerObserver handles the registration result: it navigates to email
 * verification on success or shows a snackbar on error. The activity-scoped view model holds all
 * form and lookup state.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.BaseFragment;
import app.account.login.SignUpClickListener;
import app.account.login.ShowEmailVerificationDirections2;
import app.account.login.SignUpPagerAdapter;
import app.ui.dialog.SnackbarUtils;
import app.analytics.AnalyticsLogger;
import app.callbacks.ActionHandler;
import app.callbacks.CountryCodeCallback;
import app.databinding2.SignUpBinding3;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.AppPreferences;
import app.ui.adapter.CountryCodeAdapter;
import app.util.DeviceUtils;
import app.api.ResponseCodeParser;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.hubbleconnected.hubbleready.R;

import java.util.Arrays;

import javax.inject.Inject;

import p.s_2;

/**
 * Fragment that binds the sign-up layout to SignUpViewModel and receives country-code picks
 * through CountryCodeCallback.
 */
public class SignUpFragment extends BaseFragment implements Injectable, CountryCodeCallback {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences preferences;

    @Inject
    public AnalyticsLogger deviceRepository;


    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so it outlives this fragment's
     * view and keeps field values and lookup results across view recreation.
     */
    public SignUpViewModel viewModel;

    public SignUpBinding3 binding;

    /**
     * Bound to the layout as the loading indicator; set true before each availability lookup and
     * false once an observer receives data.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Created in onViewCreated; goBack removes it on the first page before handing back to the
     * activity.
     */
    public OnBackPressedCallback backPressedCallback;

    @Override
    public void onCountryCodeSelected(String text) {
        // Forwards the picked country-code text to the view model as its hint.
        viewModel.setHint(text);
    }

    @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);
        // Needed so LiveData values referenced in the layout update while the fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.setRegisterStatus(viewModel.getRegisterResult());
        binding.setLoading(loading);

        // Passing this as the callback routes spinner selections to onCountryCodeSelected.
        CountryCodeAdapter dataModel = new CountryCodeAdapter(requireActivity(), android.R.layout.simple_spinner_item, Arrays.asList(DeviceUtils.COUNTRY_CODES), this, getResources().getColor(R.color.colorPrimaryDark));
        binding.setDataModel(dataModel);
        binding.setItemModel(new ActionHandler(this, "United Kingdom(+44)"));

        // Two pages, matching the pager checks elsewhere: index 0 is the username/email page and
        // index 1 is the password page.
        SignUpPagerAdapter pagerAdapter = new SignUpPagerAdapter(getChildFragmentManager(), requireContext(), 2);
        binding.setStateModel(pagerAdapter);
        binding.pager.beginFakeDrag();

        // On page 0 the checks run in this order: network, non-empty username, pattern,
        // DeviceUtils username rule, a username already known to be taken, email format, and an
        // email already known to be taken. The first check that fails shows its snackbar, and
        // checkAvailability runs only when every check passes.
        binding.avatar.setOnClickListener(view -> {
            if (binding.pager.getCurrentItem() < 1) {
                if (NetworkUtils.isNetworkConnected(requireContext())) {
                    boolean isValid = false;
                    if (!TextUtils.isEmpty(viewModel.getUsername())) {
                        // find() accepts a match anywhere in the username; the whole string does
                        // not have to match the pattern.
                        if (viewModel.usernamePattern.matcher(viewModel.getUsername()).find()) {
                            if (!DeviceUtils.isValidUsername(viewModel.getUsername())) {
                                SnackbarUtils.showSnackbar(requireContext(), getString(R.string.user_name_error), 0);
                            } else if (viewModel.getUsernameExistsData() != null && viewModel.getUsernameExistsData().getValue()) {
                                SnackbarUtils.showSnackbar(requireContext(), getString(R.string.user_name_exist), 0);
                            } else if (!DeviceUtils.isValidEmail(viewModel.getEmail())) {
                                SnackbarUtils.showSnackbar(requireContext(), getString(R.string.email_empty_warning), 0);
                            } else if (viewModel.getEmailExistsData() != null && viewModel.getEmailExistsData().getValue()) {
                                SnackbarUtils.showSnackbar(requireContext(), getString(R.string.email_exist), 0);
                            } else {
                                isValid = true;
                            }
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), getString(R.string.username_empty_warning), 0);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), getString(R.string.username_empty_warning), 0);
                    }
                    if (isValid)
                        checkAvailability();
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                }
            } else {
                // On the password page no lookup is made and validation goes straight to the
                // full-form check.
                validateForm();
            }
        });
        viewModel.showProgress();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen name each time the fragment resumes, not only the first time.
        deviceRepository.logScreen(getActivity(), "Signup");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        // The view model outlives the view, so this observer instance may still be registered with
        // an old view lifecycle. LiveData throws if the same observer is added again with a
        // different owner, so it is removed first.
        if (viewModel.getRegisterResult().hasObservers())
            viewModel.getRegisterResult().removeObserver(registerObserver);
        viewModel.getRegisterResult().observe(getViewLifecycleOwner(), registerObserver);
        // Tied to the view lifecycle, so the callback is dropped automatically when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * Reacts to registration results; any status other than SUCCESS or ERROR is ignored.
     */
    public Observer<Resource<RegisterResponse>> registerObserver = new Observer<Resource<RegisterResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<RegisterResponse> resource) {
            if (resource != null) {
                long timestamp = System.currentTimeMillis() - viewModel.getTimestamp();
                Status status = resource.status;
                if (status == Status.SUCCESS) {
                    deviceRepository.logSignUp("email", String.valueOf(0), 1);
                    preferences.saveBoolean("prefs.social_login", false);
                    // An empty id is passed on when the response has no data.
                    String userId = resource.data != null ? resource.data.getData().getUniqueRegistrationId() : "";
                    String userEmail = viewModel.getEmail();
                    String password = viewModel.getPassword();
                    String username = viewModel.getUsername();
                    boolean hasAcceptedTerms = viewModel.isTermsRequired();
                    NavController controller = Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container);
                    // Hands the entered credentials and terms flag to the email-verification
                    // destination; the last argument is left null.
                    ShowEmailVerificationDirections2 action = new ShowEmailVerificationDirections2(userId, userEmail, password, username, hasAcceptedTerms, null);
                    controller.navigate(action);
                    // Stops observing once it has navigated, so a later emission of the same
                    // result cannot navigate a second time.
                    viewModel.getRegisterResult().removeObserver(registerObserver);
                    viewModel.onCleared();
                } else if (status == Status.ERROR) {

                    viewModel.showProgress();
                    deviceRepository.logSignUp("email", String.valueOf(0), 0);
                    s_2 headers1 = resource.headers;
                    if (headers1 != null) {
                        // A nonzero value parsed from the X-Response-Code header wins and is
                        // passed to the int overload of showSnackbar. Otherwise HTTP 409 gets a
                        // snackbar with an OK action, and any other code shows nothing.
                        int responseCode = ResponseCodeParser.parse(headers1.get("X-Response-Code"));

                        if (responseCode != 0 && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), responseCode, 0);
                        } else if (resource.code == 409 && getActivity() != null) {
                            SnackbarUtils.showSnackbarWithAction(requireActivity(), -2,
                                    getResources().getString(R.string.user_name_email_exist),
                                    getResources().getString(R.string.ok), new SignUpClickListener(this));

                        }
                    } else {
                        // With no headers at all, the generic error message is shown instead.
                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), R.string.something_went_wrong, 0);
                        }
                    }
                }
            }
        }
    };



    /**
     * The "checking" flags are set true only after a lookup has returned, so they mean "already
     * checked". On a first submit both are false: the username is looked up, usernameObserver then
     * starts the email lookup, and emailObserver calls validateForm. On later submits both are
     * true, so validateForm runs straight away on the stored results.
     */
    public void checkAvailability() {
        if (!viewModel.isUsernameChecking()) {
            loading.setValue(true);
            // Observing with the view lifecycle means no callbacks arrive after the view is
            // destroyed.
            viewModel.checkAvailability(viewModel.getUsername()).observe(getViewLifecycleOwner(), usernameObserver);
        } else if (!viewModel.isEmailChecking()) {
            loading.setValue(true);
            viewModel.checkAvailability(viewModel.getEmail()).observe(getViewLifecycleOwner(), emailObserver);
        } else
            validateForm();
    }

    /**
     * Emissions without data are skipped, so only a finished lookup moves the chain forward.
     */
    public Observer<Resource<BoolStatusResponse>> usernameObserver = new Observer<Resource<BoolStatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<BoolStatusResponse> resource) {
            if (resource != null && resource.data != null) {
                loading.setValue(false);
                viewModel.setUsernameExists(resource.data.getData());
                viewModel.checkAvailability(viewModel.getUsername()).removeObserver(usernameObserver);
                // Set before the branch below, so that the email observer, which checks this flag
                // when it completes, does not start the username lookup again.
                viewModel.setUsernameChecking(true);
                if (!viewModel.isEmailChecking())
                    viewModel.checkAvailability(viewModel.getEmail()).observe(getViewLifecycleOwner(), emailObserver);
                else
                    validateForm();
            }
        }
    };

    /**
     * Mirror of usernameObserver: it stores the email result, marks the email as checked, and then
     * either starts the username lookup or validates.
     */
    public Observer<Resource<BoolStatusResponse>> emailObserver = new Observer<Resource<BoolStatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<BoolStatusResponse> resource) {
            if (resource != null && resource.data != null) {
                loading.setValue(false);
                viewModel.setEmailExists(resource.data.getData());
                viewModel.checkAvailability(viewModel.getEmail()).removeObserver(emailObserver);
                viewModel.setEmailChecking(true);
                if (!viewModel.isUsernameChecking())
                    viewModel.checkAvailability(viewModel.getUsername()).observe(getViewLifecycleOwner(), usernameObserver);
                else
                    validateForm();
            }
        }
    };

    /**
     * The forward path needs both stored lookup results to be non-null and false, and the username
     * and email to be non-null. On page 0 it only moves to page 1; on page 1 it submits once both
     * passwords are non-null and both terms flags are true.
     */
    public final void validateForm() {
        String warningMessage = null;
        if (viewModel.getUsernameExistsData().getValue() != null
                && !viewModel.getUsernameExistsData().getValue() && viewModel.getEmailExistsData().getValue() != null
                && !viewModel.getEmailExistsData().getValue() && viewModel.getUsername() != null && viewModel.getEmail() != null) {

            // The move is animated (the second argument is true), and only goBack moves the pager
            // back.
            if (binding.pager.getCurrentItem() < 1)
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
            else {
                //Check for password and confirm password empty case

                if (viewModel.getPassword() != null && viewModel.getConfirmPassword() != null && viewModel.getTermsDialogShownValue() && viewModel.getTermsShownValue()) {

                    viewModel.submitRegistration(getContext());
                } else {
                    // Example: password "abc" with confirmation "abd" fails equality, so the terms
                    // dialog flag is reset and password_confirm_warning is shown. Equal passwords
                    // with a terms flag still false give enter_valid_pwd. An empty password clears
                    // the terms-shown flag.
                    int warningMessageResId;
                    if (TextUtils.isEmpty(viewModel.getPassword())) {
                        warningMessageResId = R.string.password_empty_warning;
                        viewModel.setTermsShown(false);
                    } else if (TextUtils.isEmpty(viewModel.getConfirmPassword())) {
                        viewModel.setTermsDialogShown(false);
                        warningMessageResId = R.string.password_confirm_warning;
                    } else if (viewModel.getPassword().equals(viewModel.getConfirmPassword())) {
                        if (viewModel.getTermsShownValue() && viewModel.getTermsDialogShownValue())
                            warningMessageResId = 0;
                        else
                            warningMessageResId = R.string.enter_valid_pwd;
                    } else {
                        viewModel.setTermsDialogShown(false);
                        warningMessageResId = R.string.password_confirm_warning;
                    }

                    // A zero id means there is no warning to show, so no snackbar appears.
                    if (warningMessageResId != 0)
                        SnackbarUtils.showSnackbar(requireContext(), warningMessageResId, 0);
                }
            }
        } else {
            // The first failing reason in this order is shown, and if none applies the user sees
            // no message.
            if (TextUtils.isEmpty(viewModel.getUsername()))
                warningMessage = getString(R.string.username_empty_warning);
            else if (TextUtils.isEmpty(viewModel.getEmail()))
                warningMessage = getString(R.string.email_empty_warning);
            else if (viewModel.getUsernameExistsData().getValue())
                warningMessage = getString(R.string.user_name_exist);
            else if (viewModel.getEmailExistsData().getValue())
                warningMessage = getString(R.string.email_exist);

            if (!TextUtils.isEmpty(warningMessage))
                SnackbarUtils.showSnackbar(requireContext(), warningMessage, 0);
        }
    }

    /**
     * Navigates the activity's container nav controller to the knowMore destination with no
     * arguments.
     */
    public void openKnowMore() {
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.knowMore);
        NavController controller = Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container);
        controller.navigate(directions);
    }

    /**
     * On page 1 it clears both password fields and steps back one page. On page 0 it clears the
     * username and email and leaves the screen.
     */
    public void goBack() {
        if (binding.pager.getCurrentItem() > 0) {
            viewModel.setPassword(null);
            viewModel.setConfirmPassword((String) null);
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
        } else {
            viewModel.setUsername(null);
            viewModel.setEmail(null);
            // Removed first, so that onBackPressed reaches the activity's own back handling
            // instead of calling goBack again.
            backPressedCallback.remove();
            requireActivity().onBackPressed();
        }
    }
}
