/*
 * Runs a scheduled job that reads a profile id from the job extras and queues a feeding data fetch
 * for it through the injected FeedingWidget.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import app.feeding.widget.FeedingWidget;
import app.api.AppContext;

import javax.inject.Inject;

public class FeedingWidgetDataUpdateJobService extends JobService {


    @Inject
    public FeedingWidget widgetUpdater;

    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();

    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int sdkVersion = Build.VERSION.SDK_INT;
        final String profileId;
        if (null == params) {
            return true;
        }
        // A missing extra yields an empty profile id, which is still passed on.
        profileId = params.getExtras().getString("widget_profile_id_feeding", "");
        widgetUpdater.enqueueFetchFeedingData(AppContext.appContext, profileId);
        // Passing false asks the scheduler not to reschedule this job.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        // Returning false means a stopped job is not retried.
        return false;
    }
}
