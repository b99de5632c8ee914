/*
 * A dialog fragment that fetches the activity's shared event view model and then inflates its view
 * from a data-binding layout. It hands itself to that layout as the subscriptionDialog variable,
 * so expressions in the layout can reach this fragment.
 */
package com.jalbebex.android.app.ui.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.SubscriptionProDialogBinding;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.events.EventViewModel;

import com.hubbleconnected.hubbleready.R;

/**
 * Pro-tip dialog: one button opens the manage-plan page, the other closes the dialog.
 */
public class SubscriptionProTioDialog extends FreeTrialDialogFragment {

    public SubscriptionProDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this dialog gets the same view model instance as the activity
        // and its other fragments, not one tied to the dialog's own lifecycle.
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        // Inflated with no parent and not attached; the returned root is what the dialog shows.
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_pro_tip_dialog, null, false);
        binding.setSubscriptionDialog(this);
        return binding.getRoot();
    }

    /**
     * No loading state is shown in this dialog.
     */
    @Override
    public void setLoading(boolean loading) {
    }
}
