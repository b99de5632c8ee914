/*
 * onCreateView takes ContactVerificationViewModel from the activity's store, gives the binding its
 * update result so the layout can show state, and observes that same result with updateObserver.
 * The fragment sends nothing itself; it only reacts to the outcome.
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
import androidx.navigation.Navigation;

import app.account.login.ContactVerificationViewModel;
import app.databinding2.ResetPasswordBinding;
import app.di.component.Injectable;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

/**
 * Changes the e-mail address while it waits for verification. The binding submits the new
 * address through the view model shared with BtEmailVerificationFragment; on success the user
 * goes back to the verification screen.
 */
public class BtChangeEmailFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ContactVerificationViewModel viewModel;

    public ResetPasswordBinding binding;

    /**
     * Null and LOADING are ignored, so only a finished request acts. SUCCESS confirms and pops
     * back; any other status keeps the user here with a generic error.
     */
    public Observer<Resource<StatusResponse>> updateObserver = resource -> {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        if (resource.status == Status.SUCCESS) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.resent_verification_link_sent, -1);
            Navigation.findNavController(requireView()).popBackStack();
        } else {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.something_went_wrong, -1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Activity scope is what lets the verification screen see the same view model after the
        // pop.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ContactVerificationViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setStatus(viewModel.getContactUpdateResult());
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).popBackStack());
        // The observer is tied to the view's lifecycle, so it goes when the view does. LiveData
        // hands a new observer its latest value, so a result left from an earlier visit is
        // delivered again here.
        viewModel.getContactUpdateResult().observe(getViewLifecycleOwner(), updateObserver);
        return binding.getRoot();
    }
}
