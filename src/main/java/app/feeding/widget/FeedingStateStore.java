/*
 * Keeps per-key feeding state in memory: integer flags plus long times and durations, each in its
 * own HashMap keyed by a caller-chosen string. Setters put values and getters return the stored
 * value, or 0 when the key is absent, so 0 also means unset. The reset methods zero fixed groups
 * of entries for one key, the toggle methods merge feed kinds into one code, and clearAll drops
 * every key. Nothing here is written to storage, and the maps are plain HashMaps with no locking.
 */
package app.feeding.widget;

import app.prefs.AppPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedingStateStore {
    /**
     * Holds the combined feed code that setLastFeedType writes, getLastFeedType reads and both
     * toggle methods update.
     */
    public Map<String, Integer> breastFlags = new HashMap<>();
    public Map<String, Integer> bottleFlags = new HashMap<>();
    public Map<String, Integer> pumpFlags = new HashMap<>();
    /**
     * Written by setBreastFlag and read by getBreastFlag; the last-feed-type accessors use
     * breastFlags instead.
     */
    public Map<String, Integer> lastFeedType = new HashMap<>();
    public Map<String, Long> breastStartTimes = new HashMap<>();
    public Map<String, Long> bottleStartTimes = new HashMap<>();
    public Map<String, Long> lastFeedTimes = new HashMap<>();
    public Map<String, Long> breastDurations = new HashMap<>();
    public Map<String, Long> pumpStartTimes = new HashMap<>();
    public Map<String, Long> feedStartTimes = new HashMap<>();

    private static Gson gson = new Gson();

    /**
     * The injected preferences argument is not stored, so an instance always starts with empty
     * maps.
     */
    @Inject
    public FeedingStateStore(AppPreferences preferences) {
    }


    public void setBreastFlag(String key, int value) {
        lastFeedType.put(key, value);
    }

    public void setBottleFlag(String key, int value) {
        bottleFlags.put(key, value);
    }

    public void setPumpFlag(String key, int value) {
        pumpFlags.put(key, value);
    }

    public void setLastFeedType(String key, int value) {
        breastFlags.put(key, value);
    }

    /**
     * A key never set and a key set to 0 both give 0, so callers cannot tell the two apart.
     */
    public long getBreastStartTime(String key) {
        if (breastStartTimes.containsKey(key)) return breastStartTimes.get(key);
        return 0;
    }

    public long getBottleStartTime(String key) {
        if (bottleStartTimes.containsKey(key)) return bottleStartTimes.get(key);
        return 0;
    }

    public int getBreastFlag(String key) {
        if (lastFeedType.containsKey(key)) return lastFeedType.get(key);
        return 0;
    }

    public int getBottleFlag(String key) {
        if (bottleFlags.containsKey(key)) return bottleFlags.get(key);
        return 0;
    }

    public int getPumpFlag(String key) {
        if (pumpFlags.containsKey(key)) return pumpFlags.get(key);
        return 0;
    }

    public int getLastFeedType(String key) {
        if (breastFlags.containsKey(key)) return breastFlags.get(key);
        return 0;
    }

    /**
     * Overwrites with 0 rather than removing, so containsKey stays true for these entries
     * afterwards; the zeroed entries are last feed time, feed start time, breast flag and last
     * feed type.
     */
    public void resetBreastState(String key) {
        setLastFeedTime(key, 0);
        setFeedStartTime(key, 0);
        setBreastFlag(key, 0);
        setLastFeedType(key, 0);
    }

    /**
     * Zeroes breast start time, breast duration, bottle flag and last feed type for the key.
     */
    public void resetBottleState(String key) {
        setBreastStartTime(key, 0);
        setBreastDuration(key, 0);
        setBottleFlag(key, 0);
        setLastFeedType(key, 0);
    }

    /**
     * Zeroes bottle start time, pump start time, pump flag and last feed type for the key.
     */
    public void resetPumpState(String key) {
        setBottleStartTime(key, 0);
        setPumpStartTime(key, 0);
        setPumpFlag(key, 0);
        setLastFeedType(key, 0);
    }

    /**
     * From 2 or 3 the code becomes 3, from any other value (0, 1, or something out of range such
     * as 5) it becomes 1. Example: after toggleBottleFlag stores 2 this gives 3, and calling it
     * again keeps 3, so it never removes a kind.
     */
    public void toggleBreastFlag(String key) {
        int flag = getLastFeedType(key);
        if (flag == 2 || flag == 3)
            setLastFeedType(key, 3);
        else setLastFeedType(key, 1);
    }

    /**
     * Mirror of toggleBreastFlag: 1 or 3 becomes 3, any other value becomes 2.
     */
    public void toggleBottleFlag(String key) {
        int flag = getLastFeedType(key);
        if (flag == 1 || flag == 3)
            setLastFeedType(key, 3);
        else setLastFeedType(key, 2);
    }

    public long getFeedStartTime(String key) {
        if (feedStartTimes.containsKey(key)) return feedStartTimes.get(key);
        return 0;
    }

    public long getBreastDuration(String key) {
        if (breastDurations.containsKey(key)) return breastDurations.get(key);
        return 0;
    }

    public long getPumpStartTime(String key) {
        if (pumpStartTimes.containsKey(key)) return pumpStartTimes.get(key);
        return 0;
    }

    public long getLastFeedTime(String key) {
        if (lastFeedTimes.containsKey(key)) return lastFeedTimes.get(key);
        return 0;
    }

    public void setBreastStartTime(String key, long value) {
        breastStartTimes.put(key, value);
    }

    public void setBottleStartTime(String key, long value) {
        bottleStartTimes.put(key, value);
    }

    public void setFeedStartTime(String key, long value) {
        feedStartTimes.put(key, value);
    }

    public void setBreastDuration(String key, long value) {
        breastDurations.put(key, value);
    }

    public void setPumpStartTime(String key, long value) {
        pumpStartTimes.put(key, value);
    }

    public void setLastFeedTime(String key, long value) {
        lastFeedTimes.put(key, value);
    }

    /**
     * Empties all ten maps, removing keys instead of writing zeros; every getter then returns 0.
     */
    public void clearAll() {
        breastFlags.clear();
        bottleFlags.clear();
        pumpFlags.clear();
        lastFeedType.clear();
        breastStartTimes.clear();
        bottleStartTimes.clear();
        lastFeedTimes.clear();
        breastDurations.clear();
        pumpStartTimes.clear();
        feedStartTimes.clear();
    }

    /**
     * Constructor for use without dependency injection; state starts with the same empty maps.
     */
    public FeedingStateStore() {
    }
}
