/*
 * Hosts a bottom navigation bar linked to the NavController of a nested NavHostFragment.
 * onCreateView inflates the layout and keeps its binding in a fragment-scoped holder.
 * onViewCreated then finds the bar and controller, connects them, and listens for destination
 * changes. On each change the listener shows the bar for the five top-level tabs, and tells the
 * host activity whether the devices tab or another tab is current before it rebuilds the options
 * menu. showShowcaseHints queues a hint for each of those five tab items. Several calls cast the
 * host to FlavourBaseActivity, so hosting this fragment in any other activity throws
 * ClassCastException.
 */
package com.jalbebex.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.ui.BaseFragment;
import app.databinding2.BottomNavBinding;
import app.di.component.Injectable;
import app.api.FragmentScopedHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.util.ShowCaseUtils;
import com.hubbleconnected.hubbleready.R;

public class MonitorMainFragment extends BaseFragment implements Injectable {
    /**
     * Set in onCreateView; onViewCreated reads the binding back through its value field.
     */
    public FragmentScopedHolder<BottomNavBinding> bindingHolder;
    public NavController navController;
    /**
     * Stays null until onViewCreated assigns it, so setBottomNavVisible and showShowcaseHints must
     * not run earlier.
     */
    public BottomNavigationView bottomNavigation;

    public void setBottomNavVisible(boolean visible) {
        if (visible) {
            bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
            bottomNavigation.setVisibility(View.GONE);
        }
    }
    /**
     * Queues one hint for each of the five tabs, in the same order the tabs are listed here.
     * addMenu is called only after all five are queued. Each item is looked up by its menu id, so
     * a missing id passes null to the queue.
     */
    public void showShowcaseHints() {
        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(
                bottomNavigation.findViewById(R.id.devicesFragment),
                ShowCaseUtils.HINT_TYPE.HOME,
                null);
        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(
                bottomNavigation.findViewById(R.id.galleryFragment),
                ShowCaseUtils.HINT_TYPE.GALLERY,
                null);
        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(
                bottomNavigation.findViewById(R.id.eventsFragment),
                ShowCaseUtils.HINT_TYPE.EVENTS,
                null);
        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(
                bottomNavigation.findViewById(R.id.plansFragment),
                ShowCaseUtils.HINT_TYPE.PLAN,
                null);
        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(
                bottomNavigation.findViewById(R.id.accountSettingsFragment),
                ShowCaseUtils.HINT_TYPE.ACCOUNT,
                null);
        ((FlavourBaseActivity) requireActivity()).addMenu();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so fields persist. The views are
        // still recreated, which is why onCreateView and onViewCreated reassign the binding, bar
        // and controller.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final BottomNavBinding bottomNavBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_monitor_main, container, false);
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        bottomNavBinding.setLifecycleOwner(this);
        bindingHolder = new FragmentScopedHolder<>(this, bottomNavBinding);
        return bottomNavBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomNavigation = bindingHolder.value.getRoot().findViewById(R.id.monitorBottomNavigation);
        // The nav host is a child fragment of this one. If the layout lacks it, findFragmentById
        // returns null and this line throws NullPointerException.
        navController = ((androidx.navigation.fragment.NavHostFragment) getChildFragmentManager().findFragmentById(R.id.monitorBottomNavFragment)).getNavController();
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        // A null tint list leaves each icon in its own drawable colors instead of tinting selected
        // and unselected states.
        bottomNavigation.setItemIconTintList(null);
        navController.addOnDestinationChangedListener((NavController controller, NavDestination destination, Bundle arguments) -> {
            // Only these five destinations show the bar. This listener never hides it, so hiding
            // depends on other callers passing false to setBottomNavVisible.
            if (destination.getId() == R.id.devicesFragment ||
                    destination.getId() == R.id.galleryFragment ||
                    destination.getId() == R.id.eventsFragment ||
                    destination.getId() == R.id.plansFragment ||
                    destination.getId() == R.id.accountSettingsFragment) {
                setBottomNavVisible(true);
            }
            // Only the devices destination counts as the MONITOR tab; every other destination,
            // including non-tab ones, is OTHERS. The options menu is invalidated in both cases so
            // it is rebuilt for the new tab.
            if (destination.getId() != R.id.devicesFragment) {
                ((FlavourBaseActivity) requireActivity()).setMenuTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
                requireActivity().invalidateOptionsMenu();
            } else {
                ((FlavourBaseActivity) requireActivity()).setMenuTab(FlavourBaseActivity.CURRENT_TAB.MONITOR);
                requireActivity().invalidateOptionsMenu();
            }
        });
        // Once a reselected listener is set, BottomNavigationView no longer reports a tap on the
        // current tab as a new selection, so reselecting a tab does nothing.
        bottomNavigation.setOnNavigationItemReselectedListener(item -> {
        });
    }
}
