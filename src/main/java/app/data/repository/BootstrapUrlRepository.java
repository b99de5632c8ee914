/*
 * Loads the bootstrap URL response through NetworkBoundResource, preferring a cached copy and
 * refreshing it from the network when needed. loadBootstrapUrl supplies the hooks that class
 * drives: shouldFetch decides whether to call the network, and loadFromNetwork makes that call
 * with headers built from the Application. saveCallResult stores the reply twice, as JSON in
 * secure preferences and as a database row, and loadFromDisk reads that row back. storeValue is
 * separate and only passes a value to the session interceptor's updateSession.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.databinding.library.AppExecutors;
import app.di.SessionInterceptor;
import app.network.NetworkConfig;
import app.prefs2.SecurePreferences;
import app.subscription.dao.SubscriptionDao;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.Map;

import javax.inject.Inject;

import remote.api.BootstrapApi;

public class BootstrapUrlRepository {
    public BootstrapApi apiService;
    public SubscriptionDao dataSource;
    public AppExecutors appExecutors;
    public Application application;
    public SecurePreferences prefsHelper;
    public SessionInterceptor localeHelper;

    @Inject
    public BootstrapUrlRepository(BootstrapApi apiService, SubscriptionDao dataSource, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, SecurePreferences prefsHelper, SessionInterceptor localeHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.appExecutors = appExecutors;
        this.application = application;
        this.prefsHelper = prefsHelper;
        this.localeHelper = localeHelper;
    }

    public void storeValue(String value) {
        localeHelper.updateSession(value);
    }

    /**
     * Returns the resource's result LiveData. With isNetworkAllowed set to false, the network is
     * used only when nothing is cached.
     */
    public LiveData<Resource<BootStrapURLResponse>> loadBootstrapUrl(boolean isNetworkAllowed) {
        return new NetworkBoundResource<BootStrapURLResponse, BootStrapURLResponse>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<BootStrapURLResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.getBootstrapInfoLive(headers);
            }

            @NonNull
            @Override
            public LiveData<BootStrapURLResponse> loadFromDisk() {
                return dataSource.getBootStrapUrl();
            }

            @Override
            public void saveCallResult(@NonNull BootStrapURLResponse item) {
                Gson gson = new Gson();
                // The whole response is serialized with Gson. The key prefs.bootstrap_response
                // then holds that JSON alongside the database copy written just after.
                String json = gson.toJson(item);
                // the secure editor encrypts the value before storing it
                prefsHelper.edit().putString("prefs.bootstrap_response", json).commit();
                // This runs after the preferences commit, and clearBootStrapStatementRun is called
                // before insertBootStrapUrl, so whatever the first call does happens before the
                // new row is written.
                dataSource.clearBootStrapStatementRun();
                dataSource.insertBootStrapUrl(item);
            }

            @Override
            public boolean shouldFetch(@Nullable BootStrapURLResponse data) {
                // Example: when cached data exists and isNetworkAllowed is false, this returns
                // false and the cached row is served. A null cache, or isNetworkAllowed set to
                // true, forces a fetch.
                return (data == null || isNetworkAllowed);
            }
        }.result;
    }
}
