/*
 * Gathers static helpers for the baby trackers and keeps no instance state. Many methods are thin
 * aliases that forward to one working method (isNetworkAvailable, formatName, getImageName,
 * deleteCachedImage, getMonthlyBirthdayTime), so a change to the target reaches every alias. Image
 * naming and deletion go to TrackerImageCache, and network checks read the shared application
 * context. Every date-of-birth helper goes through parseDob, which turns empty or unreadable text
 * into null; its callers then turn that into 0. getScheduleDelay turns the next monthly birthday
 * into a delay from now that is never negative.
 */
package com.jalbebex.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;

import app.api.AppContext;
import app.storage.TrackerImageCache;

/**
 * Shared helpers of the baby trackers: how a tracker query reads (cache or network), which
 * scheduler runs reminders, offline operation kinds, unit conversion, image file names and
 * reminder times derived from a date of birth ("yyyy-MM-dd").
 */
public class TrackerUtil {

    /**
     * getResponseFetcher maps each constant to the AppSync fetcher of the same name.
     */
    public enum ResponseType {CACHE_FIRST, CACHE_ONLY, NETWORK_FIRST, NETWORK_ONLY}

    public enum SchedulerType {ALARM, JOBSCH}

    public enum OfflineOp {ADD, ADDUPDATE, UPDATE, DELETE}

    public enum DBType {AWS, ROOM}

    /** The AppSync fetcher that reads a tracker query the way the response type asks. */
    public static ResponseFetcher getResponseFetcher(ResponseType responseType) {
        // Switching on a null type throws NullPointerException, so callers must pass a constant;
        // CACHE_FIRST shares the default branch.
        switch (responseType) {
            case CACHE_ONLY:
                return AppSyncResponseFetchers.CACHE_ONLY;
            case NETWORK_ONLY:
                return AppSyncResponseFetchers.NETWORK_ONLY;
            case NETWORK_FIRST:
                return AppSyncResponseFetchers.NETWORK_FIRST;
            case CACHE_FIRST:
            default:
                return AppSyncResponseFetchers.CACHE_FIRST;
        }
    }

    /**
     * English symbols keep '.' as the decimal separator whatever the device locale is.
     */
    public static final DecimalFormatSymbols DECIMAL_SYMBOLS = new DecimalFormatSymbols(Locale.ENGLISH);

    /** Hour of the day at which date-of-birth reminders fire. */
    public static final int REMINDER_HOUR = 10;

    public static final boolean GRAPH_INFO_ENABLED = true;
    public static final boolean BABY_FEATURE_ENABLED = true;

