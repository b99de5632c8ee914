/*
 * Stores each profile's feeding timers in AppPreferences under keys built from the profile id, so
 * each profile has its own values. Each side (left, right, bottle) keeps a state, an elapsed value
 * and a start time. Clearing a side removes all three keys and steps the running view type down.
 * The mark methods raise the view type as sides start, so the stored type follows which timers are
 * live.
 */
package app.data;

import androidx.annotation.NonNull;

import app.prefs.AppPreferences;

/**
 * Keeps each baby profile's running feeding timers (left, right, bottle: state, start time,
 * elapsed time) and which quick-track view runs, so they survive the screen being left. View types:
 * 0 none, 1 left running, 2 right running, 3 both sides, 4 bottle timer, 5 bottle save.
 */
public class AppDataManager {

    /**
     * Stored under the "view_type" key; VIEW_BOTH means the left and right timers run together.
     */
    public static final int VIEW_NONE = 0;
    public static final int VIEW_LEFT = 1;
    public static final int VIEW_RIGHT = 2;
    public static final int VIEW_BOTH = 3;
    public static final int VIEW_BOTTLE = 4;
    public static final int VIEW_BOTTLE_SAVE = 5;

    public final AppPreferences prefs;

    public AppDataManager(@NonNull AppPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Profile "p1" and name "left_state" give "feeding_timer_p1_left_state".
     */
    private static String key(String profileId, String name) {
        return "feeding_timer_" + profileId + "_" + name;
    }

    /**
     * Removes state, elapsed and start together, so a cleared side reads back 0 for each.
     */
    private void removeTimer(String profileId, String side) {
        prefs.removeKey(key(profileId, side + "_state"));
        prefs.removeKey(key(profileId, side + "_elapsed"));
        prefs.removeKey(key(profileId, side + "_start"));
    }

    // view type

    public int getRunningViewType(String profileId) {
        // VIEW_NONE when nothing has been saved for the profile.
        return prefs.getInt(key(profileId, "view_type"), VIEW_NONE);
    }

    /**
     * Returns the same stored value as getRunningViewType.
     */
    public int getTrackerType(String profileId) {
        return getRunningViewType(profileId);
    }

    public void saveRunningViewType(String profileId, int viewType) {
        prefs.saveInt(key(profileId, "view_type"), viewType);
    }

    public void markLeftTimerRunning(String profileId) {
        int type = getRunningViewType(profileId);
        // Left joins a running right or both to give VIEW_BOTH. From none, left, bottle or bottle
        // save it becomes VIEW_LEFT, replacing a bottle type.
        saveRunningViewType(profileId, type == VIEW_RIGHT || type == VIEW_BOTH ? VIEW_BOTH : VIEW_LEFT);
    }

    public void markRightTimerRunning(String profileId) {
        int type = getRunningViewType(profileId);
        // Mirror of the left case: left or both gives VIEW_BOTH, anything else gives VIEW_RIGHT.
        saveRunningViewType(profileId, type == VIEW_LEFT || type == VIEW_BOTH ? VIEW_BOTH : VIEW_RIGHT);
    }

    // left side

    public int getLeftState(String profileId) {
        // 0 when unsaved or cleared; what other state values mean is up to the callers.
        return prefs.getInt(key(profileId, "left_state"), 0);
    }

    public void saveLeftState(String profileId, int state) {
        prefs.saveInt(key(profileId, "left_state"), state);
    }

    public long getLeftElapsed(String profileId) {
        // Elapsed and start time read back 0 when unsaved or cleared; their unit is whatever
        // callers saved.
        return prefs.getLong(key(profileId, "left_elapsed"), 0L);
    }

    public void saveLeftElapsed(String profileId, long elapsed) {
        prefs.saveLong(key(profileId, "left_elapsed"), elapsed);
    }

    public long getLeftStartTime(String profileId) {
        return prefs.getLong(key(profileId, "left_start"), 0L);
    }

    public void saveLeftStartTime(String profileId, long startTime) {
        prefs.saveLong(key(profileId, "left_start"), startTime);
    }

    public void clearLeftTimer(String profileId) {
        removeTimer(profileId, "left");
        // Both leaves only right, left alone leaves none, and the other types are not touched.
        int type = getRunningViewType(profileId);
        if (type == VIEW_BOTH) {
            saveRunningViewType(profileId, VIEW_RIGHT);
        } else if (type == VIEW_LEFT) {
            saveRunningViewType(profileId, VIEW_NONE);
        }
    }

    // right side

    public int getRightState(String profileId) {
        return prefs.getInt(key(profileId, "right_state"), 0);
    }

    public void saveRightState(String profileId, int state) {
        prefs.saveInt(key(profileId, "right_state"), state);
    }

    public long getRightElapsed(String profileId) {
        return prefs.getLong(key(profileId, "right_elapsed"), 0L);
    }

    public void saveRightElapsed(String profileId, long elapsed) {
        prefs.saveLong(key(profileId, "right_elapsed"), elapsed);
    }

    public long getRightStartTime(String profileId) {
        return prefs.getLong(key(profileId, "right_start"), 0L);
    }

    public void saveRightStartTime(String profileId, long startTime) {
        prefs.saveLong(key(profileId, "right_start"), startTime);
    }

    public void clearRightTimer(String profileId) {
        removeTimer(profileId, "right");
        // Mirror of clearLeftTimer: both leaves left, right alone leaves none.
        int type = getRunningViewType(profileId);
        if (type == VIEW_BOTH) {
            saveRunningViewType(profileId, VIEW_LEFT);
        } else if (type == VIEW_RIGHT) {
            saveRunningViewType(profileId, VIEW_NONE);
        }
    }

    // bottle

    public int getBottleState(String profileId) {
        return prefs.getInt(key(profileId, "bottle_state"), 0);
    }

    public void saveBottleState(String profileId, int state) {
        prefs.saveInt(key(profileId, "bottle_state"), state);
    }

    public long getBottleElapsed(String profileId) {
        return prefs.getLong(key(profileId, "bottle_elapsed"), 0L);
    }

    public void saveBottleElapsed(String profileId, long elapsed) {
        prefs.saveLong(key(profileId, "bottle_elapsed"), elapsed);
    }

    public long getBottleStartTime(String profileId) {
        return prefs.getLong(key(profileId, "bottle_start"), 0L);
    }

    public void saveBottleStartTime(String profileId, long startTime) {
        prefs.saveLong(key(profileId, "bottle_start"), startTime);
    }

    public void clearBottleTimer(String profileId) {
        removeTimer(profileId, "bottle");
        int type = getRunningViewType(profileId);
        // Only a bottle type is reset; a left, right or both type stays as it was.
        if (type == VIEW_BOTTLE || type == VIEW_BOTTLE_SAVE) {
            saveRunningViewType(profileId, VIEW_NONE);
        }
    }
}
