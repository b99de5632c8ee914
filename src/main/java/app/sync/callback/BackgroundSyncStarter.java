/*
 * Queues a BackgroundJobIntentService job with a plain intent that has no action, built from the
 * given context; a null context queues nothing.
 */
package app.sync.callback;

import android.content.Context;
import android.content.Intent;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

public class BackgroundSyncStarter {

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, BackgroundJobIntentService.class);
            BackgroundJobIntentService.enqueueWork(context, intent);
        }
    }
}
