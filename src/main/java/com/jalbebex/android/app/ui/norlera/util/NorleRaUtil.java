/*
 * Shared helpers for a baby-tracker UI. They post and cancel an ongoing sleep notification,
 * schedule and cancel feeding and growth tracker jobs per baby profile, do date, age and duration
 * arithmetic, round and convert amounts, build country lists from locales, and show snackbars, a
 * progress dialog and fragments. Profile ids are UUID strings, and notification ids are built from
 * UUID.fromString(id).hashCode() plus a fixed offset, so the posting and cancelling paths must use
 * the same offset. Comma-separated id lists kept in PrefsStore under "tracker_profile_id" and
 * "tracker_profile_id_feeding" record which profiles have tracker work; the cancel methods read or
 * prune them. Static state holds the country cache, the single progress dialog and the last click
 * time, while the instance methods depend on the injected FeedingUpdateScheduler and ContentPrefs.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.feed.ArticleFetchTask;
import app.prefs.UserPreferences;
import app.prenatal.profile.tips.ContentPrefs;
import app.util.BitmapUtils;
import app.norlera.profile.BabyAge;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidgetHelper;
import app.api.AppContext;
import app.network.NetworkConfig;
import app.prefs.AppPreferences;
import app.storage.PrefsStore;
import app.storage.TrackerImageCache;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.babytracker.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import t.a.a;

/**
 * Most members are static and reach the application through AppContext.appContext; only the growth
 * and feeding bulk-cancel, epoch conversion and baby-facts methods need an injected instance.
 */
public class NorleRaUtil {

    /**
     * Display names of countries, without duplicates and sorted case-insensitively; filled lazily
     * by loadCountries and shared by every caller.
     */
    public static ArrayList<String> countryNames;
    /**
     * Maps each name in countryNames to the code from Locale.getCountry of the first locale that
     * produced that name.
     */
    public static HashMap<String, String> countryCodes;
    /**
     * Used by cancelStoredFeedingNotifications to drop the per-profile feeding update as well as
     * the notification and job.
     */
    public FeedingUpdateScheduler trackerHelper;
    /**
     * The one dialog slot used by showProgressDialog; showing again overwrites the reference, so
     * dismissProgressDialog then reaches only the newest dialog.
     */
    public static Dialog progressDialog;
    /**
     * elapsedRealtime of the previous shouldIgnoreClick call, zero until the first call.
     */
    private static long lastClickTime;

    /**
     * Source of the preferences and editor that store the last baby-facts fetch time.
     */
    public ContentPrefs preferenceHolder;

    /**
     * Built by dependency injection; the AppPreferences argument is not kept, and the two stored
     * collaborators back the instance methods.
     */
    @Inject
    public NorleRaUtil(AppPreferences appPreferences, FeedingUpdateScheduler trackerHelper, ContentPrefs preferenceHolder)
    {
        this.trackerHelper = trackerHelper;
        this.preferenceHolder = preferenceHolder;

    }

    /**
     * True for a click that follows the previous one within a second.
     */
    public static boolean shouldIgnoreClick() {
        // elapsedRealtime is monotonic, so changing the wall clock does not shorten or extend the
        // one-second window.
        long now = SystemClock.elapsedRealtime();
        boolean ignore = now - lastClickTime < 1000L;
        // The time is recorded even for ignored clicks, so clicks at 0, 900 and 1800 ms are all
        // ignored after the first: each gap is 900 ms, measured from the previous click rather
        // than the last accepted one.
        lastClickTime = now;
        return ignore;
    }

    public static void showSleepNotification(Context context, String profileId, String sleepTime, String startTime) {

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.sleep_progress_notification);
        // A saved profile picture is preferred; when none can be decoded, the bundled sleep
        // drawable is decoded instead.
        Bitmap profileImageBitmap = loadProfileImage(profileId);
        if (profileImageBitmap == null) {
            profileImageBitmap = BitmapFactory.decodeResource(AppContext.appContext.getResources(), R.drawable.ic_sleep_baby);
        }
        if (profileImageBitmap != null) {
            // The bitmap is cropped to a circle before going into the RemoteViews; if even the
            // drawable failed to decode, the view falls back to the resource id.
            contentView.setImageViewBitmap(R.id.baby_profile_image, FeedingWidgetHelper.circleCrop(profileImageBitmap, 35));
        } else {
            contentView.setImageViewResource(R.id.baby_profile_image, R.drawable.ic_sleep_baby);
        }
        contentView.setTextViewText(R.id.sleep_text, sleepTime);
        contentView.setTextViewText(R.id.sleep_start_text, startTime);

        Intent showSleepIntent = new Intent(AppContext.appContext, NorleRaLaunchActivity.class);
        // NorleRaLaunchActivity reads these extras to open a screen for this profile; the keys and
        // values must match what that activity expects.
        showSleepIntent.putExtra("go_to_screen", 8);
        showSleepIntent.putExtra("go_to_profile", profileId);
        showSleepIntent.putExtra("sleep_tracker_action_key", 100);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing launch activity in the task instead of
        // stacking another one on top.
        showSleepIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the profile UUID hash plus 1308, and the broadcast below uses plus
        // 1328, so each profile gets its own stop and cancel PendingIntents, and
        // FLAG_UPDATE_CURRENT refreshes their extras. A profileId that is not a UUID string makes
        // UUID.fromString throw here.
        PendingIntent showSleepPendingIntent = PendingIntent.getActivity(AppContext.appContext, UUID.fromString(profileId).hashCode() + 1308,
                showSleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.sleep_notification_stop, showSleepPendingIntent);

