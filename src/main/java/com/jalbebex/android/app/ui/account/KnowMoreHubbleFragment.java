/*
 * Inflates the layout and hands it this fragment so the layout can call onToolbarClick; the
 * fragment keeps no other state.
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
import androidx.navigation.Navigation;

import app.databinding2.KnowMoreBinding;
import app.di.component.Injectable;

import com.hubbleconnected.hubbleready.R;

/**
 * Shows the product introduction page in a web view; the binding loads the page. The toolbar
 * goes back.
 */
public class KnowMoreHubbleFragment extends Fragment implements Injectable {

    public KnowMoreBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_know_more_hubble, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * navigateUp leaves for the previous destination in the navigation back stack.
     */
    public void onToolbarClick() {
        Navigation.findNavController(requireView()).navigateUp();
    }
}
