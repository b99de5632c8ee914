/*
 * Runs as a scheduled job that refreshes a stored pin set at most once every two days. onStartJob
 * compares the saved "pin_set_time" with the current time. When a refresh is due, a background
 * thread reads the first session's auth token and calls getPinSetConfig with it. On success it
 * writes the strings to "pinset" and stamps the time. The thread ends by calling jobFinished, and
 * onStartJob returns true only when it has started that thread, so the system keeps the job alive
 * until then.
 */
package com.jalbebex.sdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import remote.api.PinSetApi;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.AccountDao;
import app.network.NetworkConfig;
import app.prefs2.SecurePreferences;

import com.jalbebex.sdk.model.vo.HubblePinSetResponse;
import com.jalbebex.sdk.model.vo.response.PinSetResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import s.u;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PinTokenService extends JobService {

    @Inject
    public PinSetApi apiService;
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

        // A missing time reads as -1, so nextRefreshTime becomes 172799999 ms after the epoch,
        // long past, and the first run fetches. For example, after a fetch at 1,000,000 ms the
        // next fetch is due at 173,800,000 ms.
        long lastFetchTime = preferences.getLong("pin_set_time", -1L);

        // refresh time is two days.
        long refreshTimeDuration = 172800000L;

        long nextRefreshTime = lastFetchTime + refreshTimeDuration;

        long currentTime = System.currentTimeMillis();

        // if nextRefreshTime <= currentTime, fetch the pin set again.
        if (nextRefreshTime <= currentTime) {
            // do the work on a background thread.
            Thread background = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The injected SubscriptionDao must be an AccountDao at runtime, or this cast
                    // throws ClassCastException.
                    UserSessionInfo userSessionInfo = ((AccountDao) sessionManager).getFirstSession();

                    // if we have the session info, then call the api.
                    if (userSessionInfo.getUserSessionInfo() != null) {
                        String accessToken = userSessionInfo.getUserSessionInfo().getAuthToken();

                        // if we have valid access token.
                        if (accessToken != null) {
                            // The headers from NetworkConfig get the session token added under
                            // X-Auth-Token. execute runs the request synchronously, which is why
                            // this work happens on a background thread and not on the main thread
                            // where JobService callbacks run.
                            Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());

                            headers.put("X-Auth-Token", accessToken);

                            try {
                                u response = new u(apiService.getPinSetConfig(headers).execute());

                                if (response != null) {
                                    // The pins are stored only when response.a.d equals 200 and
                                    // each nested object is non-null. Any other outcome leaves
                                    // both "pinset" and "pin_set_time" unchanged, so the next run
                                    // of the job tries again.
                                    if (response.a.d == 200) {
                                        HubblePinSetResponse hubblePinSetResponse = (HubblePinSetResponse) response.b;

                                        if (hubblePinSetResponse != null) {
                                            if (hubblePinSetResponse.getPinSetResponse() != null) {
                                                PinSetResponse pinSetResponse = hubblePinSetResponse.getPinSetResponse();

                                                if (pinSetResponse != null) {
                                                    // Copying into a HashSet drops any duplicate pins
                                                    // before they are stored.
                                                    Set<String> pinSet = new HashSet<String>();
                                                    for (String str: pinSetResponse.getPinSet()) {
                                                        pinSet.add(str);
                                                    }

                                                    SecurePreferences.SecureEditor pinSetEditor = preferences.edit();
                                                    // set the new Value.
                                                    pinSetEditor.putStringSet("pinset", pinSet);
                                                    // The pins are written before the timestamp, so if
                                                    // the timestamp write does not happen the old time
                                                    // remains and the next run fetches again instead of
                                                    // skipping.
                                                    pinSetEditor.commit();

                                                    // set the refresh time as current time.
                                                    // this way, we execute the call again after two days.
                                                    SecurePreferences.SecureEditor sharedPreferencesEditor = preferences.edit();
                                                    sharedPreferencesEditor.putLong("pin_set_time", System.currentTimeMillis());
                                                    sharedPreferencesEditor.apply();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions from the request, the casts or the writes are caught
                                // here, so the thread still reaches jobFinished below.
                                t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
                            }
                        }
                    }


                    // Passing false tells the system not to reschedule this run as a failed one.
                    jobFinished(params, false);
                }
            }); // end background task
            // start the background work
            background.start();
            // Return true because of the background work
            return true;
        }

        // When the refresh is not due, returning false tells the system the job is already
        // finished with no work pending.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a run stopped by the system is dropped, not retried.
        return false;
    }
}
