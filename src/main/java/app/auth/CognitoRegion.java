package app.auth;

import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.lang.reflect.Field;

/**
 * Region for the caching credentials provider that CognitoManager creates.
 */
public class CognitoRegion {

    public static final Regions region = Regions.US_EAST_1;

    /**
     * The system property cognito.url, when set, points the provider's Cognito calls at that
     * server (runs and tests: this machine). The provider keeps its identity client private.
     */
    public static void applyEndpoint(CognitoCredentialsProvider provider) {
        String url = System.getProperty("cognito.url");
        if (url == null) {
            return;
        }
        try {
            Field client = CognitoCredentialsProvider.class.getDeclaredField("cib");
            client.setAccessible(true);
            ((AmazonWebServiceClient) client.get(provider)).setEndpoint(url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
