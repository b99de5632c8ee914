package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.FragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.api.AppContext;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;

import com.jalbebex.sdk.model.device.Device;

import com.hubbleconnected.hubbleready.R;

/**
 * Device helpers over the registration id ("01" + 4-character model code + 12-digit MAC + ...),
 * the models and soft-AP SSID prefixes seen so far, and small input and formatting helpers.
 */
public class DeviceUtils2 {

    /** Model codes of the devices built so far (DeviceFactory adds them). */
    public static final List<String> addedDevices = new ArrayList<>();

    /** Model codes the remote configuration hides; null while none are set. */
    public static String excludedModels;

    public static String modelSupportDisable;

    /** Start of the SSID a camera's soft access point broadcasts. */
    public static final List<String> prefixes = Arrays.asList("CameraHD-");

    public static final List<String> macPrefixes = new ArrayList<>(prefixes);

    public static final String[] countryCodes = {
            "Australia(+61)", "Austria(+43)", "Belgium(+32)", "Brazil(+55)", "Canada(+1)",
            "China(+86)", "Denmark(+45)", "Finland(+358)", "France(+33)", "Germany(+49)",
            "Hong Kong(+852)", "India(+91)", "Ireland(+353)", "Israel(+972)", "Italy(+39)",
            "Japan(+81)", "Malaysia(+60)", "Mexico(+52)", "Netherlands(+31)", "New Zealand(+64)",
            "Norway(+47)", "Poland(+48)", "Portugal(+351)", "Singapore(+65)", "South Africa(+27)",
            "South Korea(+82)", "Spain(+34)", "Sweden(+46)", "Switzerland(+41)",
            "United Arab Emirates(+971)", "United Kingdom(+44)", "United States(+1)", "Vietnam(+84)"};

    public static String getModelId(String registrationId) {
        if (registrationId == null || registrationId.length() < 6) {
            return "";
        }
        return registrationId.substring(2, 6);
    }

