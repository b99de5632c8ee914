/*
 * Builds the argument-free navigation action to the device support screen, using the
 * R.id.showDeviceSupportFragment action id.
 */
package app.setup.listeners;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

public class DiscoverNavigation {
  @NonNull
  public static NavDirections toDeviceSupport() {
    return new ActionOnlyNavDirections(R.id.showDeviceSupportFragment);
  }
}
