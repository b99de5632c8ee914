/*
 * Decides whether to post a growth-tracking reminder for a baby profile, and keeps the reminder
 * chain going. For type 5030 while the baby is under two, it queues a type 5010 job some days
 * ahead and a 5030 job at the monthly birthday time. It posts only when no growth entry exists
 * (type 5024), or when the last entry is older than a day threshold from remote settings, and the
 * global tracker switch is on. Age text, title and notification are built on a new thread, and the
 * optional callback runs there after posting.
 */
package app.norlera.reminder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsLogger;
import app.api.AppContext;
import app.norlera.profile.BabyAge;
import app.notifications.NotificationDispatcher;
import app.prefs.AppPreferences;
import app.storage.PrefsStore;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.babytracker.notification.KnowMoreReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.util.Calendar;
import java.util.UUID;

import javax.inject.Inject;

public class GrowthReminder {
    /**
     * These are defaults only; every handleGrowthReminder call overwrites both from remote
     * settings before using them.
     */
    public int repeatReminderDays = 10;
    public int previousDateCheckDays = 5;
    /**
     * 86400000 ms per day, which fits in an int.
     */
    public long dayMillis = 1000 * 3600 * 24;
    public AppPreferences preferences;
    public AnalyticsLogger analytics;
    public RemoteSettings remoteConfig;

