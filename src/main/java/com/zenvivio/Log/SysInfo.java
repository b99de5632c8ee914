/*
 * Answers questions about the phone for the connection log from system features, system services
 * and the app's own package info, through one shared instance made by getInstance. Each query
 * looks its answer up anew and returns a default (false, an empty string or 0) when the service or
 * package info is missing.
 */
package com.zenvivio.Log;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Facts about the phone that go with the connection log. */
public class SysInfo {
    public static SysInfo instance;
    public final Context context;

    public SysInfo(Context context) {
        // The application context is kept when there is one, since the shared instance outlives
        // any activity passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored.
     */
    public static synchronized SysInfo getInstance(Context context) {
        if (instance == null)
            instance = new SysInfo(context);
        return instance;
    }

    public String getBluetoothVersion() {
        // Gives "4.0" whenever Bluetooth LE is a feature, else an empty string; no other version
        // is ever reported.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) ? "4.0" : "";
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean hasNFC() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public boolean hasTelephony() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public String getCurrentNetworkOperator() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    public boolean isWifiConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // A connected mobile network gives false; only an active, connected Wi-Fi network gives
        // true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public long getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
