/*
 * Fetches device events and deletes them through MainApi, handing each reply to a MutableLiveData
 * that is created per call and returned before the request finishes. Successful replies are
 * mirrored into a local event table through the dao, cast to EventDao, on AsyncTask.execute or
 * appExecutors.diskIO(). The three fetch methods share buildEventQuery for their query parameters.
 * They differ in what they cache: the first page of one device, every page, or the first page of
 * all devices. Any failure or non-success path publishes null, so observers must treat null as "no
 * result" without knowing the cause.
 */
package app.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.EventDao;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.jalbebex.sdk.util.EventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import s.Call;
import s.Callback;
import s.Response;

import t.a.a.c;

public class EventRepository {

    public MainApi apiService;
    public Application application;
    public AppExecutors appExecutors;
    /**
     * Declared as DndSessionQueryDao but cast to EventDao on every use. deleteEvents also reads
     * EventDao's __preparedStmtOfDeleteById and __db fields directly, so the injected object must
     * be an EventDao that exposes them.
     */
    public DndSessionQueryDao dao;

    @Inject
    public EventRepository(MainApi apiService, AppExecutors appExecutors, HubbleDb db, Application application, DndSessionQueryDao dao) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.application = application;
        this.dao = dao;
    }

    /**
     * Returns an empty LiveData at once and fills it from the callback. Because
     * MutableLiveData.setValue must run on the main thread, these callbacks need to be delivered
     * there.
     */
    public LiveData<DeviceEventList> fetchDeviceEvents(String token, final String deviceId, DeviceEvent event) {
        MutableLiveData<DeviceEventList> liveData = new MutableLiveData<>();
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        final Map<String, String> query = buildEventQuery(event);
        c.a("Sending request:devices/events", new Object[0]);
        apiService.getDeviceEvents(header, deviceId, query).enqueue(new Callback<DeviceEventList>() {
            @Override
            public void onFailure(Call<DeviceEventList> call, Throwable t) {
                c.a("error:" + call, new Object[0]);
                // Failure leaves no cached change and publishes null.
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DeviceEventList> call, Response<DeviceEventList> response) {
                c.a("response received for events", new Object[0]);
                // The LiveData gets response.b before any caching decision, so observers see every
                // page even when nothing is stored.
                if (response.b != null) {
                    c.a(response.a.e, new Object[0]);
                    liveData.setValue(response.b);
                    DeviceEventList.DeviceEventResponse deviceEventResponse = response.b.getDeviceEventResponse();
                    if (deviceEventResponse != null && deviceEventResponse.getEventResponse() != null
                            && deviceEventResponse.getEventResponse().size() > 0) {
                        // Only the first page without an after-time replaces the device's cache.
                        // For example, page 0 with an empty afterTime deletes the device's rows
                        // and inserts this page, while page 1, or page 0 with an afterTime, stores
                        // nothing.
                        if (EventUtils.isEmpty(event.getAfterTime()) && event.getPage() == 0) {
                            AsyncTask.execute(() -> {
                                ((EventDao) dao).deleteByRegistration(deviceId);
                                // Deleting and then inserting inside one background task keeps the
                                // order fixed, so the new rows are never removed by this delete.
                                ArrayList<DeviceEventList.Events> events = new ArrayList<>(deviceEventResponse.getEventResponse());
                                ((EventDao) dao).insertAll(events);
                            });
                        }
                    }


                } else {
                    if (response.c != null)
                        c.a("error:" + response.c, new Object[0]);
                    liveData.setValue(null);
                }
            }
        });
        return liveData;
    }

    /**
     * Same request as fetchDeviceEvents, but every non-empty reply is inserted without deleting
     * older rows. Rows therefore build up across pages and calls.
     */
    public LiveData<DeviceEventList> fetchDeviceEventsByModel(String tokem, final String deviceId, DeviceEvent event) {
        MutableLiveData<DeviceEventList> liveData = new MutableLiveData<>();
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", tokem);
        final Map<String, String> query = buildEventQuery(event);
        apiService.getDeviceEvents(header, deviceId, query).enqueue(new Callback<DeviceEventList>() {
            @Override
            public void onFailure(Call<DeviceEventList> call, Throwable t) {
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DeviceEventList> call, Response<DeviceEventList> response) {
                if (response.b != null) {
                    c.a(response.a.e, new Object[0]);
                    liveData.setValue(response.b);
                    DeviceEventList.DeviceEventResponse deviceEventResponse = response.b.getDeviceEventResponse();
                    if (deviceEventResponse != null && deviceEventResponse.getEventResponse() != null
                            && deviceEventResponse.getEventResponse().size() > 0) {
                        AsyncTask.execute(() -> {
                            ArrayList<DeviceEventList.Events> events = new ArrayList(deviceEventResponse.getEventResponse());
                            ((EventDao) dao).insertAll(events);
                        });
                    }

                } else {
                    if (response.c != null)
                        c.a("error: %s", new Object[]{response.c});
                    liveData.setValue(null);
                }
            }
        });
        return liveData;
    }

    /**
     * Reads cached events for the key straight from the dao, with no network call.
     */
    public LiveData<List<DeviceEventList.Events>> getEventsByKey(String key) {
        return ((EventDao) dao).getEventsByRegistration(key);
    }

    /**
     * Queries events across devices through getAllDeviceEvents, with no device id in the path.
     */
    public LiveData<DeviceEventList> fetchEventsWithModels(String token, DeviceEvent event, String models) {

        MutableLiveData<DeviceEventList> liveData = new MutableLiveData<>();
        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        final Map<String, String> query = buildEventQuery(event);

        // Example: models "a,b" adds models=a,b and include=true to the shared query. A null or
        // empty models string adds neither key.
        if (models != null && models.length() > 0) {
            query.put("models", models);
            query.put("include", "true");
        }

        c.a("Sending request:events", new Object[0]);

        apiService.getAllDeviceEvents(header, query).enqueue(new Callback<DeviceEventList>() {
            @Override
            public void onFailure(Call<DeviceEventList> call, Throwable t) {
                c.a("error:" + call, new Object[0]);
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DeviceEventList> call, Response<DeviceEventList> response) {
                c.a("response received for events", new Object[0]);
                if (response.b != null) {
                    c.a(response.a.e, new Object[0]);
                    liveData.setValue(response.b);
                    DeviceEventList.DeviceEventResponse deviceEventResponse = response.b.getDeviceEventResponse();
                    if (deviceEventResponse != null && deviceEventResponse.getEventResponse() != null
                            && deviceEventResponse.getEventResponse().size() > 0) {
                        // For this cross-device fetch, a qualifying first page clears the whole
                        // event table with deleteAll, not just one device's rows.
                        if (EventUtils.isEmpty(event.getAfterTime()) && event.getPage() == 0) {
                            AsyncTask.execute(() -> {
                                ((EventDao) dao).deleteAll();
                                ArrayList<DeviceEventList.Events> events = new ArrayList<>(deviceEventResponse.getEventResponse());
                                ((EventDao) dao).insertAll(events);
                            });
                        }
                    }


                } else {
                    if (response.c != null)
                        c.a("error:" + response.c, new Object[0]);
                    liveData.setValue(null);
                }
            }
        });
        return liveData;
    }


    public LiveData<List<DeviceEventList.Events>> getAllEvents() {
        return ((EventDao) dao).getAllEvents();
    }

    /**
     * Asks the server to delete eventId under templateId. b chooses whether child events are
     * deleted too.
     */
    public LiveData<EventDeleteResponse> deleteEvents(String token, String templateId, String eventId, boolean b) {

        MutableLiveData<EventDeleteResponse> liveData = new MutableLiveData<>();

        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        Map<String, String> request = new HashMap<>();
        request.put("event_ids", eventId);
        // Boolean.toString(b) sends the literal "true" or "false".
        request.put("delete_child_events", Boolean.toString(b));
        c.a("Sending request:delete event:" + eventId, new Object[0]);

        apiService.deleteDeviceEventsFiltered(header, templateId, request).enqueue(new Callback<EventDeleteResponse>() {
            @Override
            public void onFailure(Call<EventDeleteResponse> call, Throwable t) {
                c.a("delete failed:", new Object[0]);
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<EventDeleteResponse> call, Response<EventDeleteResponse> response) {
                // response.b is published as it stands. The local row is then removed on every
                // onResponse, without the response.a() check that deleteAllEvents makes.
                c.a("delete response:" + response.a.e + response.c + response.b, new Object[0]);
                liveData.setValue(response.b);
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // remove the cached event with this id in one transaction
                        EventDao eventDao = (EventDao) dao;
                        // Uses the dao's prepared statement directly, not a dao method, so the
                        // acquire/release pairing here must be kept.
                        SupportSQLiteStatement statement = eventDao.__preparedStmtOfDeleteById.acquire();
                        eventDao.__db.beginTransaction();
                        try {
                            // Parameter 1 is bound with bindNull for a null id rather than passing
                            // null to bindString.
                            if (eventId == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindString(1, eventId);
                            }
                            statement.executeUpdateDelete();
                            eventDao.__db.setTransactionSuccessful();
                        } finally {
                            // endTransaction rolls back if setTransactionSuccessful was not
                            // reached. release runs last, so the statement goes back to the dao
                            // even when the delete throws.
                            eventDao.__db.endTransaction();
                            eventDao.__preparedStmtOfDeleteById.release(statement);
                        }
                    }
                });

            }

        });

        return liveData;
    }

    /**
     * Deletes every event of deviceId on the server. Only when response.a() holds is the reply
     * published and the device's cached rows removed; otherwise null is published and the cache is
     * kept.
     */
    public LiveData<EventDeleteResponse> deleteAllEvents(String token, String deviceId) {
        MutableLiveData<EventDeleteResponse> liveData = new MutableLiveData<>();

        Map<String, String> header = NetworkConfig.buildHeaders(application);
        header.put("X-Auth-Token", token);
        c.a("Sending request:delete all event:" + deviceId, new Object[0]);
        apiService.deleteAllDeviceEvents(header, deviceId).enqueue(new Callback<EventDeleteResponse>() {
            @Override
            public void onFailure(Call<EventDeleteResponse> call, Throwable t) {
                c.a("delete failed:", new Object[0]);
                liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<EventDeleteResponse> call, Response<EventDeleteResponse> response) {
                c.a("delete response:" + response.a.e + response.c + response.b, new Object[0]);
                if (response.a()) {
                    liveData.setValue(response.b);
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            ((EventDao) dao).deleteByRegistration(deviceId);
                        }
                    });
                } else {
                    liveData.setValue(null);
                }


            }
        });
        return liveData;
    }

    /**
     * Adds each key only when its field is set. Example: page 0, size 0 and every other field null
     * or false gives {"page":"0"}, because page is sent from 0 upward while size must be above 0.
     * The map is a mutable HashMap, which fetchEventsWithModels depends on when it adds more keys.
     */
    public final Map<String, String> buildEventQuery(DeviceEvent event) {
        Map<String, String> query = new HashMap<>();
        if (event.getBeforeTime() != null)
            query.put("before_start_time", event.getBeforeTime());
        if (event.getAfterTime() != null)
            query.put("after_start_time", event.getAfterTime());
        if (event.getAlerts() != null)
            query.put("alerts", event.getAlerts());
        if (event.getPage() >= 0)
            query.put("page", String.valueOf(event.getPage()));
        if (event.getSize() > 0)
            query.put("size", String.valueOf(event.getSize()));
        if (event.getProfileID() != null)
            query.put("profile_id", event.getProfileID());
        if (event.isEventDataRequired())
            query.put("is_event_data_required", "true");
        if (event.isIncludeChildEvents())
            query.put("include_child_events", "true");
        if (event.getEventCode() != null)
            query.put("event_code", event.getEventCode());

        return query;
    }

    /**
     * Clears every cached event on diskIO without contacting the server.
     */
    public void clearEvents() {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ((EventDao) dao).deleteAll();
            }
        });
    }

    /**
     * Passes id to deleteByRegistration, the same call that clears a device's rows in
     * deleteAllEvents. The delete runs locally on diskIO.
     */
    public void deleteEvent(final String id) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ((EventDao) dao).deleteByRegistration(id);
            }
        });
    }
}
