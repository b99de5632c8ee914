/*
 * Builds an AppSync client from the shared Cognito credentials provider and keeps the last one
 * built in a field.
 */
package app.appsync;

import android.content.Context;

import app.auth.CognitoManager;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;

public class AppSyncClientHolder {
    public volatile AWSAppSyncClient client;

    public synchronized AWSAppSyncClient getOrCreateClient(Context context, String endPoint) {
        CognitoCachingCredentialsProvider credentialsProvider = CognitoManager.getInstance().getCredentialsProvider();

        // Each call that finds a provider builds a new client; without one (before
        // CognitoManager.initialize has run), the previously stored client is returned, which may
        // be null.
        if (credentialsProvider != null) {
            client = AWSAppSyncClient.builder()
                    .context(context)
                    .credentialsProvider(credentialsProvider)
                    .region(AppSyncEndpoints.region)
                    .serverUrl(endPoint).build();
        }

        return client;
    }
}
