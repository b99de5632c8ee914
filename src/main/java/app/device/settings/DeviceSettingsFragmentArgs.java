/*
 * Holds the device settings screen's navigation arguments in a raw map read by key, with equals,
 * hashCode and toString built from its two boolean flags.
 */
package app.device.settings;

import androidx.navigation.NavArgs;

import common.util.KeyBuilder;

import java.util.HashMap;

@SuppressWarnings("unused")
public class DeviceSettingsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public boolean isFromStream() {
    // Casts the stored value to boolean, so the key must hold a Boolean.
    return (boolean)arguments.get("isFromStream");
  }

  @SuppressWarnings("unchecked")
  public boolean showSensorSettings() {
    return (boolean)arguments.get("showSensorSettings");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DeviceSettingsFragmentArgs.class != object.getClass()) {
        return false;
    }
    DeviceSettingsFragmentArgs that = (DeviceSettingsFragmentArgs) object;
    // Two instances are equal only when each key is present in both or absent in both and the flag
    // values match.
    if (arguments.containsKey("isFromStream") != that.arguments.containsKey("isFromStream")) {
      return false;
    }
    if (isFromStream() != that.isFromStream()) {
      return false;
    }
    if (arguments.containsKey("showSensorSettings") != that.arguments.containsKey("showSensorSettings")) {
      return false;
    }
    if (showSensorSettings() != that.showSensorSettings()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier combination: with both flags true, 31*1+1 = 32, then 31*32+1 =
    // 993.
    result = 31 * result + (isFromStream() ? 1 : 0);
    result = 31 * result + (showSensorSettings() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return KeyBuilder.newStringBuilder("DeviceSettingsFragmentArgs{isFromStream=")
        .append(isFromStream())
        .append(", showSensorSettings=").append(showSensorSettings())
        .append("}").toString();
  }
}
