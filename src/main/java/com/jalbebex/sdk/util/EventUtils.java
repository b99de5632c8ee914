package com.jalbebex.sdk.util;

/**
 * Kinds of camera events and small text checks used when events are read.
 */
public class EventUtils {

    public enum EventType {SOUND, TEMP_HIGH, TEMP_LOW, MOTION, BATTERY, BABY_ACTIVITY, INVALID}

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
