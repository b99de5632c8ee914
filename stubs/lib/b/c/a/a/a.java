package b.c.a.a;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.prefs2.PlainPreferences;

/**
 * Stands in for the shrinker's shared helper ({@code b.c.a.a.a}) that the sources call where a
 * code sequence was factored out: string building for toString() and log lines, small maps.
 */
public final class a {
    private a() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder b(String start, int value, String next) {
        return new StringBuilder(start).append(value).append(next);
    }

    /** An unmodifiable map of two entries, in order (the argument maps of GraphQL operations). */
    public static Map<String, Object> b(int size, String key1, Object value1, String key2, Object value2) {
        Map<String, Object> map = new LinkedHashMap<>(size);
        map.put(key1, value1);
        map.put(key2, value2);
        return Collections.unmodifiableMap(map);
    }

    public static String a(String value, String unit) {
        return value + unit;
    }

    /** Ends a toString() begun with {@link #b(String)}: the last value, what follows it, and the brace. */
    public static String a(StringBuilder builder, Object value, String next) {
        return builder.append(value).append(next).append('}').toString();
    }

    /** Ends a log line about a device with the device's name. */
    public static String a(DeviceList.DeviceData deviceData, StringBuilder builder) {
        return builder.append(deviceData != null ? deviceData.getName() : null).toString();
    }

    /** The string stored under key followed by index (a widget's own key), or missing. */
    public static String a(String key, int index, PlainPreferences prefs, String missing) {
        return prefs.getString(key + index, missing);
    }

    /** Whether the string stored under key followed by index equals expected. */
    public static boolean a(String key, int index, PlainPreferences prefs, String missing, String expected) {
        return a(key, index, prefs, missing).equals(expected);
    }

    public static void c(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