    @Inject
    public GrowthReminder(AppPreferences preferences, AnalyticsLogger analytics, RemoteSettings remoteConfig) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
    }

    public void handleGrowthReminder(final Class targetCalledFrom,
                                     final String profileId,
                                     final String babyName,
                                     final String dob,
                                     final int reminderType,
                                     TrackerUtil.SchedulerType schedulerType,
                                     final ReminderCallback reminderCallback)
    {
        BabyAge babyAge = NorleRaUtil.calculateAgeFromString(dob);
        // Integer.valueOf throws NumberFormatException on an empty or non-integer remote value,
        // before anything is scheduled or posted.
        repeatReminderDays = Integer.valueOf(remoteConfig.getString("growth_repeat_reminder"));
        previousDateCheckDays  = Integer.valueOf(remoteConfig.getString("growth_previous_date_check"));

        // reschedule both reminders while the baby is younger than 2 years
        if (reminderType == 5030 && babyAge.getYears() < 2) {
            long monthlyBdayRepeatTime = TrackerUtil.getMonthlyBirthdayTime(dob);
            // The int day count times the long dayMillis is computed as long. With 10 days this is
            // now + 864000000 ms.
            long repeat = Calendar.getInstance().getTimeInMillis() + (repeatReminderDays * dayMillis);
            Log.d(getTag(), "Growth scheduler is set for repeat at " + repeat + "monthly bday reminder at " + monthlyBdayRepeatTime);

            Scheduler scheduler = TrackerScheduler.getScheduler(schedulerType);
            // Only type 5030 enters this branch, so a 5010 job does not queue further jobs itself.
            scheduler.scheduleJob(targetCalledFrom, profileId, babyName, dob, 5010, repeat, 1);
            scheduler.scheduleJob(targetCalledFrom, profileId, babyName, dob, 5030, monthlyBdayRepeatTime, 1);
        }

        //check previous data

        //If there is last entry then dont show notification.
        boolean canAddNotification = false;
        // The last growth entry time in ms; 0 means nothing was recorded.
        final long lastRecordedDateInMilliSec = PrefsStore.getInstance().getLong("growth_last_data" + profileId, 0L);
        long defaultTime = 1*dayMillis;
        Log.d(getTag(), "previous data time is " + lastRecordedDateInMilliSec);

        //create condition for no data time
        switch (reminderType) {
            // Type 5024 posts only when nothing was ever recorded and skips the age check below.
            case 5024:
                if (lastRecordedDateInMilliSec == 0)
                    canAddNotification = true;
                break;
            case 5010:
                // For 5010 and 5030 the threshold is a day count, compared with diffDays below.
                defaultTime = repeatReminderDays;
                break;
            case 5030:
                defaultTime = previousDateCheckDays;
                break;
        }

        //set the condition
        if(reminderType != 5024) {
            Log.d(getTag(), "current time is " + Calendar.getInstance().getTimeInMillis() + " and time to check is" + defaultTime);
            // Integer division floors to whole days. With a threshold of 5, an entry 6.5 days old
            // gives 6 > 5 and posts, while 5.9 days gives 5 and does not. With no entry (0) the
            // result is days since the epoch, so the reminder posts.
            long diffDays = (Calendar.getInstance().getTimeInMillis() - lastRecordedDateInMilliSec) / (dayMillis);

            canAddNotification = diffDays > defaultTime;

            if (canAddNotification) {
                Log.d(getTag(), "No previous data post notification");
            } else {
                Log.d(getTag(), "previous data is present . Do not post notification");
            }
        }


        if(canAddNotification) {

            // Scheduling above has already happened, so this switch only silences the
            // notification.
            boolean canPostNotification = preferences.getBoolean("baby_tracker_enable_disable_key", true);

            if (canPostNotification) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(getTag(), "profile Id for " + babyName + " for setting launch activity " + profileId);
                        Intent intentM = new Intent(AppContext.appContext, NorleRaLaunchActivity.class);
                        intentM.putExtra("go_to_screen", 1);
                        intentM.putExtra("go_to_screen_reason",1);
                        intentM.putExtra("go_to_profile",profileId);
                        intentM.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The offset 1000 differs from the feeding reminder's 6000 for the same
                        // profile, so the two PendingIntents keep separate extras. profileId must
                        // be a UUID string, or fromString throws in this thread.
                        PendingIntent pintent1 = PendingIntent.getActivity(AppContext.appContext, UUID.fromString(profileId).hashCode() + 1000, intentM, PendingIntent.FLAG_UPDATE_CURRENT);
                        // When the month part is positive, the text is the total months: 1 year 3
                        // months gives "15" with the plural string, and exactly 1 month uses the
                        // singular. Otherwise it is the day count when days ≥ 1. It stays empty
                        // when days is 0, which selects the default title.
                        String ageText = "";
                        if(babyAge.getMonths() > 0) {
                            int ageMonth = babyAge.getMonths();
                            if(babyAge.getYears() > 0) {
                                ageMonth += babyAge.getYears() * 12;
                            }
                            String months = AppContext.appContext.getResources().getString(R.string.months);
                            if(1 == ageMonth) {
                                months = AppContext.appContext.getResources().getString(R.string.month);
                            }
                            ageText = ageMonth + " " + months;
                        } else if (babyAge.getDays() > 1) {
                            ageText = babyAge.getDays() + " " +AppContext.appContext.getResources().getString(R.string.days);
                        } else if (babyAge.getDays() == 1) {
                            ageText = babyAge.getDays() + " " +AppContext.appContext.getResources().getString(R.string.days);
                        }

                        String title;
                        // Type 5030 and the other types use different title strings, both filled
                        // with name and age text.
                        if(reminderType == 5030) {
                            if (TextUtils.isEmpty(ageText)) {
                                title = AppContext.appContext.getString(R.string.growth_notification_title_default,babyName);
                            } else {
                                title = AppContext.appContext.getString(R.string.growth_notification_title1,babyName,ageText);
                            }
                        } else {
                            if (TextUtils.isEmpty(ageText)) {
                                title = AppContext.appContext.getString(R.string.growth_notification_title_default,babyName);
                            } else {
                                title = AppContext.appContext.getString(R.string.growth_notification_title2,babyName,ageText);
                            }
                        }

                        analytics.logEvent("growth_reminder_post_event");
                        Notification n = buildNotification(AppContext.appContext,profileId,title,pintent1).build();
                        Log.d(getTag(), "profile Id for " + babyName + " for posting notification" + profileId +" hash code "+UUID.fromString(profileId).hashCode());
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                        // Issue the notification
                        notificationManager.notify(UUID.fromString(profileId).hashCode(), n);
                        if(reminderCallback != null)
                        {
                            reminderCallback.onComplete();
                        }
                    }
                }).start();
            }
        }

    }

    /**
     * The layout matches the feeding reminder except for the caller's title. The big picture comes
     * from tracker_paid_promo_image_url, and a know-more action is added when
     * tracker_know_more_url is non-empty.
     */
    public NotificationCompat.Builder buildNotification(Context context,String profileId,String title,PendingIntent pintent1 )
    {
        Bitmap bitmap = NorleRaUtil.loadProfileImage(profileId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContext.appContext.getResources(),R.drawable.ic_profile_bg);
        }

        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setColor(ContextCompat.getColor(AppContext.appContext, R.color.colorPrimary))
                .setContentText((AppContext.appContext.getString(R.string.growth_notification_msg)))
                .setContentIntent(pintent1)
                .setLargeIcon(bitmap
                        /* Large icon */);

        Bitmap image = NotificationDispatcher.downloadBitmap(remoteConfig.getString("tracker_paid_promo_image_url"), false);
        if(image != null) {
            notBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)
                    .setBigContentTitle(title).setSummaryText(AppContext.appContext.getString(R.string.growth_notification_msg)))
                    .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(false));
        }


        String know_more_url = remoteConfig.getString("tracker_know_more_url");
        if(!TextUtils.isEmpty(know_more_url)) {
            Intent knowMoreIntent = new Intent(AppContext.appContext, KnowMoreReceiver.class);
            knowMoreIntent.putExtra("tracker_know_more_url",know_more_url);
            // The fixed request code 1234 makes every profile share one broadcast PendingIntent.
            // FLAG_UPDATE_CURRENT replaces its extra with the latest URL.
            PendingIntent knowMorePendingIntent = PendingIntent.getBroadcast(AppContext.appContext,
                    1234, knowMoreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action action = new NotificationCompat.Action(0, AppContext.appContext.getString(R.string.growth_notification_know_more), knowMorePendingIntent);
            notBuilder.addAction(action);
        }

        // Channels are required from API 26 onward, so the id is set only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notBuilder.setChannelId("baby_tracker_hubble_id");
        }

        return notBuilder;
    }

    public static String getTag() {
        return "b.a.a.a.a.a.j.b";
    }
}
