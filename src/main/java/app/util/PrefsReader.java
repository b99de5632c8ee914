package app.util;

import app.prefs2.PlainPreferences;

/** Reads values kept one per index (a widget id, say), under the key followed by the index. */
public final class PrefsReader {

    private PrefsReader() {
    }

    public static String readIndexedString(String key, int index, PlainPreferences prefs, String defValue) {
        return prefs.getString(key + index, defValue);
    }
}