    public static String getModel(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getDeviceModel(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getModelName(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getCameraModel(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getDeviceType(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getHardwareType(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getDeviceLabel(String registrationId) {
        return getModelId(registrationId);
    }

    /**
     * The text shown for a camera event of the given alert type, or null when the app has none for
     * that type (the caller then shows the server's message). The event value is not used.
     */
    public static String getEventMessage(Context context, int alertType, String eventValue) {
        switch (alertType) {
            case 1:
                return context.getString(R.string.sound_detected);
            case 2:
                return context.getString(R.string.temperature_to_high);
            case 3:
                return context.getString(R.string.temperature_to_low);
            case 4:
                return context.getString(R.string.motion_detected);
            case 21:
                return context.getString(R.string.sensor_motion_detected);
            case 22:
                return context.getString(R.string.sensor_presence_detected);
            case 23:
                return context.getString(R.string.sensor_paired_event);
            case 28:
                return context.getString(R.string.sensor_left_detected);
            case 29:
                return context.getString(R.string.open_door);
            case 30:
                return context.getString(R.string.close_door);
            case 27:
            case 31:
                return context.getString(R.string.battery);
            default:
                return null;
        }
    }

    /** The device's 12-digit MAC address, upper case, as held in the registration id. */
    public static String getMacAddress(String registrationId) {
        if (registrationId == null || registrationId.length() < 18) {
            return "";
        }
        return registrationId.substring(6, 18).toUpperCase(Locale.ENGLISH);
    }

    public static String getMacFromRegistrationId(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String get12DigitMacId(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String getDeviceId(String registrationId) {
        return getMacAddress(registrationId);
    }

    /** A MAC address with separators removed, upper case. */
    public static String getDeviceKey(String mac) {
        return mac == null ? "" : mac.replace(":", "").replace("-", "").toUpperCase(Locale.ENGLISH);
    }

    public static String buildDeviceKey(String mac) {
        return getDeviceKey(mac);
    }

    /** The model codes of all devices built so far, comma separated. */
    public static String getDeviceModels() {
        return TextUtils.join(",", addedDevices);
    }

    /** The models of these devices, each once, comma separated. */
    public static String getDeviceModels(Context context, List<Device> devices) {
        List<String> models = new ArrayList<>();
        for (Device device : devices) {
            String model = device.getDeviceModel(context);
            if (model != null && !models.contains(model)) {
                models.add(model);
            }
        }
        return TextUtils.join(",", models);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && Patterns.PHONE.matcher(number).matches();
    }

    public static void hideKeyboard(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A media file was deleted on the device: the background service removes it from the
     * account's media list on the server.
     */
    public static void removeMediaFile(Context context, String registrationId, String mediaName, String mediaType) {
        String service = "com.jalbebex.android.app.sync.service.BackgroundJobIntentService";
        Intent intent = new Intent(service + ".job_media_delete");
        intent.putExtra(service + "job.extra.reg_id", registrationId);
        intent.putExtra(service + "job.extra.media_name", mediaName);
        intent.putExtra(service + "job.extra.media_type", mediaType);
        androidx.core.app.JobIntentService.enqueueWork(context,
                new android.content.ComponentName(context, service), 0x100, intent);
    }

    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** A price in dollars, e.g. "$3.99". */
    public static String formatPrice(float price) {
        return String.format(Locale.ENGLISH, "$%.2f", price);
    }

    /** A server date ("yyyy-MM-dd'T'HH:mm:ss", UTC, or "yyyy-MM-dd"); null when it does not parse. */
    public static Date parseDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    public static String getAppVersion() {
        Context context = AppContext.appContext;
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    private static Boolean nativeReady;

    /** Loads the native string library once; false where this device has none. */
    public static synchronized boolean initNative() {
        if (nativeReady == null) {
            try {
                System.loadLibrary("HString");
                nativeReady = true;
            } catch (UnsatisfiedLinkError e) {
                t.a.a.c.b("HString library not loaded: %s", e.getMessage());
                nativeReady = false;
            }
        }
        return nativeReady;
    }

    /**
     * The upgrade type the remote setting android_app_upgrade names: 1 (or anything unreadable)
     * no upgrade dialog, 2 a dialog at most once a day, 3 a forced upgrade.
     */
    public static int parseUpgradeType(String value) {
        try {
            return TextUtils.isEmpty(value) ? 1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Forgets the models and the remote model switches seen so far; they are set again as they come. */
    public static void reset() {
        addedDevices.clear();
        excludedModels = null;
        modelSupportDisable = null;
    }

    /** The user's plans changed: the model switches read so far may no longer hold. */
    public static void handleDeviceEvent(Context context) {
        reset();
    }

    /** The user pulled the plans again: when asked, the model switches read so far are read anew. */
    public static void setRefreshRequested(Context context, boolean requested) {
        if (requested) {
            handleDeviceEvent(context);
        }
    }

    /** A login without a stored session id: the server opens a new session for this device. */
    public static void handleMissingSession() {
        t.a.a.c.a("No stored session for this login; a new one is opened");
    }

    /** A new sign-in: the models and model switches seen under the previous account no longer hold. */
    public static void onLoginSuccess(Context context) {
        reset();
    }

    /** This build is the flavoured app (FlavourApplication, FlavourBaseActivity). */
    public static boolean isFlavourBuild() {
        return true;
    }

    /**
     * The login or sign-in reply lacked the user's name or e-mail: the background service fetches
     * the user's details (GET v1/users/me) and stores them.
     */
    public static void handleMissingUser(Context context) {
        enqueueBackgroundJob(context, new Intent(BACKGROUND_SERVICE + ".fetch_profile_url"));
    }

    /**
     * A plan (a free trial, say) was applied to the device with this MAC: the background service
     * stores the device's motion and recording settings for it.
     */
    public static void getDeviceSettings(Context context, String macAddress, boolean planApplied) {
        Intent work = new Intent(BACKGROUND_SERVICE + ".job_mvr_plan_applied");
        work.putExtra(BACKGROUND_SERVICE + ".extra.device_mac", macAddress);
        work.putExtra(BACKGROUND_SERVICE + ".extra.plan_applied", planApplied);
        enqueueBackgroundJob(context, work);
    }

    private static final String BACKGROUND_SERVICE = "com.jalbebex.android.app.sync.service.BackgroundJobIntentService";

    /** Queues work for the app's background service, under the one job id it uses (0x100). */
    private static void enqueueBackgroundJob(Context context, Intent work) {
        JobIntentService.enqueueWork(context, new ComponentName(context, BACKGROUND_SERVICE), 0x100, work);
    }

    /**
     * The text of a motion alert raised by a smart zone (alert ids 2 to 32), naming the zone; null
     * for any other alert, which then shows the plain motion text.
     */
    public static String getAlertText(Context context, int alertId, String zoneDetails) {
        if (alertId < 2 || alertId > 32 || TextUtils.isEmpty(zoneDetails)) {
            return null;
        }
        return context.getString(R.string.motion_detected_in_zone, zoneDetails);
    }

    /**
     * Percentiles (5th to 95th) of weight (kg), height (cm) and head circumference (cm) for months
     * 0 to 24, by sex; the growth timeline reads the female ones by default and the alternate
     * (male) ones for a boy.
     */
    public static final double[] maleWeightP5 = GrowthStandards.weight(true, GrowthStandards.P5),
            maleWeightP25 = GrowthStandards.weight(true, GrowthStandards.P25),
            maleWeightP50 = GrowthStandards.weight(true, GrowthStandards.P50),
            maleWeightP75 = GrowthStandards.weight(true, GrowthStandards.P75),
            maleWeightP95 = GrowthStandards.weight(true, GrowthStandards.P95);
    public static final double[] femaleWeightP5 = GrowthStandards.weight(false, GrowthStandards.P5),
            femaleWeightP25 = GrowthStandards.weight(false, GrowthStandards.P25),
            femaleWeightP50 = GrowthStandards.weight(false, GrowthStandards.P50),
            femaleWeightP75 = GrowthStandards.weight(false, GrowthStandards.P75),
            femaleWeightP95 = GrowthStandards.weight(false, GrowthStandards.P95);
    public static final double[] maleHeightP5 = GrowthStandards.height(true, GrowthStandards.P5),
            maleHeightP25 = GrowthStandards.height(true, GrowthStandards.P25),
            maleHeightP50 = GrowthStandards.height(true, GrowthStandards.P50),
            maleHeightP75 = GrowthStandards.height(true, GrowthStandards.P75),
            maleHeightP95 = GrowthStandards.height(true, GrowthStandards.P95);
    public static final double[] femaleHeightP5 = GrowthStandards.height(false, GrowthStandards.P5),
            femaleHeightP25 = GrowthStandards.height(false, GrowthStandards.P25),
            femaleHeightP50 = GrowthStandards.height(false, GrowthStandards.P50),
            femaleHeightP75 = GrowthStandards.height(false, GrowthStandards.P75),
            femaleHeightP95 = GrowthStandards.height(false, GrowthStandards.P95);
    public static final double[] maleHeadP5 = GrowthStandards.head(true, GrowthStandards.P5),
            maleHeadP25 = GrowthStandards.head(true, GrowthStandards.P25),
            maleHeadP50 = GrowthStandards.head(true, GrowthStandards.P50),
            maleHeadP75 = GrowthStandards.head(true, GrowthStandards.P75),
            maleHeadP95 = GrowthStandards.head(true, GrowthStandards.P95);
    public static final double[] femaleHeadP5 = GrowthStandards.head(false, GrowthStandards.P5),
            femaleHeadP25 = GrowthStandards.head(false, GrowthStandards.P25),
            femaleHeadP50 = GrowthStandards.head(false, GrowthStandards.P50),
            femaleHeadP75 = GrowthStandards.head(false, GrowthStandards.P75),
            femaleHeadP95 = GrowthStandards.head(false, GrowthStandards.P95);
    public static final double[] weightP5 = femaleWeightP5,
            weightP25 = femaleWeightP25,
            weightP50 = femaleWeightP50,
            weightP75 = femaleWeightP75,
            weightP95 = femaleWeightP95;
    public static final double[] altWeightP5 = maleWeightP5,
            altWeightP25 = maleWeightP25,
            altWeightP50 = maleWeightP50,
            altWeightP75 = maleWeightP75,
            altWeightP95 = maleWeightP95;
    public static final double[] heightP5 = femaleHeightP5,
            heightP25 = femaleHeightP25,
            heightP50 = femaleHeightP50,
            heightP75 = femaleHeightP75,
            heightP95 = femaleHeightP95;
    public static final double[] altHeightP5 = maleHeightP5,
            altHeightP25 = maleHeightP25,
            altHeightP50 = maleHeightP50,
            altHeightP75 = maleHeightP75,
            altHeightP95 = maleHeightP95;
    public static final double[] headP5 = femaleHeadP5,
            headP25 = femaleHeadP25,
            headP50 = femaleHeadP50,
            headP75 = femaleHeadP75,
            headP95 = femaleHeadP95;
    public static final double[] altHeadP5 = maleHeadP5,
            altHeadP25 = maleHeadP25,
            altHeadP50 = maleHeadP50,
            altHeadP75 = maleHeadP75,
            altHeadP95 = maleHeadP95;

    /** Developer key the video player fragments are initialised with; the player in use needs none. */
    public static final String PLAYER_API_KEY = "";

    private static DeviceUtils2 instance;

    public static synchronized DeviceUtils2 getInstance() {
        if (instance == null) {
            instance = new DeviceUtils2();
        }
        return instance;
    }

    /** The e-mail of the signed-in account, as stored at login; empty when none is stored. */
    public static String getCurrentAccount() {
        Context context = AppContext.appContext;
        return context == null ? "" : new UserPreferences(context).getString("prefs.email", "");
    }

    /** A model among the devices built so far (DeviceFactory adds them) sorts before the others. */
    public static boolean isPreferredModel(String model) {
        return model != null && addedDevices.contains(model);
    }

    /** A device setup starts (or ends): the models are listed again as DeviceFactory builds them. */
    public static void resetSetupState() {
        addedDevices.clear();
    }

    private static boolean featureEnabled;

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    public static void init() {
        t.a.a.c.a("device settings opened");
    }

    public static void prepare() {
        t.a.a.c.a("prepare");
    }

    public static void prepareCard() {
        t.a.a.c.a("plan card prepared");
    }

    public static void checkDevice() {
        t.a.a.c.a("trusted device bound");
    }

    public static void onDevicesLoaded() {
        t.a.a.c.a("devices loaded");
    }

    public static void onMultiViewRating() {
        t.a.a.c.a("multi-view rating pending");
    }

    public static void refreshSubscriptionState() {
        t.a.a.c.a("subscription state read");
    }

    public static void refreshSettings(Context context) {
        t.a.a.c.a("device settings refreshed");
    }

    /** Marks (or clears) the free trial started on the device with this MAC. */
    public static void setFreeTrialStarted(Context context, String macAddress, boolean started) {
        if (context != null) {
            new DevicePreferences(context).saveBoolean(macAddress, "free_trial_started", started);
        }
    }

    public static boolean isFreeTrialStarted(Context context, String macAddress) {
        return new DevicePreferences(context).loadBoolean(macAddress, "free_trial_started", false);
    }

    /** Empties the preferences file of this name; an empty name names none. */
    public static void clearPreferences(Context context, String name) {
        if (!TextUtils.isEmpty(name)) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /** The background service fetches the user's plans (at most every five minutes unless forced). */
    public static void startPlanSync(Context context, boolean force) {
        if (context == null) {
            return;
        }
        Intent work = new Intent(BACKGROUND_SERVICE + ".job_get_user_plan");
        work.putExtra(BACKGROUND_SERVICE + ".extra_user_plan_force", force);
        enqueueBackgroundJob(context, work);
    }

    /** The plans are loaded: the background service is stopped. */
    public static void stopPlanSync(FragmentActivity activity) {
        if (activity != null) {
            activity.stopService(new Intent().setComponent(new ComponentName(activity, BACKGROUND_SERVICE)));
        }
    }
}
