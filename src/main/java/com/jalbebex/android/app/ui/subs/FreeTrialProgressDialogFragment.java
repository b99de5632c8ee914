package com.jalbebex.android.app.ui.subs;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.IterableManager;
import app.databinding2.FreeTrialProgressBinding;
import app.account.settings.DeviceViewModel;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.events.EventViewModel;
import app.subscription.dao.SubscriptionPlanDao;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

/**
 * Dialog fragment created displaying the progress bar.
 */
public class FreeTrialProgressDialogFragment extends FreeTrialDialogFragment {

    public long discount;

    public String discountExpiryDate;

    public String currentFreeTrialDays;

    public FreeTrialProgressBinding binding;

    @Override
    public void setLoading(boolean flag) {

    }

    /**
     * This public method is used to reset/adjust the screen UI based on orientation changes.
     *
     * @param newConfig This represents the new available configuration information.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The progress view is shown only in portrait, matching the initial isPortrait()
            // value.
            binding.setShowProgress(false);
        } else {
            binding.setShowProgress(true);
        }
    }

    /**
     * This public method is used to fetch/get the data that is being sent as part of argument to
     * bundle, when calling this method.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enabled = getArguments().getBoolean("is_baby_camera");
            // A missing argument reads as 0 here; no default day count is applied.
            productId = getArguments().getInt("free_trial_days");
            currentFreeTrialDays = getArguments().getString("current_free_trial_days");
            discount = getArguments().getLong("discount", 0);
            discountExpiryDate = getArguments().getString("discount_expiry_date");
            macAddress = getArguments().getString("source");
        }
    }

    /**
     * This public method is used to display the corresponding views for the user, based on what
     * is being sent as part of the bundle.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_progress_dialog, null, false);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFreeTrial(enabled);
        // This starts with the free trial days argument and is replaced in onStart by the
        // FREE_TRIAL plan's cloud storage.
        binding.setProgress(productId);
        // The discount text and its expiry are shown only for a positive discount; otherwise both
        // are blanked.
        if (discount > 0) {
            binding.setShowClose(true);
            binding.setMessage(String.valueOf(discount));
            binding.setSubtitle(discountExpiryDate);
        } else {
            binding.setShowClose(false);
            binding.setMessage(getResources().getString(R.string.blank));
            binding.setSubtitle(getResources().getString(R.string.blank));

        }
        binding.setShowProgress(isPortrait());
        // A remaining-days value of exactly "0" shows the last-day text instead of a number.
        if (currentFreeTrialDays != null && (currentFreeTrialDays.compareTo("0") == 0)) {
            binding.setPrice(getResources().getString(R.string.last_day));
        } else {
            binding.setPrice(String.valueOf(currentFreeTrialDays));
        }
        // This is a placeholder until onStart loads the paid plan with the most devices.
        binding.setDayCount(15);

        binding.setDialogFragment(this);

        // The promo is tracked only when a "source" argument was passed.
        if (macAddress != null) {
            IterableManager.getInstance().trackFreeTrialPromo(macAddress);
        }

        return binding.getRoot();
    }

    /**
     * This method is triggered internally by system to perform corresponding operation when start
     * window or UI is launched or displayed.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Database lookups run on the disk IO executor, off the main thread.
        executor.diskIO().execute(() -> {
            SubscriptionPlanInfo info = ((SubscriptionPlanDao) deviceRepository).findFirstByPlanType("FREE_TRIAL");
            if (info != null) {
                if (binding != null) {
                    binding.setProgress(info.getCloudStorage());
                }
            }

            info = ((SubscriptionPlanDao) deviceRepository).findMaxDevicesPaidPlan();
            if (info != null) {
                if (binding != null) {
                    binding.setDayCount(info.getMaxDevices());
                }
            }
        });
    }

}
