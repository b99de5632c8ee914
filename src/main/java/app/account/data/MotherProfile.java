/*
 * Holds a profile that is persisted as one JSON string under PREF_KEY in AppPreferences. The
 * constructor first looks up the shared PrenatalTracker. If a saved string exists, it lets Gson
 * build a temporary MotherProfile from it and copies the fields in through update. update is also
 * how a profile from elsewhere is applied, and it tells the tracker the profile id before copying.
 * clear wipes the saved profile, several related preference keys and the in-memory fields.
 */
package app.account.data;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import app.prefs.AppPreferences;

/**
 * Mother's profile, stored as JSON in the app preferences.
 */
public class MotherProfile {
    public String name;
    public String email;
    public String nickname;
    public String location;
    public String token;
    public String imageUrl;
    public double weight;
    public String notes;
    public boolean notified;
    public String profileId;
    public boolean verified;
    public boolean active;
    public boolean subscribed;

    public boolean synced = false;

    /**
     * Marked transient so Gson neither writes nor reads the Gson instance or the preferences
     * handle.
     */
    public transient Gson gson = new Gson();
    public transient AppPreferences prefs;

    public int dueWeek;

    @Inject
    public MotherProfile(AppPreferences prefs) {
        this.prefs = prefs;
        // Must run before update, since update calls onProfileIdChanged on this tracker and would
        // fail on a null field.
        prenatalTracker = PrenatalTracker.getInstance(prefs);
        String profile = prefs.getString(PREF_KEY, null);
        // Also skips the text null, which is what Gson writes for a null object, so such a save
        // does not produce a profile.
        if (profile != null && !profile.equalsIgnoreCase("null")) {
            update(gson.fromJson(profile, MotherProfile.class));
        }
    }


    public PrenatalTracker prenatalTracker;

    /** The stored profile JSON, or null when none was saved. */
    public String getProfile() {
        return prefs.getString(PREF_KEY, null);
    }

    /**
     * Copies the values of the given profile into this one.
     * @param profile
     */
    public void update(MotherProfile profile) {
        prenatalTracker.onProfileIdChanged(profile.profileId);
        this.name = profile.name;
        this.email = profile.email;
        this.nickname = profile.nickname;
        this.location = profile.location;
        this.imageUrl = profile.imageUrl;
        this.weight = profile.weight;
        this.synced = profile.synced;
        this.notified = profile.notified;
        this.profileId = profile.profileId;
        this.verified = profile.verified;
        this.active = profile.active;
        this.subscribed = profile.subscribed;
        SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat appFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        this.dueWeek = profile.dueWeek;
        this.token = profile.token;
        this.notes = profile.notes;
    }


    private static final String PREF_KEY = "mother_profile_key";

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Removes the stored JSON, so a MotherProfile built afterwards finds no saved string and keeps
     * its default values.
     */
    public void clear() {
        prenatalTracker.clear();
        prenatalTracker.save(prefs);
        prefs.removeKey(PREF_KEY);
        prefs.removeKey("water_glass_recomended_key");
        prefs.removeKey("PREGNANCY_FACT_INDEX");
        prefs.removeKey("PREGNANCY_FACTS_TIME");
        prefs.removeKey(PrenatalTracker.PREF_KEY);
        prefs.removeKey("last_appsync_time_key");
        notes = null;
        token = null;
        location = null;
        profileId = null;
        imageUrl = null;
        nickname = null;
        email = null;
        name = null;
        subscribed = false;
        active = false;
        synced = false;
        verified = false;
    }

}
