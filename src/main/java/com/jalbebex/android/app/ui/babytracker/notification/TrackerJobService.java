/*
 * Runs a growth reminder as a JobScheduler job. onCreate injects the reminder and the analytics
 * logger. onStartJob logs an event, then reads the notification type, profile id, name and birth
 * date from the job extras. It passes them to the growth reminder with the JOBSCH type. The job is
 * held open until the reminder's callback calls jobFinished.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import app.analytics.AnalyticsLogger;
import app.norlera.reminder.GrowthReminder;
import app.norlera.reminder.ReminderCallback;

import common.util.KeyBuilder;

import com.jalbebex.sdk.utils.TrackerUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class TrackerJobService extends JobService {

    public static final String TAG = TrackerJobService.class.getName();

    @Inject
    public GrowthReminder growthScheduler;

    @Inject
    public AnalyticsLogger analytics;

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate so they are ready when onStartJob runs.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        analytics.logEvent("growth_reminder_event");
        int sdkInt = Build.VERSION.SDK_INT;
        if (params != null) {
            PersistableBundle bundle = params.getExtras();
            // A missing type reads as 0, the same default the alarm receiver uses.
            int requestCode = bundle.getInt("growth_notification_type", 0);
            String profileId = bundle.getString("profile_ID");
            String profileName = bundle.getString("profile_name");
            String profileDob = bundle.getString("profile_baby_dob");
            KeyBuilder.debugLog("Tracker job service for request code ", requestCode, TAG);
            growthScheduler.handleGrowthReminder(TrackerJobService.class, profileId, profileName, profileDob, requestCode, TrackerUtil.SchedulerType.JOBSCH, new ReminderCallback() {
                @Override
                public void onComplete() {
                    // false means the completed run is not retried.
                    jobFinished(params, false);
                }
            });
        }
        // true keeps the job alive past this method. The system treats it as running until
        // jobFinished is called from the callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a job stopped by the system is not rescheduled.
        return false;
    }
}
