/*
 * Navigation directions for the showDeviceSettings action, with two boolean arguments,
 * isFromStream and showSensorSettings. The constructor stores both in the arguments map. The
 * getters unbox them and getArguments copies them into a Bundle. equals, hashCode and toString are
 * built from the same two values plus the fixed action id.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class DeviceSettingsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DeviceSettingsDirections(boolean isFromStream, boolean showSensorSettings, NavArgsMarker marker) {
        // Both keys are always set here, so the unboxing getters find an entry after construction.
        this.arguments.put("isFromStream", isFromStream);
        this.arguments.put("showSensorSettings", showSensorSettings);
    }

    public boolean isFromStream() {
        return (Boolean)arguments.get("isFromStream");
    }

    public boolean showSensorSettings() {
        return (Boolean)arguments.get("showSensorSettings");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each flag is written with putBoolean under the same key name it has in the map.
        if (this.arguments.containsKey("isFromStream")) {
            boolean isFromStream = (Boolean)this.arguments.get("isFromStream");
            __result.putBoolean("isFromStream", isFromStream);
        }

        if (this.arguments.containsKey("showSensorSettings")) {
            boolean showSensorSettings = (Boolean)this.arguments.get("showSensorSettings");
            __result.putBoolean("showSensorSettings", showSensorSettings);
        }

        return __result;
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                DeviceSettingsDirections that = (DeviceSettingsDirections)object;
                // The presence of each key must match before its value is compared, so two
                // instances are equal only when both flags match.
                if (this.arguments.containsKey("isFromStream") != that.arguments.containsKey("isFromStream")) {
                    return false;
                } else if (this.isFromStream() != that.isFromStream()) {
                    return false;
                } else if (this.arguments.containsKey("showSensorSettings") != that.arguments.containsKey("showSensorSettings")) {
                    return false;
                } else {
                    return this.showSensorSettings() == that.showSensorSettings();
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: isFromStream true and showSensorSettings false give (31 + 1) * 31 + 0 = 992,
        // then 992 * 31 + R.id.showDeviceSettings.
        result = 31 * result + (this.isFromStream() ? 1 : 0);
        result = 31 * result + (this.showSensorSettings() ? 1 : 0);
        result = 31 * result + R.id.showDeviceSettings;
        return result;
    }

    public String toString() {
        return "ShowDeviceSettings(actionId=" + R.id.showDeviceSettings + "){isFromStream=" + this.isFromStream() + ", showSensorSettings=" + this.showSensorSettings() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.showDeviceSettings;
    }
}
