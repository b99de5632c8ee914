/*
 * A thin wrapper over the FirebaseAnalytics instance fetched in the constructor. Every method
 * first checks that public field for null and does nothing if it is null.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsTracker {

    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void configure() {
        if (analytics == null) return;
        analytics.setAnalyticsCollectionEnabled(true);
        // Both values are in milliseconds: a 10-second minimum session and a 30-minute session
        // timeout (30 * 60 * 1000 = 1,800,000 ms).
        analytics.setMinimumSessionDuration(10 * 1000L);
        analytics.setSessionTimeoutDuration(30 * 60 * 1000L);
    }

    public void logEvent(String name, Bundle bundle) {
        if (analytics == null) return;
        analytics.logEvent(name, bundle);
    }

    public void trackScreen(Activity activity, String name) {
        if (analytics == null) return;
        analytics.setCurrentScreen(activity, name, null);
    }

    public void setUserId(String id) {
        if (analytics == null) return;
        analytics.setUserId(id);
    }

}
