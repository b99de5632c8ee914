/*
 * Stops the messaging service through the application context, so the stop does not go through the
 * caller itself; a null context does nothing.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;

import com.jalbebex.android.app.notifications.HubbleMessagingService;

public class NotificationServiceStopper {

    public void stopMessagingService(Context context){
        if(context!= null){
            context.getApplicationContext().stopService(new Intent(context.getApplicationContext(), HubbleMessagingService.class));
        }
    }
}
