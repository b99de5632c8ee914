/*
 * Static helpers that turn device state and loose codes into short analytics strings.
 * getNetworkType maps the active connection to "WF", "2G", "3G", "4G" or "UN". normalizeCode
 * accepts a fixed set of method codes and canonicalizes the lowercase-o variants. codeFromBits
 * maps single-bit values to the "O" codes that normalizeCode passes through.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkHelper {
    public static String getNetworkType(Context context) {
        // "UN" is the fallback for a null context, a missing service, no active or connecting
        // network, and any connection type other than mobile or Wi-Fi.
        String networkType = "UN";

        if (context == null) {
            return networkType;
        }

        // The application context is used for the lookup, so the call does not depend on the
        // caller's component.
        ConnectivityManager conMgr = (ConnectivityManager)context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if ( conMgr != null ) {
            NetworkInfo info = conMgr.getActiveNetworkInfo();

            if (info != null && info.isConnectedOrConnecting()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = "4G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = "2G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = "3G";
                                break;
                            default:
                                // other subtypes count as 3G only when their name says so
                                if (info.getSubtypeName().equalsIgnoreCase("TD-SCDMA") ||
                                        info.getSubtypeName().equalsIgnoreCase("WCDMA") ||
                                        info.getSubtypeName().equalsIgnoreCase("CDMA2000")) {
                                    networkType = "3G";
                                }
                        }
                        break;

                    case ConnectivityManager.TYPE_WIFI:
                        networkType = "WF";
                        break;

                    default:
                        break;
                }
            }
        }

        return networkType;
    }

    static public String normalizeCode(String val) {
        // A null input also returns "UN", and matching is case-sensitive, so "pl" gives "UN".
        String normalizedCode = "UN";
        if (val == null)
            return normalizedCode;

        switch (val) {
            case "PL":
            case "L":
                // These four codes are returned unchanged.
                normalizedCode = val;
                break;

            case "PR":
            case "R":
                normalizedCode = val;
                break;

            case "OL":
            case "oL":
            case "OU":
            case "oU":
            case "OR":
            case "oR":
            case "OT":
            case "oT":
            case "OD":
            case "oD":
                // Only the first letter is replaced with an uppercase O, so "oT" becomes "OT" and
                // "OR" stays "OR".
                normalizedCode  = "O" + val.substring(1);
                break;
            default:
                break;
        }

        return normalizedCode;
    }

    static public String codeFromBits(int altCode) {
        // "OU" covers 0, combined bits such as 3 (1|2), and any other value that is not exactly 1,
        // 2, 4 or 8.
        String normalizedCode = "OU";
        switch (altCode) {
            case 1:
                normalizedCode = "OL";
                break;
            case 2:
                normalizedCode = "OT";
                break;
            case 4:
                normalizedCode = "OD";
                break;
            case 8:
                normalizedCode = "OR";
                break;
            default:
                break;
        }
        return normalizedCode;
    }
}
