/*
 * Fetches an OpenID token with a blocking request, authenticated by the auth token of the first
 * stored session. Both the session lookup and the network call run on the calling thread, which
 * waits until the reply arrives or the call fails.
 */
package app.data.repository;

import android.app.Application;

import app.network.NetworkConfig;
import app.subscription.dao.SubscriptionDao;

import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import remote.api.MainApi;

import s.Call;
import s.Response;

public class OpenIdTokenRepository {
    public MainApi apiService;
    public Application application;
    public SubscriptionDao sessionDao;

    @Inject
    public OpenIdTokenRepository(Application application, MainApi apiService, SubscriptionDao dataSource) {
        this.apiService = apiService;
        this.application = application;
        this.sessionDao = dataSource;
    }

    /**
     * Returns null in two cases: there is no stored session or auth token, or execute throws an
     * IOException. Otherwise it returns a Response that wraps what execute returned.
     */
    public Response fetchOpenIdToken() {
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        String authToken = null;
        UserSessionInfo item = sessionDao.getFirstSession();
        if (item != null && item.getUserSessionInfo() != null) {
            authToken = item.getUserSessionInfo().getAuthToken();
        }
        if (authToken != null) {
            headers.put("X-Auth-Token", authToken);
            final Call<OpenIdTokenResponse> call = new Call<>(apiService.getOpenIdToken(headers));
            try {
                //synchronous api call
                return new Response<>(call.execute());
            } catch (IOException e) {
                return null;
            }
        }else {
            return null;
        }
    }
}
