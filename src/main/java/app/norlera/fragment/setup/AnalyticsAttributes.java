package app.norlera.fragment.setup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Attaches a value about the user (such as the number of baby profiles) to the crash reports.
 */
public final class AnalyticsAttributes {

    public static void setAttribute(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
