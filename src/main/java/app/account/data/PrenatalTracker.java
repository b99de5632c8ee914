/*
 * Keeps one shared PrenatalTracker in a static field, loaded lazily from the JSON under PREF_KEY
 * the first time getInstance runs. Later calls return the cached object and ignore the preferences
 * they are given, and save writes that shared object back as JSON.
 */
package app.account.data;

import com.google.gson.Gson;

import app.prefs.AppPreferences;

/**
 * Prenatal tracking state, cached in one shared instance
 * and stored as JSON in the app preferences.
 */

public class PrenatalTracker {
    public static PrenatalTracker instance;

    public static PrenatalTracker getInstance(AppPreferences prefs) {
        if (instance == null) {
            String dataJson = prefs.getString(PREF_KEY, null);
            if (dataJson == null || dataJson.equalsIgnoreCase("null")) {
                instance = new PrenatalTracker();
            } else {
                instance = gson.fromJson(dataJson, PrenatalTracker.class);
            }
        }
        return instance;
    }

    public static transient Gson gson = new Gson();

    public static final String PREF_KEY = "prenatal_tracker_property";

    public void save(AppPreferences appPreferences) {
        // Serializes the shared instance rather than this, so the two match only when this object
        // came from getInstance.
        String json = gson.toJson(PrenatalTracker.getInstance(appPreferences));
        appPreferences.saveString(PREF_KEY, json);
    }


    public void onProfileIdChanged(String profileId) {

    }

    public void clear() {

    }
}
