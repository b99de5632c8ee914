/*
 * Lazily created singleton wrapping the app's private "shared_pref" SharedPreferences, with one
 * shared editor whose every write is committed at once.
 */
package app.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

import javax.inject.Inject;

public class PrefsStore {

    public SharedPreferences prefs;

    public static PrefsStore instance;

    public SharedPreferences.Editor editor;

    @Inject
    public Application application;

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
        }

        return instance;
    }

    /**
     * Needs AppContext.appContext to be set before the first getInstance call.
     */
    public PrefsStore() {
        prefs = AppContext.appContext.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a later read sees the value; every
        // setter here does the same.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * Once a key is removed, the getters return the default value passed to them.
     */
    public void remove(String key) {
        editor.remove(key).commit();
    }

    /** Empties the store (on logout). */
    public void clear() {
        editor.clear().commit();
    }
}
