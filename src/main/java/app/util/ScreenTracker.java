package app.util;

import android.app.Activity;

import app.analytics.AnalyticsLogger;

/**
 * Static access to the app's analytics for screens that have no logger injected. The logger is
 * made on the first call that brings an activity; calls before that log nothing.
 */
public final class ScreenTracker {
    private static AnalyticsLogger logger;

    private ScreenTracker() {
    }

    private static AnalyticsLogger logger(Activity activity) {
        if (logger == null && activity != null) {
            logger = new AnalyticsLogger(activity.getApplicationContext());
        }
        return logger;
    }

    public static void trackScreen(Activity activity, String name) {
        AnalyticsLogger log = logger(activity);
        if (log != null) log.logScreen(activity, name);
    }

    public static void track(Activity activity, String name) {
        trackScreen(activity, name);
    }

    public static void logScreen(Activity activity, String name) {
        trackScreen(activity, name);
    }

    /** A tracker image was added or changed; contentType names the tracker. */
    public static void trackScreen(String contentType) {
        if (logger != null) logger.logBabyImage(contentType);
    }

    public static void trackPhotoUpload(String contentType) {
        trackScreen(contentType);
    }

    public static void trackUpdate(String contentType) {
        trackScreen(contentType);
    }

    public static void trackEvent(String eventName) {
        if (logger != null) logger.logEvent(eventName);
    }

    public static void trackAction(String eventName) {
        trackEvent(eventName);
    }

    public static void trackMultiView(String itemName) {
        if (logger != null) logger.logStreamingMultiview(itemName);
    }

    public static void setUserId(String userId) {
        if (logger != null) logger.setUserId(userId);
    }

    /** The e-mail verification reply: its time in ms, 1 or 0, and the error code if any. */
    public static void logNetworkResponse(long time, int status, String errorCode) {
        if (logger != null) logger.logEmailVerify(time, status, errorCode);
    }
}
