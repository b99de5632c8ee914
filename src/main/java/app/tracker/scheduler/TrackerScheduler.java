/*
 * Turns a reminder request into either a one-shot AlarmManager broadcast or a persisted
 * JobScheduler job aimed at the target class. getScheduler keeps one lazily made instance of each
 * kind. schedule() converts a relative delay into an absolute trigger time before calling the
 * subclass's scheduleJob. Both subclasses derive one integer from profile and type with requestId,
 * the alarm one as the PendingIntent request code and the job one as the job id. That way
 * scheduling, cancelling and checking for the same profile and type all hit the same entry.
 */
package app.tracker.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.jalbebex.sdk.utils.TrackerUtil;

import app.api.AppContext;

/**
 * Hands out the reminder scheduler of a type: alarms (AlarmManager, to a receiver) or jobs
 * (JobScheduler, to a job service). Both key a reminder by the profile id's hash plus its type.
 */
public abstract class TrackerScheduler implements Scheduler {
    /**
     * Extra keys read by the target; the job variant puts the same keys into a PersistableBundle.
     */
    public static final String PROFILE_ID = "profile_ID";
    public static final String PROFILE_NAME = "profile_name";
    public static final String PROFILE_DOB = "profile_baby_dob";
    public static final String TYPE = "growth_notification_type";

    private static Scheduler alarmScheduler;
    private static Scheduler jobScheduler;

    /**
     * JOBSCH gives the job scheduler, and every other value gives alarms.
     */
    public static synchronized Scheduler getScheduler(TrackerUtil.SchedulerType type) {
        if (type == TrackerUtil.SchedulerType.JOBSCH) {
            if (jobScheduler == null) {
                jobScheduler = new JobTrackerScheduler();
            }
            return jobScheduler;
        }
        if (alarmScheduler == null) {
            alarmScheduler = new AlarmTrackerScheduler();
        }
        return alarmScheduler;
    }

    /**
     * For example, a profile id whose hash is 1000 with type 6030 gives 7030; the sum wraps on int
     * overflow.
     */
    static int requestId(String profileId, int type) {
        return profileId.hashCode() + type;
    }

    @Override
    public void schedule(Class<?> target, String profileId, String babyName, int type, long delayMillis, int count) {
        // No birth date is passed, so PROFILE_DOB is null for reminders scheduled this way.
        scheduleJob(target, profileId, babyName, null, type, System.currentTimeMillis() + delayMillis, count);
    }

    static final class AlarmTrackerScheduler extends TrackerScheduler {
        private PendingIntent pendingIntent(Class<?> target, String profileId, int type, Intent intent, int flags) {
            Context context = AppContext.appContext;
            // cancelJob and isJobScheduled pass no intent. A bare intent to the target still
            // matches the stored one, because PendingIntent matching ignores extras.
            if (intent == null) {
                intent = new Intent(context, target);
            }
            // FLAG_IMMUTABLE is added because newer Android versions require every PendingIntent
            // to state its mutability.
            return PendingIntent.getBroadcast(context, requestId(profileId, type), intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        public void scheduleJob(Class<?> target, String profileId, String babyName, String dob, int type, long triggerAtMillis, int count) {
            Intent intent = new Intent(AppContext.appContext, target);
            intent.putExtra(PROFILE_ID, profileId);
            intent.putExtra(PROFILE_NAME, babyName);
            intent.putExtra(PROFILE_DOB, dob);
            intent.putExtra(TYPE, type);
            AlarmManager alarmManager = (AlarmManager) AppContext.appContext.getSystemService(Context.ALARM_SERVICE);
            // FLAG_UPDATE_CURRENT swaps in the new extras, and set() with an equal PendingIntent
            // replaces the earlier alarm. RTC_WAKEUP fires on wall-clock time even while the
            // device sleeps.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis,
                    pendingIntent(target, profileId, type, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        @Override
        public void cancelJob(Class<?> target, String profileId, int type) {
            // FLAG_NO_CREATE returns null when no matching intent exists, so nothing is created
            // just to cancel it.
            PendingIntent pending = pendingIntent(target, profileId, type, null, PendingIntent.FLAG_NO_CREATE);
            if (pending != null) {
                AlarmManager alarmManager = (AlarmManager) AppContext.appContext.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pending);
                // Cancelling the PendingIntent too makes isJobScheduled report false afterwards.
                pending.cancel();
            }
        }

        @Override
        public boolean isJobScheduled(Class<?> target, String profileId, int type) {
            return pendingIntent(target, profileId, type, null, PendingIntent.FLAG_NO_CREATE) != null;
        }
    }

    static final class JobTrackerScheduler extends TrackerScheduler {
        private static JobScheduler jobs() {
            return (JobScheduler) AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }

        @Override
        public void scheduleJob(Class<?> target, String profileId, String babyName, String dob, int type, long triggerAtMillis, int count) {
            PersistableBundle extras = new PersistableBundle();
            extras.putString(PROFILE_ID, profileId);
            extras.putString(PROFILE_NAME, babyName);
            extras.putString(PROFILE_DOB, dob);
            extras.putInt(TYPE, type);
            // A trigger time already in the past gives 0, so the job may run at once.
            long delay = Math.max(0L, triggerAtMillis - System.currentTimeMillis());
            // The job id comes from requestId, so a second schedule for the same profile and type
            // replaces the pending job.
            JobInfo job = new JobInfo.Builder(requestId(profileId, type), new ComponentName(AppContext.appContext, target))
                    .setExtras(extras)
                    .setMinimumLatency(delay)
                    .setOverrideDeadline(delay)
                    .setPersisted(true)
                    .build();
            jobs().schedule(job);
        }

        @Override
        public void cancelJob(Class<?> target, String profileId, int type) {
            jobs().cancel(requestId(profileId, type));
        }

        @Override
        public boolean isJobScheduled(Class<?> target, String profileId, int type) {
            // getPendingJob returns null once the one-shot job has run or been cancelled.
            return jobs().getPendingJob(requestId(profileId, type)) != null;
        }
    }
}
