/*
 * Static helpers that start a StringBuilder from text, append fixed runs of parts, finish it as a
 * String, fill one- or two-string Bundles, test a Bundle for a key, inflate a data-binding layout,
 * and compare a device's free-trial status. Several methods are exact copies of another, and some
 * forward to another; the copies must each be changed on their own.
 */
package common.util;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

/**
 * Small shared helpers for building keys, log lines and toString() text, for argument bundles, for
 * inflating bound layouts and for reading a device's free-trial status.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /**
     * begin, newBuilder, newStringBuilder, builder, prefixed, start and b all return a new
     * StringBuilder holding the given text.
     */
    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder prefixed(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }

    /**
     * For example a(3, " cams") yields a builder holding "3 cams".
     */
    public static StringBuilder a(int value, String next) {
        return new StringBuilder().append(value).append(next);
    }

    /**
     * Appends the five parts in order: begin("id=", 7, ", sid=", "x", ";") holds "id=7, sid=x;".
     */
    public static StringBuilder begin(String first, Object a, String second, Object b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    public static void appendParts(StringBuilder builder, Object a, String between, Object b, String after) {
        builder.append(a).append(between).append(b).append(after);
    }

    /**
     * Appends to the caller's builder before turning it into the result, so the builder keeps the
     * added text.
     */
    public static String end(StringBuilder builder, Object value, String after) {
        return builder.append(value).append(after).toString();
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }

    /** Ends a message begun in the builder with the throwable's message. */
    public static String describe(Throwable throwable, StringBuilder builder) {
        // A throwable with no message adds the text "null", as StringBuilder does for a null
        // string.
        return builder.append(throwable.getMessage()).toString();
    }

    public static String buildMessage(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable.getMessage()).toString();
    }

    /**
     * The value is joined to the message with no separator: ("count=", 4, tag) logs "count=4".
     */
    public static void debugLog(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        // If key2 equals key1, value2 replaces value1 in the one bundle.
        Bundle bundle = bundleOf(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** Whether an argument bundle read for the given Args class holds the key. */
    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
        // Setting the class loader first lets the key check unparcel values whose classes come
        // from the Args class's loader; the passed bundle keeps that loader afterwards.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsKey(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static ViewDataBinding inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attach);
    }

    /** Whether the device's free trial has the given status; the caller checks that a trial exists. */
    public static boolean hasTrialStatus(DeviceList.DeviceData deviceData, String status) {
        // status must not be null, as equals is called on it; a trial whose status is null gives
        // false.
        return status.equals(deviceData.getDeviceFreeTrial().getTStatus());
    }

    public static boolean isStatus(DeviceList.DeviceData deviceData, String status) {
        return hasTrialStatus(deviceData, status);
    }

    public static boolean matchesFreeTrialStatus(DeviceList.DeviceData deviceData, String status) {
        return hasTrialStatus(deviceData, status);
    }

    public static boolean containsValue(DeviceList.DeviceData deviceData, String status) {
        return hasTrialStatus(deviceData, status);
    }
}
