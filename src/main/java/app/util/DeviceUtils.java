package app.util;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

import t.a.a;

public class DeviceUtils {

    /**
     * Returns the first match, or null. Every entry needs non-null device data and a non-null
     * registration id. A null argument never matches.
     */
    public static Device findDeviceByRegistrationId(List<Device> deviceList, String registrationId) {
        for (Device device : deviceList) {
            if (device.getDeviceData().getRegistrationId().equals(registrationId)){
                return device;
            }
        }
        return null;
    }

    public static DeviceList.DeviceData findDataByRegistrationId(List<DeviceList.DeviceData> deviceList, String registrationId) {
        for (DeviceList.DeviceData deviceData : deviceList) {
            if (deviceData.getRegistrationId().equals(registrationId)){
                return deviceData;
            }
        }
        return null;
    }

    /**
     * Example: "ABCDEFGH" gives "CDEF". Input shorter than six characters throws, is logged, and
     * returns null.
     */
    public static String extractCode(String modelNumber) {
        //Picks up 4 characters excluding the preceeding two.
        try {
            if (modelNumber != null)
                return modelNumber.substring(2, 6);
        } catch (Exception e) {
            a.c.b(e.getMessage());
        }
        return null;
    }

    public static float celsiusToFahrenheit(float celsius){
        // Example: 37 °C gives 98.6 °F.
        return (9f*celsius)/5f + 32;
    }
}
