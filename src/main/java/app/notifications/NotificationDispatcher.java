/*
 * Turns incoming HubbleNotification payloads into Android system notifications, app broadcasts and
 * stored device events. showNotification is the entry point: it picks exactly one branch from the
 * notification's kind, then separately writes an event row when the alert code is 1 to 4.
 * Device-event pushes go through dispatchNotification, which routes on alert code to event, media,
 * sensor-broadcast or default notifications. getNotificationTitle, getNotificationText and
 * getAlertMessage build the text, and downloadBitmap fetches optional pictures synchronously.
 * Notification ids are fixed per kind, so a newer notification of a kind replaces the one already
 * shown; several branches share id 3.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.sync.callback.BackgroundSyncStarter;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import app.analytics.AnalyticsLogger;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.EventDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.ZoneDao;
import app.trial.TrialUtils;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.notifications.HubbleNotification;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Extends NotificationBuilder, whose showCrmNotification and eight-argument showNotification
 * overload are reused by the CRM and default branches of showNotification.
 */
public class NotificationDispatcher extends NotificationBuilder {

    /**
     * Six durations in milliseconds, ascending from 5 minutes (300000 ms) to 3 hours (10800000
     * ms).
     */
    private static final long[] SNOOZE_DURATIONS = {
        TimeUnit.MINUTES.toMillis(5),
        TimeUnit.MINUTES.toMillis(10),
        TimeUnit.MINUTES.toMillis(15),
        TimeUnit.MINUTES.toMillis(30),
        TimeUnit.HOURS.toMillis(1),
        TimeUnit.HOURS.toMillis(3)};
    /**
     * Built once from context in the constructor; every notify and cancel call in this class goes
     * through it.
     */
    public NotificationManagerCompat notificationManager;
    public Context context;
    public UserPreferences prefs;
    public AppPreferences settings;
    /**
     * Looked up by MAC, name and registration id to decide whether a device belongs to the account
     * and to fetch its name, plan id, time zone and firmware.
     */
    public ReservedDao deviceStore;
    public AppSettings session;
    public AnalyticsLogger analytics;
    public RemoteSettings remoteConfig;
    /**
     * Resolves a device's plan id to a SubscriptionPlanInfo, so dispatchNotification can tell free
     * plans from paid ones for alert code 4.
     */
    public ZoneDao planRepository;
    /**
     * Receives the device events stored at the end of showNotification; that code requires the
     * runtime object to be an EventDao.
     */
    public DndSessionQueryDao eventDao;

