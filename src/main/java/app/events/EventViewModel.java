/*
 * Holds event screen state and turns it into repository requests. Four Boolean filter LiveData
 * values map to an alert-type parameter, and prepareQuery and setEventCodeFilter build the
 * DeviceEvent request objects. The loaders pass the AppSettings session token, the current search
 * query and those requests to EventRepository. The filter values start unset, so the methods that
 * unbox them or call equals on them need resetFilters or a setValue first. alertTypes is shared:
 * getAlertTypesParam rebuilds it, and resetFilters restores the flags from it.
 */
package app.events;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.EventRepository;
import app.util.AppSettings;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventViewModel extends ViewModel {

    public boolean isInitialized;
    public EventRepository repository;
    public AppSettings userSession;
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoFilter = new MutableLiveData();
    public MutableLiveData<Boolean> snapshotFilter = new MutableLiveData<>();
    public MutableLiveData<Boolean> motionFilter = new MutableLiveData<>();
    public MutableLiveData<Boolean> soundFilter = new MutableLiveData<>();
    public DeviceEvent deviceEvent;
    public ArrayList<String> alertTypes = new ArrayList<>();
    public DeviceEvent eventCodeRequest;
    public MutableLiveData<String> eventCode = new MutableLiveData<>();

    /**
     * The application argument is accepted but not kept.
     */
    @Inject
    public EventViewModel(EventRepository eventService, Application application, AppSettings userSession) {
        super();
        this.repository = eventService;
        this.userSession = userSession;
    }

    public EventViewModel() {
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    /**
     * Replaces the paging request with a new one: the time window, a fixed list of alert codes and
     * 50 events per page. loadEvents and loadEventsForDevices read it, so this must be called
     * before either.
     */
    public void prepareQuery(String after, String before, int page) {
        deviceEvent = new DeviceEvent();
        deviceEvent.setAfterTime(after);
        deviceEvent.setBeforeTime(before);
        deviceEvent.setAlerts("0,1,2,3,4,200,201,202,203,21,22,23,24,26,27,28,29,30,31,27,71,72,73,57,59,69,70,68,36,35,38,32,33,37,67,81");
        deviceEvent.setPage(page);
        deviceEvent.setSize(50);
    }

    /**
     * Builds the request that getEventList sends: alert type 4 only, narrowed to the given event
     * code.
     */
    public void setEventCodeFilter(String eventCode) {
        eventCodeRequest = new DeviceEvent();
        eventCodeRequest.setAlerts(String.valueOf(4));
        eventCodeRequest.setEventCode(eventCode);
    }

    public void setEventCode(String eventCode) {
        this.eventCode.setValue(eventCode);
    }

    public boolean hasAnyFilter() {
        // Unboxes each value it reaches, so the filters must have been set, for example by
        // resetFilters, or this throws NullPointerException.
        return videoFilter.getValue() || snapshotFilter.getValue() || soundFilter.getValue() || motionFilter.getValue();
    }

    /**
     * Clears every filter, then turns back on each one whose code is in alertTypes from the last
     * getAlertTypesParam call. Example: alertTypes ["41","1"] leaves video and motion on.
     */
    public void resetFilters() {
        videoFilter.setValue(false);
        snapshotFilter.setValue(false);
        motionFilter.setValue(false);
        soundFilter.setValue(false);
        if(alertTypes.size() > 0) {
            if(alertTypes.contains(String.valueOf(41))) {
                videoFilter.setValue(true);
            }
            if(alertTypes.contains(String.valueOf(42))) {
                snapshotFilter.setValue(true);
            }
            if(alertTypes.contains(String.valueOf(1))) {
                motionFilter.setValue(true);
            }
            if(alertTypes.contains(String.valueOf(2)) || alertTypes.contains(String.valueOf(2))) {
                soundFilter.setValue(true);
            }
        }
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery.setValue(searchQuery);
    }

    /**
     * Requires prepareQuery first, and sends the session token, the current search query and the
     * paging request.
     */
    public LiveData<DeviceEventList> loadEvents() {
        String sessionToken = userSession.getSessionToken();
        return repository.fetchDeviceEvents(sessionToken, searchQuery.getValue(), deviceEvent);
    }

    public LiveData<List<DeviceEventList.Events>> loadCachedEvents() {
        return repository.getEventsByKey(searchQuery.getValue());
    }

    public LiveData deleteAllEvents() {
        String sessionToken = userSession.getSessionToken();
        return repository.deleteAllEvents(sessionToken, searchQuery.getValue());
    }

    public boolean isVideoChecked() {
        return videoFilter.getValue();
    }

    public boolean isSnapshotChecked() {
        return snapshotFilter.getValue();
    }

    public boolean isMotionChecked() {
        return motionFilter.getValue();
    }

    public boolean isSoundChecked() {
        return soundFilter.getValue();
    }

    /**
     * Skips setValue when the value is unchanged, so observers are not notified again. A prior
     * value is needed, because equals on null throws.
     */
    public void setVideoChecked(boolean videoChecked) {
        if (!videoFilter.getValue().equals(videoChecked))
            videoFilter.setValue(videoChecked);

    }

    public void setSnapshotChecked(boolean snapshotChecked) {
        if (!snapshotFilter.getValue().equals(snapshotChecked)) {
            snapshotFilter.setValue(snapshotChecked);
        }
    }

    public void setMotionChecked(boolean motionChecked) {
        if (!motionFilter.getValue().equals(motionChecked))
            motionFilter.setValue(motionChecked);
    }

    public void setSoundChecked(boolean soundChecked) {
        if (!soundFilter.getValue().equals(soundChecked))
            soundFilter.setValue(soundChecked);
    }

    /**
     * Uses eventCode and the request from setEventCodeFilter, which must have run first.
     */
    public LiveData<DeviceEventList> getEventList() {
        String sessionToken = userSession.getSessionToken();
        return repository.fetchDeviceEventsByModel(sessionToken, eventCode.getValue(), eventCodeRequest);
    }

    /**
     * Rebuilds alertTypes from the flags and joins them with commas, where sound adds both 2 and
     * 3. Example: video and sound on gives "41,2,3", and nothing on gives an empty string.
     */
    public String getAlertTypesParam() {
        alertTypes.clear();
        // 41 and 42 select alert type 4 events with and without a video file
        if (videoFilter.getValue()) {
            alertTypes.add(String.valueOf(41));
        }
        if (snapshotFilter.getValue()) {
            alertTypes.add(String.valueOf(42));
        }
        if (motionFilter.getValue()) {
            alertTypes.add(String.valueOf(1));
        }
        if (soundFilter.getValue()) {
            alertTypes.add(String.valueOf(2));
            alertTypes.add(String.valueOf(3));
        }

        // With all four filters on there are five codes, which is more than 4, so the result is an
        // empty string, the same as with none.
        if (alertTypes.size() != 0 && alertTypes.size() <= 4) {
            String alerts = alertTypes.get(0);
            for (int i = 1; i < alertTypes.size(); i++) {
                alerts += "," + alertTypes.get(i);
            }
            return alerts;
        } else {
            return "";
        }
    }

    public void clearAlertTypes() {
        alertTypes.clear();
    }

    public boolean hasAlertTypes() {
        return alertTypes.size() == 0 ? false : true;
    }

    public void clearEventCache(String deviceRegistrationId) {
        repository.deleteEvent(deviceRegistrationId);
    }

    /**
     * context and devices are not used; the request goes out with deviceEvent and the model list
     * from DeviceUtils2.getDeviceModels().
     */
    public LiveData<DeviceEventList> loadEventsForDevices(Context context, List<Device> devices) {
        String sessionToken = userSession.getSessionToken();
        return repository.fetchEventsWithModels(sessionToken, deviceEvent, DeviceUtils2.getDeviceModels());
    }

    /**
     * Deletes one event by its string id under the current search query.
     */
    public LiveData<EventDeleteResponse> deleteEvent(String event) {
        String sessionToken = userSession.getSessionToken();
        return repository.deleteEvents(sessionToken, searchQuery.getValue(), event, true);
    }

    public LiveData<List<DeviceEventList.Events>> getAllCachedEvents() {
        return repository.getAllEvents();
    }
}
