/*
 * Shows the upgrade prompt as a dialog, and the layout wires its buttons to onUpgradeClicked and
 * onLaterClicked. onCreateView copies the two boolean arguments into args before anything reads
 * them, so both click handlers depend on it having run. "Later" then either restarts at the main
 * activity or moves on inside the navigation graph.
 */
package com.jalbebex.android.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.AppUpgradeFragmentArgs;
import app.databinding2.AppUpgradeBinding;
import app.di.component.Injectable;
import app.util.ExternalLinks;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

/**
 * Asks the user to upgrade the app. A forced upgrade has no "later"; otherwise "later" carries on
 * to the main screen or to the account screen, as showDashboard says.
 */
public class AppUpgradeFragment extends DialogFragment implements Injectable {

    public AppUpgradeBinding binding;

    public AppUpgradeFragmentArgs args;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument reads as false, so a caller that passes nothing gets a cancelable
        // dialog whose "later" goes to the account screen.
        args = new AppUpgradeFragmentArgs();
        Bundle bundle = requireArguments();
        args.arguments.put("showDashboard", bundle.getBoolean("showDashboard"));
        args.arguments.put("forceUpgrade", bundle.getBoolean("forceUpgrade"));
        // With a forced prompt, back and taps outside the dialog leave it open.
        setCancelable(!args.getForceUpgrade());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_upgrade, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setHasUpgrade(args.getForceUpgrade());
        return binding.getRoot();
    }

    /**
     * Only opens the store; the dialog is not dismissed here.
     */
    public void onUpgradeClicked() {
        ExternalLinks.openAppStore(requireContext());
    }

    public void onLaterClicked() {
        // The dialog is dismissed first. The dashboard branch then finishes the host activity, so
        // back from MainActivity does not return to this screen.
        dismiss();
        if (args.getShowDashboard()) {
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        } else {
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.showAccount));
        }
    }
}
