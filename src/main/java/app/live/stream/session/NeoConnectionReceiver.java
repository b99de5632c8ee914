/*
 * Relays peer-connection status broadcasts to the stream tile of the camera they concern and
 * decides whether its player must start, restart or be left alone. onReceive reads the SID, error
 * code and peer type from the broadcast bundle and compares the SID with the camera's own key, or
 * its parent device's key. It then weighs the fragment's player state and the view model's current
 * source URL against a freshly built play URL. The receiver holds no state of its own; it reads
 * and writes the fragment's fields directly.
 */
package app.live.stream.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import b.c.a.a.a;

/**
 * Receiver that listens to Neo connection status broadcasts and restarts
 * streaming when the play URL changes.
 */
public class NeoConnectionReceiver extends BroadcastReceiver {
    public final CameraStreamFragment fragment;

    public NeoConnectionReceiver(CameraStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getBundleExtra("neo_connection_bundle_key");
        String deviceSid = extras.getString("neo_connection_sid_key");
        int neoP2PType = extras.getInt("neo_p2p_type_key");
        final String deviceId;
        // A camera without its own key falls back to the parent device's key; when it has neither,
        // the broadcast is dropped.
        if (fragment.deviceData.getHubbleStr() == null) {
            if (fragment.parentDevice == null) {
                return;
            }
            deviceId = fragment.parentDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            deviceId = fragment.deviceData.getHubbleStr().getKey();
        }

        // Broadcasts for other devices are ignored, so one receiver per tile can share the same
        // broadcast.
        if (deviceSid.equals(deviceId)) {
            int neoStatus = extras.getInt("neo_connection_err_code_key");
            String playURL = fragment.buildStreamUrl(neoP2PType);
            t.a.a.c.a(a.a(fragment.deviceData, new StringBuilder().append("M2M Status change SID ").append(deviceSid)
                    .append(" Error code:-> ").append(neoStatus)
                    .append("Neo P2PStatus:->").append(neoStatus).append("for  device:")), new Object[0]);

            // Only error code 0 with a buildable URL acts; any other code only logs.
            if (neoStatus == 0 && (playURL != null)) {
                fragment.displayMode = 1;
                fragment.streamViewModel.setMode(fragment.displayMode);
                // Example: the player is playing and stopped is false; the view model's source
                // differs from playURL only by letter case, so no restart happens and streaming is
                // just set to true.
                if ((fragment.movieView != null) && (fragment.movieView.getFilePath() != null) && fragment.movieView.isPlaying()) {
                    t.a.a.c.a(a.a(fragment.deviceData, a.b("Media player already playing..needToResume : ")
                            .append(fragment.stopped).append(" for device:")), new Object[0]);
                    if (fragment.stopped) {
                        fragment.stopped = false;
                        fragment.streamViewModel.startPlayback(playURL, false);
                    } else {
                        if (!fragment.streamViewModel.streamState.sourceUrl.equalsIgnoreCase(playURL)) {
                            t.a.a.c.a(a.a(fragment.deviceData,
                                    a.b("URl changed..need to restart streaming for device:")), new Object[0]);
                            fragment.streamViewModel.startPlayback(playURL, false);
                        } else {
                            t.a.a.c.a(a.a(fragment.deviceData,
                                    a.b("No URL changes for device:")), new Object[0]);
                            fragment.streaming.setValue(true);
                        }
                    }
                } else if ((fragment.movieView != null) && (fragment.movieView.getFilePath() == null ||
                        !fragment.movieView.getFilePath().equalsIgnoreCase(playURL)) &&
                        (fragment.streamViewModel.streamState.sourceUrl == null ||
                                !fragment.streamViewModel.streamState.sourceUrl.equalsIgnoreCase(playURL))) {
                    // Playback starts only when the view exists and neither the player's file path
                    // nor the view model's source URL already matches playURL, ignoring case; a
                    // null path or null source counts as no match.
                    fragment.streamViewModel.startPlayback(playURL, false);
                } else {
                    // Reached when movieView is null, or when either URL already matches playURL.
                    t.a.a.c.a(a.a(fragment.deviceData,
                            a.b("Media Player is already playing for device:")), new Object[0]);
                }
            }
        }
    }
}
