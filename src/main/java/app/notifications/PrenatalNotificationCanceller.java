/*
 * Cancels the scheduled water, bump and weight tracker work in WorkManager and records in the user
 * preferences that prenatal notifications are no longer set.
 */
package app.notifications;

import android.content.Context;

import androidx.work.WorkManager;

import app.prefs.UserPreferences;
import app.util.RemoteSettings;

import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class PrenatalNotificationCanceller {
    public Context context;
    /**
     * User shared preferences store to get/store data related to the user
     */
    public UserPreferences prefs;


    @Inject
    public PrenatalNotificationCanceller(Context context, RemoteSettings remoteSettings, UserPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Work is cancelled by tag, so every request carrying one of the three string-resource tags is
     * cancelled. WorkManager cancels asynchronously, so the preference flag can be saved before
     * cancellation completes.
     */
    public void cancelTrackerWork() {
        WorkManager.getInstance(context)
                .cancelAllWorkByTag(context.getString(R.string.water_tracker));
        WorkManager.getInstance(context)
                .cancelAllWorkByTag(context.getString(R.string.bump_tracker));
        WorkManager.getInstance(context)
                .cancelAllWorkByTag(context.getString(R.string.weight_tracker));

        prefs.saveBoolean("prefs.prenatal.notification.set",false);
    }
}