    /**
     * Gives false, not an exception, when the shared context is not set yet (null), when there is
     * no connectivity service, or when there is no active network.
     */
    public static boolean isNetworkAvailable() {
        Context context = AppContext.appContext;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isInternetAvailable() {
        return isNetworkAvailable();
    }

    /**
     * The negation of isNetworkAvailable, so it is true while the context is still unset.
     */
    public static boolean isNetworkUnavailable() {
        return !isNetworkAvailable();
    }

    public static boolean isGraphInfoEnabled() {
        return GRAPH_INFO_ENABLED;
    }

    public static boolean isBabyFeatureEnabled() {
        return BABY_FEATURE_ENABLED;
    }

    /** The country of the device's locale, e.g. "US". */
    public static String getCountryCode() {
        // Locale.getCountry gives an empty string for a locale without a country, so callers may
        // get one.
        return Locale.getDefault().getCountry();
    }

    /** The name with the first letter of each word in upper case. */
    public static String formatName(String name) {
        // Null or empty text gives an empty result. Text of only spaces passes this check but
        // trims to nothing, so it also gives an empty result.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder out = new StringBuilder(name.length());
        boolean wordStart = true;
        // Trimming drops the outer spaces, but inner runs of whitespace are kept. Only a character
        // that follows whitespace is raised, and the rest keep their case: " mary  ann" becomes
        // "Mary  Ann", and "mcDONALD" becomes "McDONALD".
        for (char c : name.trim().toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }

    public static String b(String name) {
        return formatName(name);
    }

    public static double toCentimeters(double inches) {
        return inches * 2.54;
    }

    public static double toKilograms(double pounds) {
        return pounds * 0.45359237;
    }

    /** Weight kept in ounces, as kilograms. */
    public static double convertWeightToMetric(double ounces) {
        // Dividing by 16 gives pounds first: 160 ounces is 10 pounds, which is 4.5359237 kg,
        // rounded to 4.54.
        return roundOff(toKilograms(ounces / 16.0));
    }

    /** Rounded to two decimals. */
    public static double roundOff(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.345 rounds
        // HALF_UP to 2.35 instead of being hit by binary error.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static float toFloat(String value) {
        try {
            // Surrounding spaces are allowed. Null and unparsable text both give 0, which callers
            // cannot tell apart from a real zero.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    public static float parseQuantity(String value) {
        return toFloat(value);
    }

    /** File name of a tracker entry's image, e.g. "1_abcd_1600000000.jpeg". */
    public static String getImageName(String profileId, int epoch, int trackerNumber) {
        // TrackerImageCache builds the name, and each alias below returns this same string.
        return TrackerImageCache.buildFileName(profileId, epoch, trackerNumber);
    }

    public static String getImageFileName(String profileId, int epoch, int trackerNumber) {
        return getImageName(profileId, epoch, trackerNumber);
    }

    public static String getImageKey(String profileId, int epoch, int trackerNumber) {
        return getImageName(profileId, epoch, trackerNumber);
    }

    public static String a(String profileId, int epoch, int trackerNumber) {
        return getImageName(profileId, epoch, trackerNumber);
    }

    /** Deletes the cached image (full size and thumbnail) and its entry in the tracker's list. */
    public static void deleteCachedImage(String imageName, List<String> lines) {
        TrackerImageCache.deleteCachedImage(AppContext.appContext, imageName, lines);
    }

    public static void removeImage(String imageName, List<String> lines) {
        deleteCachedImage(imageName, lines);
    }

    public static void a(String imageName, List<String> lines) {
        deleteCachedImage(imageName, lines);
    }

    public static long getDateInMillis(String dob) {
        Date date = parseDob(dob);
        // Gives 0 for empty or unreadable text; otherwise it is midnight of that day in the device
        // time zone.
        return date != null ? date.getTime() : 0L;
    }

    /** The next monthly birthday after now (same day of month as the birth), at REMINDER_HOUR. */
    public static long getMonthlyBirthdayTime(String dob) {
        Date date = parseDob(dob);
        if (date == null) {
            return 0L;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        next.set(Calendar.DAY_OF_MONTH, 1);
        // Clamps the birth day to this month's length, so a birth on the 31st gives the 30th in a
        // 30-day month.
        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A candidate that is not strictly later than now, including the same instant, moves to
        // the next month.
        if (!next.after(now)) {
            // Going back to day 1 before adding a month keeps the month step independent of
            // today's day, and the next line clamps again for the new month. For example, for a
            // birth on the 31st whose date has passed in a 31-day month, the result is the 30th of
            // a following 30-day month.
            next.set(Calendar.DAY_OF_MONTH, 1);
            next.add(Calendar.MONTH, 1);
            next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return next.getTimeInMillis();
    }

    public static long getMonthlyReminderTime(String dob) {
        return getMonthlyBirthdayTime(dob);
    }

    public static long getReminderTime(String dob) {
        return getMonthlyBirthdayTime(dob);
    }

    /** Milliseconds from now until the next monthly birthday. */
    public static long getScheduleDelay(String dob) {
        // When the birth date cannot be read, the birthday time is 0, far in the past, so the
        // clamp gives 0 rather than a negative delay.
        return Math.max(0L, getMonthlyBirthdayTime(dob) - System.currentTimeMillis());
    }

    private static Date parseDob(String dob) {
        if (TextUtils.isEmpty(dob)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing; month 13 becomes January of the next year.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dob);
        } catch (ParseException e) {
            return null;
        }
    }
}
