/*
 * Builds the fixed request headers for API calls and exposes server URLs that KeyStoreUtils
 * supplies once, at class load. buildHeaders combines package metadata, a resource string and
 * device build fields; isProduction inspects baseUrl, which starts as the bootstrap URL.
 */
package app.network;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hubbleconnected.hubbleready.R;

import com.jalbebex.tls.KeyStoreUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Network config:
 * - Base URLs for the API.
 * - Headers for requests.
 *
 * Authentication is NOT handled here.
 */

public class NetworkConfig {


    /**
     * Headers
     */
    private static final String CONTENT_TYPE = "application/json";
    private static final String X_APPLICATION_ID = "X-Application-Id";
    private static final String X_AUTH_TENANT = "X-Auth-Tenant";
    private static final String X_AUTH_TOKEN_TYPE = "X-Auth-Token-Type";
    private static final String X_AUTH_TOKEN_TYPE_VALUE = "app_token";
    private static final String USER_AGENT = "User-Agent";


    /**
     * Returns a new mutable HashMap on each call, so callers can add headers without affecting
     * later calls.
     */
    public static Map<String, String> buildHeaders(Application application) {
        Map<String, String> headers = new HashMap<>();
        String applicationIdentifier = "";
        if (application != null) {
            CharSequence appName = "";

            String appVersionName = "";
            try {
                PackageManager packageManager = application.getPackageManager();
                appName = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(application.getPackageName(), 0));
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                appVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // When the lookup fails, the version falls back to "1.0", so the identifier still
                // has a version part.
                appVersionName = "1.0";
                e.printStackTrace();
            }
            String apiKey = application.getResources().getString(R.string.gcm_project_name);
            // X-Application-Id is the gcm_project_name string, a colon and the version name, e.g.
            // "proj" and "2.3" give "proj:2.3".
            applicationIdentifier = apiKey.concat(":").concat(appVersionName);
        }

        headers.put(X_APPLICATION_ID, applicationIdentifier);
        headers.put(X_AUTH_TENANT, "hubble");
        headers.put(X_AUTH_TOKEN_TYPE, X_AUTH_TOKEN_TYPE_VALUE);
        headers.put("Content-Type", CONTENT_TYPE);
        CharSequence appName = null;
        String appVersionName = null;
        // The package lookup is repeated here for the User-Agent; if it fails, both values stay
        // null and appear as "null" in the string.
        try {
            PackageManager packageManager = application.getPackageManager();
            appName = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(application.getPackageName(), 0));
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: label "App", version "2.3", manufacturer "Maker", SDK 30 and model "X1" give
        // "App/2.3(Maker;Android-30;X1)", with no space before the parenthesis.
        headers.put(USER_AGENT, appName + "/" + appVersionName +
                "(" + Build.MANUFACTURER + ";Android-" + Build.VERSION.SDK_INT + ";" + Build.MODEL + ")");

        return headers;
    }

    /**
     * True unless baseUrl contains "staging"; the check is case-sensitive and rereads baseUrl on
     * every call.
     */
    public static boolean isProduction() {
        return !NetworkConfig.baseUrl.contains("staging");
    }

    public final static String apiServerUrl = KeyStoreUtils.getApiServerUrl();
    public final static String uploadServerUrl = KeyStoreUtils.getUploadServerUrl();
    public final static String bootstrapUrl = KeyStoreUtils.getBootstrapUrl();

    /**
     * Must stay below bootstrapUrl, because static fields initialize in text order and an earlier
     * position would copy null. Since it is public and non-final, it can be reassigned, which
     * changes the result of isProduction.
     */
    public static String baseUrl = bootstrapUrl;

    static {
        // Both lookups run once when the class initializes, and their results are discarded.
        KeyStoreUtils.getDiscountRedirect();
        KeyStoreUtils.getDiscountRedirectKey();
    }


}
