/*
 * Schedules and cancels a one-shot sleep-progress refresh for a single widget id through the alarm
 * service. The alarm fires a broadcast to the sleep widget provider five minutes after scheduling,
 * carrying the widget id. Schedule and cancel must build matching intents and request codes so
 * that the cancel call reaches the same pending intent.
 */
package app.norlera.widget.update.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;

public class AlarmUpdateScheduler implements UpdateScheduler{
    /**
     * Shared instance, created lazily by the scheduler factory.
     */
    public static AlarmUpdateScheduler instance;
    public final String logTag = JobUpdateScheduler.class.getName();

    @Override
    public void scheduleUpdate(int id) {

        Intent alarmIntent = new Intent(AppContext.appContext,
                SleepAppWidgetProviderX4.class);
        alarmIntent.setAction("action_view_update_progress_sleep");
        alarmIntent.putExtra("selected_sleep_widget_id", id);
        Log.d(logTag, "Setting sleep progress update alarm ");

        // Request code id plus 2901 gives each widget its own pending intent, so widget 5 uses
        // code 2906. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent pending3 = PendingIntent.getBroadcast(AppContext.appContext, id + 2901, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager2 = (AlarmManager) AppContext.appContext.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first drops any earlier alarm for this widget, so repeated calls leave a
        // single pending refresh.
        alarmManager2.cancel(pending3);

        // From API 23 the idle-allowed variant lets the alarm fire while the device dozes. 300000
        // ms is five minutes from now.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager2.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 300000L,
                    pending3);
            Log.d(logTag, "Set sleep progress alarm exact while idle");

        } else {
            alarmManager2.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 300000L,
                    pending3);
            Log.d(logTag, "Set sleep progress alarm exact");
        }
    }

    @Override
    public void cancelUpdate(int id) {
        PendingIntent pending = null;
        Intent alarmIntent2 = new Intent(AppContext.appContext,
                SleepAppWidgetProviderX4.class);
        // The action must match the scheduled intent so the same PendingIntent is found
        alarmIntent2.setAction("action_view_update_progress_sleep");
        // Uses the same request code formula as scheduleUpdate; a different code would address a
        // different pending intent.
        pending = PendingIntent.getBroadcast(AppContext.appContext, id + 2901, alarmIntent2,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Log.d(logTag, "Canceling sleep progress alarm");
        if(pending != null) {
            AlarmManager alarmManager2 = (AlarmManager) AppContext.appContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager2.cancel(pending);
        } else {
            Log.d(logTag, "No sleep progress alarm for ");
        }

    }
}
