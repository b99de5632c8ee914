/*
 * Sends a notification-setting change for one ucid with the auth token. Both callbacks are empty
 * and the method returns void, so the caller learns nothing about success or failure.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.network.NetworkConfig;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import s.Call;
import s.Callback;
import s.Response;

public class UserSettingsRepository {
    public MainApi apiService;
    public Application application;

    @Inject
    public UserSettingsRepository(MainApi apiService, Application application, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.application = application;
    }


    /**
     * hasUpdated is a boxed Boolean and is passed to the API unchanged. Headers are built fresh
     * for each call, with X-Auth-Token added.
     */
    public void updateSettings(String ucid, Boolean hasUpdated, String token) {

        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);

        // The request is enqueued and never awaited. Neither outcome changes any state.
        apiService.updateUserSessionNotification(header, ucid, hasUpdated).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }
        });

    }
}
