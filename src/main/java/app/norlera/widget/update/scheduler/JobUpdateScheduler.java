/*
 * Schedules and cancels a sleep-progress refresh job for one widget id through the platform job
 * scheduler, on Lollipop and later only. On older versions both calls do nothing. Cancel must
 * derive the job id the same way schedule does.
 */
package app.norlera.widget.update.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepProgressJobService;

public class JobUpdateScheduler implements UpdateScheduler{
    public static JobUpdateScheduler instance;
    public final String logTag = JobUpdateScheduler.class.getName();
    @Override
    public void scheduleUpdate(int id) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Log.d(logTag, "Setting sleep progress update scheduler ");
                ComponentName componentName = new ComponentName(AppContext.appContext,
                        SleepProgressJobService.class);
                // The job id is the widget id plus 1092, so widget 5 becomes job 1097;
                // cancelUpdate computes the same sum.
                JobInfo.Builder builder = new JobInfo.Builder(id + 1092,
                        componentName);
                PersistableBundle extras = new PersistableBundle();
                // The job service reads the widget id from this key.
                extras.putInt("selected_sleep_widget_id", id);
                builder.setExtras(extras);
                // A persisted job survives a reboot, and the job needs some network connection to
                // run.
                builder.setPersisted(true);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                // Equal minimum latency and deadline make the job due at five minutes.
                builder.setMinimumLatency(300000L);
                builder.setOverrideDeadline(300000L);

                JobScheduler jobScheduler = (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Scheduling with an existing job id replaces that job.
                jobScheduler.schedule(builder.build());
            }

    }

    @Override
    public void cancelUpdate(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d(logTag, "Cancelling feeding update scheduler for 1092");
            JobScheduler jobScheduler = (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(1092+id);
        }
    }
}
