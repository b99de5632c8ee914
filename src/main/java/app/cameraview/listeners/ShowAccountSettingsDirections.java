/*
 * A navigation action to account settings that carries an optional isShow flag in a raw map.
 * getArguments copies the flag into a new Bundle only when it is present. Equality and hash code
 * use the flag and the action id.
 */
package app.cameraview.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowAccountSettingsDirections implements NavDirections {
  /**
   * No constructor here fills the map, so isShow is present only if a caller puts it in.
   */
  public final HashMap arguments = new HashMap();

  @Override
  public int getActionId() {
    return R.id.showAccountSettings;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isShow")) {
      boolean isShow = (boolean) arguments.get("isShow");
      __result.putBoolean("isShow", isShow);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShow() {
    // The flag must be set before this is called. A missing entry unboxes null and throws
    // NullPointerException, and equals, hashCode and toString all call this getter.
    return (boolean) arguments.get("isShow");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && ShowAccountSettingsDirections.class == object.getClass()) {
      ShowAccountSettingsDirections that = (ShowAccountSettingsDirections) object;
      // An instance with the flag set never equals one without it. The value check below is
      // reached only when both have it.
      if (arguments.containsKey("isShow") != that.arguments.containsKey("isShow")) {
        return false;
      }
      if (getIsShow() != that.getIsShow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with isShow true, the result is (31 × 1 + 1) × 31 + action id, which is 992 plus
    // the id.
    result = 31 * result + (getIsShow() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowAccountSettings(actionId=" + getActionId() + "){"
        + "isShow=" + getIsShow()
        + "}";
  }
}
