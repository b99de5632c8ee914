/*
 * Runs the phone-number-change screen. It reads the required "authToken" and "is_primary"
 * arguments into a fragment-scoped AccountChangeViewModel, then binds the layout with a
 * country-code spinner adapter and an action handler. Once the view exists, it observes the
 * model's validation result. On a 200 or 202 success it detaches, resets the pending change, and
 * navigates to number validation with the phone, password, country code, username and primary flag
 * taken from the model. Failures show a snackbar. The spinner adapter reports country selections
 * back through onCountryCodeSelected, which stores them in the model read at navigation time.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.dialog.SnackbarUtils;
import app.account.settings.AccountChangeViewModel;
import app.account.settings.UpdatePhoneNumberFragmentArgs;
import app.account.settings.NumberValidationDirections;
import app.ui.adapter.CountryCodeAdapter;
import app.callbacks.ActionHandler;
import app.callbacks.CountryCodeCallback;
import app.databinding2.UpdatePhoneNumberBinding;
import app.di.component.Injectable;
import app.util.DeviceUtils;
import app.api.ResponseCodeParser;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Implements CountryCodeCallback so that it can pass itself to CountryCodeAdapter as the listener
 * for selections.
 */
public class UpdatePhoneNumberFragment extends Fragment implements Injectable, CountryCodeCallback {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment, not the activity, so it is a separate instance from the one the
     * email screens share.
     */
    public AccountChangeViewModel accountViewModel;
    public UpdatePhoneNumberBinding binding;


    /**
     * The phone flow observes the model's email validation result LiveData and accepts either 200
     * or 202 as success.
     */
    public Observer<Resource<StatusResponse>> phoneStatusObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<StatusResponse> resource) {

            if (resource != null) {
                if (resource.status == Status.SUCCESS) {

                    if (resource.data != null && (resource.data.getStatus() == 202 || resource.data.getStatus() == 200)) {

                        // Detached first so a repeated emission cannot push the validation
                        // destination twice.
                        accountViewModel.getEmailValidationResult().removeObserver(phoneStatusObserver);
                        accountViewModel.resetEmailChange();

                        String phoneNumber = accountViewModel.getPhoneNumber();
                        String password = accountViewModel.getPassword();
                        // LiveData.getValue() is null until a country code has been set, so a null
                        // code can reach the directions.
                        String code = accountViewModel.getCountryCode().getValue();
                        String username = accountViewModel.getUsername();
                        boolean isPrimary = accountViewModel.isPrimaryContact();

                        // Arguments follow the constructor's order: number, password, country
                        // code, username, primary flag, then null.
                        NavDirections navigateToValidate = new NumberValidationDirections(phoneNumber, password, code, username, isPrimary, null);
                        NavHostFragment.findNavController(UpdatePhoneNumberFragment.this).navigate(navigateToValidate);
                    }

                } else {

                    // Every non-success status reaches this branch, LOADING included, because
                    // there is no separate LOADING case. A 401 is checked before the header.
                    if (resource.code == 401) {

                        SnackbarUtils.showSnackbar(getActivity(), R.string.invalid_credential, Snackbar.LENGTH_LONG);

                    } else if (resource.headers != null) {
                        // A nonzero parsed code is shown as a short snackbar, and only while the
                        // fragment is attached to an activity.
                        int msgCodeFromHubble = ResponseCodeParser.parseResponseCode(resource.headers.a("X-Response-Code"));

                        if (msgCodeFromHubble != 0) {

                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), msgCodeFromHubble, Snackbar.LENGTH_SHORT);

                            }

                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCountryCodeSelected(String code) {
        // Called by CountryCodeAdapter when the user picks an entry. The value is read later when
        // building the navigation directions.
        accountViewModel.setCountryCode(code);
    }

    /**
     * Uses the same reset as the email flow before going back. The toolbar arrow wired in onStart
     * lands here.
     */
    public void onNavigateUp() {
        // drop the unfinished phone change before leaving
        accountViewModel.resetEmailChange();

        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountChangeViewModel.class);

        // Mirrors the generated argument checks. A missing "authToken", a null token, or a missing
        // "is_primary" key each throws IllegalArgumentException.
        Bundle arguments = getArguments();
        UpdatePhoneNumberFragmentArgs args = new UpdatePhoneNumberFragmentArgs();
        arguments.setClassLoader(UpdatePhoneNumberFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("authToken")) {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        String authToken = arguments.getString("authToken");
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("authToken", authToken);
        if (!arguments.containsKey("is_primary")) {
            throw new IllegalArgumentException("Required argument \"is_primary\" is missing and does not have an android:defaultValue");
        }
        boolean isPrimary = arguments.getBoolean("is_primary");
        args.arguments.put("is_primary", isPrimary);
        // The primary flag and the token are stored in the model because the success observer
        // reads them back from there.
        accountViewModel.setPrimaryContact(args.isPrimary());
        accountViewModel.setUsername(args.getAuthToken());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phonenumber_update, container, false);
        binding.setLifecycleOwner(this);
        binding.setProfileModel(accountViewModel);
        binding.setFragment(this);
        // Exposes the result LiveData to the layout. The same LiveData drives phoneStatusObserver.
        binding.setStatus(accountViewModel.getEmailValidationResult());


        // The spinner lists DeviceUtils.countries. The adapter gets this fragment as its selection
        // callback and the primary colour for styling.
        binding.setRegionModel(new CountryCodeAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                Arrays.asList(DeviceUtils.countries), this, this.getResources().getColor(R.color.colorPrimary)));


        // Hands the fragment and the label "United Kingdom(+44)" to the action handler bound to
        // the layout.
        binding.setCountryModel(new ActionHandler(this, "United Kingdom(+44)"));

        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            binding.codeInput.setLetterSpacing(0.1f);

        }

        // On touch, focus is pulled off the code input, the button and the container onto the
        // spinner. Returning false leaves the event unconsumed so the spinner still opens
        // normally.
        binding.countrySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                binding.countrySpinner.setFocusable(true);
                binding.countrySpinner.requestFocus();
                binding.codeInput.clearFocus();
                binding.submitButton.clearFocus();
                binding.container.clearFocus();
                binding.container.invalidate();
                binding.countrySpinner.requestFocus();

                binding.countrySpinner.bringToFront();

                return false;
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // The host must be MainActivity, because the cast hides its top and bottom views for this
        // screen.
        super.onStart();

        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigateUp());


        setHasOptionsMenu(true);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, and removed by the observer itself on a 200 or 202 success.
        accountViewModel.getEmailValidationResult().observe(getViewLifecycleOwner(), phoneStatusObserver);


    }
}
