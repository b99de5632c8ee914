/*
 * Supplies the Cognito developer-authenticated identity id and OpenID token to the credentials
 * provider that CognitoManager builds. Both refresh and getIdentityId go through loadOpenIdToken.
 * That method reuses a token and identity id cached in the key-value store for up to 12 hours, and
 * otherwise fetches them from the repository and stores them with the fetch time. A usable pair is
 * handed to the base class through update before it is returned.
 */
package app.auth;

import android.text.TextUtils;
import android.util.Log;

import app.data.repository.OpenIdTokenRepository;
import app.prefs.AppPreferences;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;
import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;

import java.util.Calendar;

import s.u;

public class CognitoIdentityProvider extends AWSAbstractCognitoDeveloperIdentityProvider {

    public String userId;

    public OpenIdTokenRepository dataSource;

    /**
     * Holds the cached token, identity id and fetch time under the appsync_cognito_* keys.
     */
    public AppPreferences keyValueStore;

    public CognitoIdentityProvider(String accountId, String identityPoolId, Regions region, String userId, OpenIdTokenRepository dataSource,AppPreferences keyValueStore) {
        super(accountId, identityPoolId, region);
        this.userId = userId;
        this.keyValueStore = keyValueStore;
        this.dataSource = dataSource;
    }

    @Override
    public String refresh() {
        t.a.a.c.a("c", new Object[]{"Refresh in auth provider"});
        // Clears the old token first, so a failed load leaves none behind and the method returns
        // null.
        setToken(null);

        // Only the login key set by CognitoManager.initialize leads to a token load; with no such
        // login, the identity id is resolved and null is returned.
        if (!loginsMap.isEmpty() && loginsMap.containsKey("com.hubbleconnected.appsync")) {
            OpenIdTokenResponse tokenResponse = loadOpenIdToken();

            if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.getToken()) &&
                    !TextUtils.isEmpty(tokenResponse.getIdentityID())) {
                update(tokenResponse.getIdentityID(), tokenResponse.getToken());
                return tokenResponse.getToken();
            }
        } else {
            getIdentityId();
        }

        return null;
    }

    @Override
    public String getIdentityId() {
        Log.d("c","getIdentityId");
        // Requires CognitoManager to have built its credentials provider already; an identity id
        // that provider already caches is used instead of a load.
        identityId = CognitoManager.getInstance().getCredentialsProvider().getCachedIdentityId();

        if (identityId == null) {
            OpenIdTokenResponse tokenResponse = loadOpenIdToken();

            if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.getToken()) &&
                    !TextUtils.isEmpty(tokenResponse.getIdentityID())) {
                update(tokenResponse.getIdentityID(), tokenResponse.getToken());
                return tokenResponse.getIdentityID();
            }
        }
        return identityId;
    }

    public final OpenIdTokenResponse loadOpenIdToken() {
        long initTime = 0;
        String token = null;
        String identityId = null;

        if (keyValueStore != null) {
            initTime = keyValueStore.getLong("appsync_cognito_init_time", 0L);
            token = keyValueStore.getString("appsync_cognito_token", null);
            identityId = keyValueStore.getString("appsync_cognito_identity_id", null);
        }

        OpenIdTokenResponse response = new OpenIdTokenResponse();
        response.setToken(token);
        response.setIdentityID(identityId);

        t.a.a.c.a("c", new Object[]{"get OpenIdTokenResponse %s", initTime});

        // cached token is reused for 12 hours
        if (Calendar.getInstance().getTimeInMillis() - initTime < 43200000L
                && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(identityId)) {

            t.a.a.c.a("c", new Object[]{"get OpenIdTokenResponse fetch from cache and return "});
        } else {
            // Reached when the stored pair is older than 43200000 ms or either string is empty;
            // e.g. a pair stored at time T is reused by a call at T+11h, while a call at T+13h
            // lands here.
            t.a.a.c.a("c", new Object[]{"get OpenIdTokenResponse fetch from server "});


            u responseFromServer = dataSource.fetchOpenIdToken();

            // When the result is non-null and a() is true, its field b is taken as the response
            // and saved together with the current time.
            if (responseFromServer != null && responseFromServer.a()) {
                response = (OpenIdTokenResponse) responseFromServer.b;
                keyValueStore.putLong("appsync_cognito_init_time", Calendar.getInstance().getTimeInMillis());
                keyValueStore.putString("appsync_cognito_token", response.getToken());
                keyValueStore.putString("appsync_cognito_identity_id", response.getIdentityID());
            } else {
                t.a.a.c.b("c", new Object[]{"get OpenIdTokenResponse error while fetching from server"});
                // A zero time forces a server fetch on the next call; the response returned still
                // carries the stored values, which callers check for emptiness.
                keyValueStore.putLong("appsync_cognito_init_time", 0L);
            }
        }

        return response;
    }

    /**
     * Must equal the key checked in refresh() and the login key set in CognitoManager.
     */
    @Override
    public String getProviderName() {
        return "com.hubbleconnected.appsync";
    }
}
