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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.analytics.IterableManager;
import app.util.RemoteSettings;
import app.databinding2.FreeTrialOverBinding;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.events.EventViewModel;
import app.subscription.dao.SubscriptionPlanDao;
import app.prefs2.PlainPreferences;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

/**
 * Fragment class created for updating the UI, once free trial period is over.
 */
public class FreeTrialOverDialog extends FreeTrialDialogFragment {

    public long discount;

    public String discountExpiryDate;

    public boolean hasFreeTrialPlan = false;

    public FreeTrialOverBinding binding;

    public boolean autoPopUp = false;

    @Override
    public void dismiss() {
        // The base dismissal runs first, so any feedback dialog opened below appears after this
        // one is closed.
        super.dismiss();

        if (autoPopUp) {
            PlainPreferences prefs = deviceSettingsHelper;
            RemoteSettings settings = subscriptionHelper;

            boolean showFeedbackDialog = false;
            if (registrationId != null) {
                // The expiry view count is kept per device and reads 0 when nothing is stored.
                long count = prefs.getLong("view_ft_expire_count_view" + "_" + registrationId, 0);

                long showDialog = settings.getLong("viewfinder_free_trial_over_show_dialog_num_time");
                long resetValue = settings.getLong("free_trial_show_dialog_num_times_after_cycle");

                // Feedback is asked only when the count exactly equals the first threshold or the
                // threshold plus the cycle value. For example, thresholds 2 and 4 fire at counts 2
                // and 6 only.
                showFeedbackDialog = count == showDialog || count == showDialog + resetValue;
            }

            if (showFeedbackDialog) {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                Bundle extras = new Bundle();
                // Passing false makes the feedback dialog store its answer under the expiry key.
                extras.putBoolean("free_trial_promo_feedback", false);
                navController.navigate(R.id.free_trial_feedback_dialog, extras);
            }
        }
    }

    @Override
    public void resetPreferences() {
        // The flag is cleared before the base handling, so a dismissal on this path skips the
        // feedback check.
        autoPopUp = false;
        super.resetPreferences();
    }

    @Override
    public void goToManagePage() {
        // Leaving for the manage page also skips the feedback check.
        autoPopUp = false;
        super.goToManagePage();
    }

    @Override
    public void setLoading(boolean flag) {

    }

    /**
     * Used to reset the layout UI based on orientation changes.
     *
     * @param newConfig this represent new configuration info for screen.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // This matches onCreateView, where the flag is true in portrait.
            binding.setHiddenFlag(false);
        } else {
            binding.setHiddenFlag(true);
        }

    }

    /**
     * Used to get the argument values that must be passed along with corresponding keys.
     *
     * @param savedInstanceState this contains the previously saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enabled = getArguments().getBoolean("is_baby_camera");
            // A missing discount reads as 0, which hides the discount section.
            discount = getArguments().getLong("discount", 0);
            registrationId = getArguments().getString("device_registration_id");
            discountExpiryDate = getArguments().getString("discount_expiry_date");
            hasFreeTrialPlan = getArguments().getBoolean("free_trial_plan_status", false);
            autoPopUp = getArguments().getBoolean("auto_pop_up", false);
        }
    }

    /**
     * Used to create the corresponding UI for the default orientation of device.
     *
     * @param inflater           this represent the inflater.
     * @param container          this represent the parent element where to display the corresponding UI.
     * @param savedInstanceState this represent the previous state of activity UI.
     * @return View this returns the view after inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.free_trial_over_dialog, null, false);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setShowTrial(enabled);
        // This is a placeholder until onStart loads the paid plan with the most devices.
        binding.setCountValue(15);

        // This is replaced in onStart by the cloud storage of the paid plan with the largest
        // storage.
        binding.setNumberValue(productId);
        binding.setFreeTrialDialog(this);
        // The discount text and its expiry are shown only for a positive discount; otherwise both
        // are blanked.
        if (discount > 0) {
            binding.setVisibleFlag(true);
            binding.setText(String.valueOf(discount));
            binding.setSubtitle(discountExpiryDate);
        } else {
            binding.setVisibleFlag(false);
            binding.setText(getResources().getString(R.string.blank));
            binding.setSubtitle(getResources().getString(R.string.blank));

        }

        binding.setHiddenFlag(isPortrait());
        // This reflects the "free_trial_plan_status" argument, which defaults to false.
        binding.setEnabledFlag(hasFreeTrialPlan);

        return binding.getRoot();

    }

    /**
     * This public method is triggered internally to perform corresponding operation when
     * onStart method call is triggered from system.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Database lookups run on the disk IO executor, off the main thread.
        executor.diskIO().execute(() -> {
            SubscriptionPlanInfo info = ((SubscriptionPlanDao) deviceRepository).findLargestStoragePaidPlan();
            if (info != null) {
                if (binding != null) {
                    binding.setNumberValue(info.getCloudStorage());
                }
            }

            info = ((SubscriptionPlanDao) deviceRepository).findMaxDevicesPaidPlan();
            if (info != null) {
                if (binding != null) {
                    binding.setCountValue(info.getMaxDevices());
                }
            }
        });
        // onStart runs each time the dialog becomes visible, so the notice is tracked on every
        // return, not just once.
        IterableManager.getInstance().trackFreeTrialOverNotice();
    }
}
