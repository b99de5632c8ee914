/*
 * Posts app notifications with NotificationCompat. One method always opens MainActivity; the CRM
 * method picks its tap target from the notification's alert code. Both take the message and image
 * URL from the notification object. They start with a big-text style and switch to a big-picture
 * style when the image URL yields a bitmap. Both attach metadata extracted from the extras to the
 * tap target. Both post under the same id, so a new notification replaces the one already shown.
 */
package app.notifications;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.analytics.IterableManager;
import app.api.AppContext;

import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.notifications.HubbleNotification;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

public class NotificationBuilder {


    /**
     * Tapping always opens MainActivity with launch destination 4, whatever the alert code.
     * largeIcon is set up front here, unlike in showCrmNotification.
     */
    public void showNotification(Bundle extras, HubbleNotification notification, Context context, NotificationManagerCompat notificationManager, String title, int icon, int color, Bitmap largeIcon) {
        Intent intent;
        PendingIntent pendingIntent = null;
        String message;
        String imageUrl;

        message = notification.getMessage();
        imageUrl = notification.getImageUrl();

        // On Android versions with notification channels, this channel id must already exist or
        // the notification is not displayed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general_hubble_id")
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setColor(color)
                .setContentText(message)
                .setLargeIcon(largeIcon);


        // Big text lets a long message expand; it stays the style whenever there is no image URL
        // or the download returns null.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        if (imageUrl != null) {
            // The download runs inside this call, so showNotification does not return until
            // downloadBitmap does.
            Bitmap bitmap = NotificationDispatcher.downloadBitmap(imageUrl,false);
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(message);
                // setStyle replaces the big-text style, so with a picture the expanded view shows
                // the message only as summary text.
                builder.setStyle(bigPictureStyle);
                builder.extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
            }
        }


        // makeMainActivity gives an ACTION_MAIN intent with CATEGORY_LAUNCHER aimed at
        // MainActivity.
        intent = Intent.makeMainActivity(new ComponentName(context, MainActivity.class));
        intent.putExtra("com.hubbleconnected.hubbleready.launch_destination", 4);
        // The metadata is turned into a string so it can travel as an intent extra.
        intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
        // Every activity PendingIntent in this class uses request code 1000 with
        // FLAG_UPDATE_CURRENT. A newer intent matching an existing one therefore overwrites its
        // extras instead of creating a second PendingIntent.
        pendingIntent = PendingIntent.getActivity(context,1000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        // Both methods post under id 8, so a notification from either replaces the one currently
        // shown.
        notificationManager.notify(8, builder.build());
    }

    /**
     * Unlike showNotification, the tap target depends on the alert code and a null title falls
     * back to the app name. largeIcon is used only when the picture loads.
     */
    public void showCrmNotification(Bundle extras, HubbleNotification notification, Context context, NotificationManagerCompat notificationManager, String title, int icon, int color, Bitmap largeIcon) {
        Intent intent;
        Bundle bundle;
        PendingIntent pendingIntent = null;
        String message;
        int alertCode;
        String imageUrl;

        imageUrl = notification.getImageUrl();
        message = notification.getMessage();
        if(title==null){
            title = context.getString(R.string.app_brand_application_name);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general_hubble_id")
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setColor(color)
                .setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        if (imageUrl != null) {
            Bitmap bitmap = NotificationDispatcher.downloadBitmap(imageUrl,false);
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(message);
                builder.setStyle(bigPictureStyle);
                // A text-only CRM notification therefore shows no large icon.
                builder.setLargeIcon(largeIcon);
                builder.extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true));
            }
        }

        alertCode = notification.getAlertCode();

        // Codes 999911 to 999916 open NorleRaLaunchActivity with go_to_screen set to 5, 1, 2, 3, 4
        // and 7 respectively; for example, 999914 sends 3.
        switch (alertCode) {
            case 999911: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.putExtra("go_to_screen", 5);
                // setFlags replaces any earlier flags. With CLEAR_TOP, if the activity is already
                // in the task, every activity above it is finished before the intent is delivered.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999912: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("go_to_screen", 1);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999913: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.putExtra("go_to_screen", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(AppContext.appContext,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999914: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("go_to_screen", 3);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999915: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.putExtra("go_to_screen", 4);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999916: {
                intent = new Intent(context, NorleRaLaunchActivity.class);
                intent.putExtra("go_to_screen", 7);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            // Builds a deep link into the monitor navigation graph at plansFragment. The alert
            // code, launch destination 4 and metadata go in as destination arguments, and
            // NavDeepLinkBuilder creates the PendingIntent itself.
            case 999901: {
                bundle = new Bundle();
                bundle.putInt("launch_crm_notification_fragment", notification.getAlertCode());
                bundle.putInt("com.hubbleconnected.hubbleready.launch_destination", 4);
                bundle.putString("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = new NavDeepLinkBuilder(context)
                        .setComponentName(MainActivity.class)
                        .setGraph(R.navigation.monitor_navigation_graph)
                        .setDestination(R.id.plansFragment)
                        .setArguments(bundle)
                        .createPendingIntent();
                break;
            }
            // 999921 and 999922 both open FeedsActivity and differ only in crm_campaing_feeds, 0
            // or 1.
            case 999921: {
                intent = new Intent(context, FeedsActivity.class);
                intent.putExtra("crm_campaing_feeds", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            case 999922: {
                intent = new Intent(context, FeedsActivity.class);
                intent.putExtra("crm_campaing_feeds", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("crm_tracker_notification", IterableManager.getInstance().extractMessageMetadata(extras).toString());
                pendingIntent = PendingIntent.getActivity(context,1000, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            }
            // Any other code leaves pendingIntent null, so the notification is posted with no tap
            // action.
            default:{
                break;
            }
        }

        if (pendingIntent != null)
            builder.setContentIntent(pendingIntent);

        // Auto-cancel dismisses the notification once its content intent is tapped.
        builder.setAutoCancel(true);
        notificationManager.notify(8, builder.build());
    }

}
