/*
 * Turns a scheduled job into a widget refresh: it reads the widget id from the job's extras and
 * broadcasts "action_view_update_progress_sleep" with that id to SleepAppWidgetProviderX4, which
 * then resumes the progress view for that widget.
 */
package com.jalbebex.android.app.ui.norlera.widget.sleepwidget;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.api.AppContext;

public class SleepProgressJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {

        int sdkInt = Build.VERSION.SDK_INT;
        if (params != null) {
            // A missing id falls back to 0, which matches no widget unless one really has id 0.
            int appWidgetId = params.getExtras().getInt("selected_sleep_widget_id", 0);
            Context context = AppContext.appContext;
            Intent refreshRemindOrTitle = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
            refreshRemindOrTitle.setAction("action_view_update_progress_sleep");
            refreshRemindOrTitle.putExtra("selected_sleep_widget_id", appWidgetId);
            context.sendBroadcast(refreshRemindOrTitle);
            // Finished at once with no reschedule, so returning true below leaves no work pending.
            jobFinished(params, false);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A stopped job is not retried.
        return false;
    }
}
