/*
 * Typed access to the preference store named app_shared_pref. Reads go through the inherited
 * getters. Writes stage one change on the inherited plainEditor's editor and then call commit() or
 * apply() on plainEditor. A few fixed-key helpers read and write the synced-data, reset, setup,
 * refresh and sync flags.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.prefs2.PlainPreferences;

@SuppressLint("CommitPrefEdits")
public class AppPreferences extends PlainPreferences {

    @Inject
    public AppPreferences(@NonNull Context context){
        super(context,"app_shared_pref");
    }

    public void saveString(@NonNull String key, String value) {
        plainEditor.editor.putString(key,value);
        // Each save method calls commit() right after staging its single value, so no other staged
        // change is left waiting. In contrast, removeKey and clearAll call apply().
        plainEditor.commit();
    }

    public void removeKey(@NonNull String key){
        plainEditor.editor.remove(key);
        plainEditor.apply();
    }

    public void saveInt(@NonNull String key, int data) {
        plainEditor.editor.putInt(key,data);
        plainEditor.commit();
    }

    public void saveBoolean(@NonNull String key, boolean data) {
        plainEditor.editor.putBoolean(key,data);
        plainEditor.commit();
    }

    public void saveLong(@NonNull String key, long value) {
        plainEditor.editor.putLong(key, value);
        plainEditor.commit();
    }

    public long loadLong(String key) {
        // Passes 0 as the fallback value to the inherited getter.
        return getLong(key,0);
    }

    public void clearAll() {
        plainEditor.editor.clear();
        plainEditor.apply();
    }

    public String getSyncedData() {
        // The fallback is null, so callers must handle a null result.
        return getString("synced_data", null);
    }

    public boolean isResetPending() {
        return getBoolean("reset_pending", false);
    }

    public void setSetupPending(boolean pending) {
        // The three flag setters go through saveBoolean, so each one commits its value at once.
        saveBoolean("setup_pending", pending);
    }

    public void setRefreshPending(boolean pending) {
        saveBoolean("refresh_pending", pending);
    }

    public void setSyncPending(boolean pending) {
        saveBoolean("sync_pending", pending);
    }
}
