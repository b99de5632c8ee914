package app.appsync;

import app.network.NetworkConfig;

import com.amazonaws.regions.Regions;

/**
 * Five GraphQL endpoints. Each picks production or staging through NetworkConfig.isProduction() at
 * call time, so a switch takes effect on the next call. The system property appsync.url, when set,
 * points all of them at one server (runs and tests: this machine).
 */
public class AppSyncEndpoints {

    /**
     * Region passed to every client that AppSyncClientHolder builds, whichever endpoint is used.
     */
    public static final Regions region = Regions.US_EAST_1;

    public static String getPrimaryUrl() {
        String url;

        if (NetworkConfig.isProduction()) {
            url = "https://api-1.prod.example/graphql";
        } else {
            url = "https://api-1.staging.example/graphql";
        }

        return System.getProperty("appsync.url", url);
    }

    public static String getSecondaryUrl() {
        String url;

        if (NetworkConfig.isProduction()) {
            url = "https://api-2.prod.example/graphql";
        } else {
            url = "https://api-2.staging.example/graphql";
        }

        return System.getProperty("appsync.url", url);
    }

    public static String getTertiaryUrl() {
        String url;

        if (NetworkConfig.isProduction()) {
            url = "https://api-3.prod.example/graphql";
        } else {
            url = "https://api-3.staging.example/graphql";
        }

        return System.getProperty("appsync.url", url);
    }

    public static String getQuaternaryUrl() {
        String url;

        if (NetworkConfig.isProduction()) {
            url = "https://api-4.prod.example/graphql";
        } else {
            url = "https://api-4.staging.example/graphql";
        }

        return System.getProperty("appsync.url", url);
    }

    public static String getQuinaryUrl() {
        String url;

        if (NetworkConfig.isProduction()) {
            url = "https://api-5.prod.example/graphql";
        } else {
            url = "https://api-5.staging.example/graphql";
        }

        return System.getProperty("appsync.url", url);
    }

    public static String getEndpoint() {
        return getQuinaryUrl();
    }
}
