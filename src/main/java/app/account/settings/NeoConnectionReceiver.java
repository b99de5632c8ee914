/*
 * Broadcast receiver that reacts to a connection status for a device key. Unless the error code is
 * 1, it finds the first fragment device whose key matches the received ID and refreshes that
 * device's view in the adapter. When the fragment arguments ask for streaming to start, it starts
 * streaming that device, but only once.
 */
package app.account.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

public class NeoConnectionReceiver extends BroadcastReceiver {

    public final DevicesFragment fragment;

    public NeoConnectionReceiver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry this bundle extra; the received ID and the error code are both
        // read from inside it.
        Bundle bundle = intent.getBundleExtra("neo_connection_bundle_key");
        final String dsnRecieved = bundle.getString("neo_connection_sid_key");
        final int errCode = bundle.getInt("neo_connection_err_code_key");
        // Error code 1 ends handling without touching any view.
        if (errCode == 1) {
            return;
        }
        if (fragment.devices == null) return;
        for (int i = 0; i < fragment.devices.size(); ++i) {
            if (dsnRecieved != null && (fragment.devices.get(i).getDeviceData().getHubbleStr() != null) && dsnRecieved.equals(fragment.devices.get(i).getDeviceData().getHubbleStr().getKey())) {

                // Found the device, update its view
                if (fragment.devices.get(i).getDeviceData().getRegistrationId().startsWith("010680")) {
                    // Registration IDs with this prefix refresh the whole list instead of just row
                    // i.
                    fragment.deviceAdapter.notifyDataSetChanged();
                } else {
                    fragment.deviceAdapter.notifyItemChanged(i);
                }
                Log.e("Neo", "Neo P2P status : " + errCode);

                Bundle args = fragment.getArguments();
                if(args != null) {
                    if (args.getBoolean("prefs.start_streaming_servcie", false)) {
                        fragment.startStreamingDevice(fragment.devices.get(i), null);
                        // Replacing the arguments with an empty bundle clears the flag, so later
                        // broadcasts don't start streaming again.
                        fragment.setArguments(new Bundle());
                    }
                }
                // Only the first matching device is handled.
                break;
            }
        }
    }
}
