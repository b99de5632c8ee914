/*
 * Handles a "know more" action. When the incoming extras hold a non-empty "tracker_know_more_url",
 * it opens the URL stored under that key in remote settings in a viewing activity. It then asks
 * the system to close its dialogs.
 */
package com.jalbebex.android.app.ui.babytracker.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.RemoteSettings;
import app.api.AppContext;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class KnowMoreReceiver extends BroadcastReceiver {

    @Inject
    public RemoteSettings trackerConfig;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(KnowMoreReceiver.this, context);
        if ( intent != null)
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("tracker_know_more_url"))) {
                String url = trackerConfig.getString("tracker_know_more_url");
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                AppContext.appContext.startActivity(i);
            }
            // This is sent whether or not a URL was opened.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
