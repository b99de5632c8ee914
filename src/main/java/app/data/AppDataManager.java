package app.data;

import androidx.annotation.NonNull;

import app.prefs.AppPreferences;

/**
 * Keeps the feeding timers of each baby profile (left and right breast, bottle) in the app's
 * preferences, so that a running or paused feed survives leaving the screen. States: 0 stopped,
 * 1 running, 2 paused. The running view type names the view to restore (1 left, 2 right, 4 bottle,
 * 5 bottle save), 0 when none.
 */
public class AppDataManager {
    private static final String LEFT = "feeding_left_";
    private static final String RIGHT = "feeding_right_";
    private static final String BOTTLE = "feeding_bottle_";
    private static final String VIEW_TYPE = "feeding_view_type_";

    private final AppPreferences prefs;

    public AppDataManager(@NonNull AppPreferences prefs) {
        this.prefs = prefs;
    }

    public int getTrackerType(String profileId) {
        return getRunningViewType(profileId);
    }

    public int getRunningViewType(String profileId) {
        return prefs.getInt(VIEW_TYPE + profileId, 0);
    }

    public void saveRunningViewType(String profileId, int type) {
        prefs.saveInt(VIEW_TYPE + profileId, type);
    }

    public void markLeftTimerRunning(String profileId) {
        saveRunningViewType(profileId, 1);
    }

    public void markRightTimerRunning(String profileId) {
        saveRunningViewType(profileId, 2);
    }

    public long getLeftStartTime(String profileId) { return prefs.getLong(LEFT + "start_" + profileId, 0); }
    public void saveLeftStartTime(String profileId, long time) { prefs.saveLong(LEFT + "start_" + profileId, time); }
    public long getLeftElapsed(String profileId) { return prefs.getLong(LEFT + "elapsed_" + profileId, 0); }
    public void saveLeftElapsed(String profileId, long elapsed) { prefs.saveLong(LEFT + "elapsed_" + profileId, elapsed); }
    public int getLeftState(String profileId) { return prefs.getInt(LEFT + "state_" + profileId, 0); }
    public void saveLeftState(String profileId, int state) { prefs.saveInt(LEFT + "state_" + profileId, state); }

    public long getRightStartTime(String profileId) { return prefs.getLong(RIGHT + "start_" + profileId, 0); }
    public void saveRightStartTime(String profileId, long time) { prefs.saveLong(RIGHT + "start_" + profileId, time); }
    public long getRightElapsed(String profileId) { return prefs.getLong(RIGHT + "elapsed_" + profileId, 0); }
    public void saveRightElapsed(String profileId, long elapsed) { prefs.saveLong(RIGHT + "elapsed_" + profileId, elapsed); }
    public int getRightState(String profileId) { return prefs.getInt(RIGHT + "state_" + profileId, 0); }
    public void saveRightState(String profileId, int state) { prefs.saveInt(RIGHT + "state_" + profileId, state); }

    public long getBottleStartTime(String profileId) { return prefs.getLong(BOTTLE + "start_" + profileId, 0); }
    public void saveBottleStartTime(String profileId, long time) { prefs.saveLong(BOTTLE + "start_" + profileId, time); }
    public long getBottleElapsed(String profileId) { return prefs.getLong(BOTTLE + "elapsed_" + profileId, 0); }
    public void saveBottleElapsed(String profileId, long elapsed) { prefs.saveLong(BOTTLE + "elapsed_" + profileId, elapsed); }
    public int getBottleState(String profileId) { return prefs.getInt(BOTTLE + "state_" + profileId, 0); }
    public void saveBottleState(String profileId, int state) { prefs.saveInt(BOTTLE + "state_" + profileId, state); }

    public void clearLeftTimer(String profileId) {
        clear(LEFT, profileId);
    }

    public void clearRightTimer(String profileId) {
        clear(RIGHT, profileId);
    }

    public void clearBottleTimer(String profileId) {
        clear(BOTTLE, profileId);
    }

    private void clear(String side, String profileId) {
        prefs.removeKey(side + "start_" + profileId);
        prefs.removeKey(side + "elapsed_" + profileId);
        prefs.removeKey(side + "state_" + profileId);
        prefs.removeKey(VIEW_TYPE + profileId);
    }
}
