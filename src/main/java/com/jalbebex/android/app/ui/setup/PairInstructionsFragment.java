/*
 * Shows pairing instructions for the device chosen earlier in setup, then moves on to the
 * discovery screen that matches its setup mode. The DiscoverViewModel comes from the activity, so
 * it holds the same device as the earlier steps. The layout calls navigateToNextStep through the
 * bound fragment. R here is the navigation-ui library's class, used for the container id, so app
 * resources are written with their full package.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;

import app.setup.listeners.DiscoverViewModel;
import app.databinding2.PairInstructionsBinding;
import app.di.component.Injectable;

import javax.inject.Inject;

public class PairInstructionsFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public DiscoverViewModel setupViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fetched before inflating so the binding can receive it right away. This is the only
        // place it is set, so navigateToNextStep needs the view to have been created.
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);
        PairInstructionsBinding binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_pair_instructions, container, false);
        binding.setFragment(this);
        binding.setViewModel(setupViewModel);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    public void navigateToNextStep() {
        // The container id comes from the imported navigation-ui R and must match the nav host in
        // the activity layout.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.container);
        // branches by the declaration order of the setup modes
        switch (setupViewModel.getDevice().getSetupMode().ordinal()) {

            // Ordinals 0 and 1 lead to device discovery, and 2 and 4 to Bluetooth discovery.
            // Ordinal 3 leads to the QR flow, which opens the compatibility check first when the
            // device asks for it. Any other ordinal leaves the user on this screen, so adding or
            // moving an enum constant changes the route.
            case 0:
            case 1:
                navController.navigate(new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showDeviceDiscoveryFragment));
                break;
            case 2:
            case 4:
                navController.navigate(new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showBluetoothDiscoverFragment));
                break;
            case 3:
                if (setupViewModel.getDevice().isQRCOdeCompatibilityCheckNeeded()) {
                    navController.navigate(new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showQrCodeCompatibility));
                } else {
                    navController.navigate(new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showQrCodeInstructions));
                }
                break;

        }
    }

}
