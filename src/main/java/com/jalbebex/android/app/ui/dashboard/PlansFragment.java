/*
 * Dashboard plan screen built on PlanFragment: it inflates the plans layout, takes the plan and
 * device ViewModels from the activity, and shows either the user's plans or the free plan. While
 * started it listens on EventBus and reloads plans when a matching DeviceValue event arrives. Plan
 * sync starts on start when the stored "user_plan_interval" is 0, and stops on stop once
 * planLoaded is true.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.OnboardingPagerBinding;
import app.account.settings.DeviceViewModel;
import app.account.settings.PlanFragment;
import app.account.settings.PlanViewModel;
import app.util.DeviceUtils2;
import app.util.ScreenTracker;
import app.api.DeviceValue;
import app.api.FragmentScopedHolder;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlansFragment extends PlanFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory3;

    @Override
    public void refreshData() {
        // A non-null, non-empty plan array is applied; null or empty falls back to the free plan.
        planDetails.getUserPlans().observe(this, (rSub) -> {
            if (rSub != null && rSub.length > 0) {
                applyUserPlans(rSub);
            } else {
                showFreePlan();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        planBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_plans, container, false);
        planBinding.setLifecycleOwner(this);
        bindingHolder = new FragmentScopedHolder<OnboardingPagerBinding>(this, planBinding);
        setupViews();
        return planBinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceValue dv) {
        // Reloads only when both kind and count equal these exact values; every other event is
        // ignored.
        if (dv.kind == 4101 && dv.count == 0x6000) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), "Dashboard Plan");
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        refreshPlanPrice();
        // Registered in onStart and unregistered in onStop, so events are received only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        // The default of 0 means a missing key also starts the sync.
        if (appConfig.getLong("user_plan_interval", 0L) == 0L) {
            DeviceUtils2.startPlanSync(getContext(), true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (planLoaded) {
            DeviceUtils2.stopPlanSync(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels come from the activity's store, so their state is shared with other
        // fragments of the same activity.
        planDetails = new ViewModelProvider(requireActivity(), viewModelFactory3).get(PlanViewModel.class);
        planBinding.setPagerViewModel(planDetails);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory3).get(DeviceViewModel.class);
        // The registration id is set from the session token before the device list is requested.
        deviceViewModel.setRegistrationId(accountRepository.getSessionToken());
        deviceViewModel.getDeviceListResource();
        onPlanSetupDone();
    }
}
