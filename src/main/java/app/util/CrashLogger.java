package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class CrashLogger extends MediaBase {

    @Inject
    public CrashLogger() {
    }

    /**
     * Keys go to the shared Crashlytics instance; setting one again replaces its value.
     */
    public void setStringKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void setIntKey(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
