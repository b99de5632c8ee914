package com.jalbebex.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Kinds of camera events and small text checks used when events are read.
 */
public class EventUtils {

    public enum EventType {SOUND, TEMP_HIGH, TEMP_LOW, MOTION, BATTERY, BABY_ACTIVITY, INVALID}

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Shows a stored yyyyMMdd date in the given pattern; the raw date when it cannot be read. */
    public static String formatDate(String date, String pattern) {
        if (isEmpty(date) || isEmpty(pattern)) {
            return date;
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(inputFormat.parse(date));
        } catch (ParseException | IllegalArgumentException e) {
            return date;
        }
    }
}
