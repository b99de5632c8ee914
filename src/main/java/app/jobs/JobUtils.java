/*
 * Cancels every job this app scheduled with JobScheduler. It does nothing for a null context or
 * below Lollipop, where JobScheduler does not exist.
 */
package app.jobs;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public class JobUtils {

    public static void cancelAllJobs(Context applicationContext) {
        if (applicationContext == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler tm = (JobScheduler)
                    applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            tm.cancelAll();
        }
    }
}
