/*
 * onCreateView copies the navigation arguments into a fragment-scoped AccountChangeViewModel and
 * then observes two of its results. The phone validation result drives verifyObserver and the
 * binding's state, while the email validation result drives resendObserver. The layout calls
 * onSubmitClicked and onResendClicked, which start the requests those observers report on.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.login.VerifyPhoneNumberFragmentArgs;
import app.account.settings.AccountChangeViewModel;
import app.databinding2.VerifyPhoneBinding;
import app.di.component.Injectable;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

/**
 * Takes the code sent to the new phone number and confirms the number change with it. "Resend"
 * asks for the change again, which sends a new code.
 */
public class VerifyPhoneNumberFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public AccountChangeViewModel viewModel;

    public VerifyPhoneBinding binding;

    /**
     * Country code followed by the number, so "91" and "12345" give "9112345".
     */
    public String phoneNumber;

    /**
     * Null and LOADING are ignored. SUCCESS clears the pending change, then pops back to
     * updateAccountsFragment while keeping it on the stack. Any other status is reported as an
     * invalid code.
     */
    public Observer<Resource<StatusResponse>> verifyObserver = resource -> {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        if (resource.status == Status.SUCCESS) {
            viewModel.resetPhoneChange();
            NavHostFragment.findNavController(this).popBackStack(R.id.updateAccountsFragment, false);
        } else {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.verification_code_not_valid, -1);
        }
    };

    /**
     * Reports the resend outcome either way and does not navigate.
     */
    public Observer<Resource<StatusResponse>> resendObserver = resource -> {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        SnackbarUtils.showSnackbar(requireActivity(), resource.status == Status.SUCCESS
                ? R.string.resent_verification_code_sent : R.string.resent_verification_code_sent_fail, -1);
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing string argument reads as null, and a missing is_primary as false. The values
        // go into args so the getters below can read them.
        Bundle bundle = requireArguments();
        VerifyPhoneNumberFragmentArgs args = new VerifyPhoneNumberFragmentArgs();
        args.argumentMap.put("phoneNumber", bundle.getString("phoneNumber"));
        args.argumentMap.put("password", bundle.getString("password"));
        args.argumentMap.put("countryCode", bundle.getString("countryCode"));
        args.argumentMap.put("authToken", bundle.getString("authToken"));
        args.argumentMap.put("is_primary", bundle.getBoolean("is_primary"));

        // Scoped to this fragment, so the entered state is dropped when the fragment leaves the
        // back stack.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountChangeViewModel.class);
        viewModel.setUsername(args.getAuthToken());
        viewModel.setPrimaryContact(args.isPrimary());
        viewModel.setCountryCode(args.getCountryCode());
        viewModel.setPhoneNumber(args.getPhoneNumber());
        viewModel.setPassword(args.getPassword());
        phoneNumber = args.getCountryCode() + args.getPhoneNumber();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_phone_number, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setPhoneState(viewModel.getPhoneValidationResult());
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Both observers follow the view lifecycle, and a result the view model already holds is
        // delivered again as soon as they attach.
        viewModel.getPhoneValidationResult().observe(getViewLifecycleOwner(), verifyObserver);
        viewModel.getEmailValidationResult().observe(getViewLifecycleOwner(), resendObserver);
        return binding.getRoot();
    }

    public void onSubmitClicked() {
        viewModel.validateMobileChangeWithOtp(requireContext());
    }

    public void onResendClicked() {
        viewModel.validateMobileChange(requireContext());
    }
}
