/*
 * A navigation argument holder that reads a deviceRegId string from a raw arguments map. Equality,
 * hash code and toString depend only on that one entry.
 */
package app.cameraview.listeners;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraViewFragmentArgs implements NavArgs {
  /**
   * Nothing in this class writes to the map, so on a fresh instance the getter returns null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceRegId() {
    return (String) arguments.get("deviceRegId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && CameraViewFragmentArgs.class == object.getClass()) {
      CameraViewFragmentArgs that = (CameraViewFragmentArgs) object;
      // Presence of the key is compared separately from its value, so an absent key and a key
      // mapped to null are not equal.
      if (arguments.containsKey("deviceRegId") != that.arguments.containsKey("deviceRegId")) {
        return false;
      }
      if (getDeviceRegId() != null ? !getDeviceRegId().equals(that.getDeviceRegId()) : that.getDeviceRegId() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only the id, with null giving 0. Instances that are equal under equals therefore
    // share a hash.
    result = 31 * result + (getDeviceRegId() != null ? getDeviceRegId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "CameraViewFragmentArgs{"
        + "deviceRegId=" + getDeviceRegId()
        + "}";
  }
}
