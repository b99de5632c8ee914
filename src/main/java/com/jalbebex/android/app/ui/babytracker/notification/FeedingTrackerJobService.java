/*
 * Runs a feeding reminder as a JobScheduler job. onCreate injects the reminder and the analytics
 * logger. onStartJob logs an event, reads the profile id and name from the job extras and hands
 * them to the feeding reminder with the JOBSCH type. The job stays open until the reminder's
 * callback calls jobFinished.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import app.norlera.reminder.FeedingReminder;
import app.norlera.reminder.ReminderCallback;

import com.jalbebex.sdk.utils.TrackerUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class FeedingTrackerJobService extends JobService {

    public static final String TAG = FeedingTrackerJobService.class.getName();

    @Inject
    public FeedingReminder trackerScheduler;

    @Inject
    public AnalyticsLogger analytics;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so both fields are set before the system can call
        // onStartJob.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        analytics.logEvent("feeding_reminder_event");
        int sdkInt = Build.VERSION.SDK_INT;
        if (params != null) {
            PersistableBundle bundle = params.getExtras();
            String profileId = bundle.getString("profile_ID");
            String profileName = bundle.getString("profile_name");
            Log.d(TAG, "Tracker job service for feeding ");
            trackerScheduler.handleFeedingReminder(FeedingTrackerJobService.class, profileId, profileName, TrackerUtil.SchedulerType.JOBSCH, new ReminderCallback() {
                @Override
                public void onComplete() {
                    // false tells the system this run needs no retry.
                    jobFinished(params, false);
                }
            });
        }
        // true tells JobScheduler the work continues after this method returns, so the job ends
        // only through jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means the job is not rescheduled when the system stops it early.
        return false;
    }
}
