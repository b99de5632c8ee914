/*
 * Shows the app-rating feedback dialog and receives its result as the dialog's callback.
 * showRatingDialog passes the stored collaborators, a localized title and this object into
 * AppRatingFeedBack, then shows it. When the dialog reports a feedback type, onFeedBackSelected
 * maps that string to AppFeedBackType. For the matching tracker it writes a check-first flag,
 * stamps the current time as a last-shown value and removes a count key in AppPreferences.
 */
package com.jalbebex.android.app.ui.rating;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.norlera.profile.TrackerTipsCatalog;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prefs.AppPreferences;
import app.rating.feedback.AppRatingFeedBack;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.apprating.RatingEvent;
import com.hubbleconnected.hubbleready.R;

import java.util.Calendar;
import java.util.HashMap;

public class AppRatingFeedbackUtil implements AppRatingFeedBack.FeedBackCallback {
    /**
     * Every collaborator comes from the constructor unchanged and is not null-checked here.
     */
    public Context context;
    public RemoteSettings deviceInfoProvider;
    public BackupPreferences apiClient;
    public AnalyticsLogger analyticsTracker;
    public UserPreferences appSettings;
    public TrackerTipsCatalog appRatingStore;
    public AppPreferences preferenceStorage;

    public AppRatingFeedbackUtil(Context context, RemoteSettings deviceInfoProvider,
                                 BackupPreferences apiClient, AnalyticsLogger analyticsTracker,
                                 UserPreferences appSettings, TrackerTipsCatalog appRatingStore,
                                 AppPreferences preferenceStorage) {
        this.context = context;
        this.deviceInfoProvider = deviceInfoProvider;
        this.apiClient = apiClient;
        this.analyticsTracker = analyticsTracker;
        this.appSettings = appSettings;
        this.appRatingStore = appRatingStore;
        this.preferenceStorage = preferenceStorage;
    }

    /**
     * requestTag, data and event pass straight through. Passing this as the callback makes the
     * dialog report its result to onFeedBackSelected.
     */
    public final void showRatingDialog(String requestTag, HashMap<String, String> data, RatingEvent event) {
        AppRatingFeedBack appRatingFeedBackDialog = new AppRatingFeedBack(context, requestTag, apiClient, context.getString(R.string.rate_your_experience), true, data, analyticsTracker, appSettings, "android.techsupport@vendor.example", deviceInfoProvider, event, this);
        appRatingFeedBackDialog.show();
    }

    @Override
    public void onFeedBackSelected(String validFeedBack) {
        // valueOf needs the exact constant name, such as "TRACKER_FEEDING". Any other string
        // throws IllegalArgumentException and null throws NullPointerException.
        AppFeedBackType appFeedBackType = AppFeedBackType.valueOf(validFeedBack);
        switch (appFeedBackType) {
            case TRACKER_GROWTH:
                t.a.a.c.a("TRACKER_GROWTH feedback");
                // Growth, feeding and diaper store true for their check-first flag, while sleep
                // and pumping store false.
                preferenceStorage.putBoolean("app_rating_growth_feedback_count_check_first", true);
                // getTimeInMillis gives the current device time as epoch milliseconds.
                preferenceStorage.putLong("app_rating_growth_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                // Removing the key drops the stored count entirely rather than writing zero.
                preferenceStorage.remove("app_rating_growth_count");
                break;
            case TRACKER_FEEDING:
                t.a.a.c.a("TRACKER_FEEDING feedback");
                preferenceStorage.putBoolean("app_rating_feeding_feedback_count_check_first", true);
                preferenceStorage.putLong("app_rating_feeding_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                preferenceStorage.remove("app_rating_feeding_count");
                break;
            case TRACKER_DIAPER:
                t.a.a.c.a("TRACKER_DIAPER feedback");
                preferenceStorage.putBoolean("app_rating_diaper_feedback_count_check_first", true);
                preferenceStorage.putLong("app_rating_diaper_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                // The diaper counter lives under the "sytalio" key, not "diaper".
                preferenceStorage.remove("app_rating_sytalio_count");
                break;
            case TRACKER_SLEEP:
                t.a.a.c.a("TRACKER_SLEEP feedback");
                preferenceStorage.putBoolean("app_rating_sleep_feedback_count_check_first", false);
                // The sleep case stamps the pumping last-shown key, so sleep and pumping feedback
                // share one timestamp.
                preferenceStorage.putLong("app_rating_pumping_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                preferenceStorage.remove("app_rating_sleep_count");
                break;
            case TRACKER_PUMPING:
                t.a.a.c.a("TRACKER_PUMPING feedback");
                preferenceStorage.putBoolean("app_rating_pumping_feedback_count_check_first", false);
                preferenceStorage.putLong("app_rating_pumping_feedback_last_shown", Calendar.getInstance().getTimeInMillis());
                preferenceStorage.remove("app_rating_pumping_count");
                break;
        }
    }

    /**
     * Constant names must match the strings the dialog sends to onFeedBackSelected; renaming one
     * makes valueOf throw for that string.
     */
    public enum AppFeedBackType {
        TRACKER_GROWTH,
        TRACKER_FEEDING,
        TRACKER_DIAPER,
        TRACKER_SLEEP,
        TRACKER_PUMPING
    }
}
