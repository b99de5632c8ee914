/*
 * Network callback that binds the whole app process to a network as soon as that network becomes
 * available, so the app's sockets use it.
 */
package app.setup.listeners;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

public class ProcessNetworkCallback extends ConnectivityManager.NetworkCallback {
  public final DeviceDiscoverFragment fragment;

  public ProcessNetworkCallback(DeviceDiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @RequiresApi(21)
  public void onAvailable(Network network) {
    int currentVersion = Build.VERSION.SDK_INT;

    // API 21 and 22 use the static setProcessDefaultNetwork. API 23 and later use
    // bindProcessToNetwork on the fragment's ConnectivityManager, and skip the call when that
    // manager is null.
    if (currentVersion == 21 || currentVersion == 22) {
      ConnectivityManager.setProcessDefaultNetwork(network);
    } else if (currentVersion >= 23 && fragment.connectivityManager != null) {
      fragment.connectivityManager.bindProcessToNetwork(network);
    }
  }
}
