/*
 * Wraps the private SharedPreferences file content_shared_pref, reading through preferences and
 * writing through one editor created up front.
 */
package app.prenatal.profile.tips;

import android.content.Context;
import android.content.SharedPreferences;

public class ContentPrefs {

    public SharedPreferences.Editor editor;
    public String prefName = "content_shared_pref";
    public SharedPreferences preferences;

    public ContentPrefs(Context context) {

        editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String missingValue) {
        return preferences.getString(key, missingValue);
    }

    public void putString(String key, String value) {

        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so each put is stored by the time
        // this returns.
        editor.commit();
    }
}
