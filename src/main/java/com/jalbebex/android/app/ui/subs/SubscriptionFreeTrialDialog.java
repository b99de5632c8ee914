/*
 * Builds the free-trial dialog view from its own layout and otherwise relies on
 * FreeTrialDialogFragment, whose goToManagePage the card button calls.
 */
package com.jalbebex.android.app.ui.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.FreeTrialBinding;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.events.EventViewModel;

import com.hubbleconnected.hubbleready.R;

/**
 * Free-trial offer that asks for a card: its button opens the manage-plan (billing) page.
 */
public class SubscriptionFreeTrialDialog extends FreeTrialDialogFragment {

    public FreeTrialBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken from the activity scope with the inherited factory, so this dialog shares the
        // EventViewModel instance that the activity and its other fragments get.
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        // Inflated with no parent, so the layout's root parameters are not resolved against a
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_free_trial_dialog, null, false);
        binding.setFreeTrialDialog(this);
        return binding.getRoot();
    }

    public void onAddCardClick() {
        goToManagePage();
    }

    /**
     * No loading state is shown in this dialog.
     */
    @Override
    public void setLoading(boolean loading) {
    }
}
