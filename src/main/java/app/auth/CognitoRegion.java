package app.auth;

import com.amazonaws.regions.Regions;

/**
 * Region for the caching credentials provider that CognitoManager creates.
 */
public class CognitoRegion {

    public static final Regions region = Regions.US_EAST_1;

}
