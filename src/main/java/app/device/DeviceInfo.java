package app.device;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * What a login tells the server about this phone: its device code (the Android id), the app's
 * name and the client id of a social login.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getClientId(Application application) {
        return getDeviceCode(application);
    }
}
