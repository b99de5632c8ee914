/*
 * Shows the QR-code instructions screen. The layout receives only this fragment, which it can use
 * to call navigateToQrCodeGeneration and move on to QrCodeGenerationFragment. The binding is
 * created in onCreateView and kept in a fragment-scoped holder. onViewCreated then binds the
 * fragment and sets the toolbar up as an action bar whose up arrow acts as back.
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
import app.databinding2.QrCodeInstructionsBinding;
import app.di.component.Injectable;
import app.api.FragmentScopedHolder;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class QrCodeInstructionsFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the binding from onCreateView so that onViewCreated can reach it after the view has
     * been created.
     */
    public FragmentScopedHolder<QrCodeInstructionsBinding> bindingHolder;

    public void navigateToQrCodeGeneration() {
        // navigate to QR-Code generation
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showQrCodeGeneration);

        // The controller is found through the activity and the container id, as on the other setup
        // screens, and no arguments are passed.
        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        QrCodeInstructionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_instructions, container, false);

        // The holder is tied to this fragment. Later callbacks read the binding through
        // bindingHolder.value instead of a plain field.
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        return  binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Requesting the view model creates the activity-scoped DiscoverViewModel if no earlier
        // screen has done so. The reference itself stays local to this method.
        DiscoverViewModel viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        // No lifecycle owner or view model is set on this binding. The layout can therefore use
        // only the fragment variable.
        bindingHolder.value.setFragment(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(bindingHolder.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow triggers back navigation instead of going to a fixed destination.
        bindingHolder.value.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
