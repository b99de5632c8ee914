/*
 * Shows a compatibility screen whose layout receives this fragment and the shared
 * DiscoverViewModel. The layout can call back into one of two public navigation methods to branch
 * the setup flow. One branch goes to device support and the other to the QR-code instructions. The
 * toolbar setup matches the other setup screens, with the up arrow acting as back.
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
import app.databinding2.QRCodeCompatibilityBinding;
import app.di.component.Injectable;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class QRCodeCompatibilityFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public DiscoverViewModel viewModel;

    public void navigateToDeviceSupport() {

        // Both navigation methods resolve the host through the activity and the same container id,
        // so they work from any view this fragment owns.
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceSupportFragment);

        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);


    }

    public void navigateToQrCodeInstructions() {

        // This is the path into the QR-code branch, which leads to QrCodeInstructionsFragment and
        // then to QR-code generation.
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showQrCodeInstructions);

        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Using the activity as owner shares one DiscoverViewModel across all setup screens, so
        // selections made earlier in the flow are still present here.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        QRCodeCompatibilityBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_compatibility, container, false);

        binding.setFragment(this);
        // This layout names its variable viewModel, while the power-instructions layout names the
        // same object deviceItem.
        binding.setViewModel(viewModel);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Back on the toolbar pops the back stack exactly as the system back key does.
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
