package app.subscription.dao;

import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

/**
 * The user's devices as last listed by the server. BootStrapUrlDaoImpl implements it.
 */
@Dao
public interface ReservedDao {

    /** The device with this registration id or MAC address, or null. */
    DeviceList.DeviceData findDevice(String registrationIdOrMac);

    DeviceList.DeviceData findDeviceByName(String name);

    DeviceList.DeviceData findDeviceByMac(String macAddress);

    void insertDevices(List<DeviceList.DeviceData> devices);
}
