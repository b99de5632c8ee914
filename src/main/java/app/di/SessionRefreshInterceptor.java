/*
 * Renews the user's session when a failed response carries one of two session error codes, using
 * the MainApi stored in SessionHolder and the refresh token kept in SecurePreferences. On success
 * it writes the new tokens to SubscriptionDao and to preferences, then returns a rebuilt request
 * carrying the new auth token; in every other case it returns null. Once the error code matches,
 * each failure on the renewal path also posts a DeviceValue through r.c.a.c.d().b.
 */
package app.di;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import app.api.DeviceValue;
import app.subscription.dao.SubscriptionDao;
import remote.api.MainApi;
import app.network.NetworkConfig;
import app.prefs2.SecurePreferences;

import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Map;

import p.b_2;

public class SessionRefreshInterceptor implements b_2 {

    /**
     * provideSessionService fills this holder only after the interceptor is built, which is why
     * the API is looked up on each call instead of being kept in a field.
     */
    public final SessionHolder sessionHolder;
    public SubscriptionDao sessionDao;
    public SecurePreferences preferences;
    public Application application;

    public SessionRefreshInterceptor(SessionHolder sessionHolder, Application application,
                                     SecurePreferences preferences, SubscriptionDao sessionDao) {
        this.sessionHolder = sessionHolder;
        this.application = application;
        this.sessionDao = sessionDao;
        this.preferences = preferences;
    }

    // When the server reports an expired session, renews it with the stored refresh token
    // and retries the request with the new auth token.
    @Override
    public p.z a(@Nullable p.e0 route,
                 p.c0 response) {
        MainApi api = sessionHolder.getSession();
        // A null means MainApi has not been stored yet, so no renewal is attempted and nothing is
        // posted.
        if (api == null) {
            return null;
        }
        DeviceValue e = new DeviceValue(4096, 20480);

        // Stays "0" when response.h is null or lacks X-Response-Code, and "0" matches neither
        // code, so such responses reach the final return null. For example, X-Response-Code 001028
        // enters the renewal branch, while 000000 does not.
        String errorCode = "0";
        if (response.h != null && response.h.a().contains("X-Response-Code")) {
            errorCode = response.h.a("X-Response-Code");
        }
        if (errorCode.equalsIgnoreCase("001028") || errorCode.equalsIgnoreCase("001001")) {
            String refreshToken = preferences.getString("refresh_token", null);
            if (refreshToken != null) {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // X-Refresh-Token goes into the same map that later decorates the retried request,
                // so the retry also carries the old refresh token.
                headers.put("X-Refresh-Token", refreshToken);
                try {
                    UserSessionInfo sessionInfo = (UserSessionInfo) api.renewSession(headers).execute().body();
                    // A null body means the renewal produced no session; e is posted and no retry
                    // request is returned.
                    if (sessionInfo == null) {
                        // send notification.
                        r.c.a.c.d().b(e);

                        return null;
                    }

                    // The old refreshToken is passed last, after the four new values.
                    sessionDao.updateAuthTokens(sessionInfo.getUserSessionInfo().getAuthToken(),
                            sessionInfo.getUserSessionInfo().getAuthTokenExpiresAt(),
                            sessionInfo.getUserSessionInfo().getRefreshToken(),
                            sessionInfo.getUserSessionInfo().getRefreshTokenExpiresAt(),
                            refreshToken);

                    p.s_2.a headerBuilder = new p.s_2
                            .a()
                            .a("X-Auth-Token", sessionInfo.getUserSessionInfo().getAuthToken());

                    // The new refresh token replaces the old one in preferences, so the next
                    // renewal sends it.
                    SecurePreferences.SecureEditor editor = preferences.edit();
                    editor.putString("refresh_token",
                            sessionInfo.getUserSessionInfo().getRefreshToken());
                    editor.commit();

                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        headerBuilder.a(entry.getKey(), entry.getValue());
                    }
                    // The retry is built from response.a_4 with headers that start with
                    // X-Auth-Token and then add every entry of the headers map, including
                    // X-Refresh-Token.
                    return response.a_4.c()
                            .a(headerBuilder.a())
                            .a();

                } catch (Exception exception) {
                    // Any exception, for instance a null getUserSessionInfo(), is logged and e is
                    // posted, then the method falls through and returns null.
                    t.a.a.c.b(Log.getStackTraceString(exception));
                    r.c.a.c.d().b(e);
                }
            } else {
                // send notification.
                r.c.a.c.d().b(e);
            }
        }
        return null;
    }
}
