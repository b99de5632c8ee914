package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

import androidx.core.app.JobIntentService;

import app.api.AppContext;

import t.a.a;

public class DeviceUtils {

    /** The countries offered for a phone number, as "Name(+code)". */
    public static final String[] COUNTRY_CODES = DeviceUtils2.countryCodes;
    public static final String[] countries = COUNTRY_CODES;

    /** A user name is given when it holds something other than blanks. */
    public static boolean isValidUsername(String username) {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(username.trim());
    }

    public static boolean isValidEmail(String email) {
        return DeviceUtils2.isValidEmail(email);
    }

    /** Closes the progress dialog that DialogUtils shows, if one is up. */
    public static void dismissProgress() {
        DialogUtils.dismissProgressDialog();
    }

    /** Has the user's details fetched and stored (the reply to a login lacked them). */
    public static void fetchUserDetails(Context context) {
        DeviceUtils2.handleMissingUser(context);
    }

    /** Records an app event by its code. */
    public static void trackEvent(String eventCode) {
        t.a.a.c.a("event %s", eventCode);
    }

    /**
     * Returns the first match, or null. Every entry needs non-null device data and a non-null
     * registration id. A null argument never matches.
     */
    public static Device findDeviceByRegistrationId(List<Device> deviceList, String registrationId) {
        for (Device device : deviceList) {
            if (device.getDeviceData().getRegistrationId().equals(registrationId)){
                return device;
            }
        }
        return null;
    }

    public static DeviceList.DeviceData findDataByRegistrationId(List<DeviceList.DeviceData> deviceList, String registrationId) {
        for (DeviceList.DeviceData deviceData : deviceList) {
            if (deviceData.getRegistrationId().equals(registrationId)){
                return deviceData;
            }
        }
        return null;
    }

    /**
     * Example: "ABCDEFGH" gives "CDEF". Input shorter than six characters throws, is logged, and
     * returns null.
     */
    public static String extractCode(String modelNumber) {
        //Picks up 4 characters excluding the preceeding two.
        try {
            if (modelNumber != null)
                return modelNumber.substring(2, 6);
        } catch (Exception e) {
            a.c.b(e.getMessage());
        }
        return null;
    }

    public static float celsiusToFahrenheit(float celsius){
        // Example: 37 °C gives 98.6 °F.
        return (9f*celsius)/5f + 32;
    }

    /** The background service clears the image cache, so pictures are loaded afresh. */
    public static void clearCache() {
        Context context = AppContext.appContext;
        if (context != null) {
            String service = "com.jalbebex.android.app.sync.service.BackgroundJobIntentService";
            JobIntentService.enqueueWork(context, new ComponentName(context, service), 0x100,
                    new Intent(service + ".job_action_clear_glide"));
        }
    }

    /** Back on the plan page: the user's plans are read again (at most every five minutes). */
    public static void refreshState() {
        DeviceUtils2.startPlanSync(AppContext.appContext, false);
    }
}
