/*
 * Shows a setup screen. It inflates a data-bound layout and gives the layout this fragment and the
 * activity-shared DiscoverViewModel. It also installs the layout's toolbar as the activity's
 * action bar, with an up arrow that acts as back. The layout can call navigateToPairInstructions
 * through its fragment variable to move the activity's navigation host on to the pair-instructions
 * destination.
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
import androidx.navigation.Navigation;

import app.setup.listeners.DiscoverViewModel;
import app.databinding2.PowerInstructionsBinding;
import app.di.component.Injectable;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class PowerInstructionsFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public DiscoverViewModel viewModel;

    public void navigateToPairInstructions() {
        // ActionOnlyNavDirections carries only a destination id and no arguments. Any state the
        // next screen needs has to come from elsewhere, such as the activity-scoped view model.
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showPairInstructions);
        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The provider is scoped to the activity, not this fragment, so every setup fragment here
        // that requests DiscoverViewModel gets the same instance and sees values set on earlier
        // screens. viewModelFactory is injected, so injection must finish before onCreateView
        // runs.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        PowerInstructionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_power_instructions, container, false);


        binding.setFragment(this);
        binding.setDeviceItem(viewModel);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's navigation icon behaves like the system back button instead of going to a
        // fixed destination.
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
}
