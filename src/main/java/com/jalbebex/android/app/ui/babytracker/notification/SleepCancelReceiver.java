/*
 * Ends a sleep session for the profile named in the "go_to_profile" extra. It cancels that
 * profile's sleep notification, zeroes its stored start and end times, and asks the sleep widget
 * helper to cancel the session.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.api.AppContext;
import app.prefs.AppPreferences;

import dagger.android.AndroidInjection;

import java.util.UUID;

import javax.inject.Inject;

public class SleepCancelReceiver extends BroadcastReceiver {
    @Inject
    public AppPreferences preferences;
    @Inject
    public SleepWidgetHelper sleepNotifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                String goToProfile = b.getString("go_to_profile");
                // A missing or empty extra does nothing. Otherwise the value must parse as a UUID,
                // or UUID.fromString throws before any preference is reset.
                if (!TextUtils.isEmpty(goToProfile)) {
                    // The sleep notification id is derived from the profile UUID
                    NotificationManagerCompat.from(AppContext.appContext).cancel(UUID.fromString(goToProfile).hashCode() + 1092);
                    // Keys are the profile id followed by the field name, so each profile's times
                    // are kept apart. Writing 0 clears them.
                    preferences.putInt(goToProfile + "sleep_start_time", 0);
                    preferences.putInt(goToProfile + "sleep_end_time", 0);
                    sleepNotifier.cancelSleepApp(context, goToProfile);
                }
            }
        }
    }
}
