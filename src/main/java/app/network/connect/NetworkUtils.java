/*
 * Static helpers for the connection layer: classifying and checking the phone's network,
 * registering the connectivity broadcast receiver, reading the SSID, and formatting IPv4 ints and
 * time zone ids. Others compare dotted version strings and parse a camera's Wi-Fi list XML into
 * RemoteDevice objects. queryConnection reaches the service through MainActivity's static field,
 * so it answers -2 until that field is set. None of the methods keep state between calls.
 */
package app.network.connect;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.util.Xml;

import com.jalbebex.sdk.discover.RemoteDevice;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class NetworkUtils {
    // Returns 1 when a Wi-Fi transport is present, 0 for a connected cellular network, else -1.
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }

        final int target;
        int result;
        target = Build.VERSION.SDK_INT;
        // Bits: 1 for cellular not connected, 2 for cellular connected, 4 for any Wi-Fi; Wi-Fi
        // outranks cellular below, and bit 1 alone leads to -1. Example: Wi-Fi plus connected
        // cellular gives 6, returned as 1.
        result = 0;
        final Network[] networks = cm.getAllNetworks();
        for (int i = 0; i < networks.length; i++) {
            final NetworkCapabilities net = cm.getNetworkCapabilities(networks[i]);
            // A network whose capabilities come back null is skipped.
            if (net != null) {
                final NetworkInfo info = cm.getNetworkInfo(networks[i]);
                if (net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !info.isConnected()) {
                    result |= 1;
                }
                if (net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && info.isConnected()) {
                    result |= 2;
                }
                if (net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result |= 4;
                }
                Log.i("Network", "result " + result);
            }
        }
        if ((result & 4) > 0)
            return 1;
        else if ((result & 2) > 0) {
            return 0;
        } else {
            return -1;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked; no active network means false.
        final NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null) && ni.isConnected();
    }

    public static void registerNetworkReceiver(Context context,
            NetworkStatusReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        // This is the string value of ConnectivityManager.CONNECTIVITY_ACTION; the receiver is
        // registered on the given context.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, intentFilter);
    }

    public static int queryConnection(String key) {
        if (key == null || MainActivity.strConnectService == null) {
            return -2;
        }
        StrConnectService service = MainActivity.strConnectService;
        return service.getRetryCount(key);
    }

    /** An IPv4 address as Android's DhcpInfo holds it (lowest byte first), in dotted form. */
    public static String intToIpAddress(int address) {
        // Masking each shifted byte with 0xFF keeps it in 0..255 even when the sign bit is set.
        // Example: 0x0100A8C0 gives 192.168.0.1.
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "."
                + ((address >> 24) & 0xFF);
    }

    /**
     * Whether a dotted version ("01.20.05") is below another, part by part; a missing version counts
     * as older, a missing part as 0, and a part that is not a number compares as 0.
     */
    public static boolean isOlderVersion(String version, String other) {
        if (version == null) {
            return other != null;
        }
        if (other == null) {
            return false;
        }
        // Trims and then splits on literal dots, so "1..2" yields an empty middle part that counts
        // as 0.
        String[] a = version.trim().split("\\.");
        String[] b = other.trim().split("\\.");
        // Example: "01.20.05" against "1.20.10" matches 1 and 20, then 5 < 10 gives true; "1.2"
        // against "1.2.0" never differs and gives false, as do two nulls.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int versionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The SSID of the Wi-Fi network the phone is on, without quotes; empty when there is none. */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // WifiManager reports UNKNOWN_SSID when it cannot name the network, and that maps to empty
        // as well.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The length check keeps a lone quote character from being cut into an invalid range.
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1
                ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public static String getCurrentSsid(Context context) {
        return getConnectedSsid(context);
    }

    public static String formatIpAddress(int address) {
        return intToIpAddress(address);
    }

    /** The zone the camera is told in its server-auth command. */
    public static String getTimeZone() {
        // The default zone's id, for example America/New_York, not an offset.
        return TimeZone.getDefault().getID();
    }

    /**
     * The networks a camera lists in its get_wifi_list answer: one wifi element each, with ssid and
     * auth_mode (kept as the device's model, which the wireless-save command reads).
     */
    public static List<RemoteDevice> parseWifiList(InputStream body) throws XmlPullParserException, IOException {
        List<RemoteDevice> devices = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(body, "UTF-8");
        RemoteDevice device = null;
        // tag holds the most recently opened element's name and is cleared at every end tag, so
        // whitespace after </ssid> is not taken as a second ssid.
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("wifi".equals(tag)) {
                    device = new RemoteDevice();
                }
            } else if (event == XmlPullParser.TEXT && device != null) {
                if ("ssid".equals(tag)) {
                    device.setSsid(parser.getText());
                } else if ("auth_mode".equals(tag)) {
                    device.setModel(parser.getText());
                }
            } else if (event == XmlPullParser.END_TAG) {
                // An entry is only kept once its closing tag is seen.
                if ("wifi".equals(parser.getName()) && device != null) {
                    devices.add(device);
                    device = null;
                }
                tag = null;
            }
        }
        return devices;
    }
}