        // Tapping cancel sends a broadcast to SleepCancelReceiver with the profile id and does not
        // open any screen.
        Intent cancelSleepIntent = new Intent(AppContext.appContext, SleepCancelReceiver.class);
        cancelSleepIntent.putExtra("go_to_profile", profileId);
        PendingIntent cancelSleepPendingIntent = PendingIntent.getBroadcast(AppContext.appContext, UUID.fromString(profileId).hashCode() + 1328,
                cancelSleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.sleep_notification_cancel, cancelSleepPendingIntent);

        int icon = R.drawable.ic_stat_notification;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setCustomContentView(contentView)
                .setColor(ContextCompat.getColor(AppContext.appContext, R.color.colorPrimary))
                .setAutoCancel(true);

        // From Android O on, a notification has to name a channel; one posted to a channel that
        // was never created is not shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("baby_tracker_hubble_id");
        }

        Notification n = notificationBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
        // Id is the UUID hash plus 1092, the same expression cancelSleepNotification uses; posting
        // again with the same id replaces the notification, so repeated calls refresh the sleep
        // time text in place.
        notificationManager.notify(UUID.fromString(profileId).hashCode() + 1092, n);

    }

    public static void cancelSleepNotification(String profileId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
        // Must match the id built in showSleepNotification, otherwise the ongoing sleep
        // notification stays visible.
        notificationManager.cancel(UUID.fromString(profileId).hashCode() + 1092);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view does nothing, so callers can pass the current focus without checking it.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes epoch seconds; zero is treated as unset and reported as not past. Setting UTC on the
     * Calendar does not change getTimeInMillis, so the comparison is simply against the current
     * epoch second, with equality counting as past.
     */
    public static boolean isPastTimestamp(long timestamp) {

        if (timestamp != 0) {
            Calendar todaysDate = Calendar.getInstance();
            todaysDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            long currentSeconds = todaysDate.getTimeInMillis() / 1000L;
            if (timestamp <= currentSeconds) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Reads "<babyId>_profile.png" from the app-private "internalImage" directory, the same file
     * saveProfileImage writes; callers treat a null bitmap as "no picture" and substitute a
     * default.
     */
    public static Bitmap loadProfileImage(String babyId) {
        ContextWrapper cw = new ContextWrapper(AppContext.appContext);
        File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);
        File mypath = new File(directory, babyId + "_profile" + ".png");
        String imagePath = mypath.getAbsolutePath();
        // Decodes with a size target of 256 to keep memory low for notification and list use.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, 256);

        return bitmap;
    }

    /**
     * Splits a minute count into zero-padded hours and minutes. Example: 125 gives {"02", "05"};
     * hours are not wrapped, so 1500 gives {"25", "00"}, and three-digit hours are left unpadded.
     */
    public static String[] formatTimePair(int time) {

        String[] strArray = new String[2];

        int hours = time / 60; //since both are ints, you get an int
        int minutes = time % 60;

        strArray[0] = String.valueOf(hours);
        strArray[1] = String.valueOf(minutes);

        if (strArray[0].length() == 1) {
            strArray[0] = "0" + strArray[0];
        }

        if (strArray[1].length() == 1) {
            strArray[1] = "0" + strArray[1];
        }

        return strArray;
    }

    /**
     * The last two characters are drawn at half size. Example: 4.5f and "oz" give "4.5 oz" with
     * "oz" small; float text always has a decimal, so 4f shows as "4.0". A one-letter unit would
     * shrink the space and the letter.
     */
    public static SpannableString formatSmallUnit(float number, String unit) {

        String mergedString = number + " " + unit;
        SpannableString spannable = new SpannableString(mergedString);
        int endIndex = mergedString.length();
        spannable.setSpan(new RelativeSizeSpan(0.5f), endIndex - 2, endIndex, 0);
        return spannable;
    }

    /**
     * Parses with one pattern and formats with another, both in English so month names do not
     * depend on the device language; an unparseable input returns null rather than throwing.
     */
    public static String reformatDate(String dateString, String formattedDate, String toFormattedDate) {
        try {
            Date date = new SimpleDateFormat(formattedDate, Locale.ENGLISH).parse(dateString);
            SimpleDateFormat sdf2 = new SimpleDateFormat(toFormattedDate, Locale.ENGLISH);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isProgressDialogShowing() {
        // False both before any dialog was created and after dismissProgressDialog cleared the
        // slot.
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            // cancel runs any cancel listener before dismissing.
            progressDialog.cancel();
        }
        // Cleared even if the dialog was not showing, so a stale dialog reference is never reused.
        progressDialog = null;
    }

    public static void showProgressDialog(Context context, String message) {
        // A Dialog needs an activity context with a window; the application context fails when
        // show is called.
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView tv = (TextView) progressDialog.findViewById(R.id.progress_text);
        tv.setText(message);
        // Not cancelable, so back presses and outside touches do not close it; only
        // dismissProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public static ArrayList<String> getCountryNames() {
        // An empty list also triggers a reload, so a load that found no countries is retried on
        // the next call.
        if (countryNames == null || countryNames.size() == 0) {
            loadCountries();
        }
        return countryNames;
    }

    /**
     * Triggers the same load as getCountryNames, so both collections always come from the same
     * pass.
     */
    public static HashMap<String, String> getCountryCodes() {
        if (countryCodes == null || countryCodes.size() == 0) {
            loadCountries();
        }
        return countryCodes;
    }

    /**
     * Rebuilds both collections from every available locale. Many locales share a country and
     * language-only locales have an empty display country; the first are deduplicated by name, the
     * second skipped. Names are in the device's default language at load time.
     */
    public static void loadCountries() {
        Locale[] l = Locale.getAvailableLocales();
        countryNames = new ArrayList<>();
        countryCodes = new HashMap<>();
        for (Locale loc : l) {
            String s = loc.getDisplayCountry();
            String c = loc.getCountry();
            if (s.length() > 0 && !countryNames.contains(s)) {
                countryNames.add(s);
                countryCodes.put(s, c);
            }
        }
        // Only the names list is sorted; the map is keyed by name, so lookups still work after
        // sorting.
        Collections.sort(countryNames, String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Multiplies by 4, rounds to the nearest integer and divides back. Example: 2.13 gives 8.52,
     * rounded 9, so 2.25; 2.12 gives 8.48, rounded 8, so 2.0; a half step like 2.125 rounds up to
     * 2.25.
     */
    public static float roundToQuarter(float number) {
        return Math.round(number * 4) / 4.0f;
    }

    /**
     * Same quarter rounding for doubles.
     */
    public static double roundToQuarter(double number) {
        return Math.round(number * 4) / 4.0f;
    }

    /**
     * The fraction is dropped first, then remainders 3 and 4 round up and 0 to 2 round down.
     * Example: 12.9 becomes 12, remainder 2, result 10; 13 has remainder 3, result 15. A null
     * Float throws on intValue.
     */
    public static float roundToFive(Float foodAmount) {
        int originalNumber = foodAmount.intValue();
        int mod = originalNumber % 5;

        int outputNumber = (mod > 2) ? originalNumber - mod + 5 : originalNumber - mod;

        return outputNumber;

    }

    /**
     * Formats the date in UTC and parses it back, which leaves the instant unchanged except for
     * dropping milliseconds, then converts to whole epoch seconds. The int cast limits results to
     * 2,147,483,647 seconds; a parse failure returns 0.
     */
    public static int toEpochSeconds2(Date time) {

        final SimpleDateFormat outgoingDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssZz");
        outgoingDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToServer = outgoingDateFormat.format(time);
        String serverDateString = dateToServer;
        int value = 0;
        try {
            Date serverDate = outgoingDateFormat.parse(serverDateString);
            a.c.a("testImage.. value " + serverDate.getTime(), new Object[0]);
            value = (int) (serverDate.getTime() / 1000);
            a.c.a("testImage.. value epoch " + value, new Object[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The output uses the time zone and locale of outputDateFormat; the Calendar only carries the
     * instant.
     */
    public static String formatMillis(long millis, SimpleDateFormat outputDateFormat) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(millis);
        return outputDateFormat.format(cal.getTime());
    }

    public static DateTime toDateTime(long epoch) {
        // Epoch seconds are scaled to milliseconds in long arithmetic before building the Joda
        // time in the default zone.
        DateTime dateTime = new DateTime(epoch * 1000,
                DateTimeZone.getDefault());// dateTime in default timezone

        return dateTime;
    }

    /**
     * Empty, null or non-numeric parts count as zero and the failure is only logged. Example: "2"
     * and "15" give 135; "x" and "15" give 15.
     */
    public static int parseMinutes(String hours, String min) {

        int hrs = 0;
        int minutes = 0;
        int totalMinutes = 0;

        if (!TextUtils.isEmpty(hours)) {
            try {
                hrs = Integer.parseInt(hours);
            } catch (Exception ex) {
                a.c.a(Log.getStackTraceString(ex), new Object[0]);
            }
        }

        if (!TextUtils.isEmpty(min)) {
            try {
                minutes = Integer.parseInt(min);
            } catch (Exception ex) {
                a.c.a(Log.getStackTraceString(ex), new Object[0]);
            }
        }

        totalMinutes = (hrs * 60) + minutes;

        return totalMinutes;

    }

    /**
     * Counts whole 24-hour spans between now and diaryDate (milliseconds), not calendar days.
     * Example: 23 hours ago gives 0 and "today", 25 hours gives "yesterday", 3 days gives the
     * days_ago text, and 7 or more days gives a "dd MMM" date. A future date gives a negative
     * count and also shows "today"; a null context returns null.
     */
    public static String getRelativeDayLabel(Context context, long diaryDate) {

        if (context == null) {
            return null;
        }

        Date currentDate = new Date();
        Date feedDate = null;
        long diffInDays = 0l;

        try {
            feedDate = new Date(diaryDate);
            long diffInMillis = currentDate.getTime() - feedDate.getTime();
            // 24*60*60*1000 is 86,400,000, which fits in an int, so the divisor does not overflow.
            diffInDays = diffInMillis / (24 * 60 * 60 * 1000);
        } catch (Exception ex) {
            a.c.b(ex.getMessage() + "", new Object[0]);
        }

        String relativeDate = context.getResources().getString(R.string.today);
        if (diffInDays == 1) {
            relativeDate = context.getResources().getString(R.string.yesterday);
        } else if (diffInDays > 1 && diffInDays < 7) {
            relativeDate = String.format(context.getResources().getString(R.string.days_ago), String.valueOf(diffInDays));
        } else if (diffInDays >= 7) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                relativeDate = fmt.format(feedDate);
            } catch (Exception ex) {
                a.c.b(ex.getMessage() + "", new Object[0]);
                relativeDate = context.getResources().getString(R.string.empty);
            }

        }

        return relativeDate;

    }

    /**
     * Turns a comma-separated list of FoodSubType names into localized labels joined by ", ".
     * Example: "Fruits,Meat" gives the fruits and meat strings; unknown tokens become the others
     * label. StringTokenizer skips empty tokens, so "," alone yields no label and falls to the
     * others string. A null entity throws on contains.
     */
    public static String formatFoodTypes(String entity) {

        String foodTypeLabel = null;
        if (entity.contains(",")) {
            StringTokenizer tokenizer = new StringTokenizer(entity, ",");
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (TextUtils.isEmpty(foodTypeLabel)) {
                    foodTypeLabel = getFoodSubTypeName(token);
                } else {
                    foodTypeLabel += ", " + getFoodSubTypeName(token);
                }
            }
            if (TextUtils.isEmpty(foodTypeLabel)) {
                //means type is others
                foodTypeLabel = AppContext.appContext.getResources().getString(R.string.others);
            }


        } else {
            foodTypeLabel = getFoodSubTypeName(entity);
        }

        return foodTypeLabel;

    }

    /**
     * Lookup is by exact, case-sensitive enum name through FoodSubType.fromString, so "fruits" or
     * null both map to Other and the others string.
     */
    public static String getFoodSubTypeName(String foodSubType) {

        String name = "";

        switch (NorleRaUtil.FoodSubType.fromString(foodSubType)) {
            case Fruits:
                name = AppContext.appContext.getResources().getString(R.string.fruits);
                break;
            case Cereals:
                name = AppContext.appContext.getResources().getString(R.string.cereals);
                break;
            case Veggies:
                name = AppContext.appContext.getResources().getString(R.string.vegetable);
                break;
            case Meat:
                name = AppContext.appContext.getResources().getString(R.string.meat);
                break;
            case Rice:
                name = AppContext.appContext.getResources().getString(R.string.rice);
                break;
            case Juice:
                name = AppContext.appContext.getResources().getString(R.string.juice);
                break;
            case Bread:
                name = AppContext.appContext.getResources().getString(R.string.bread);
                break;
            case Dairy:
                name = AppContext.appContext.getResources().getString(R.string.dairy);
                break;
            case Fish:
                name = AppContext.appContext.getResources().getString(R.string.fish);
                break;
            case BreastMilk:
                name = AppContext.appContext.getResources().getString(R.string.breast_milk);
                break;
            case FormulaMilk:
                name = AppContext.appContext.getResources().getString(R.string.formula);
                break;
            case Other:
                name = AppContext.appContext.getResources().getString(R.string.others);
                break;
            default:
                name = AppContext.appContext.getResources().getString(R.string.others);
                break;
        }

        return name;
    }

    /**
     * Rebuilds the comma-separated list under key without entries equal to value, ignoring case.
     * Example: "a,b,A" minus "a" stores "b". When nothing is left, the key is removed rather than
     * stored as an empty string, so readers see the "" default.
     */
    public static void removeFromPreferenceList(String key, String value) {

        String profileIds = PrefsStore.getInstance().getString(key, "");
        String stringToStore = null;
        if (!TextUtils.isEmpty(profileIds)) {
            String[] profileIdsArr = profileIds.split(",");
            if (profileIdsArr != null) {
                int size = profileIdsArr.length;
                for (int i = 0; i < size; i++) {
                    if (!profileIdsArr[i].equalsIgnoreCase(value)) {
                        if (TextUtils.isEmpty(stringToStore)) {
                            stringToStore = profileIdsArr[i];
                        } else {
                            stringToStore += "," + profileIdsArr[i];
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(stringToStore)) {
            PrefsStore.getInstance().putString(key, stringToStore);
        } else {
            //means list is empty
            //remove it from preference helper
            PrefsStore.getInstance().remove(key);
        }
    }

    /**
     * Cancels the three TrackerJobService jobs with codes 5024, 5010 and 5030, the notification
     * posted under the bare UUID hash with no offset, and removes the profile from
     * "tracker_profile_id". Cancellation is keyed by class, profile id and code, so each must
     * match the scheduling call.
     */
    public static void cancelTrackerNotifications(String id) {

        Scheduler alarmScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
        int sdk = Build.VERSION.SDK_INT;

        Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
        scheduler.cancelJob(TrackerJobService.class, id, 5024);
        scheduler.cancelJob(TrackerJobService.class, id, 5010);
        scheduler.cancelJob(TrackerJobService.class, id, 5030);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
        notificationManager.cancel(UUID.fromString(id).hashCode());
        NorleRaUtil.removeFromPreferenceList("tracker_profile_id", id);

    }

    /**
     * Cancels the feeding notification (UUID hash plus 6030), the job keyed by FeedingReceiver and
     * code 6030, and removes the profile from "tracker_profile_id_feeding".
     */
    public static void cancelFeedingNotifications(String id) {

        Scheduler alarmScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
        int sdk = Build.VERSION.SDK_INT;

        Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
        notificationManager.cancel(UUID.fromString(id).hashCode() + 6030);
        scheduler.cancelJob(FeedingReceiver.class, id, 6030);
        NorleRaUtil.removeFromPreferenceList("tracker_profile_id_feeding", id);

    }

    /**
     * pDuration is the repeat interval in milliseconds and triggerTime the last trigger. A trigger
     * older than 24 hours, or within the last minute, or in the future schedules a full interval.
     * Otherwise the remaining time is used, and when the interval has already passed the delay
     * lines up with the next multiple. Example: interval 3 h, elapsed 7 h gives -4 h, so 3 h minus
     * (7 h mod 3 h = 1 h) is 2 h.
     */
    public static void scheduleFeedingJob(long pDuration, long triggerTime, String id, String lastMode) {

        Scheduler alarmScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
        int sdk = Build.VERSION.SDK_INT;
        Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);

        long now = System.currentTimeMillis();
        long diff = pDuration;
        if (triggerTime > now - 24 * 60 * 60 * 1000) {
            long elapsed = now - triggerTime;
            if (elapsed > 60 * 1000) {
                diff = pDuration - elapsed;
                if (diff < 0) {
                    try {
                        if (pDuration != 0) {
                            diff = pDuration - (elapsed % pDuration);
                        } else {
                            diff = 0;
                        }
                    } catch (ArithmeticException e) {
                        diff = 0;
                    }
                }
            }
            // Clamps any negative delay to zero so the job runs immediately instead of being
            // scheduled in the past.
            if (diff < 0) {
                diff = 0;
            }

        }

        // The job is keyed by FeedingTrackerJobService, the profile id and code 6030, and carries
        // lastMode along.
        scheduler.schedule(FeedingTrackerJobService.class, id, lastMode, 6030, diff, 1);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; a missing tag reads as normal and gives
     * 0, and an unreadable file is logged and gives 0.
     */
    public static int getImageRotation(String imagePath) {

        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                // Any other value, including the mirrored and transposed orientations, is reported
                // as 90.
                default:
                    rotate = 90;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * seconds is an epoch time in seconds. Elapsed time is bucketed into seconds, minutes, hours,
     * days, 30-day months and 12-month years, each bucket only if the lower one does not apply.
     * When today is true the first three buckets show the today label instead. Example: 3,725 s is
     * 62 minutes, so the hour bucket gives 1 hour 2 mins ago. Zero or negative elapsed time
     * returns an empty string.
     */
    public static String getTimeAgo(long seconds, boolean today) {

        // Both values are cast to int, so the subtraction works in whole seconds.
        int timeStamponds = (int) (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000);
        int epochSeconds = (int) (timeStamponds - seconds);

        Context context = AppContext.appContext;
        long TIME_AGO_MINUTES = TimeUnit.SECONDS.toMinutes(epochSeconds);
        long TIME_AGO_HOUR = TimeUnit.SECONDS.toHours(epochSeconds);
        long TIME_AGO_DAYS = TimeUnit.SECONDS.toDays(epochSeconds);
        // Months are 30-day blocks and years 12 such months, so 361 days gives 12 months and lands
        // in the year bucket as 1 year.
        long TIME_AGO_MONTHS = TIME_AGO_DAYS / 30;
        long TIME_AGO_YEARS = TIME_AGO_MONTHS / 12;

        StringBuilder timeAgoStringBuilder = new StringBuilder();

        if (epochSeconds > 0 && epochSeconds < 60) {
            if (today) {
                timeAgoStringBuilder.append(context.getString(R.string.today));
            } else {

                // The seconds count is passed as an argument to that format resource.
                timeAgoStringBuilder.append(context.getString(R.string.video_recording_duration_time, String.valueOf(epochSeconds))).append(" ").append(context.getString(R.string.ago));
            }

        } else if (TIME_AGO_MINUTES > 0 && TIME_AGO_MINUTES < 60) {
            if (today) {
                timeAgoStringBuilder.append(context.getString(R.string.today));
            } else {
                String min = context.getString(R.string.mins);
                int minutesDiff = (int) TIME_AGO_MINUTES;
                if (1 == minutesDiff) {
                    min = context.getString(R.string.min);
                }
                // The count is appended right before the unit with no space, unlike the hour and
                // day buckets.
                timeAgoStringBuilder.append(minutesDiff).append(min).append(" ").append(context.getString(R.string.ago));
            }
        } else if (TIME_AGO_HOUR > 0 && TIME_AGO_HOUR < 24) {
            if (today) {
                timeAgoStringBuilder.append(context.getString(R.string.today));
            } else {
                int minutesDiff = (int) TIME_AGO_MINUTES;
                // Hours and leftover minutes come from the total minutes, so 125 minutes shows 2
                // hours 5 mins.
                int hoursDiff = minutesDiff / 60;
                int actualMinutes = minutesDiff % 60;
                String hourStr = context.getString(R.string.hours);
                String minStr = context.getString(R.string.mins);

                if (1 == hoursDiff) {
                    hourStr = context.getString(R.string.hour);
                }

                if (1 == actualMinutes) {
                    minStr = context.getString(R.string.min);
                }

                timeAgoStringBuilder.append(hoursDiff).append(" ").append(hourStr).append(" ").append(actualMinutes).append(" ").append(minStr).append(" ").append(context.getString(R.string.ago));
            }
        } else if (TIME_AGO_DAYS > 0 && TIME_AGO_DAYS < 30) {
            if (1 == TIME_AGO_DAYS) {
                timeAgoStringBuilder.append(TIME_AGO_DAYS).append(" ").append(context.getString(R.string.day)).append(" ").append(context.getString(R.string.ago));
            } else {
                timeAgoStringBuilder.append(TIME_AGO_DAYS).append(" ").append(context.getString(R.string.days)).append(" ").append(context.getString(R.string.ago));
            }
        } else if (TIME_AGO_MONTHS > 0 && TIME_AGO_MONTHS < 12) {
            if (1 == TIME_AGO_MONTHS) {
                timeAgoStringBuilder.append(TIME_AGO_MONTHS).append(" ").append(context.getString(R.string.month)).append(" ").append(context.getString(R.string.ago));
            } else {
                timeAgoStringBuilder.append(TIME_AGO_MONTHS).append(" ").append(context.getString(R.string.months)).append(" ").append(context.getString(R.string.ago));
            }
        } else if (TIME_AGO_YEARS > 0) {
            if (1 == TIME_AGO_YEARS) {
                timeAgoStringBuilder.append(TIME_AGO_YEARS).append(" ").append(context.getString(R.string.year)).append(" ").append(context.getString(R.string.ago));
            } else {
                timeAgoStringBuilder.append(TIME_AGO_YEARS).append(" ").append(context.getString(R.string.years)).append(" ").append(context.getString(R.string.ago));
            }
        }else{
            // Reached for zero or negative elapsed time, so the method returns an empty string
            // there.
            timeAgoStringBuilder.append("");
        }

        return timeAgoStringBuilder.toString();

    }


    /**
     * For each profile in "tracker_profile_id", cancels the GrowthReceiver jobs with codes 5024,
     * 5010 and 5030 and the notification under the bare UUID hash. The list itself is left in
     * place. An entry that is not a UUID string throws inside the loop, so ids after it are not
     * cancelled.
     */
    public void cancelGrowthNotifications() {
        String profileIds = PrefsStore.getInstance().getString("tracker_profile_id", "");
        if (!TextUtils.isEmpty(profileIds)) {
            String[] profileIdsArr = profileIds.split(",");
            if (profileIdsArr != null) {
                int size = profileIdsArr.length;
                Scheduler alarmScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                int sdk = Build.VERSION.SDK_INT;

                Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);

                for (int i = 0; i < size; i++) {
                    a.c.a("Canceling growth tracker notification", new Object[0]);
                    scheduler.cancelJob(GrowthReceiver.class, profileIdsArr[i], 5024);
                    scheduler.cancelJob(GrowthReceiver.class, profileIdsArr[i], 5010);
                    scheduler.cancelJob(GrowthReceiver.class, profileIdsArr[i], 5030);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                    notificationManager.cancel(UUID.fromString(profileIdsArr[i]).hashCode());
                }
            }
        }

    }

    /**
     * Instance counterpart of toEpochSeconds2 with the same UTC round trip, loss of milliseconds,
     * int range and 0 on failure.
     */
    public int toEpochSeconds(Date time) {

        final SimpleDateFormat outgoingDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssZz");
        outgoingDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToServer = outgoingDateFormat.format(time);
        String serverDateString = dateToServer;
        int value = 0;
        try {
            Date serverDate = outgoingDateFormat.parse(serverDateString);
            a.c.a("testImage.. value " + serverDate.getTime(), new Object[0]);
            value = (int) (serverDate.getTime() / 1000);
            a.c.a("testImage.. value epoch " + value, new Object[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds the facts URL from a base chosen by NetworkConfig.isProduction, which the "facts.url"
     * system property can override, and starts an ArticleFetchTask. Only success records the time
     * under BABY_FACTS_TIME, so after a failure the next refreshBabyFacts call fetches again.
     */
    public void fetchBabyFacts() {
        String url;
        ArticleFetchTask articleFetchTask;

        if (!NetworkConfig.isProduction()) {

            url = System.getProperty("facts.url", "https://baby-facts.tracker.example") + "/baby-facts/babyfacts.json";

        } else {

            url = System.getProperty("facts.url", "https://facts.tracker.example") + "/baby-facts/babyfacts.json";

        }
        articleFetchTask = new ArticleFetchTask(preferenceHolder);

        // The callback is assigned before execute so it is in place however early the task
        // finishes.
        articleFetchTask.callback = new ArticleFetchTask.ArticleFetchCallback() {
            @Override
            public void onSuccess() {

                //Save the latest facts updated time
                long currentTimeMillis = System.currentTimeMillis();
                preferenceHolder.editor.putLong("BABY_FACTS_TIME", currentTimeMillis);
                // commit writes synchronously, so the stored time is on disk before onSuccess
                // returns.
                preferenceHolder.editor.commit();

            }

            @Override
            public void onFailure() {

            }
        };

        //Update the baby facts
        articleFetchTask.execute(url);
    }

    public void refreshBabyFacts() {

        // -1 marks "never fetched" and forces a fetch right away.
        long lastUpdatedTime = preferenceHolder.preferences.getLong("BABY_FACTS_TIME", -1L);

        if (lastUpdatedTime == -1) {
            fetchBabyFacts();
        } else {

            long currentTimestamp = System.currentTimeMillis();
            // refetch after 30 days
            if (currentTimestamp - lastUpdatedTime > 2592000000L) {
                fetchBabyFacts();
            }
        }

    }

    /**
     * Compares the string form of each profile id with profileId, ignoring case, and stops at the
     * first match; an empty list gives false and a null profileId throws.
     */
    public static boolean containsProfile(List<BabyProfile> profiles, String profileId) {

        for (BabyProfile profile : profiles) {

            if (profileId.equalsIgnoreCase(profile.getId().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the context or the container view is null. The text is white and centred,
     * and the background color and leading icon depend on isError. An action button is added only
     * when both actionText and listener are given.
     */
    public static void showStatusSnackbar(final Context context, boolean isError, View containerView, String message, String actionText, View.OnClickListener listener) {
        if (context != null && containerView != null) {
            Snackbar deviceSnackBar = Snackbar.make(containerView, message, Snackbar.LENGTH_SHORT);
            // The snackbar's own message TextView is looked up by id so its color, gravity and
            // icon can be changed.
            TextView textView = (TextView) deviceSnackBar.getView().findViewById(androidx.navigation.ui.R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER);

            if (isError) {
                deviceSnackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_negative_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.snackbar_negative_icon, 0, 0, 0);

                textView.setCompoundDrawablePadding(10);

            } else {

                deviceSnackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_positive_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.snackbar_positive_icon, 0, 0, 0);
                textView.setCompoundDrawablePadding(10);
            }

            if (actionText != null && listener != null) {
                deviceSnackBar.setAction(actionText, listener);
            }

            deviceSnackBar.show();
        }
    }

    /**
     * Neutral variant: start-aligned text, the normal background and action colors and no icon;
     * the action rule is the same as in showStatusSnackbar.
     */
    public static void showSnackbar(final Context context, View containerView, String message, String actionText, View.OnClickListener listener) {
        if (context != null && containerView != null) {
            Snackbar deviceSnackBar = Snackbar.make(containerView, message, Snackbar.LENGTH_SHORT);
            TextView textView = (TextView) deviceSnackBar.getView().findViewById(androidx.navigation.ui.R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.START);

            deviceSnackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_normal_color));
            deviceSnackBar.setActionTextColor(context.getResources().getColor(R.color.snackbar_normal_action_color));
            textView.setCompoundDrawablePadding(10);

            if (actionText != null && listener != null) {
                deviceSnackBar.setAction(actionText, listener);
            }

            deviceSnackBar.show();
        }
    }


    /**
     * First pops the back stack back to the entry named tag, keeping that entry, which has no
     * effect when no such entry exists. With replace set, the fragment replaces the container
     * without a tag and an unnamed back stack entry is pushed, so a later pop to tag cannot find
     * it. Without replace, it is added or swapped in with the tag and no back stack entry. A null
     * fragment does nothing.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment newFragment, String tag, int containerViewId, boolean replace) {
        String TAG = tag;

        if (null != newFragment) {

            // The pop is immediate, so findFragmentById below sees the container as it is after
            // the pop.
            fragmentManager.popBackStackImmediate(tag, 0);


            Fragment oldFrag = fragmentManager.findFragmentById(containerViewId);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (replace) {
                transaction.replace(containerViewId, newFragment);
                transaction.addToBackStack(null);
            } else {
                if (oldFrag == null) {
                    transaction.add(containerViewId, newFragment, TAG);
                } else {
                    transaction.replace(containerViewId, newFragment, TAG);
                }
            }
            // commit is asynchronous, and like any commit it throws if the activity has already
            // saved its state.
            transaction.commit();

        }


    }

    /**
     * Reads "unit_pref", defaulting to "standard", which returns the value unchanged.
     */
    public static float convertVolumeUnit(float value) {

        String pref_type = PrefsStore.getInstance().getString("unit_pref", "standard");

        if (pref_type.equalsIgnoreCase("metric")) {

            // 29.57 ml per fluid ounce, rounded to two decimals
            return Float.valueOf(new DecimalFormat(".##", TrackerImageCache.decimalSymbols).format(value / 29.57F));

        } else {
            return value;
        }

    }
    /**
     * Scales by the display density and truncates toward zero. Example: 10 dp at density 1.5 gives
     * 15 px; 0.5 dp at density 1 gives 0.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Queries the media DATA column for the URI and returns the first row's value. A null cursor
     * or an empty result throws instead of returning null, and the finally block closes the cursor
     * on every path that opened one.
     */
    public static String getPathFromUri(Uri contentUri) {

        String path;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = AppContext.appContext.getContentResolver().query(contentUri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * For every profile in "tracker_profile_id_feeding", cancels the notification (UUID hash plus
     * 6030), the FeedingReceiver job with code 6030 and the per-profile update in trackerHelper.
     * The list is kept. It is an instance method only because it needs trackerHelper.
     */
    public void cancelStoredFeedingNotifications() {
        String profileIds = PrefsStore.getInstance().getString("tracker_profile_id_feeding", "");
        if (!TextUtils.isEmpty(profileIds)) {
            String[] profileIdsArr = profileIds.split(",");
            if (profileIdsArr != null) {
                int size = profileIdsArr.length;
                Scheduler alarmScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                int sdk = Build.VERSION.SDK_INT;

                Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);

                for (int i = 0; i < size; i++) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                    notificationManager.cancel(UUID.fromString(profileIdsArr[i]).hashCode() + 6030);
                    scheduler.cancelJob(FeedingReceiver.class, profileIdsArr[i], 6030);
                    trackerHelper.cancelUpdateForProfile(profileIdsArr[i]);

                }

            }
        }

    }


    /**
     * epoch * 1000l is done in long arithmetic, so large second counts do not overflow; the output
     * zone is the formatter's.
     */
    public static String formatEpochSeconds(int epoch, SimpleDateFormat outputDateFormat) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        cal.setTimeInMillis(epoch * 1000l);
        return outputDateFormat.format(cal.getTime());
    }

    /**
     * Chooses "hh:mm aa" or "HH:mm" from the device's 12/24-hour setting. The new formatter's time
     * zone is never set, so it formats in the device's default zone, whatever zone the Calendar
     * holds.
     */
    public static String formatTime(long millis) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);  // always UTC
        cal.setTimeInMillis(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (!DateFormat.is24HourFormat(AppContext.appContext)) {
            dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        } else {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        }
        return dateFormat.format(cal.getTime());

    }

    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives false rather than an exception.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;

    }

    /**
     * Parses "yyyy-MM-dd" as local midnight in the default zone; a null input or a parse failure
     * returns null, with the failure logged. SimpleDateFormat is lenient by default, so
     * out-of-range month or day numbers roll over instead of failing.
     */
    public static Date parseDate(String date) {

        final String inputFormat = "yyyy-MM-dd";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.ENGLISH);

        Date inputDate = null;
        if (date != null) {
            try {
                 inputDate = inputFormatter.parse(date);
            } catch (ParseException e) {
                Log.e("NorleRaUtil", e.getMessage() + "");
            }
        }

        return inputDate;

    }

    /**
     * Parses the date at local midnight and measures the age up to now with default-zone
     * calendars, unlike calculateAge, which uses UTC ones. An unparseable string returns null.
     */
    public static BabyAge calculateAgeFromString(String strDate) {
        BabyAge age = null;
        String inputFormat = "yyyy-MM-dd";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        try {
            Date inputDate = inputFormatter.parse(strDate);
            Calendar myCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            long myCalTimeStamp = myCalendar.getTime().getTime() / 1000;
            if (inputDate != null && myCalTimeStamp >= 0) {
                age = calculateAgeBetween(inputDate, myCalTimeStamp, Calendar.getInstance(), Calendar.getInstance());
            }
        } catch (ParseException e) {
        }
        return age;
    }

    /**
     * timestamp is in epoch seconds. Fresh UTC calendars are created because calculateAgeBetween
     * overwrites both and may move the second one back a month.
     */
    public static BabyAge calculateAge(Date dob, long timestamp) {
        if (dob != null && timestamp >= 0) {
            Calendar a = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Calendar b = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            return calculateAgeBetween(dob, timestamp, a, b);
        }
        return null;
    }

    /**
     * Returns the whole years, months and days from dob to the timestamp in epoch seconds, using
     * the fields of the given calendars. Both calendars are overwritten, so callers must not pass
     * ones they still need. Example: born on day 20 of month 3, measured on day 5 of month 5 of
     * the same year, gives 0 years, 2 months then a day borrow: 5 + (30 - 20) = 15 days and 1
     * month, so 0y 1m 15d.
     */
    public static BabyAge calculateAgeBetween(Date dob, long selectedTimeStamp, Calendar a, Calendar b) {
        if (dob != null && selectedTimeStamp >= 0) {

            a.setTimeInMillis(dob.getTime());
            b.setTimeInMillis(selectedTimeStamp * 1000l);

            int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);

            int diffMonth = b.get(Calendar.MONTH) + 1 - (a.get(Calendar.MONTH) + 1);

            int diffDays = 0;

            // A negative month difference means the birthday month has not come yet this year, so
            // a year is dropped and months are counted across the year boundary: born in month 11,
            // measured in month 2, gives 12 - 11 + 2 = 3.
            if (diffMonth < 0) {
                diff--;
                diffMonth = 12 - (a.get(Calendar.MONTH) + 1) + (b.get(Calendar.MONTH) + 1);
            } else {
                if (diffMonth == 0) {
                    // Same month but an earlier day means the year is not yet complete.
                    if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
                        diff--;
                    }
                }
            }

            if (b.get(Calendar.DAY_OF_MONTH) > a.get(Calendar.DAY_OF_MONTH)) {
                diffDays = b.get(Calendar.DAY_OF_MONTH) - a.get(Calendar.DAY_OF_MONTH);
            } else if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
                diffDays = b.get(Calendar.DAY_OF_MONTH);
                b.add(Calendar.MONTH, -1);
                // A month difference of zero here means a full year was already dropped above, so
                // the borrow leaves 11 months.
                if (diffMonth == 0) {
                    diffMonth = 11;
                } else {
                    diffMonth--;
                }
                diffDays += (b.getActualMaximum(Calendar.DAY_OF_MONTH) - a.get(Calendar.DAY_OF_MONTH));
            } else {

                if (diffMonth == 12) {
                    diff++;
                    diffMonth = 0;
                }
            }

            // BabyAge takes days, months and years in that order.
            BabyAge age = new BabyAge(diffDays, diffMonth, diff);
            return age;
        }
        return null;
    }

    /**
     * Compares local midnight of the given day with now, so today is not in the future and
     * tomorrow is. Unparseable input returns false.
     */
    public static boolean isFutureDate(String strDate) {
        String inputFormat = "yyyy-MM-dd";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        try {
            Date dob = inputFormatter.parse(strDate);

            if (System.currentTimeMillis() < dob.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
        }
        return false;
    }

    /**
     * Writes the bitmap as PNG to "<profileId>_profile.png" in the "internalImage" directory,
     * replacing any earlier file; PNG is lossless, so the quality argument has no effect. The path
     * is returned even when the write failed, since errors are only printed.
     */
    public static String saveProfileImage(String profileId, Bitmap finalBitmap) {

        ContextWrapper cw = new ContextWrapper(AppContext.appContext);
        File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);
        File mypath = new File(directory, profileId + "_profile" + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath.getAbsolutePath();
    }



    public enum TrackingType {
        MOTHER_MILK,
        BOTTLE,
        SOLID,
        NONE
    }

    public enum BreastSide {
        Both,
        Left,
        Right,
        NONE;

        /**
         * Matches the exact, case-sensitive constant name; null or unknown text makes valueOf
         * throw, which is turned into NONE.
         */
        public static BreastSide fromString(String side) {

            try {
                return BreastSide.valueOf(side);
            } catch (Exception e) {
                return NONE;
            }
        }
    }

    public enum FoodType {
        Breast,
        Bottle,
        Solid,
        NONE;

        /**
         * Same lookup rule as BreastSide.fromString: exact name, with NONE for null or unknown
         * text.
         */
        public static FoodType fromString(String type) {

            try {
                return FoodType.valueOf(type);
            } catch (Exception e) {
                return NONE;
            }
        }
    }

    public enum FoodSubType {
        Fruits,
        Cereals,
        Veggies,
        Meat,
        Rice,
        Juice,
        Bread,
        Dairy,
        Fish,
        Other,
        BreastMilk,
        FormulaMilk;

        /**
         * Unknown or null text maps to Other, which getFoodSubTypeName relies on to show the
         * others label.
         */
        public static FoodSubType fromString(String subType) {
            try {
                return FoodSubType.valueOf(subType);
            } catch (Exception e) {
                return Other;
            }
        }
    }

    /**
     * Keeps a JSON map of profile UUID to its last seen updatedAt under "profile_images_update".
     * It returns profiles that are new to the map or whose updatedAt changed, so only those images
     * need reloading, and stores the updated map. Entries for profiles no longer in the list stay
     * in the map.
     */
    public static List<BabyProfile> updateProfileImages(UserPreferences prefs, List<BabyProfile> babyProfileList) {

        Gson gson = new Gson();
        List<BabyProfile> babys = new ArrayList<>();
        HashMap<UUID, String> updateProfiles = new HashMap<>();

        String profileDetails = prefs.getString("profile_images_update", null);
        if (profileDetails != null) {
            // The anonymous TypeToken subclass keeps the generic type so Gson builds a map with
            // UUID keys instead of String keys.
            updateProfiles = gson.fromJson(profileDetails, new TypeToken<HashMap<UUID, String>>() {
            }.getType());
        }
        for (BabyProfile baby : babyProfileList) {
            if (updateProfiles != null && updateProfiles.containsKey(baby.getId())) {
                String image = updateProfiles.get(baby.getId());
                // Matching values mean the profile has not changed since the last call, so it is
                // left out of the result.
                if (!image.equals(baby.getUpdatedAt())) {
                    updateProfiles.put(baby.getId(), baby.getUpdatedAt());
                    babys.add(baby);
                }
            } else {
                updateProfiles.put(baby.getId(), baby.getUpdatedAt());
                babys.add(baby);
            }
        }
        // The map is saved on every call, even when nothing changed.
        prefs.saveString("profile_images_update", gson.toJson(updateProfiles));
        return babys;
    }

}
