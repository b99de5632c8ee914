/*
 * Collects why a user turned down or let lapse a free trial, from a radio group with a free-text
 * option. onCreate reads isPromoFeedback from the arguments, and it picks the preference key and
 * the analytics label used later. onCreateView binds the layout and makes a tap on the text field
 * select the "others" option. submitFeedback reads the selection, and for every choice except
 * radioOne it saves a flag and calls TrialUtils.markTrialDialogShown. It then logs to analytics
 * and Iterable and dismisses.
 */
package com.jalbebex.android.app.ui.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.IterableManager;
import app.databinding2.FreeTrialFeedbackBinding;
import app.prefs.BackupPreferences;
import app.trial.TrialUtils;
import app.evrivo.dialog.FreeTrialDialogFragment;

import com.hubbleconnected.hubbleready.R;

/**
 * Dialog fragment created to take the feedback.
 */
public class FreeTrialFeedbackDialog extends FreeTrialDialogFragment {

    /**
     * Stays false when there are no arguments, so the dialog then uses the expiry key and the
     * "ft_expire_feedback" label.
     */
    public boolean isPromoFeedback;

    public FreeTrialFeedbackBinding binding;

    /**
     * This public method is used to submit the feedback, based on what option users have selected,
     * and then closes the dialog.
     */
    public void submitFeedback() {
        String type = null;
        boolean submitFlag = false;
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to the
        // final else branch.
        int id = binding.radioGroup.getCheckedRadioButtonId();

        if (id == binding.radioOne.getId()) {
            // radioOne ("too_busy") is the only choice that leaves submitFlag false, so no
            // preference is saved for it, though it is still logged and tracked.
            submitFlag = false;
            type = "too_busy";
        } else if (id == binding.radioFive.getId()) {
            submitFlag = true;
            type = "no_interested";
        } else if (id == binding.radioFour.getId()) {
            submitFlag = true;
            type = "privacy_concern";
        } else if (id == binding.radioThree.getId()) {
            submitFlag = true;
            type = "too_expensive";
        } else if (id == binding.radioTwo.getId()) {
            submitFlag = true;
            type = "others_";
            if (binding.feedbackInput.getText() != null) {
                // The typed text is appended directly, so input "cost" gives "others_cost", and an
                // empty field leaves "others_".
                type = type + binding.feedbackInput.getText().toString();
            }
        } else {
            // With no selection the flag is still saved, but type stays null and is passed as null
            // to both trackers.
            submitFlag = true;
        }

        if (submitFlag) {
            if (isPromoFeedback) {
                BackupPreferences backupPreferences = deviceSettingsHelper;
                backupPreferences.saveBoolean("view_ft_promo_feeback", true);
                TrialUtils.markTrialDialogShown(backupPreferences);
            } else {
                BackupPreferences backupPreferences = deviceSettingsHelper;
                backupPreferences.saveBoolean("view_ft_expire_feedback", true);
                TrialUtils.markTrialDialogShown(backupPreferences);
            }
        }

        analyticsLogger.logFeedback(isPromoFeedback ? "ft_promo_feedback" : "ft_expire_feedback", type);

        IterableManager.getInstance().trackFeedback(isPromoFeedback, type);

        dismiss();
    }

    /**
     * This public method is used to get the required variable value that are sent as part of
     * bundle, when shared.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.isPromoFeedback = getArguments().getBoolean("free_trial_promo_feedback");
        }
    }

    /**
     * This public method is used to define the corresponding views that need to be displayed.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.free_trial_feedback,
                null,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDialog(this);
        binding.setFeedbackEnabled(isPromoFeedback);

        binding.feedbackInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP selects radioTwo, so a finished tap on the field picks "others".
                // Returning false lets the touch still reach the text field for focus and typing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.radioTwo.setChecked(true);
                }
                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * No loading state is shown in this dialog.
     */
    @Override
    public void setLoading(boolean flag) {


    }

}
