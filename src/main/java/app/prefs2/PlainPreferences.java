/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed getters
 * and setters. A single editor is created once and shared. Each put or remove method stages its
 * change on it and commits synchronously. plainEditor and editor expose that same instance, so
 * changes staged through them are also written by the next put method's commit.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A named private SharedPreferences file. Subclasses write through plainEditor; callers may also
 * write through editor and commit it themselves.
 */
public class PlainPreferences {

    /**
     * commit and apply act on the shared editor, so they flush everything staged on it, not only
     * changes made through this wrapper.
     */
    public static class PlainEditor {
        public final SharedPreferences.Editor editor;

        PlainEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public boolean commit() {
            return editor.commit();
        }

        public void apply() {
            editor.apply();
        }
    }

    protected final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final PlainEditor plainEditor;

    public PlainPreferences(@NonNull Context context, @NonNull String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
        plainEditor = new PlainEditor(editor);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getLongOrZero(String key) {
        return preferences.getLong(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * commit() writes synchronously before returning. Its boolean result is discarded, so a failed
     * write is not reported to the caller.
     */
    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void remove(String key) {
        editor.remove(key).commit();
    }
}
