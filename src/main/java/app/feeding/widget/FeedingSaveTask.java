/*
 * Saves one feeding record handed over by a widget job, then follows up on it. The job service
 * passes in itself and the work intent. run reads a serialized FeedingData and a profile id from
 * the intent extras and stores the record through the service's repository. It then records an
 * analytics event, shows a toast and logs a widget event. Three seconds later, on the service's
 * handler, it may schedule a reminder job, and it always asks both widget providers to refresh
 * their time text.
 */
package app.feeding.widget;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.analytics.IterableManager;
import app.api.AppContext;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;

import com.jalbebex.android.app.ui.babytracker.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

public class FeedingSaveTask implements Runnable{
    public final TrackerWidgetJobIntentService jobService;
    public final Intent workIntent;

    public FeedingSaveTask(TrackerWidgetJobIntentService jobService, Intent workIntent) {
        this.jobService = jobService;
        this.workIntent = workIntent;
    }

    @Override
    public void run() {
        // This profile id comes from the intent extra and goes only to the scheduler; the
        // preference keys below use feedingData.profileId instead.
        String selectedProfileId = workIntent.getStringExtra("widget_feeding_name");
        FeedingData feedingData = (FeedingData)workIntent.getSerializableExtra("feeding_data");
        jobService.feedingRepository.addFeeding(feedingData);
        IterableManager.getInstance().trackNorleRaEvent(206, null,null);
        Toast.makeText(AppContext.appContext, AppContext.appContext.getString(R.string.feeding_success_msg), Toast.LENGTH_LONG).show();

        jobService.widgetHelper.logEvent("tracker_feeding");

        // Schedule the feeding reminder and refresh the widget time a little later
        jobService.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reminders count as on when no flag is stored for the profile, because the
                // default is true.
                boolean isDuration = jobService.preferences.getBoolean("feeding_reminder_enable_flag_" + feedingData.profileId, true);
                if (isDuration) {
                    TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                    int sdkVersion = Build.VERSION.SDK_INT;
                    Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                    // Falls back to 10800000 ms, which is 3 hours, when the profile has no saved
                    // reminder duration.
                    long duration = jobService.preferences.getLong("feeding_reminder_duration_"+feedingData.profileId, 10800000L);

                    scheduler.schedule(FeedingTrackerJobService.class, feedingData.profileId, selectedProfileId, 6030, duration, 1);
                }
                FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
            }
        }, 3000);

    }
}
