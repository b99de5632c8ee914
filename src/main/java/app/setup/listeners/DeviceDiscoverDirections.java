/*
 * Navigation directions for the showDeviceList action. showDeviceList wraps a device type in
 * ShowDeviceListAction, which turns it into a Bundle under the key device_type. Equality and
 * hashing use the device type and the action id, so two actions built with the same type compare
 * equal.
 */
package app.setup.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class DeviceDiscoverDirections {
  @NonNull
  public static ShowDeviceListAction showDeviceList(int deviceType) {
    return new ShowDeviceListAction(deviceType);
  }

  public static class ShowDeviceListAction implements NavDirections {
    @NonNull
    public final HashMap argumentMap;

    public ShowDeviceListAction(int deviceType) {
      // The constructor always stores device_type, and getDeviceType unboxes that value.
      this.argumentMap = new HashMap();
      this.argumentMap.put("device_type", deviceType);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: showDeviceList(3) yields a Bundle holding the int 3 under device_type.
      if (this.argumentMap.containsKey("device_type")) {
        __result.putInt("device_type", ((Integer) this.argumentMap.get("device_type")).intValue());
      }

      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.showDeviceList;
    }

    public int getDeviceType() {
      return ((Integer) this.argumentMap.get("device_type")).intValue();
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        DeviceDiscoverDirections.ShowDeviceListAction that = (DeviceDiscoverDirections.ShowDeviceListAction)object;
        // Compares key presence, device type and action id; a different class or null is never
        // equal.
        return this.argumentMap.containsKey("device_type") == that.argumentMap.containsKey("device_type") && this.getDeviceType() == that.getDeviceType() && this.getActionId() == that.getActionId();
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Hashes the same two values that equals compares, so equal actions get equal hash codes.
      int result = 1;
      result = 31 * result + this.getDeviceType();
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowDeviceList(actionId=" + this.getActionId() + "){deviceType=" + this.getDeviceType() + "}";
    }
  }
}
