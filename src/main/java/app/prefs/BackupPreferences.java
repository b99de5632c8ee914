/*
 * Typed save helpers over the preference store named backup_shared_pref. Each helper stages one
 * int, boolean or long on the inherited plainEditor and then commits it. Reads use the inherited
 * getters.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.prefs2.PlainPreferences;

@SuppressLint("CommitPrefEdits")
public class BackupPreferences extends PlainPreferences {

    @Inject
    public BackupPreferences(@NonNull Context context){
        super(context,"backup_shared_pref");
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

}
