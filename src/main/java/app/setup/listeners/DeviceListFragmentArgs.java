/*
 * Keeps navigation arguments in a raw map and exposes the device_type entry as an int. Equality,
 * hashing and the text form all rest on that one value.
 */
package app.setup.listeners;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceListFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Unboxes the map value, so it throws if device_type is missing or is not an Integer; hashCode
     * and toString depend on it.
     */
    public int getDeviceType() {
        return (int) arguments.get("device_type");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || DeviceListFragmentArgs.class != o.getClass()) {
            result = false;
        } else {
            DeviceListFragmentArgs that = (DeviceListFragmentArgs) o;
            // If only one of the two maps has device_type, the instances are unequal before any
            // value is read.
            if (arguments.containsKey("device_type") != that.arguments.containsKey("device_type")) {
                result = false;
            } else if (getDeviceType() != that.getDeviceType()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getDeviceType();
        return result;
    }

    @Override
    public String toString() {
        return "DeviceListFragmentArgs{"
                + "deviceType=" + getDeviceType()
                + "}";
    }

}
