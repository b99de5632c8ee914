/*
 * Runs as a scheduled job that renews the session from a saved refresh token at most once every
 * three days. When "refresh_token_time" is old enough, a background thread sends the token to
 * renewSession. It then passes the new auth and refresh tokens, with their expiries, to AccountDao
 * and stores the new refresh token encrypted under "refresh_token". Both the renewal path and the
 * missing-token path stamp the time and call jobFinished, so a failed renewal also waits another
 * three days.
 */
package com.jalbebex.sdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import remote.api.MainApi;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.AccountDao;
import app.jobs.JobUtils;
import app.network.NetworkConfig;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;

import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Map;

import javax.inject.Inject;

import s.u;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RefreshTokenService extends JobService {

    @Inject
    public MainApi authApiService;
    @Inject
    public SubscriptionDao sessionManager;
    @Inject
    public SecurePreferences preferences;


    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {

        // A missing time reads as -1, so the first run is due at once. 259200000 ms is 72 hours,
        // so a stamp at 1,000,000 ms makes the next run due at 260,200,000 ms.
        long lastFetchTime = preferences.getLong("refresh_token_time", -1L);

        // refresh time is three days.
        long refreshTimeDuration = 259200000L;

        long nextRefreshTime = lastFetchTime + refreshTimeDuration;

        long currentTime = System.currentTimeMillis();

        // if nextRefreshTime <= currentTime, refresh the token.
        if (nextRefreshTime <= currentTime ) {
            // do the work on a background thread.
            Thread background = new Thread(new Runnable() {
                @Override
                public void run() {
                    // if we have the refresh token
                    String savedRefreshToken = preferences.getString("refresh_token", null);
                    if (savedRefreshToken != null) {
                        Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());

                        // set the header for refresh token.
                        headers.put("X-Refresh-Token", savedRefreshToken);

                        try {
                            // execute blocks until the server answers, which is why this runs on
                            // the background thread. A null response.b takes the else branch
                            // below, which cancels all jobs through JobUtils.
                            u response = new u(authApiService.renewSession(headers).execute());
                            UserSessionInfo userSessionInfo = (UserSessionInfo) response.b;

                            if (userSessionInfo != null) {
                                ((AccountDao) sessionManager).updateAuthTokens(userSessionInfo.getUserSessionInfo().getAuthToken(),
                                        userSessionInfo.getUserSessionInfo().getAuthTokenExpiresAt(),
                                        userSessionInfo.getUserSessionInfo().getRefreshToken(),
                                        userSessionInfo.getUserSessionInfo().getRefreshTokenExpiresAt(), savedRefreshToken);
                                // store the new refresh token in encrypted form
                                SecurePreferences.SecureEditor sharedPreferencesEditor = preferences.edit();
                                // The new refresh token is encrypted with preferences.cryptoKey
                                // through KeyStoreCrypto and written through the SecureEditor's
                                // inner editor field, then committed.
                                String encryptedRefreshToken = KeyStoreCrypto.encryptWithKey(preferences.cryptoKey,
                                        userSessionInfo.getUserSessionInfo().getRefreshToken());
                                sharedPreferencesEditor.editor.putString("refresh_token", encryptedRefreshToken);
                                sharedPreferencesEditor.commit();
                            } else {
                                /* something is wrong.
                                 delete all the jobs. */
                                JobUtils.cancelAllJobs(RefreshTokenService.this);
                            }
                        } catch (Exception e) {
                            // A null getUserSessionInfo on a non-null body also ends up here as an
                            // exception, and the finally block still runs.
                            t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
                        } finally {
                            // set the time
                            SecurePreferences.SecureEditor sharedPreferencesEditor = preferences.edit();
                            // Because the stamp is in finally, success, a null body and an
                            // exception all push the next attempt back by the full three days.
                            sharedPreferencesEditor.putLong("refresh_token_time", System.currentTimeMillis());
                            sharedPreferencesEditor.apply();

                            // Calling this in finally releases the job on every outcome of the
                            // try, including the branch that cancels all jobs.
                            jobFinished(params, false);
                        }
                    } else {
                        /* we don't have the refresh token saved.
                        set the time */
                        SecurePreferences.SecureEditor sharedPreferencesEditor = preferences.edit();
                        // Stamping the time even without a token keeps later runs from starting a
                        // thread again until three days have passed.
                        sharedPreferencesEditor.putLong("refresh_token_time", System.currentTimeMillis());
                        sharedPreferencesEditor.apply();
                        jobFinished(params, false);
                    }
                }
            }); // end background task
            // start the background work
            background.start();
            // Return true because of the background work
            return true;
        }

        // When the renewal is not due, returning false reports that no work is pending.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a run stopped by the system is not rescheduled.
        return false;
    }
}
