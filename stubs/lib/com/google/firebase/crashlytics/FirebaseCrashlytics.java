// Plain stand-in for Firebase Crashlytics (crash reports go to Google's servers and need its build step):
// keeps the custom keys the app sets, in memory, for the process.
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The crash reporter's shared instance, with the custom keys a report would carry. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, Object> keys = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value == null ? "" : value);
    }

    public void setCustomKey(String key, int value) {
        keys.put(key, value);
    }
}
