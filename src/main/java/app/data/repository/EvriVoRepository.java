/*
 * Manages zone records for one registration. The cached list is refreshed from the server at most
 * every two minutes, and create, update and delete calls report their outcome through LiveData.
 * syncSmartZones goes through NetworkBoundResource and uses a timestamp kept per registration in
 * AppPreferences to decide when to fetch. The three edit methods queue a request and set their
 * LiveData in the callback; on success they copy the change into the DAO using AsyncTask.execute.
 * clearSmartZones empties the local table on the disk executor. Every network call adds the
 * caller's auth token to headers built from the Application.
 */
package app.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.network.NetworkConfig;
import app.prefs.AppPreferences;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.PlaceholderDao;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import remote.api.MainApi;

import s.Call;
import s.Callback;
import s.Response;

/**
 *         Repository handling the work with smart zones
 */

public class EvriVoRepository {

    public MainApi apiService;
    public AppExecutors appExecutors;
    public Application application;
    public PlaceholderDao evriVoDao;
    public AppPreferences prefsHelper;

    @Inject
    public EvriVoRepository(MainApi apiService, AppExecutors appExecutors,
                               HubbleDb hubbleDb, Application application,
                               PlaceholderDao evriVoDao,
                               DeviceModelCapabilityDao deviceModelCapabilityDao,
                               AppPreferences prefsHelper) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.application = application;
        this.evriVoDao = evriVoDao;
        this.prefsHelper = prefsHelper;
    }


    public LiveData<Resource<List<EvriVo>>> syncSmartZones(String authToken, String registrationId) {
        return new NetworkBoundResource<List<EvriVo>, EvriVo[]>(appExecutors) {

            @Override
            public boolean shouldFetch(@Nullable List<EvriVo> data) {
                // The key is registrationId followed by "_smart_zone_sync_time", so each
                // registration has its own timer. A missing key reads as 0, which is always
                // outside the window, so the first call fetches.
                long sync_time = prefsHelper.getLong(registrationId + "_" + "smart_zone_sync_time", 0L);
                // Only the elapsed time decides; the data argument is not looked at. Example: last
                // sync at 1,000,000 ms and now 1,100,000 ms gives 100,000, which is under 120,000,
                // so the cache is used. At 1,130,000 ms the gap is 130,000 and a fetch runs.
                boolean shouldFetch = System.currentTimeMillis() - sync_time > 2 * 60 * 1000; //two minutes
                t.a.a.c.a("fetching smart zone :"+shouldFetch, new Object[0]);
                return shouldFetch;
            }

            @Override
            public void saveCallResult(@NonNull EvriVo[] item) {
                // A null or empty reply writes nothing and does not restart the two-minute window.
                if (item != null && item.length > 0) {
                    prefsHelper.putLong(registrationId + "_" + "smart_zone_sync_time", System.currentTimeMillis());
                    // The timestamp is saved before the insert. ids[0] is the id the DAO returns
                    // for the first element.
                    long[] ids = evriVoDao.insert(Arrays.asList(item));
                    t.a.a.c.a("smart zone:"+item[0].getRegistrationId()+" rows inserted:"+ids[0], new Object[0]);
                }
            }

            @NonNull
            @Override
            public LiveData<List<EvriVo>> loadFromDisk() {
                return evriVoDao.getZonesByRegistrationId(registrationId);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<EvriVo[]>> loadFromNetwork() {
                // The auth token goes in the headers, while registration_id is sent as a query
                // parameter. That id is the same key loadFromDisk filters on.
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                Map<String, String> queryParams = new HashMap<>();
                queryParams.put("registration_id", registrationId);
                return apiService.getSmartZones(headers, queryParams);
            }
        }.result;
    }

    /**
     * Sends the zone request for the registration and returns a LiveData that later holds the
     * server's zone or null. The value is null on a transport failure, a non-success status or a
     * missing body. Only a successful reply with a body is inserted locally.
     */
    public LiveData<EvriVo> createZone(String authToken, String registrationId, EvriVoRequest zoneRequest) {
        final MutableLiveData<EvriVo> status = new MutableLiveData<>();
        Map<String, String> params = NetworkConfig.buildHeaders(application);
        params.put("X-Auth-Token", authToken);
        Call<EvriVo> call = new Call<>(apiService.updateEvriVoByRegistration(params, registrationId, zoneRequest));
        call.enqueue(new Callback<EvriVo>() {
            @Override
            public void onFailure(Call<EvriVo> call, Throwable error) {
                status.setValue(null);
            }

            @Override
            public void onResponse(Call<EvriVo> call, Response<EvriVo> response) {
                String mess = response.raw().message() + " " + response.body();
                t.a.a.c.a(mess, new Object[0]);
                if (response.body() == null || !response.isSuccessful()) {
                    status.setValue(null);
                } else {
                    status.setValue(response.body());
                    // The insert runs on AsyncTask's background executor rather than in the
                    // callback itself. status is set first, so observers may see the zone before
                    // the row is written.
                    AsyncTask.execute(() ->{
                        String message="insert status:"+evriVoDao.insert(response.body());
                        t.a.a.c.a(message, new Object[0]);
                    });


                }

            }
        });
        return status;
    }

    /**
     * Updates a zone by its id on the server. On success the LiveData gets the returned zone. The
     * local row for zoneId is deleted and then the reply is inserted, in that order, so the old
     * copy is removed before the new one is written. Any failure gives null.
     */
    public LiveData<EvriVo> updateZone(String authToken,String zoneId, EvriVoRequest zoneRequest) {
        final MutableLiveData<EvriVo> status = new MutableLiveData<>();
        Map<String, String> params = NetworkConfig.buildHeaders(application);
        params.put("X-Auth-Token", authToken);
        final Call<EvriVo> call = new Call<>(apiService.updateEvriVo(params, zoneId, zoneRequest));
        call.enqueue(new Callback<EvriVo>() {
            @Override
            public void onFailure(Call<EvriVo> call, Throwable error) {
                //error handler
                status.setValue(null);
            }

            @Override
            public void onResponse(Call<EvriVo> call, Response<EvriVo> response) {
                t.a.a.c.a(response.raw().message(), new Object[0]);
                if (!response.isSuccessful() || response.body()==null) {
                    status.setValue(null);
                } else {
                    status.setValue(response.body()); //new zone is assigned
                    AsyncTask.execute(() ->{
                        evriVoDao.deleteByZoneId(zoneId);
                        evriVoDao.insert(response.body());
                    });

                }

            }
        });
        return status;
    }

    /**
     * Deletes a zone on the server and reports true or false without reading the response body. A
     * transport failure and a non-success status both give false. The local row is removed only
     * after a successful status.
     */
    public LiveData<Boolean> deleteZone(String authToken, String zoneId) {
        final MutableLiveData<Boolean> status = new MutableLiveData<>();
        Map<String, String> params = NetworkConfig.buildHeaders(application);
        params.put("X-Auth-Token", authToken);
        t.a.a.c.a("Sending request:" + "delete zone " + " for zone id:" + zoneId, new Object[0]);
        final Call<ResponseBody> call = new Call<>(apiService.deleteEvriVo(params, zoneId));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                //error handler
                status.setValue(false);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    status.setValue(true);
                    AsyncTask.execute(() ->{
                        evriVoDao.deleteByZoneId(zoneId);
                    });
                } else {
                    status.setValue(false);
                }

            }
        });
        return status;
    }

    /**
     * deleteAll runs on the disk executor, so this method returns before the rows are gone.
     */
    public void clearSmartZones() {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                evriVoDao.deleteAll();
            }
        });
    }
}
