/*
 * Builds the device-category setup screen. All of its work happens in onCreateView: it inflates
 * the data-bound layout, fills a DeviceCategoryAdapter with the items from DeviceCategoryProvider,
 * and makes the layout's toolbar the activity's action bar, with an up arrow that acts like Back.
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

import app.ui.adapter.DeviceCategoryAdapter;
import app.databinding2.DeviceCategoryListBinding;
import app.di.component.Injectable;
import app.setup.SetupDeviceItem;

import com.jalbebex.android.app.model.category.DeviceCategoryProvider;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class DeviceCategoryListFragment extends Fragment implements Injectable {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        DeviceCategoryListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_category, container, false);
        binding.setFragment(this);
        // The list is read each time the view is created, so coming back to this screen rebuilds
        // it from the provider.
        List<SetupDeviceItem> deviceItems = DeviceCategoryProvider.getDeviceList(requireContext());
        DeviceCategoryAdapter adapter = new DeviceCategoryAdapter(requireActivity());
        adapter.setCategories(deviceItems);
        // The adapter is handed to the layout as its categoryItem variable, so the layout decides
        // where it is shown.
        binding.setCategoryItem(adapter);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The casts above throw ClassCastException if the host is not an AppCompatActivity.
        binding.toolbar.setNavigationOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
        return binding.getRoot();

    }
}
