/*
 * Declares a Room DAO contract for DeviceEventList.Events: a bulk insert, LiveData reads of all
 * events or of one registration id's events, and two deletes that each return an int.
 */
package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

/**
 * Camera events (the Events table). EventDao implements it.
 */
@Dao
public interface DndSessionQueryDao {

    void insertAll(List<DeviceEventList.Events> events);

    LiveData<List<DeviceEventList.Events>> getAllEvents();

    LiveData<List<DeviceEventList.Events>> getEventsByRegistration(String devicesRegistrationId);

    int deleteAll();

    int deleteByRegistration(String devicesRegistrationId);
}
