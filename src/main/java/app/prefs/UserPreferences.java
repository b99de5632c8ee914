/*
 * Typed access to the preference store named user_shared_pref. Save helpers commit one value each,
 * and removeKey applies. clearKeepingRating wipes the store but preserves the rated flag across
 * the wipe.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.prefs2.PlainPreferences;

@SuppressLint("CommitPrefEdits")
public class UserPreferences extends PlainPreferences {

    @Inject
    public UserPreferences(@NonNull Context context){
        super(context,"user_shared_pref");
    }

    public void saveString(@NonNull String key, String value) {
        plainEditor.editor.putString(key,value);
        plainEditor.commit();
    }

    public void saveInt(@NonNull String key, int data) {
        plainEditor.editor.putInt(key,data);
        plainEditor.commit();
    }

    public void saveBoolean(@NonNull String key, boolean data) {
        plainEditor.editor.putBoolean(key,data);
        plainEditor.commit();
    }

    public void saveLong(@NonNull String key, long data) {
        plainEditor.editor.putLong(key,data);
        plainEditor.commit();
    }

    public void removeKey(@NonNull String key){
        plainEditor.editor.remove(key);
        plainEditor.apply();
    }

    public void clearKeepingRating() {
        // The flag is read before clear() so it can be written back afterwards. Otherwise it would
        // be lost with every other entry. It is restored only when true, because false matches the
        // fallback the read already uses.
        boolean isRated = getBoolean("prefs.user.play_store_rated", false);
        plainEditor.editor.clear();
        plainEditor.apply();
        if (isRated) {
            plainEditor.editor.putBoolean("prefs.user.play_store_rated", isRated);
            plainEditor.commit();
        }
    }
}
