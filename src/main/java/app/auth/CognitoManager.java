/*
 * Process-wide holder of the Cognito credentials provider and its developer identity provider. The
 * data source and key-value store must be set before initialize is subscribed, because the
 * identity provider captures them when it is built. initialize does its work only on subscription:
 * it builds both providers, then on a new thread clears cached credentials, sets the login and
 * resolves the identity id. The ready flag reports whether both providers produced an identity id.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import app.data.repository.OpenIdTokenRepository;
import app.prefs.AppPreferences;
import app.storage.PrefsStore;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import io.reactivex.internal.operators.single.SingleCreate;

import java.security.InvalidParameterException;
import java.util.HashMap;

import k.a.p_2;
import k.a.q_2;
import k.a.s_2;

public class CognitoManager {

    public CognitoCachingCredentialsProvider credentialsProvider;

    public CognitoIdentityProvider identityProvider;

    public static CognitoManager instance;

    public OpenIdTokenRepository dataSource;

    public boolean ready = false;

    public AppPreferences keyValueStore;

    public static synchronized CognitoManager getInstance() {
        if (instance == null) {
            instance = new CognitoManager();
        }

        return instance;
    }

    public CognitoManager() {

    }

    public void setDataSource(OpenIdTokenRepository dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Resets, in PrefsStore, the same key names that loadOpenIdToken reads; a zero init time fails
     * the 12-hour check, so the next load goes to the server.
     */
    public void clearCachedTokens() {
        PrefsStore.getInstance().putLong("appsync_cognito_init_time", 0L);
        PrefsStore.getInstance().putString("appsync_cognito_token", null);
        PrefsStore.getInstance().putString("appsync_cognito_identity_id", null);
    }

    public void setKeyValueStore(AppPreferences keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public p_2<Boolean> initialize(final String userId, final String accountId, final Context context) {
        s_2<Boolean> source = new s_2<Boolean>() {
            @Override
            public void subscribe(final q_2<Boolean> emitter) {
                identityProvider = new CognitoIdentityProvider("YOUR_AWS_ACCOUNT_ID",
                        "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.US_EAST_1, userId, dataSource,keyValueStore);

                // Built fresh on every subscription, replacing the provider that
                // AppSyncClientHolder and getIdentityId read through getCredentialsProvider.
                credentialsProvider = new CognitoCachingCredentialsProvider(context, identityProvider, CognitoRegion.region);
                CognitoRegion.applyEndpoint(credentialsProvider);

                // Network calls run off the subscribing thread, so the result is emitted later
                // from this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Drops any cached identity id and credentials, so the identity id is
                            // resolved anew below.
                            credentialsProvider.clear();

                            HashMap<String, String> logins = new HashMap<>();
                            // The key must match getProviderName, since refresh loads a token only
                            // when loginsMap holds that key.
                            logins.put(identityProvider.getProviderName(), accountId);
                            credentialsProvider.setLogins(logins);

                            String identityIdA = credentialsProvider.getIdentityId();
                            String identityIdB = identityProvider.getIdentityId();

                            // Both ids must be non-empty for ready to be true; if either is
                            // missing, false is emitted.
                            if (!TextUtils.isEmpty(identityIdA) && !TextUtils.isEmpty(identityIdB)) {
                                ready = true;
                            } else {
                                ready = false;
                            }

                            emitter.a(ready);
                        } catch (InvalidParameterException ex) {
                            ready = false;
                            emitter.a(ready);
                        }
                    }
                }).start();
            }
        };
        // Same steps as creating a Single from the source: null check, then assembly hook
        k.a.x.b.b_2.a(source, "source is null");
        return k.a.z.a.a(new SingleCreate(source));
    }

    public CognitoCachingCredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

}
