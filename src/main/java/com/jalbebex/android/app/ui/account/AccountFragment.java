/*
 * Inflates the sign-in screen and acts as both its click handler and its bound view model, with
 * the layout calling the on...Click methods. Each move goes through a nav-graph action: showLogin,
 * showSingUp, or the terms dialog before sign-up. handleStatus overrides the BaseLoginFragment
 * hook and only sets the loading state on the binding.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.account.login.BaseLoginFragment;
import app.databinding2.AccountSignInBinding;

import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

/**
 * First screen for a signed-out user: log in with e-mail, create an account, or sign in with
 * Google or Facebook (handled by BaseLoginFragment). The logo opens the server configuration.
 */
public class AccountFragment extends BaseLoginFragment {

    public AccountSignInBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        binding.setLifecycleOwner(this);
        binding.setAccountFragment(this);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void onLogoClick() {
        // The dialog is shown with the child fragment manager, so it belongs to this fragment.
        new ServerConfigurationDialog().show(getChildFragmentManager(), "server_configuration");
    }

    public void onTitleClick() {
        Navigation.findNavController(requireView()).navigate(new ActionOnlyNavDirections(R.id.showLogin));
    }

    public void onSubtitleClick() {
        // As on the login screen: the terms come first until they are accepted.
        SignUpViewModel signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        // Only an explicit false shows the terms; a null value goes straight to sign-up. The view
        // model comes from the activity, so the answer is shared with other screens of that
        // activity.
        if (Boolean.FALSE.equals(signUpViewModel.getTermsAccepted().getValue())) {
            signUpViewModel.showTermsDialog(signUpViewModel, requireContext(), requireActivity());
        } else {
            Navigation.findNavController(requireView()).navigate(new ActionOnlyNavDirections(R.id.showSingUp));
        }
    }

    @Override
    public void handleStatus(Status status) {
        // LOADING binds a loading resource; any other status, success or error, binds null, which
        // clears it.
        binding.setResource(status == Status.LOADING ? Resource.loading(null) : null);
    }
}
