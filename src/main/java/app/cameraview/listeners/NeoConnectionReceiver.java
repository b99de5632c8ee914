/*
 * Handles connection-status broadcasts. It reads a session id, a P2P type and an error code from a
 * bundle extra, and acts only when the id matches the key of the fragment's device. If the device
 * has no such string, the parent device's key is used instead. With error code 0 and a non-null
 * stream URL, it switches the fragment to display mode 1. It then starts playback unless the
 * player is already on that URL.
 */
package app.cameraview.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.logging.Logger;
import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.sdk.model.device.Device;

public class NeoConnectionReceiver extends BroadcastReceiver {

    public final CameraViewFragment fragment;

    public NeoConnectionReceiver(CameraViewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle messageBundle = intent.getBundleExtra("neo_connection_bundle_key");
        String sid = messageBundle.getString("neo_connection_sid_key");
        int p2pType = messageBundle.getInt("neo_p2p_type_key");
        String deviceSID;
        // A device without its own hubble string falls back to the parent device's. With no parent
        // device, the broadcast is ignored.
        if (fragment.deviceData.getHubbleStr() == null) {
            Device parentDevice = fragment.parentDevice;
            if (parentDevice == null) {
                return;
            }
            deviceSID = parentDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            deviceSID = fragment.deviceData.getHubbleStr().getKey();
        }
        if (sid.equals(deviceSID)) {
            int errCode = messageBundle.getInt("neo_connection_err_code_key");
            // The URL is built before the error code is checked, so it is built for every
            // broadcast whose id matches.
            String sourceUrl = fragment.buildStreamUrl(p2pType);
            Logger.Logger.debug("M2M Status change SID " + sid + " Error code:-> " + errCode + "Neo P2PStatus:->" + errCode);
            if (errCode == 0) {
                if (sourceUrl != null) {
                    fragment.displayMode = 1;
                    fragment.streamViewModel.setMode(fragment.displayMode);
                    // First case: the player has a path and is playing. Playback restarts only if
                    // the fragment was flagged stopped, which also clears the flag, or if the
                    // stored source URL differs from the new one, compared ignoring case.
                    if (fragment.mediaPlayerView != null && fragment.mediaPlayerView.getFilePath() != null
                            && fragment.mediaPlayerView.isPlaying()) {
                        Logger.Logger.debug("Media player already playing..needToResume : " + fragment.stopped);
                        if (fragment.stopped) {
                            fragment.stopped = false;
                            fragment.streamViewModel.startPlayback(sourceUrl, false);
                        } else if (!fragment.streamViewModel.streamState.sourceUrl.equalsIgnoreCase(sourceUrl)) {
                            Logger.Logger.debug("URl changed..need to restart streaming");
                            fragment.streamViewModel.startPlayback(sourceUrl, false);
                        } else
                            Logger.Logger.debug("No URL changes");
                    } else if (fragment.mediaPlayerView != null && ((fragment.mediaPlayerView.getFilePath() == null)
                            || !fragment.mediaPlayerView.getFilePath().equalsIgnoreCase(sourceUrl))) {
                        // Second case: the player exists but has no path or a different one.
                        // Playback starts unless the stream state already holds the same URL. Any
                        // other state only logs: no player at all, or a path equal to the new URL
                        // while not playing.
                        if (fragment.streamViewModel.streamState.sourceUrl == null ||
                                !fragment.streamViewModel.streamState.sourceUrl.equalsIgnoreCase(sourceUrl)) {
                            fragment.streamViewModel.startPlayback(sourceUrl, false);
                        } else
                            Logger.Logger.debug("Media Player is already playing");
                    } else
                        Logger.Logger.debug("Media Player is already playing");
                }
            }
        }
    }
}
