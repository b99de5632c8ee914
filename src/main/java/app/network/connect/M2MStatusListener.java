/*
 * Reacts to P2P status reports for a device session id on behalf of StrConnectService, reading and
 * updating its shared maps and device list. A report first records its p2p type, then is dropped
 * for the skipped codes. Otherwise the device is found by its key, a drop from a connected state
 * is logged to analytics once, and a local broadcast carries the sid, error code and p2p type to
 * listeners.
 */
package app.network.connect;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.AnalyticsLogger;
import app.analytics.NetworkHelper;

import com.jalbebex.android.app.owservices.M2MStatusReceiver;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.sdk.model.device.Device;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

public class M2MStatusListener implements M2MStatusReceiver.StatusListener {
    public final StrConnectService service;

    public M2MStatusListener(StrConnectService service) {
        this.service = service;
    }

    public void onP2PStatus(String sid, int p2pType, int errCode, int nNetStatus, int nRemoteVer) {
        if (sid == null) {
            return;
        }

        // Recorded before any early return, so every report with a non-null sid updates
        // retryCountMap, even ones ignored below.
        service.retryCountMap.put(sid, p2pType);

        // Returns when errCode is 0 with p2pType 0 or -1, when errCode is 3101, or when there is
        // no device list; the last case also keeps the loop below from reading a null list.
        if (errCode == 0 && p2pType == 0
                || (p2pType == -1 && errCode == 0
                        || errCode == 3101
                        || service.devices == null)) {
            return;
        }

        int pos = -1;

        // Devices with no key object are skipped; pos stays -1 when no key equals sid.
        for (int i = 0; i < service.devices.size(); i++) {
            if (service.devices.get(i).getDeviceData().getHubbleStr() != null) {
                if (sid.equals(service.devices.get(i).getDeviceData().getHubbleStr().getKey())) {
                    pos = i;
                    t.a.a.c.d("Neo P2P status : %d", errCode);
                    break;
                }
            }
        }

        if (service.neoStatusMap.containsKey(sid)) {
            boolean connected = service.neoStatusMap.get(sid);

            if (connected) {
                // Milliseconds since the time stored for this sid in connectTimeMap.
                long connectTime =
                        System.currentTimeMillis() - service.connectTimeMap.get(sid).longValue();
                int connectivity = 0;
                int connectionType = 0;

                // This return comes before the status reset and the broadcast, so an unmatched sid
                // stays marked connected and no intent is sent.
                if (pos == -1) {
                    return;
                }

                AnalyticsLogger analyticsLogger = service.component;
                Device device = service.devices.get(pos);
                // Example: an available device with p2pType 2 gives connectivity 1 and code 1090;
                // an unavailable one with p2pType 0 gives code 1093 with the time zeroed.
                if (device.getDeviceData().isIsAvailable()) {
                    if (p2pType > 0) {
                        connectivity = 1;
                        connectionType = 1090;
                    } else {
                        connectivity = 0;
                        connectionType = 1092;
                    }
                } else {
                    connectTime = 0L;
                    if (p2pType > 0) {
                        connectivity = 0;
                        connectionType = 1091;
                    } else {
                        connectivity = 0;
                        connectionType = 1093;
                    }
                }

                // Code 1093 is not logged, though the status is still reset below.
                if (connectionType != 1093) {
                    String modelVersion = device.getDeviceModel(service);
                    String firmVersion = device.getDeviceData().getFirmwareVersion();

                    analyticsLogger.logNeoConnection(
                            connectivity,
                            modelVersion,
                            firmVersion,
                            connectTime,
                            NetworkHelper.codeFromBits(
                                    ZenvivioP2PManager.getInstance().GetClientTunnelConnType(
                                            device.getDeviceData().getHubbleStr().getKey())),
                            errCode,
                            1,
                            connectionType,
                            device.getDeviceData().getMacAddress());

                    t.a.a.c.a(
                            "Neo --- Firebase Log: Device: %s, Status : %s, offCode : %s , time : %s",
                            device.getDeviceData().getName(), connectivity, connectionType, connectTime);
                }
            }
            // Cleared after any report on a connected sid, so the same drop is not logged again
            // until something sets the flag true again.
            service.neoStatusMap.put(sid, false);
        }

        Bundle bundle = new Bundle();
        bundle.putString("neo_connection_sid_key", sid);
        bundle.putInt("neo_connection_err_code_key", errCode);
        bundle.putInt("neo_p2p_type_key", p2pType);
        final Intent intent =
                new Intent("neo_status_change_action");
        intent.putExtra("neo_connection_bundle_key", bundle);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }

    public void onP2PStatusWithExtra(
            String sid,
            int p2pType,
            int errCode,
            int nNetStatus,
            int nRemoteVer,
            int extraCode) {
    }
}
