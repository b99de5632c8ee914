package app.norlera.profile;

import androidx.annotation.NonNull;

import app.prefs.AppPreferences;

/**
 * Keeps the state of a running tracker session (the pumping timer) in the app's preferences:
 * its base time, elapsed time, state (0 stopped, 1 running, 2 paused) and tracker type. The flag
 * picks the session: true for pumping.
 */
public class SessionHelper {
    private final AppPreferences prefs;

    public SessionHelper(@NonNull AppPreferences prefs) {
        this.prefs = prefs;
    }

    private static String key(boolean pumping, String name) {
        return (pumping ? "pumping_" : "session_") + name;
    }

    public long getBaseTime(boolean pumping) { return prefs.getLong(key(pumping, "base"), 0); }
    public void saveBaseTime(boolean pumping, long base) { prefs.saveLong(key(pumping, "base"), base); }
    public long getElapsedTime(boolean pumping) { return prefs.getLong(key(pumping, "elapsed"), 0); }
    public void saveElapsedTime(boolean pumping, long elapsed) { prefs.saveLong(key(pumping, "elapsed"), elapsed); }
    public int getState(boolean pumping) { return prefs.getInt(key(pumping, "state"), 0); }
    public void saveState(boolean pumping, int state) { prefs.saveInt(key(pumping, "state"), state); }
    public int getTrackerType(boolean pumping) { return prefs.getInt(key(pumping, "type"), 0); }
    public void saveTrackerType(boolean pumping, int type) { prefs.saveInt(key(pumping, "type"), type); }

    public void clearTracker(boolean pumping) {
        prefs.removeKey(key(pumping, "base"));
        prefs.removeKey(key(pumping, "elapsed"));
        prefs.removeKey(key(pumping, "state"));
        prefs.removeKey(key(pumping, "type"));
    }
}
