/*
 * Shows the gallery screen as a tab strip over a pager whose pages come from a
 * GalleryPagerAdapter. onCreateView inflates the layout, links the tabs to the pager, installs the
 * toolbar as the action bar and stores the binding. onActivityCreated hides the host's top view
 * and marks the current tab. onResume flushes pending bindings and logs a screen view, and it
 * reads binding.value, so it relies on onCreateView having run first.
 */
package com.jalbebex.android.app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.adapter.GalleryPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.databinding2.ViewPagerTabBinding;
import app.di.component.Injectable;
import app.api.FragmentScopedHolder;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class GalleryFragment extends Fragment implements Injectable {

    @Inject
    public AnalyticsLogger analyticsTracker;
    /**
     * Assigned in onCreateView, which wraps the binding together with this fragment.
     */
    public FragmentScopedHolder<ViewPagerTabBinding> binding;

    public GalleryFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both casts assume the host is a MainActivity that is also a FlavourBaseActivity; any
        // other host throws ClassCastException here.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        ViewPagerTabBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        viewDataBinding.setLifecycleOwner(this);

        // Tabs take their titles and count from the pager; the adapter reaches the layout through
        // the tabModel variable and is built on the child fragment manager, so its pages are
        // nested inside this fragment.
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.viewPager);
        viewDataBinding.setTabModel(new GalleryPagerAdapter(getChildFragmentManager(), requireContext()));
        ((AppCompatActivity) requireActivity()).setSupportActionBar(viewDataBinding.toolbar);
        binding = new FragmentScopedHolder<>(this, viewDataBinding);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the pending tabModel binding now rather than on the next frame.
        binding.value.executePendingBindings();
        analyticsTracker.logScreen(getActivity(), "Dashboard Gallery");
    }
}
