/*
 * Wraps the native library loaded in the static initializer, which exposes string values and one
 * boolean check. The library loads once, when the class is first initialized, before any native
 * method can run. Each fetch method calls one native getter and catches Exception. It returns an
 * empty string in that case, or false for checkMDPresent, so callers get a value instead of a
 * thrown exception.
 */
package com.jalbebex.android.app.security;

import android.util.Log;

import androidx.annotation.Keep;

import t.a.a;

public class HStringUtils {

    static {
        try {
            // Runs a single time per class load, so every later native call relies on this one
            // load.
            System.loadLibrary("HString");
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
    }

    /**
     * A native method that is implemented by the 'HString' native library,
     * which is packaged with this application.
     */
    @Keep
    public native static String getKey();

    /**
     * getName and getAppName have no fetch wrapper, so a direct caller gets no fallback when the
     * call throws.
     */
    @Keep
    public native static String getName();

    @Keep
    public native static String getMessage();

    @Keep
    public native static String getSecA();

    @Keep
    public native static String getAppName();

    @Keep
    public native static String getSecB();

    @Keep
    public native static String getSecC();

    @Keep
    public native static String getSecD();

    @Keep
    public native static String getSecE();

    @Keep
    public native static String getSecF();

    @Keep
    public native static String getSecG();

    @Keep
    public native static boolean isMDPresentNative();


    /**
     * x starts as "", so a thrown Exception yields an empty string. A null returned by native code
     * is passed back unchanged.
     */
    public static String fetchKey() {

        String x = "";
        try {
            x = getKey();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    public static String fetchMessage() {

        String x = "";
        try {
            x = getMessage();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    /**
     * fetchSecA through fetchSecG follow fetchKey's pattern, each calling its matching native
     * getter. A new native getter needs both its declaration above and a wrapper like these.
     */
    public static String fetchSecA() {

        String x = "";
        try {
            x = getSecA();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    public static String fetchSecB() {

        String x = "";
        try {
            x = getSecB();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    public static String fetchSecC() {

        String x = "";
        try {
            x = getSecC();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    public static String fetchSecD() {

        String x = "";
        try {
            x = getSecD();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }


    public static String fetchSecE() {

        String x = "";
        try {
            x = getSecE();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }


    public static String fetchSecF() {

        String x = "";
        try {
            x = getSecF();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }


    public static String fetchSecG() {

        String x = "";
        try {
            x = getSecG();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return x;
    }

    /**
     * Returns the native answer as-is. Only a thrown Exception produces false, so from the
     * caller's side a failed call looks the same as a negative result.
     */
    public static boolean checkMDPresent() {
        try {
            return isMDPresentNative();
        } catch (Exception e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
        }
        return false;
    }

}
