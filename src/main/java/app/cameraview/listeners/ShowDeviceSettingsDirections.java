/*
 * A navigation action to device settings that carries two boolean flags, isFromStream and
 * showSensorSettings, both set by the constructor. getArguments copies each present flag into a
 * new Bundle under the same key. Equality compares the presence and the value of each flag, and
 * the hash combines both flags with the action id.
 */
package app.cameraview.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowDeviceSettingsDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ShowDeviceSettingsDirections(boolean isFromStream, boolean showSensorSettings, SafeArgsMarker marker) {
    // Both flags are boxed into the map. On instances built here, the getters' casts therefore
    // find a value unless an entry is later removed from the public map.
    this.arguments.put("isFromStream", isFromStream);
    this.arguments.put("showSensorSettings", showSensorSettings);
  }

  @Override
  public int getActionId() {
    return R.id.showDeviceSettings;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromStream")) {
      boolean isFromStream = (boolean) arguments.get("isFromStream");
      __result.putBoolean("isFromStream", isFromStream);
    }
    if (arguments.containsKey("showSensorSettings")) {
      boolean showSensorSettings = (boolean) arguments.get("showSensorSettings");
      __result.putBoolean("showSensorSettings", showSensorSettings);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromStream() {
    return (boolean) arguments.get("isFromStream");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowSensorSettings() {
    return (boolean) arguments.get("showSensorSettings");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && ShowDeviceSettingsDirections.class == object.getClass()) {
      ShowDeviceSettingsDirections that = (ShowDeviceSettingsDirections) object;
      if (arguments.containsKey("isFromStream") != that.arguments.containsKey("isFromStream")) {
        return false;
      }
      if (getIsFromStream() != that.getIsFromStream()) {
        return false;
      }
      if (arguments.containsKey("showSensorSettings") != that.arguments.containsKey("showSensorSettings")) {
        return false;
      }
      // The action id is not compared here, but it comes from a constant in getActionId, so two
      // instances of this class cannot differ on it.
      return getShowSensorSettings() == that.getShowSensorSettings();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsFromStream() ? 1 : 0);
    result = 31 * result + (getShowSensorSettings() ? 1 : 0);
    // Example: isFromStream true and showSensorSettings false give ((31 × 1 + 1) × 31 + 0) × 31 =
    // 30752, and the action id is then added.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowDeviceSettings(actionId=" + getActionId() + "){"
        + "isFromStream=" + getIsFromStream()
        + ", showSensorSettings=" + getShowSensorSettings()
        + "}";
  }
}
