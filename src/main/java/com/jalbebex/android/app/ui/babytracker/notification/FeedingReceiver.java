/*
 * Handles a feeding reminder alarm broadcast by passing the "profile_ID" and "profile_name" extras
 * to the injected feeding reminder, with the ALARM scheduler type and no completion callback.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.norlera.reminder.FeedingReminder;

import com.jalbebex.sdk.utils.TrackerUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class FeedingReceiver extends BroadcastReceiver {

    @Inject
    public FeedingReminder trackerScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The scheduler field is filled only by this injection, so it must run before the field is
        // used.
        AndroidInjection.inject(FeedingReceiver.this, context);
        if (intent != null) {
            String profileId = intent.getStringExtra("profile_ID");
            String profileName = intent.getStringExtra("profile_name");
            trackerScheduler.handleFeedingReminder(FeedingReceiver.class, profileId, profileName, TrackerUtil.SchedulerType.ALARM, null);
        }
    }
}