    /**
     * Created by the injector, so every collaborator arrives ready to use; notificationManager is
     * the only field derived here, from context.
     */
    @Inject
    public NotificationDispatcher(
        Context context,
        UserPreferences userPreferences,
        AppPreferences appPreferences,
        ReservedDao deviceStore,
        AppSettings session,
        AnalyticsLogger analytics,
        RemoteSettings remoteConfig,
        ZoneDao planRepository,
        DndSessionQueryDao eventDao) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
        this.prefs = userPreferences;
        this.deviceStore = deviceStore;
        this.settings = appPreferences;
        this.session = session;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        this.planRepository = planRepository;
        this.eventDao = eventDao;
    }

    /**
     * Runs on the caller's thread and may block on image downloads in the subscription and plan
     * branches; pushId only matters for alert code 4 in dispatchNotification.
     */
    public void showNotification(HubbleNotification notification,
                                 Bundle extras,
                                 String pushId) {

        // The checks run in this order and the first true one wins, so a notification that is both
        // CRM and subscription is only shown as CRM.
        if (notification.isCrmNotification()) {
            showCrmNotification(extras, notification, context, notificationManager, getNotificationTitle(notification),
                R.drawable.ic_stat_notification, getPrimaryColor(),
                getHeaderIcon());
        } else if (notification.isSubscriptionNotification()) {
            String url = notification.getImageUrl();
            String description = getNotificationText(notification);
            // Title falls back from subscription name to getNotificationTitle, then to the app
            // name; the last null check only fires if that method also yields null.
            String title = notification.getSubscriptionName() != null
                ? notification.getSubscriptionName()
                : getNotificationTitle(notification);

            if (title == null) {
                title = context.getString(R.string.app_brand_application_name);
            }

            // Posted on the device channel with a big-text style, which the picture style below
            // replaces when a picture downloads.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "device_hubble_id")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setColor(getPrimaryColor())
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description));

            if (url != null) {
                // Full-size download; a null result (bad URL, network error, undecodable data)
                // keeps the text style.
                Bitmap bitmap = downloadBitmap(url, false);
                if (bitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(description))
                        .setLargeIcon(getHeaderIcon())
                        .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
                }
            }

            Bundle bundle = new Bundle();
            // Destination value 4 goes with the plans screen, matching the deep link target set
            // just below.
            bundle.putInt("com.hubbleconnected.hubbleready.launch_destination", 4);
            PendingIntent pendingIntent = new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.monitor_navigation_graph)
                .setDestination(R.id.plansFragment)
                .setArguments(bundle)
                .createPendingIntent();

            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // Id 3 is shared with plain, link and default notifications, so this replaces any of
            // them still showing.
            notificationManager.notify(3, builder.build());

        } else if (notification.isDeviceRemoved()) {
            // Two broadcasts carry the same MAC, one to refresh the camera list and one to remove
            // the device; both are skipped when context is null.
            final Intent intent = new Intent("broadcast.refresh_camera_list");
            intent.putExtra("extra.remove_device", notification.getMac());
            if (context != null) {
                context.sendBroadcast(intent);
            }
            //Remove device
            final Intent deviceRemoval = new Intent("broadcast.device_removal");
            deviceRemoval.putExtra("extra.remove_device", notification.getMac());
            if (context != null) {
                context.sendBroadcast(deviceRemoval);
            }

        } else if (notification.isSdCardNotification()) {

            // String values are checked before numeric alert codes, so a value of "201" wins even
            // if the alert code would map elsewhere; with no match the incoming message is shown
            // unchanged.
            if (notification.getValue().equalsIgnoreCase("201")) {
                notification.setMessage(String.format(
                    context.getString(R.string.sdcard_removed_on_camera),
                    notification.getCameraName()));
            } else if (notification.getValue().equalsIgnoreCase("200")) {
                notification.setMessage(
                    String.format(context.getString(R.string.sdcard_inserted_on_camera),
                        notification.getCameraName()));
            } else if (notification.getValue().equalsIgnoreCase("203")) {
                notification.setMessage(String.format(context.getString(R.string.sdcard_is_full_on_camera),
                    notification.getCameraName()));
            } else if (notification.getValue().equalsIgnoreCase("202")) {
                notification.setMessage(String.format(
                    context.getString(R.string.sdcard_is_nearly_full_on_camera),
                    notification.getCameraName()));
            } else if (notification.getAlertCode() == 26 || notification.getAlertCode() == 38) {
                // Codes 26 and 38 both select the inserted text, 32 removed, 33 nearly full and 34
                // full.
                notification.setMessage(
                    String.format(context.getString(R.string.sdcard_inserted_on_camera),
                        notification.getCameraName()));
            } else if (notification.getAlertCode() == 32) {
                notification.setMessage(String.format(
                    context.getString(R.string.sdcard_removed_on_camera),
                    notification.getCameraName()));
            } else if (notification.getAlertCode() == 33) {
                notification.setMessage(String.format(
                    context.getString(R.string.sdcard_is_nearly_full_on_camera),
                    notification.getCameraName()));
            } else if (notification.getAlertCode() == 34) {
                notification.setMessage(String.format(context.getString(R.string.sdcard_is_full_on_camera),
                    notification.getCameraName()));
            }
            // Posts with id 3 through the plain path, which picks up the message set above via
            // getNotificationText.
            showPlainNotification(notification);
        } else if (notification.isDefaultNotification()) {
            // Delegates to the inherited overload with this class's title, icon, colour and header
            // bitmap.
            showNotification(extras,
                notification,
                context,
                notificationManager,
                getNotificationTitle(notification),
                R.drawable.ic_stat_notification,
                getPrimaryColor(),
                getHeaderIcon());
        } else if (notification.isPlanNotification()) {

            String title = getNotificationTitle(notification);
            String detailText = notification.getMessage();
            String url = notification.getImageUrl();
            // Plan notifications use the general channel and their own id 6, so they do not
            // replace the id-3 notifications.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "general_hubble_id");

            builder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setColor(getPrimaryColor())
                .setContentText(notification.getMessage())
                .setLargeIcon(getHeaderIcon());

            if (url != null) {
                Bitmap bitmap = downloadBitmap(url, false);
                if (bitmap != null) {
                    // The picture style is only applied when a bitmap arrives; otherwise the
                    // notification keeps the plain content text with no expanded style.
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(detailText))
                        .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("com.hubbleconnected.hubbleready.launch_destination", 4);

            PendingIntent pendingIntent = new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.monitor_navigation_graph)
                .setDestination(R.id.plansFragment)
                .setArguments(bundle)
                .createPendingIntent();

            builder.setContentIntent(pendingIntent);
            // Unlike the subscription branch, setAutoCancel is already set in the chain above.
            notificationManager.notify(6, builder.build());
        } else if (notification.isIgnored()) {
            onIgnored();
        } else if (notification.isDeviceEvent()) {

            String macAddress = notification.getMac();
            String cameraName = notification.getCameraName();

            boolean isCameraAvailableInAccount = false;
            try {
                // Matching either the MAC or the camera name counts as being in the account; a
                // lookup exception leaves the flag false.
                DeviceList.DeviceData d = deviceStore.findDevice(macAddress);
                DeviceList.DeviceData d2 = deviceStore.findDeviceByName(cameraName);

                if (d != null || d2 != null) {
                    isCameraAvailableInAccount = true;
                }

            } catch (Exception e) {
                t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
            }

            t.a.a.c.a("Checking isCameraAvailableInAccount: "
                + "regId " + macAddress
                + ", name " + cameraName
                + ", isInAccount? " + isCameraAvailableInAccount, new Object[0]);
            // Dispatch happens only when the device is in the account and
            // session.isNotificationsEnabled() returns false; prepareForDispatch runs first so
            // dispatchNotification sees the prepared state.
            if (isCameraAvailableInAccount && !session.isNotificationsEnabled()) {
                notification.prepareForDispatch();
                dispatchNotification(notification, pushId);
            }

        } else if (notification.getAlertCode() == 0 ||
            notification.getAlertCode() == 999999) {
            // Alert codes 0 and 999999 reach this fallback only when none of the kind checks above
            // matched.
            showPlainNotification(notification);
        }

        // Only alert codes 1 to 4 are stored as device events
        int alertCode = notification.getAlertCode();
        // Runs after whichever branch ran, so a stored event is written even for ignored or
        // unmatched notifications with codes 1 to 4.
        if (alertCode >= 1 && alertCode <= 4) {
            DeviceEventList.Events eventModel = new DeviceEventList.Events();
            eventModel.setId(notification.getTypeCode());
            eventModel.setAlertType(alertCode);
            eventModel.setEventValue(notification.getValue());
            eventModel.setEventTime(notification.getTimeText());
            eventModel.setDeviceRegistrationID(notification.getMac());
            eventModel.setDefaultSnap(notification.isDefaultSnap());
            // The insert goes straight through the implementation class, so eventDao must be an
            // EventDao or the cast throws.
            EventDao eventDaoImpl = (EventDao) this.eventDao;
            // The insert runs in its own transaction; endTransaction in finally rolls back when
            // setTransactionSuccessful was not reached, and the exception still propagates to the
            // caller.
            eventDaoImpl.__db.beginTransaction();
            try {
                eventDaoImpl.__insertionAdapterOfEvents.insertAndReturnId(eventModel);
                eventDaoImpl.__db.setTransactionSuccessful();
            } finally {
                eventDaoImpl.__db.endTransaction();
            }
        }
    }

    /**
     * Ignored notifications produce no notification, broadcast or side effect here.
     */
    public final void onIgnored() {
    }

    /**
     * Falls back from the notification title to the camera name, then to the app name; e.g. no
     * title and camera "Nursery" gives "Nursery".
     */
    public final String getNotificationTitle(HubbleNotification notification) {
        String title = notification.getTitle();
        if (title == null) {
            title = notification.getCameraName();
            if (title == null) {
                title = context.getString(R.string.app_brand_application_name);
            }
        }
        return title;
    }

    /**
     * Posts two notifications in group "Hubble": a summary with id 4 that sounds and vibrates,
     * then a per-device child whose id comes from the MAC digits.
     */
    public final void showEventNotification(HubbleNotification notification) {

        int eventId = 4;
        Bundle args = new Bundle();
        // Destination 3 with the MAC as reg_id deep-links to the events screen for that device.
        args.putInt("com.hubbleconnected.hubbleready.launch_destination", 3);
        args.putString("com.hubbleconnected.hubbleready.reg_id", notification.getMac());

        final PendingIntent pendingIntent = new NavDeepLinkBuilder(context)
            .setComponentName(MainActivity.class)
            .setGraph(R.navigation.monitor_navigation_graph)
            .setDestination(R.id.eventsFragment)
            .setArguments(args)
            .createPendingIntent();

        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(context);
        // The summary builder is created without a channel; the channel is set below only on
        // Android O and later, where it is required.
        mBuilder.setSmallIcon(R.drawable.ic_stat_notification);
        mBuilder.setAutoCancel(true);

        mBuilder.setContentIntent(pendingIntent)
            .setColor(getPrimaryColor())
            .setDeleteIntent(getDeleteIntent())
            .setLargeIcon(getHeaderIcon())
            .setOnlyAlertOnce(true); // So notification vibrates only once

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("device_hubble_id");
        }

        mBuilder.setAutoCancel(true)
            .setContentTitle(notification.getCameraName())
            .setContentText(getAlertMessage(notification))
            .setGroupSummary(true);

        String groupKey = "Hubble";
        mBuilder.setGroup(groupKey);

        try {

            // Sound and vibration are added to the built notification's defaults; a failure in
            // build or notify is caught so the child notification is still posted.
            Notification notify = mBuilder.build();
            notify.defaults |= Notification.DEFAULT_SOUND;
            notify.defaults |= Notification.DEFAULT_VIBRATE;
            notificationManager.notify(eventId, notify);
        } catch (Exception ignored) {
            t.a.a.c.b(Log.getStackTraceString(ignored), new Object[0]);
        }

        // The child uses the general channel and the same pending intent and group key, so it
        // nests under the summary.
        mBuilder = new NotificationCompat.Builder(context,
            "general_hubble_id");

        mBuilder.setSmallIcon(R.drawable.ic_stat_notification);
        mBuilder.setAutoCancel(true)
            .setContentTitle(notification.getCameraName())
            .setContentText(getAlertMessage(notification))
            .setContentIntent(pendingIntent)
            .setColor(getPrimaryColor())
            .setGroup(groupKey)
            .setDeleteIntent(getDeleteIntent())
            .setOnlyAlertOnce(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("general_hubble_id");
        }

        Notification notification1 = mBuilder.build();

        String notify_id;
        if (notification.getMac() != null) {
            // Only digits are kept from the MAC, e.g. "00:11:22:33:44:55" becomes "001122334455";
            // with no MAC the digits "123456789" are used instead.
            notify_id = notification.getMac().replaceAll("\\D+", "");
        } else {
            notify_id = "123456789";
        }
        int secondIndex = notify_id.length();
        // The last five digits form the id, e.g. "001122334455" gives "34455" and "123456789"
        // gives "56789"; leading zeros drop when parsed, so "00123" gives 123.
        String idx = notify_id.substring(secondIndex - 5);

        // Saving the id lets other code find the same child notification again later.
        prefs.saveInt("prefs.wearable_notification_key", Integer.valueOf(idx));

        // Each device keeps its own child notification, while a new event from the same device
        // replaces that device's previous one.
        notificationManager.notify(Integer.valueOf(idx), notification1);
    }

    /**
     * Alert codes 54 and 55 produce download and delete results respectively; any other code
     * leaves the title empty and shows nothing.
     */
    public final void showMediaNotification(HubbleNotification notification) {
        int alertCode = notification.getAlertCode();

        String message = "";
        String title = "";

        String value = notification.getValue();
        // The value must hold at least three ";"-separated parts: part 0 is the status and part 1
        // the file name, e.g. "0;clip.mp4;x" with code 54 gives the download-success text.
        if (value.contains(";")) {
            String[] parts = value.split(";");
            if (parts.length > 2) {
                String fileName = parts[1];
                // Only a status of exactly "0" counts as success; any other status, such as "1",
                // selects the failure strings.
                if ("0".equals(parts[0])) {
                    if (alertCode == 54) {
                        title = context.getString(R.string.media_download);
                        message =
                            context.getString(R.string.download_media_success, fileName,
                                notification.getCameraName());
                    } else if (alertCode == 55) {
                        title = context.getString(R.string.media_delete);
                        message =
                            context.getString(R.string.delete_media_success, fileName,
                                notification.getCameraName());
                    }

                } else {
                    if (alertCode == 54) {
                        title = context.getString(R.string.media_download);
                        message = context.getString(R.string.download_media_fail, fileName,
                            notification.getCameraName());
                    } else if (alertCode == 55) {
                        title = context.getString(R.string.media_delete);
                        message =
                            context.getString(R.string.delete_media_failure, fileName,
                                notification.getCameraName());
                    }
                }
            }

        }


        // Sanity
        if (!"".equals(title)) {

            // An empty title means the value was malformed or the code was neither 54 nor 55, so
            // no notification is posted.
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "device_hubble_id")
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setColor(getPrimaryColor())
                    .setAutoCancel(true);
                Notification notify = builder.build();
                // Media results share id 9, so a newer result replaces the previous one; failures
                // while building or posting are caught.
                notificationManager.notify(9, notify);
            } catch (Exception ignored) {
                t.a.a.c.b(Log.getStackTraceString(ignored), new Object[0]);
            }
        }
    }

    /**
     * A null notification posts nothing; otherwise the text comes from getNotificationTitle and
     * getNotificationText.
     */
    public final void showPlainNotification(HubbleNotification notification) {
        if (notification != null) {
            String contentTitle = getNotificationTitle(notification);
            String contentDetail = getNotificationText(notification);
            String url = notification.getUrl();
            String resourceUrl = notification.getImageUrl();

            NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "device_hubble_id");

            builder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(contentTitle)
                .setColor(getPrimaryColor())
                .setContentText(contentDetail)
                .setOnlyAlertOnce(true); // So notification vibrates only once

            // Big text is the default expanded style, replaced below when the image URL yields a
            // bitmap.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentDetail));

            if (resourceUrl != null) {
                Bitmap bitmap = downloadBitmap(resourceUrl, false);
                if (bitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(contentTitle)
                        .setSummaryText(contentDetail))
                        .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
                }
            }

            // With a link URL the tap opens a chooser for that URL; otherwise it starts
            // StartActivity, and both paths post with id 3.
            if (url != null) {
                showLinkNotification(url, builder);
            } else {
                Intent notificationIntent = new Intent(context, StartActivity.class);
                // Request code 1003 with FLAG_UPDATE_CURRENT keeps this pending intent apart from
                // the 1000 ones and refreshes its extras on reuse.
                PendingIntent intent = PendingIntent.getActivity(context, 1003,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(intent);
                notificationManager.notify(3, builder.build());
            }
        }
    }

    /**
     * Returns the notification's message unless its message type is one of the known trial or
     * subscription types, which rebuild it from string resources; a null notification gives "".
     */
    public final String getNotificationText(HubbleNotification notification) {
        String message = "";
        if (notification != null) {

            DeviceList.DeviceData deviceData = null;
            try {
                // The device is looked up by registration id only when the MAC is exactly 26
                // characters; lookup failures leave deviceData null.
                if (notification.getMac() != null &&
                    notification.getMac().length() == 26) {
                    deviceData = deviceStore.findDevice(notification.getRegistrationId());
                }
            } catch (Exception ignored) {
            }
            message = notification.getMessage();
            final String messageType = notification.getMessageType();

            String camera_name = context.getString(R.string.your_camera);

            // Camera name priority: the stored device name if non-empty, then the notification's
            // camera name, then the generic "your camera" string.
            if (deviceData != null && !deviceData.getName().isEmpty()) {
                camera_name = deviceData.getName();
            } else {
                if (notification.getCameraName() != null) {
                    camera_name = notification.getCameraName();
                }
            }

            final String free_days = notification.getFreeTrialDays();
            final String subscription = notification.getSubscriptionName();

            // Unknown or null message types keep the message from the notification, which may
            // itself be null.
            if (messageType != null) {
                switch (messageType) {
                    case "free trial applied":
                        message =
                            String.format(context.getString(R.string.free_trial_applied),
                                camera_name);
                        break;
                    case "free trial expired":
                        message =
                            String.format(context.getString(R.string.free_trial_expired),
                                camera_name);
                        break;
                    case "free trial expiry pending":
                        // The pending-expiry text takes the free-day count first and the camera
                        // name second, matching the format argument order.
                        message = String.format(
                            context.getString(R.string.free_trial_expiry_pending),
                            free_days, camera_name);
                        break;
                    case "free trial available":
                        message =
                            String.format(context.getString(R.string.free_trial_available),
                                camera_name);
                        break;
                    case "subscription applied":
                        // The three subscription cases also start a background sync each time
                        // their text is built, so every call for these types triggers a sync.
                        BackgroundSyncStarter.start(context);
                        message = String.format(context.getString(R.string.subscription_applied),
                            subscription, camera_name);
                        break;
                    case "subscription disabled":
                        BackgroundSyncStarter.start(context);
                        message = String.format(context.getString(R.string.subscription_disabled),
                            subscription, camera_name);
                        break;
                    case "subscription cancelled":
                        BackgroundSyncStarter.start(context);
                        message = String.format(context.getString(R.string.subscription_cancelled),
                            subscription, camera_name);
                        break;
                }
            }
        }

        return message;
    }

    public final int getPrimaryColor() {
        // Resolved on each call from the current context's resources.
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public final Bitmap getHeaderIcon() {
        // Decoded anew on every call; the result is used as the large icon.
        return BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ic_notification_header_icon);
    }

    public final PendingIntent getDeleteIntent() {
        return null;
    }

    /**
     * Sends the refresh broadcast first, then routes by alert code: 0 and 999999 default, 4 motion
     * event, 23 and 24 sensor broadcasts, 54 and 55 media, anything else a grouped event
     * notification.
     */
    public final void dispatchNotification(HubbleNotification notification, String pushId) {
        //Send broad cast
        Intent intent = new Intent("extra.remove_device");
        // The broadcast carries the MAC and is sent for every alert code before any routing.
        intent.putExtra("extra.refresh_device_event", notification.getMac());
        context.sendBroadcast(intent);
        int alertCode = notification.getAlertCode();
        // Code 36 from a MAC with this prefix gets an event notification here, before the routing
        // below runs.
        if (notification.getAlertCode() == 36
            && notification.getMac().startsWith("010877")) {
            showEventNotification(notification);
        }
        // Default notifications use the general channel, big text or a downloaded picture, and id
        // 3.
        if (alertCode == 0 ||
            alertCode == 999999) {
            // Default notification
            String contentTitle = getNotificationTitle(notification);
            String contentDetail = getNotificationText(notification);
            String url = notification.getImageUrl();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "general_hubble_id")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(contentTitle)
                .setColor(getPrimaryColor())
                .setContentText(contentDetail)
                .setLargeIcon(getHeaderIcon());

            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentDetail));

            if (url != null) {
                Bitmap bitmap = downloadBitmap(url, false);
                if (bitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(contentTitle)
                        .setSummaryText(contentDetail))
                        .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
                }
            }
            // makeMainActivity builds a launcher-style intent for MainActivity; request code 1000
            // with FLAG_UPDATE_CURRENT lets repeated posts refresh it.
            Intent notificationIntent = Intent.makeMainActivity(new ComponentName(context,
                MainActivity.class));
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                1000,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            notificationManager.notify(3, builder.build());
        } else if (alertCode == 4) {
            // Without a push id nothing is shown for code 4.
            if (pushId != null) {
                // The plan counts as free unless the device, its plan id and the plan record are
                // all found; then TrialUtils decides from the plan type.
                boolean isFreePlan = true;

                DeviceList.DeviceData data = deviceStore.findDeviceByMac(notification.getRegistrationId());

                if (data != null) {
                    String subId = data.getPlanId();
                    if (subId != null) {
                        SubscriptionPlanInfo sub = planRepository.findByPlanId(subId);

                        if (sub != null) {
                            isFreePlan = TrialUtils.isFreemium(sub.getSubPlanType());
                        }
                    }
                }

                String snapUrl = notification.getSnapUrl();
                Bundle bundle = new Bundle();
                bundle.putInt("com.hubbleconnected.hubbleready.launch_destination", 3);
                bundle.putString("com.hubbleconnected.hubbleready.event_id", notification.getSnapId());
                bundle.putString("com.hubbleconnected.hubbleready.reg_id", notification.getMac());
                // The events screen receives the snap id, device id and free-plan flag so it can
                // open the matching event.
                bundle.putBoolean("com.hubbleconnected.hubbleready.is_free_plan", isFreePlan);

                PendingIntent eventIntent = new NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity.class)
                    .setGraph(R.navigation.monitor_navigation_graph)
                    .setDestination(R.id.eventsFragment)
                    .setArguments(bundle)
                    .createPendingIntent();

                try {
                    Notification notification1 =
                        buildNotification(notification,
                            eventIntent,
                            snapUrl);

                    // Vibration is added only when the audio mode is not in-call; a missing
                    // AudioManager counts as not in a call.
                    boolean isInCall = false;
                    AudioManager audioManager =
                        (AudioManager) context.getApplicationContext()
                            .getSystemService(Context.AUDIO_SERVICE);

                    if (audioManager != null) {
                        isInCall = audioManager.getMode() == AudioManager.MODE_IN_CALL;
                    }
                    if (!isInCall) {
                        notification1.defaults |= Notification.DEFAULT_VIBRATE;
                    }

                    // Cancelling first makes id 5 a fresh notification, so setOnlyAlertOnce in
                    // buildNotification does not silence a repeat alert; any build or post failure
                    // is swallowed.
                    notificationManager.cancel(5);
                    notificationManager.notify(5, notification1);
                } catch (Exception ignored) {
                }
            }
        } else if (alertCode == 23) {

            final Intent it = new Intent("broadcast.sensor_pair_event");
            // For sensor pairing the notification's value is forwarded as the registration id;
            // codes 23 and 24 post no notification.
            it.putExtra("extra.registration_id", notification.getValue());
            context.sendBroadcast(it);

        } else if (alertCode == 24) {
            // No  dispatch UI required.
            final Intent msg = new Intent("broadcast.sensor_not_pair_event");
            msg.putExtra("extra.registration_id", notification.getValue());
            context.sendBroadcast(msg);

        } else if (alertCode == 54) {
            // Codes 54 and 55 both go to showMediaNotification, which picks the titles by code.
            showMediaNotification(notification);
        } else if (alertCode == 55) {
            showMediaNotification(notification);
        } else {
            // Every other code, including unlisted ones, becomes a grouped event notification.
            showEventNotification(notification);
        }
    }

    /**
     * Builds the code-4 event notification on the device channel with the camera as title and
     * getAlertMessage as text.
     */
    public final Notification buildNotification(HubbleNotification notification,
                                                PendingIntent intent,
                                                String url) {
        String camera = notification.getCameraName();
        String text = getAlertMessage(notification);
        // Rich pictures are on unless the stored preference turns them off; the default is true.
        boolean isDownload = settings.getBoolean("prefs.enable_rich_notification", true);

        Bitmap bmp;
        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(context, "device_hubble_id");

        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.ic_stat_notification);
        mBuilder.setTicker(text + " on " + camera);
        mBuilder.setColor(getPrimaryColor());
        mBuilder.setOnlyAlertOnce(true); // Notification vibrate once.
        // A picture is only fetched when a URL exists, the event is not a default snap, and rich
        // notifications are enabled.
        if (url != null && !notification.isDefaultSnap() && isDownload) {
            // Passing true shrinks the picture to a height of at most 200 pixels, so it fits a
            // small notification image.
            bmp = downloadBitmap(url, true);
            if (bmp != null) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bmp)
                    .setBigContentTitle(camera)
                    .setSummaryText(text);
                mBuilder.setStyle(style);
                // This will be ignored by handheld notification.
                NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
                extender.setHintShowBackgroundOnly(true);
                // The wearable extender asks wearables to show only the background picture.
                mBuilder.extend(extender);
            }
        }

        mBuilder.setContentTitle(camera);
        mBuilder.setContentText(text);
        mBuilder.setContentIntent(intent);
        return mBuilder.build();
    }

    /**
     * Wraps the URL in an ACTION_VIEW chooser and posts the builder with id 3, replacing any other
     * id-3 notification.
     */
    public final void showLinkNotification(String url, NotificationCompat.Builder builder) {
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // The chooser lets the user pick which app opens the link, titled with the "select"
        // string.
        notificationIntent = Intent.createChooser(notificationIntent,
            context.getResources().getString(R.string.select));

        PendingIntent intent = PendingIntent.getActivity(context, 1000,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(intent);
        builder.setAutoCancel(true);
        notificationManager.notify(3, builder.build());
    }

    /**
     * Returns a decoded bitmap or null for a null or empty URL and for any failure; the download
     * is synchronous and uses two connections to the URL.
     */
    public static Bitmap downloadBitmap(String url, boolean wearDownload) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        try {
            final URL downloadUrl = new URL(url);
            HttpURLConnection connection =
                (HttpURLConnection) downloadUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream input = connection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image size into options without allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);

            // Halves repeatedly until the height fits 200; e.g. 900 pixels: 900, 450 and 225
            // exceed 200, so the sample size becomes 8 and the result is 112 pixels high.
            int inSampleSize = 1;
            if (wearDownload) {
                int imageHeight = options.outHeight;
                // Without wearDownload, or when the size could not be read, the sample size stays
                // 1 and the image keeps full size.
                if (imageHeight > 200) {
                    while (imageHeight / inSampleSize > 200) {
                        inSampleSize *= 2;
                    }
                }
            }

            options.inSampleSize = inSampleSize;
            connection.disconnect();

            // The first stream was consumed by the bounds pass, so a second connection fetches the
            // data again for the real decode.
            connection = (HttpURLConnection) downloadUrl.openConnection();
            input = connection.getInputStream();
            options.inJustDecodeBounds = false;
            // Decodes with the chosen sample size; an undecodable stream yields null.
            return BitmapFactory.decodeStream(input, null, options);
        } catch (Exception ignored) {
            //NOOP
        }

        return null;
    }

    /**
     * Maps an alert code to a display string, defaulting to the generic "alert" text for unlisted
     * codes; code 4 also records analytics and feedback state as a side effect.
     */
    public final String getAlertMessage(HubbleNotification notification) {
        String alert_message = context.getString(R.string.alert);

        int alertCode = notification.getAlertCode();
        if (alertCode == 1) {
            alert_message = context.getString(R.string.sound_detected);
        } else if (alertCode == 2) {
            alert_message = context.getString(R.string.temperature_to_high);
        } else if (alertCode == 3) {
            alert_message = context.getString(R.string.temperature_to_low);
        } else if (alertCode == 4) {

            // Zone details, when present, are passed to the motion-text lookup; otherwise it gets
            // "".
            String registrationId = "";
            String zoneDetails = notification.getZoneDetails();
            if (zoneDetails != null) {
                registrationId = zoneDetails;
            }

            int alertId = 0;
            try {
                // A non-numeric value leaves alertId at 0, which skips the tracking block and
                // still asks for motion text.
                alertId = Integer.parseInt(notification.getValue());
            } catch (NumberFormatException e) {
                t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
            }

            // Tracking only runs for alert ids 2 to 32, and only when the device is found; any
            // failure inside is caught so the message is still produced.
            if (alertId >= 2 && alertId <= 32) {
                try {
                    DeviceList.DeviceData data =
                        deviceStore.findDevice(notification.getMac());


                    String deviceKey = DeviceUtils2.getDeviceKey(notification.getMac());

                    String eventId = notification.getSnapId();
                    if (data != null) {
                        // snapTime is read in the device's time zone; -1 means no usable time and
                        // skips the analytics and feedback steps.
                        long snapTime = notification.getSnapTime(data.getTimeZone());

                        String firmwareVersion = data.getFirmwareVersion();
                        String macAddress = data.getMacAddress();

                        if (snapTime != -1) {
                            // The delay sent is the current UTC time minus the snap time, in
                            // milliseconds.
                            analytics.logEvriVo(
                                deviceKey,
                                firmwareVersion,
                                DateTime.now(DateTimeZone.UTC).getMillis() - snapTime,
                                alertId,
                                macAddress,
                                eventId
                            );

                            // The feedback window comes from remote config as a number of
                            // milliseconds; an unparsable value throws and is caught below.
                            long time =
                                Long.valueOf(
                                    remoteConfig.getString(
                                        "sz_feedback_time"));

                            // Only snaps still inside the window are recorded for feedback.
                            if (System.currentTimeMillis() < snapTime + time) {
                                if (prefs.contains("sz_event_code_feedback")) {
                                    String feedback =
                                        prefs.getString(
                                            "sz_event_code_feedback",
                                            "");

                                    String[] items = feedback.split(",");
                                    String limited = feedback;
                                    // Long lists are cut to their first 50 entries; e.g. 120
                                    // stored ids shrink to 50, and with the new id in front 51 are
                                    // saved.
                                    if (items.length > 100) {
                                        try {
                                            limited =
                                                TextUtils.join(
                                                    ",",
                                                    Arrays.copyOfRange(
                                                        items, 0,
                                                        50));
                                        } catch (Exception e) {
                                            t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
                                        }
                                    }

                                    // The new event id goes in front of the previous list, so the
                                    // most recent event is first.
                                    eventId = eventId.concat(",") + limited;
                                }
                                // Saved even when no list existed yet, in which case the stored
                                // value is just this event id.
                                prefs.saveString("sz_event_code_feedback", eventId);
                            }
                        }
                    }
                } catch (Exception ex) {
                    t.a.a.c.b(Log.getStackTraceString(ex), new Object[0]);
                }
            }

            // Motion text depends on alertId and the zone string; null falls back to the generic
            // motion-detected string.
            String motionMessage = DeviceUtils2.getAlertText(context, alertId, registrationId);
            if (motionMessage != null) {
                alert_message = motionMessage;
            } else {
                alert_message = context.getString(R.string.motion_detected);
            }


        } else if (alertCode == 21) {
            alert_message = context.getString(R.string.sensor_motion_detected);
        } else if (alertCode == 22) {
            alert_message = context.getString(R.string.sensor_presence_detected);
        } else if (alertCode == 28) {
            alert_message = context.getString(R.string.sensor_left_detected);
        } else if (alertCode == 23) {
            alert_message = context.getString(R.string.sensor_paired_event);
        } else if (alertCode == 0) {
            alert_message = context.getString(R.string.info);
        } else if (alertCode == 999999) {
            alert_message = context.getString(R.string.info);
        } else if (alertCode == 31) {
            alert_message = context.getString(R.string.battery);
        } else if (alertCode == 29) {
            alert_message = context.getString(R.string.open_door);
        } else if (alertCode == 30) {
            alert_message = context.getString(R.string.close_door);
        } else if (alertCode == 27) {
            alert_message = context.getString(R.string.battery);
        } else if (alertCode == 16) {
            alert_message = context.getString(R.string.battery);
        } else if (alertCode == 35) {
            alert_message = context.getString(R.string.baby_smile_detection);
        } else if (alertCode == 36) {
            alert_message = context.getString(R.string.baby_sleeping_care);
        } else if (alertCode == 69) {
            alert_message = context.getString(R.string.people_movement_detected);
        } else if (alertCode == 70) {
            alert_message = context.getString(R.string.object_movement_detected);
        } else if (alertCode == 71) {
            alert_message = context.getString(R.string.low_memory_space_detected);
        } else if (alertCode == 72) {
            alert_message = context.getString(R.string.overheated_device);
        } else if (alertCode == 73) {
            alert_message = context.getString(R.string.shutdown_device);
        } else if (alertCode == 57) {
            alert_message = context.getString(R.string.high_humidity_detected);
        } else if (alertCode == 59) {
            alert_message = context.getString(R.string.low_humidity_detected);
        } else if (alertCode == 81) {
            alert_message = context.getString(R.string.human_detect_event_on);
        } else if (alertCode == 82) {
            // Codes 82 and 83 insert the notification's value into their format strings.
            alert_message = String.format(context.getString(R.string.known_face_detect_event_on),
                notification.getValue());
        } else if (alertCode == 83) {
            alert_message = String.format(context.getString(R.string.unknown_face_detect_event_on),
                notification.getValue());
        } else if (alertCode == 67) {
            alert_message = context.getString(R.string.baby_is_not_detected);
        }

        // Codes 22 and 28 insert the tag name into the chosen string, which is formatted again
        // here.
        if (notification.getAlertCode() == 22
            || notification.getAlertCode() == 28) {
            alert_message = String.format(alert_message, notification.getTagName());
        }
        return alert_message;
    }
}
