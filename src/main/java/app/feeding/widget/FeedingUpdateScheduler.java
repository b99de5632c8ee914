/*
 * Schedules and cancels a one-shot JobScheduler job that runs FeedingWidgetDataUpdateJobService
 * for a baby profile. The job id is the profile UUID's hashCode plus 1928, so scheduling and both
 * cancel paths arrive at the same id for the same profile, and scheduling again replaces the
 * pending job. cancelUpdateForWidget finds the profile through the widget_selected_profile key
 * that FeedingWidgetHelper writes.
 */
package app.feeding.widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import app.api.AppContext;
import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService;

import java.util.UUID;

import javax.inject.Inject;

public class FeedingUpdateScheduler {

    public final String logTag = FeedingUpdateScheduler.class.getName();
    public AppPreferences preferences;

    @Inject
    public FeedingUpdateScheduler(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Does nothing when the widget has no stored profile; a stored value that is not a UUID makes
     * UUID.fromString throw IllegalArgumentException.
     */
    public void cancelUpdateForWidget(int appWidgetId) {

        int sdkInt = Build.VERSION.SDK_INT;
        String profileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
        if (!TextUtils.isEmpty(profileId)) {
            Log.d(logTag, "Cancelling feeding update scheduler for 1928");

            UUID uuid = UUID.fromString(profileId);
            JobScheduler jobScheduler = (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Int addition wraps: a hashCode of Integer.MAX_VALUE gives Integer.MIN_VALUE + 1927,
            // which still equals the id built in scheduleDataUpdate.
            jobScheduler.cancel(uuid.hashCode() + 1928);
        }
    }

    public void scheduleDataUpdate(String profileId) {

        int sdkInt = Build.VERSION.SDK_INT;
        if (!TextUtils.isEmpty(profileId)) {
            Log.d(logTag, "Setting feeding data update scheduler ");
            int widgetTrackerId = 1928;
            ComponentName serviceName = new ComponentName(AppContext.appContext, FeedingWidgetDataUpdateJobService.class);

            UUID uuid = UUID.fromString(profileId);
            JobInfo.Builder builder = new JobInfo.Builder(uuid.hashCode() + widgetTrackerId,
                    serviceName);
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString("widget_profile_id_feeding", profileId);
            builder.setExtras(bundle);
            // Persisted jobs are kept across a device reboot.
            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // Minimum latency and override deadline are both 900000 ms (15 minutes), so the job
            // runs once at about that point, and the deadline lets it run then even if the network
            // constraint is not met.
            builder.setMinimumLatency(900000L);
            builder.setOverrideDeadline(900000L);
            JobScheduler jobScheduler = (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            jobScheduler.schedule(builder.build());
        }
    }

    public void cancelUpdateForProfile(String profileId) {

        int sdkInt = Build.VERSION.SDK_INT;
        if (!TextUtils.isEmpty(profileId)) {
            Log.d(logTag, "Cancelling feeding update scheduler for 1928");

            UUID uuid = UUID.fromString(profileId);
            JobScheduler jobScheduler = (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(uuid.hashCode() + 1928);
        }
    }


}
