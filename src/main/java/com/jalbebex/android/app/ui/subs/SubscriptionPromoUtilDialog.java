/*
 * Shows a free-trial or plan-promotion offer on top of FreeTrialDialogFragment. onCreate copies
 * the fragment arguments into inherited fields, and onCreateView binds them to the layout and
 * reports a trial-promo or plan-promo view to IterableManager. The layout's actions reach
 * onPlansClick, which defers to activateFreeTrial, or applySubscription. applySubscription sends
 * this device's registration id with the session's plan name and turns loading on before queuing
 * the request with a PlanActivationCallback.
 */
package com.jalbebex.android.app.ui.subs;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.evrivo.dialog.FreeTrialDialogFragment;
import app.evrivo.dialog.PlanActivationCallback;
import app.account.settings.DeviceViewModel;
import app.events.EventViewModel;
import app.analytics.IterableManager;
import app.databinding2.SubscriptionPromoBinding;

import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPromoUtilDialog extends FreeTrialDialogFragment {


    public SubscriptionPromoBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Argument keys are copied into the inherited fields exactly as paired here. productId
            // comes from free_trial_days and falls back to 7 when the key is missing or the value
            // is not positive, so 0 becomes 7.
            enabled = getArguments().getBoolean("is_baby_camera");
            deviceType = getArguments().getInt("plan_promotion_type");
            trialStarted = getArguments().getBoolean("is_free_plan_promotion");
            registrationId = getArguments().getString("device_registration_id");
            macAddress = getArguments().getString("source");
            productId = getArguments().getInt("free_trial_days");
            planId = getArguments().getString("device_fw_version");
            if (productId <= 0) {
                productId = 7;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Both view models come from the activity scope, so they are shared with the host activity
        // rather than owned by this dialog.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.subscription_offer_dialog, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());



        binding.setTrialAvailable(enabled);
        binding.setRemainingDays(deviceType);
        binding.setPurchasable(trialStarted);
        // In this layout, autoRenew serves as the loading state: false at first and switched by
        // setLoading.
        binding.setAutoRenew(false);
        binding.setPromoDialog(this);
        // subscribed follows orientation. It is set from isPortrait here and updated in
        // onConfigurationChanged, false in landscape and true otherwise.
        binding.setSubscribed(isPortrait());


        binding.setBadgeCount(productId);

        // trialStarted picks which promo view is reported, with macAddress, taken from the
        // "source" argument, as its value.
        if(trialStarted){
            IterableManager.getInstance().trackFreeTrialPromo(macAddress);
        }else{
            IterableManager.getInstance().trackViewPlanPromotion(macAddress);
        }


        return binding.getRoot();
    }

    public void onPlansClick(Boolean openBrowser) {
        super.activateFreeTrial(openBrowser);

    }


    @Override
    public void setLoading(boolean isLoading) {
        binding.setAutoRenew(isLoading);
    }

    public void applySubscription() {
        List<String> deviceIds = new ArrayList<>();
        // A one-element list holding this dialog's registration id. A missing argument still adds
        // a null entry.
        deviceIds.add(registrationId);

        ApplyDeviceListSubscription applyDeviceListSubscription = new ApplyDeviceListSubscription(deviceIds, session.getPlanName());
        // Loading is turned on before the call is queued, so the layout shows it while the request
        // is in flight.
        setLoading(true);
        viewModel.applySubscription(session.getSessionToken(), applyDeviceListSubscription).enqueue(new PlanActivationCallback(this));


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setSubscribed(false);
        } else {
            binding.setSubscribed(true);

        }
    }
}
