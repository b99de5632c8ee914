/*
 * Handles a growth reminder alarm. It reads the notification type, profile id, name and birth date
 * extras, logs the type, and passes them all to the growth reminder with the ALARM scheduler type
 * and no callback.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.norlera.reminder.GrowthReminder;

import common.util.KeyBuilder;

import com.jalbebex.sdk.utils.TrackerUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class GrowthReceiver extends BroadcastReceiver {
    public static final String TAG = GrowthReceiver.class.getName();

    @Inject
    public GrowthReminder growthScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if (intent != null) {
            // If the "growth_notification_type" extra is missing, the request code is 0, and that
            // 0 is passed on unchanged.
            int requestCode = intent.getIntExtra("growth_notification_type", 0);
            String profileId = intent.getStringExtra("profile_ID");
            String profileName = intent.getStringExtra("profile_name");
            String profileDob = intent.getStringExtra("profile_baby_dob");
            // The log call only shows which reminder type arrived; it has no effect on scheduling.
            KeyBuilder.debugLog("Growth receiver for request code ", requestCode, TAG);
            growthScheduler.handleGrowthReminder(GrowthReceiver.class, profileId,
                    profileName, profileDob, requestCode, TrackerUtil.SchedulerType.ALARM, null);
        }
    }
}
