package com.jalbebex.android.app.ui.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.FreeTrialBinding2;
import app.account.settings.DeviceViewModel;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.events.EventViewModel;

import com.hubbleconnected.hubbleready.R;

/**
 * Dialog Fragment class used to display the updated UI, for free trial after successful activation.
 */
public class FreeTrialStartedDialogFragment extends FreeTrialDialogFragment {

    public FreeTrialBinding2 binding;

    /**
     * This public method is triggered by the system when the fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This public method is used to create contextual view for the user.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models are scoped to the activity, so they are shared with other fragments
        // that use the same factory.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        // The layout is inflated without a parent; the dialog attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_started_dialog, null, false);
        // The layout gets this fragment so its click handlers can call back into it.
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * No loading state is shown in this dialog.
     */
    @Override
    public void setLoading(boolean flag) {

    }
}
