/*
 * Runs a recurring feeding reminder for one baby profile. Each call first reschedules itself
 * through the tracker scheduler at the profile's stored interval, then decides whether to post
 * now. Posting needs both the profile flag and the global tracker switch. It is also skipped
 * inside an optional daily quiet window stored as HH:mm strings. The notification is built and
 * posted on a new thread, and the optional callback runs on that thread afterwards.
 */
package app.norlera.reminder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsLogger;
import app.api.AppContext;
import app.notifications.NotificationDispatcher;
import app.prefs.AppPreferences;
import app.tracker.scheduler.TrackerScheduler;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

public class FeedingReminder {
    public AppPreferences preferences;
    public AnalyticsLogger analytics;
    public RemoteSettings remoteConfig;

    @Inject
    public FeedingReminder(AppPreferences preferences, AnalyticsLogger analytics, RemoteSettings remoteConfig) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
    }

    public void handleFeedingReminder(Class targetCalledFrom,
                                      String profileId,
                                      final String babyName,
                                      TrackerUtil.SchedulerType schedulerType ,
                                      final ReminderCallback reminderCallback) {
        Log.e(getTag(), "Received feeding reminder for " + babyName);
        // Reminders default to on. When a profile's flag is false, this call neither reschedules
        // nor posts, so no further feeding reminder is queued from here.
        boolean isEnabled = preferences.getBoolean("feeding_reminder_enable_flag_" +profileId,true);
        if(isEnabled) {
            // The default interval is 10800000 ms, which is three hours.
            final long interval = preferences.getLong("feeding_reminder_duration_" +profileId,10800000l);
            //Schedule to be called again
            TrackerScheduler.getScheduler(schedulerType).schedule(targetCalledFrom,profileId, babyName,6030, interval,
                    1);

            // Rescheduling has already happened above, so turning off this global switch only
            // silences the notification; the reminder chain keeps running.
            boolean isAlarmenabled = preferences.getBoolean("baby_tracker_enable_disable_key", true);
            if (isAlarmenabled) {

                // when a timeout period is set, no notification is posted inside it
                boolean isSet = preferences.getBoolean("feeding_reminder_timeout_flag_" + profileId, false);

                boolean allowNotification = true;

                if (isSet) {

                    try {
                        // Both bounds and the current time go through the same HH:mm pattern, so
                        // they all land on one base day and only the time of day is compared. The
                        // day shifts below handle windows that cross midnight.
                        DateFormat formatter1 = new SimpleDateFormat("HH:mm");
                        String currentTime = formatter1.format(new Date(System.currentTimeMillis()));
                        String startTime = preferences.getString("feeding_reminder_timeout_start_flag_" + profileId, "23:00");
                        String endTime = preferences.getString("feeding_reminder_timeout_end_flag_" + profileId, "06:00");

                        String STATR_TIME = startTime;
                        String END_TIME = endTime;

                        Date time1 = formatter1.parse(STATR_TIME);
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(time1);

                        Date currentdate = formatter1.parse(currentTime);
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.setTime(currentdate);

                        Date time2 = formatter1.parse(END_TIME);

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(time2);

                        // A current time earlier than the end counts as the next day. For the
                        // defaults 23:00 to 06:00 at 02:00: now becomes day 2 02:00, which is not
                        // before the start (day 1 23:00). It is after the end (day 1 06:00), so
                        // the end moves to day 2 06:00, and now is before it, so the notification
                        // is suppressed. At 12:00, now is before 23:00, so it is allowed.
                        if (currentdate.compareTo(time2) < 0) {
                            calendar3.add(Calendar.DATE, 1);
                            currentdate = calendar3.getTime();
                        }

                        // A start earlier than the end means a same-day window. For 08:00 to 20:00
                        // at 12:00, now and the start both move to day 2 and the end becomes day 2
                        // 20:00, so 12:00 is suppressed. At 21:00, now is before day 2 08:00, so
                        // it is allowed.
                        if (time1.compareTo(time2) < 0) {
                            calendar1.add(Calendar.DATE, 1);
                            time1 = calendar1.getTime();
                        }
                        if (currentdate.before(time1)) {
                            allowNotification = true;
                        } else {
                            if (currentdate.after(time2)) {
                                calendar2.add(Calendar.DATE, 1);
                                time2 = calendar2.getTime();
                            }

                            // inside the timeout period while the current time is before its end
                            if (currentdate.before(time2)) {
                                allowNotification = false;
                            } else {
                                allowNotification = true;
                            }
                        }
                        Log.d(getTag(), " Allow notification "+allowNotification);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d(getTag(), " Allow notification ");
                }

                if(allowNotification) {
                    // buildNotification fetches a bitmap through downloadBitmap, so building and
                    // posting run on a new thread rather than the caller's.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(getTag(), " Condition met profile Id for " + babyName + " for setting launch activity " + profileId);
                            Intent intentM = new Intent(AppContext.appContext, NorleRaLaunchActivity.class);
                            intentM.putExtra("go_to_screen_reason",1);
                            intentM.putExtra("go_to_profile",profileId);
                            intentM.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // profileId must be a UUID string, or UUID.fromString throws here and
                            // nothing is posted. The offset 6000 keeps this PendingIntent apart
                            // from the growth reminder's (offset 1000) for the same profile, so
                            // FLAG_UPDATE_CURRENT does not overwrite its extras.
                            PendingIntent pintent1 = PendingIntent.getActivity(AppContext.appContext, (UUID.fromString(profileId).hashCode() + 6000), intentM, PendingIntent.FLAG_UPDATE_CURRENT);
                            analytics.logEvent("feeding_reminder_post_event");
                            Notification n = buildNotification(AppContext.appContext,profileId,babyName,pintent1).build();
                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                            // Issue the notification
                            notificationManager.notify(UUID.fromString(profileId).hashCode() + 6030, n);
                            // This is reached only after posting; disabled or suppressed calls
                            // never invoke the callback.
                            if(reminderCallback != null)
                            {
                                reminderCallback.onComplete();
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * The large icon is the profile image, or a bundled placeholder when none loads. The
     * big-picture style is added only when the image from the feeding_reminder_url setting comes
     * back non-null.
     */
    public NotificationCompat.Builder buildNotification(Context context,String profileId,String babyName,PendingIntent pintent1 )
    {
        Bitmap bitmap = NorleRaUtil.loadProfileImage(profileId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContext.appContext.getResources(),R.drawable.ic_profile_bg);
        }

        String contentTitle = AppContext.appContext.getString(R.string.feeding_notification_title,babyName);
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(contentTitle)
                .setColor(ContextCompat.getColor(AppContext.appContext, R.color.colorPrimary))
                .setContentText((AppContext.appContext.getString(R.string.feeding_notification_msg)))
                .setContentIntent(pintent1)
                .setLargeIcon(bitmap
                        /* Large icon */);

        Bitmap image = NotificationDispatcher.downloadBitmap(remoteConfig.getString("feeding_reminder_url"),false);
        if(image != null) {
            notBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)
                    .setBigContentTitle(contentTitle).setSummaryText(AppContext.appContext.getString(R.string.feeding_notification_msg)))
                    .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(false));
        }

        // Notification channels are required from API 26 onward, so the channel id is set only
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notBuilder.setChannelId("baby_tracker_hubble_id");
        }
        return notBuilder;
    }


    public static String getTag() {
        return "b.a.a.a.a.a.j.a";
    }
}
