/*
 * Returns a shared update scheduler for a scheduler type, creating each implementation on its
 * first use.
 */
package app.norlera.widget.update.scheduler;

import android.os.Build;
import android.util.Log;

import com.jalbebex.sdk.utils.TrackerUtil;

public class SchedulerFactory {

    public static UpdateScheduler getScheduler(TrackerUtil.SchedulerType type) {
        Log.d("", "Scheduler Type:"+type);
        // ordinal 1 selects the job scheduler, every other type uses alarms
        if (type.ordinal() == 1) {
            // Before Lollipop the job type falls through to the alarm scheduler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.d("", "Set  job scheduler");
                if (JobUpdateScheduler.instance == null) {
                    JobUpdateScheduler.instance = new JobUpdateScheduler();
                }
                return JobUpdateScheduler.instance;
            }
        }
        // Every path except the job scheduler on Lollipop and later ends here.
        if (AlarmUpdateScheduler.instance == null) {
            AlarmUpdateScheduler.instance = new AlarmUpdateScheduler();
        }
        return AlarmUpdateScheduler.instance;
    }
}
