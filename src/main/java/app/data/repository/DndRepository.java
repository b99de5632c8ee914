/*
 * Wraps MainApi calls that read, set, update and delete DND settings, and keeps a local table of
 * DndSessionInfo rows through the dao, which every method casts to DndSessionDaoImpl. Each network
 * call gets a header map built by NetworkConfig.buildHeaders with X-Auth-Token added. Methods come
 * in three kinds: some return an unexecuted retrofit2 Call for the caller to run, some return
 * LiveData straight from the dao, and some build an anonymous NetworkBoundResource and return its
 * result LiveData. The NetworkBoundResource overrides read one device's sessions from disk, call
 * the network and write the reply back. Local writes outside a NetworkBoundResource are posted to
 * appExecutors.diskIO() rather than run on the calling thread.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DndSessionDaoImpl;
import app.subscription.dao.SpareDao;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.UpdateDNDRequest;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public class DndRepository {

    public MainApi apiService;
    public Application application;
    public AppExecutors appExecutors;
    /**
     * Declared as SpareDao, but every use casts it to DndSessionDaoImpl, so the injected instance
     * must be that class or each call throws ClassCastException.
     */
    public SpareDao dao;

    @Inject
    public DndRepository(MainApi apiService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, SpareDao dao) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.application = application;
        this.dao = dao;
    }

    /**
     * The request and token go only to the network call, while device only filters the local read.
     * Reply rows are inserted without first clearing that device's old rows.
     */
    public LiveData<Resource<DndSessionInfo[]>> loadDndSessions(DNDRequest request, String token, final String device) {

        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                ((DndSessionDaoImpl) dao).insert(items);
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Returning true for every cached value, including null, means setDndSettings is
                // sent on every call to loadDndSessions, even when rows exist for the device.
                return true;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDisk() {
                return ((DndSessionDaoImpl) dao).getScheduledSessions(device);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> loadFromNetwork() {
                // A new header map is built on every call. Map.put replaces any X-Auth-Token value
                // that buildHeaders may already have set.
                Map<String, String> header = NetworkConfig.buildHeaders(application);
                header.put("X-Auth-Token", token);
                return apiService.setDndSettings(header, request);
            }
        }.result;
    }

    /**
     * These lookups pass the key to the dao unchanged and return its LiveData directly, with no
     * network call and no executor hop.
     */
    public LiveData<DndSessionInfo> getSessionInfo(String key) {
        return ((DndSessionDaoImpl) dao).getSimpleSession(key);
    }

    public LiveData<DndSessionInfo[]> getSessionInfoList(String key) {
        return ((DndSessionDaoImpl) dao).getSessionsWithSchedule(key);
    }

    public LiveData<DndSessionInfo> getSessionInfoByKey(String key) {
        return ((DndSessionDaoImpl) dao).getTimedSession(key);
    }


    public LiveData<Integer> getSessionCount(String key) {
        return ((DndSessionDaoImpl) dao).countSessions(key);
    }

    public LiveData<Boolean> getSessionEnabled(String key) {
        return ((DndSessionDaoImpl) dao).isSessionEnabled(key);
    }

    /**
     * Returns at once, so the delete for s may not have run yet when the caller continues.
     */
    public void clearSessions(final String s) {
        appExecutors.diskIO().execute(() -> {
            ((DndSessionDaoImpl) dao).deleteSession(s);
        });
    }

    /**
     * The Call is returned without being executed, so nothing is sent until the caller enqueues or
     * executes it, and the reply is never cached here.
     */
    public Call requestDndUpdate(DNDRequest request, String token) {
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        return apiService.setDndSettingsCall(header, request);
    }

    /**
     * The array is wrapped in an UpdateDNDRequest and sent as is. As with the other Call methods,
     * the caller runs the call and the local table is left untouched.
     */
    public Call pushDndSessions(DndSessionInfo[] dndSessions, String token) {
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        UpdateDNDRequest dndRequest = new UpdateDNDRequest();
        dndRequest.setDndSessionInfo(dndSessions);
        return apiService.updateDndSettingsCall(header, dndRequest);
    }

    /**
     * The request goes to apiService.deleteDndSettings and comes back as an unexecuted Call, so
     * nothing is sent or removed locally until the caller runs it.
     */
    public Call requestDndSetting(String token, DNDRequest request) {
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        return apiService.deleteDndSettings(header, request);
    }

    /**
     * Unlike loadDndSessions, this reads the server list through getDndSettings and only fetches
     * when needed. The save step replaces the device's cached rows rather than adding to them.
     */
    public LiveData<Resource<DndSessionInfo[]>> fetchDndSessions(String token, final String deviceMac, final boolean forceFetch) {

        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                ((DndSessionDaoImpl) dao).deleteSession(deviceMac);
                // The delete above runs first whatever the reply holds. If the server returns an
                // empty array, the device's rows are removed and nothing is inserted, so the cache
                // ends up empty to match.
                if (items != null && items.length > 0) {
                    ((DndSessionDaoImpl) dao).insert(items);
                }

            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Example: with no cached value (null) it fetches. With a cached array and
                // forceFetch false it does not fetch, even if that array is empty but non-null, so
                // the existing rows stand.
                return data == null || forceFetch;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDisk() {
                return ((DndSessionDaoImpl) dao).getScheduledSessions(deviceMac);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> loadFromNetwork() {
                Map<String, String> header = NetworkConfig.buildHeaders(application);
                header.put("X-Auth-Token", token);
                return apiService.getDndSettings(header);
            }
        }.result;
    }

    public Call getDndSettings(String token) {
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        return apiService.getDndSettingsCall(header);
    }

    /**
     * The whole dndSessionInfos array is sent through updateDndSettings on every call. The
     * server's reply rows are inserted on top of the device's existing rows.
     */
    public LiveData<Resource<DndSessionInfo[]>> updateDndSessions(final String deviceMac, final String token, final DndSessionInfo[] dndSessionInfos) {

        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                ((DndSessionDaoImpl) dao).insert(items);
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDisk() {
                return ((DndSessionDaoImpl) dao).getScheduledSessions(deviceMac);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> loadFromNetwork() {
                Map<String, String> header = NetworkConfig.buildHeaders(application);
                header.put("X-Auth-Token", token);
                UpdateDNDRequest dndRequest = new UpdateDNDRequest();
                dndRequest.setDndSessionInfo(dndSessionInfos);
                return apiService.updateDndSettings(header, dndRequest);
            }
        }.result;
    }


    /**
     * The network reply type is Void, so nothing comes back from the server to store. Local rows
     * are removed by the setting ids taken from the request object instead.
     */
    public LiveData<Resource<DndSessionInfo[]>> deleteDndSettings(String token, String mac, DNDRequest request) {

        return new NetworkBoundResource<DndSessionInfo[], Void>(appExecutors) {

            // item can only be null because its type is Void, so deleteByIds relies on
            // request.getSettingIds() captured from the outer call.
            @Override
            public void saveCallResult(@Nullable Void item) {
                ((DndSessionDaoImpl) dao).deleteByIds(request.getSettingIds());
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDisk() {
                return ((DndSessionDaoImpl) dao).getScheduledSessions(mac);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<Void>> loadFromNetwork() {
                Map<String, String> header = NetworkConfig.buildHeaders(application);
                header.put("X-Auth-Token", token);
                return apiService.deleteDndSettingsLive(header, request);
            }

            // Always true, so the delete request is sent on every call.
            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                return true;
            }

        }.result;

    }


    /**
     * Writes locally only, with no network call. The insert runs on diskIO after this method has
     * returned.
     */
    public void saveSessionInfos(DndSessionInfo[] dndSessionInfos) {
        appExecutors.diskIO().execute(() -> ((DndSessionDaoImpl) dao).insert(dndSessionInfos));
    }

    /**
     * Removes rows by id locally only, on diskIO, and does not tell the server.
     */
    public void deleteSettingIds(List<String> ids) {
        appExecutors.diskIO().execute(() -> ((DndSessionDaoImpl) dao).deleteByIds(ids));
    }


}
