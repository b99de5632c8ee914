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
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.IterableManager;
import app.util.RemoteSettings;
import app.databinding2.FreeTrialPromoBinding;
import app.account.settings.DeviceViewModel;
import app.evrivo.dialog.FreeTrialDialogFragment;
import app.subscription.dao.SubscriptionPlanDao;
import app.prefs2.PlainPreferences;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

/**
 * Dialog fragment created for the Free Trail promotion.
 */
public class FreeTrailPromoDialog extends FreeTrialDialogFragment {

    public FreeTrialPromoBinding binding;

    public boolean autoPopUp = false;

    @Override
    public void dismiss() {
        // The base dismissal runs first, so any feedback dialog opened below appears after this
        // one is closed.
        super.dismiss();

        // The feedback check runs only for automatic pop-ups; the trial and privacy-policy paths
        // clear the flag before dismissing.
        if (autoPopUp) {
            PlainPreferences prefs = deviceSettingsHelper;
            RemoteSettings settings = subscriptionHelper;

            boolean showFeedbackDialog = false;
            if (registrationId != null) {
                // The view count is kept per device under "view_ft_promo_count_view_" plus the
                // registration id, and reads 0 when nothing is stored.
                long count = prefs.getLong("view_ft_promo_count_view" + "_" + registrationId, 0);

                long showDialog = settings.getLong("viewfinder_free_trial_availability_show_dialog_num_times");
                long resetValue = settings.getLong("free_trial_show_dialog_num_times_after_cycle");

                // Feedback is asked only when the count exactly equals the first threshold or the
                // threshold plus the cycle value. For example, with thresholds 3 and 5 it fires at
                // counts 3 and 8 only.
                showFeedbackDialog = count == showDialog || count == showDialog + resetValue;
            }

            if (showFeedbackDialog) {
                // Navigation uses the bottom-nav host of the activity rather than this dialog's
                // own controller.
                NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                Bundle extras = new Bundle();
                extras.putBoolean("free_trial_promo_feedback", true);
                navController.navigate(R.id.free_trial_feedback_dialog, extras);
            }
        }
    }

    /**
     * This method is used to set the button state of free trial button.
     */
    @Override
    public void setLoading(boolean loading) {
        binding.setCloudEnabled(!loading);
    }

    /**
     * The promo was turned down: the dialog closes, and for an automatic pop-up the feedback check
     * runs in dismiss().
     */
    public void onFreeCloudTrailPromoCancelled() {
        closeDialog();
    }

    /**
     * Clears the auto pop-up flag and hands over to the base dialog, which starts the trial.
     */
    public void onFreeCloudTrialPromoTriggered() {
        // The flag is cleared before the base handling, so a later dismiss() from this dialog
        // skips the feedback check.
        autoPopUp = false;
        super.activateFreeTrial(true);
    }

    /**
     * This public method is used to open the privacy policy page, when privacy policy option is clicked.
     */
    public void onPrivacyPolicyClicked() {
        // The flag is cleared before dismiss() so the feedback dialog does not open alongside the
        // privacy page.
        autoPopUp = false;
        dismiss();
        NavController navController = NavHostFragment.findNavController(this);
        Bundle extras = new Bundle();
        extras.putString("url", getString(R.string.privacy_policy_url));
        extras.putString("title", getString(R.string.privacy_policy));
        navController.navigate(R.id.webPageFragment, extras);
    }

    /**
     * This public method is used to adjust the screen, when orientation is changed.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.setCreditCardAdded(false);
        } else {
            binding.setCreditCardAdded(true);
        }
    }

    /**
     * This public method is used to get the required variable value that are sent as part of
     * bundle, when shared.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            enabled = getArguments().getBoolean("is_baby_camera");
            registrationId = getArguments().getString("device_registration_id");
            planId = getArguments().getString("device_fw_version");
            productId = getArguments().getInt("free_trial_days");
            macAddress = getArguments().getString("source");
            autoPopUp = getArguments().getBoolean("auto_pop_up", false);
            // A missing argument reads as 0, so zero or negative values fall back to 7 days.
            if (productId <= 0) {
                productId = 7;
            }
        }
    }

    /**
     * This public method is used for the corresponding views for the fragment.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        // The layout is inflated without a parent; the dialog attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.free_trial_promo_dialog,
                null,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.setVideoSleepMode(enabled);
        binding.setTrialDuration(productId);

        // This is a placeholder until onStart loads the paid plan with the most devices.
        binding.setCameraCount(15);
        binding.setCloudEnabled(true);
        binding.setPromoDialog(this);
        // This sets the initial orientation; onConfigurationChanged keeps it current afterwards.
        binding.setCreditCardAdded(isPortrait());

        // The promo is tracked only when a "source" argument was passed.
        if (macAddress != null) {
            IterableManager.getInstance().trackFreeTrialPromo(macAddress);
        }


        return binding.getRoot();
    }

    /**
     * This public method is used to load the cloud storage and the maximum device count of the
     * plans into the view.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Database lookups run on the disk IO executor, off the main thread.
        executor.diskIO().execute(() -> {
            // If no FREE_TRIAL plan is stored, the cloud storage value stays unset.
            SubscriptionPlanInfo info = ((SubscriptionPlanDao) deviceRepository).findFirstByPlanType("FREE_TRIAL");
            if (info != null) {

                binding.setSecureRecordingCount(info.getCloudStorage());

            }

            info = ((SubscriptionPlanDao) deviceRepository).findMaxDevicesPaidPlan();
            if (info != null) {
                if (binding != null) {
                    binding.setCameraCount(info.getMaxDevices());
                }
            }
        });
    }
}
