/*
 * Keeps one peer-to-peer connection per camera SID alive inside a bound Android service. Clients
 * bind to reach the instance and hand it a device list through setDevices. refreshConnections then
 * builds a CameraInfo and an M2MDeviceManager for each new or changed SID, or restarts an existing
 * one. Five ConcurrentHashMaps keyed by SID hold the per-connection state, and refreshConnections,
 * removeConnection, pruneConnections and releaseAll create or remove entries in all of them
 * together. Network changes come from a broadcast receiver up to Android M and from a
 * NetworkCallback above it; onNetworkChange records the type, initializes the SDK once a network
 * exists, and passes the type to every connection. An inner receiver handles the notification
 * actions that stop the service or move it into and out of the foreground.
 */
package com.jalbebex.android.app.owservices;

import app.analytics.NetworkHelper;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.analytics.AnalyticsLogger;
import app.network.connect.ConnectivityCallback;
import app.network.connect.M2MStatusListener;
import app.network.connect.NetworkChangeListener;
import app.network.connect.NetworkUtils;
import app.mobile.android.core.util.SdkSetup;
import app.api.DeviceUtils;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.manager.DeviceApi;
import com.zenvivio.libm2m.manager.M2MDeviceManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class StrConnectService extends Service {

    public static final String TAG = StrConnectService.class.getSimpleName();
    /**
     * ConcurrentHashMap<sid, CameraInfo>
     */
    public ConcurrentHashMap<String, CameraInfo> cameraInfoMap;
    /**
     * Set to true when a connection is created or restarted. pruneConnections sets it to false for
     * listed devices, which lets the next refreshConnections consider those devices for a restart.
     */
    public ConcurrentHashMap<String, Boolean> neoStatusMap;
    /**
     * System.currentTimeMillis() taken when refreshConnections last created or restarted the SID's
     * connection.
     */
    public ConcurrentHashMap<String, Long> connectTimeMap;
    /**
     * Set to 0 when a connection is created and reset to 0 for every connection on each network
     * change; getRetryCount reports -1 for a SID with no entry.
     */
    public ConcurrentHashMap<String, Integer> retryCountMap;
    /**
     * ConcurrentHashMap<sid, DeviceApi>
     */
    public ConcurrentHashMap<String, DeviceApi> deviceApis;

    /**
     * Returned from every onBind, so a bound client reaches this instance through
     * ServiceBinder.getService.
     */
    public final IBinder binder = new ServiceBinder();

    /**
     * Last type passed to onNetworkChange, where -1 means no network; each new connection is sent
     * this value as soon as it is created.
     */
    public int networkType;
    /**
     * This list is cleared and refilled in place by setDevices, and refreshConnections and
     * pruneConnections read it.
     */
    public List<Device> devices;
    public NetworkStatusReceiver networkReceiver;
    public M2MStatusReceiver statusReceiver;
    public ServiceReceiver connectionReceiver;
    /**
     * Static, so the value is shared by every instance; it is multiplied by 1000 for each
     * M2MDeviceManager, so 30 becomes a 30000 ms timeout.
     */
    public static int timeoutSeconds = 30;
    @Inject
    public AnalyticsLogger component;
    /**
     * Assigned only on API levels above M, where it takes the place of networkReceiver.
     */
    public ConnectivityManager.NetworkCallback networkCallback = null;

    /**
     * The collections are created here, so they already exist before onCreate runs or any client
     * binds.
     */
    public StrConnectService() {
        deviceApis = new ConcurrentHashMap<>();
        neoStatusMap = new ConcurrentHashMap<>();
        cameraInfoMap = new ConcurrentHashMap<>();
        connectTimeMap = new ConcurrentHashMap<>();
        retryCountMap = new ConcurrentHashMap<>();
        devices = new ArrayList<>();
    }

    public class ServiceBinder extends Binder {
        public StrConnectService getService() {
            return StrConnectService.this;
        }
    }

    /**
     * Asks for a connection to the SID: an existing one is restarted, a missing one is created
     * from the device list.
     */
    public void connect(String sid) {
        if (sid == null) return;
        // A known SID is restarted in place. An unknown SID cannot be built from the SID alone, so
        // the whole device list is scanned again and any listed device that has no connection gets
        // one.
        if (cameraInfoMap.containsKey(sid)) {
            restartConnection(sid);
        } else {
            refreshConnections();
        }
    }

    /**
     * Drops the connections of devices no longer listed and sets up the others again.
     */
    public void disconnect() {
        // Pruning first sets the status flag to false for every listed SID, which makes those SIDs
        // eligible for the restart test inside the refreshConnections that follows.
        pruneConnections();
        refreshConnections();
    }

    public boolean hasDevice(DeviceList.DeviceData data) {
        // Checks the key of the device's SID/password pair against cameraInfoMap; returns false
        // for null data or for a device that has no pair.
        return data != null && data.getHubbleStr() != null && cameraInfoMap.containsKey(data.getHubbleStr().getKey());
    }

    public static void notifyNetworkChange(StrConnectService service, int networkType) {
        service.onNetworkChange(networkType);
    }

    public int getRetryCount(String sid) {
        if (sid == null)
            return -1;

        // Returns -1 for a null SID or one with no entry; otherwise the stored count, which starts
        // at 0.
        if(retryCountMap.containsKey(sid)) {
            return retryCountMap.get(sid);
        }
        return -1;
    }

    public final void startForegroundNotification() {

        String channelId = "";
        // Notification channels exist only from Android O on, so the channel is created only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "background_service_channel_id";
            CharSequence channelName =
                    getResources().getString(R.string.background_service_notification);
            // An IMPORTANCE_NONE channel on newer versions and PRIORITY_MIN on the builder keep
            // this ongoing notification as low-key as each version allows.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }

        // The flag is passed as a navigation argument, so tapping the play area opens MainActivity
        // at devicesFragment with the flag set.
        Bundle bundle = new Bundle();
        bundle.putBoolean("prefs.start_streaming_servcie", true);
        PendingIntent playIntent = new NavDeepLinkBuilder(getApplicationContext())
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.monitor_navigation_graph)
                .setDestination(R.id.devicesFragment)
                .setArguments(bundle)
                .createPendingIntent();

        // The cancel button sends neo_connection_close_action, which ServiceReceiver turns into
        // stopService; request code 1002 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
        // later calls.
        Intent intent = new Intent("neo_connection_close_action");
        PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.neo_service_noti_layout);
        notificationView.setOnClickPendingIntent(R.id.play_video, playIntent);
        notificationView.setOnClickPendingIntent(R.id.cancel, cancelIntent);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContent(notificationView)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

        // Calling this again with id 101 updates the existing foreground notification rather than
        // adding a second one.
        startForeground(101, notification);
    }

    public void restartConnection(String SID) {
        if (cameraInfoMap.get(SID) == null) return;
        // A connection whose stored errorCode is 3101 is left alone; any other code leads to
        // RestartConnect on that SID's DeviceApi.
        if (cameraInfoMap.get(SID).errorCode != 3101) {
            t.a.a.c.a("Neo Restart is called for : %s", SID);
            deviceApis.get(SID).RestartConnect();
        }
    }

    public void refreshConnections() {
        if (devices == null) {
            return;
        }
        t.a.a.c.a("Neo mDevices size: " + devices.size() + " neoMap size: " + neoStatusMap.size() + " cameraInfoMap size: " + cameraInfoMap.size() + "mHostMap size: " + deviceApis.size(), new Object[0]);
        // Walks the device list in order. Each device that has a SID/password pair either gets a
        // new connection or, if it already has one, may be restarted.
        for (int i = 0; i < devices.size(); i++) {
            Device device = devices.get(i);
            DeviceList.DeviceData data = device.getDeviceData();
            // Devices without a pair have no SID and are skipped, and so are devices whose view
            // holder type is 3.
            if (data.getHubbleStr() == null) {
                continue;
            }
            if(device.getViewHolderType() == 3)
                continue;

            // ensureConnection has already removed any stale entries before returning true, so
            // this branch always fills an empty slot for the SID.
            if (ensureConnection(data)) {
                // The default talkback port 51108 is replaced by the talkback_port setting only
                // for devices that have a parent, and an empty setting keeps the default.
                int comPort = 51108;
                if (data.getParent() != null) {
                    String setting = DeviceUtils.getDeviceSettingValue(devices.get(i), "talkback_port");
                    if (!TextUtils.isEmpty(setting)) {
                        comPort = Integer.valueOf(setting);
                    }
                }

                // Five ports are requested, with the resolved talkback port in fourth place; the
                // pair's value becomes the password that ensureConnection later compares to detect
                // a change.
                CameraInfo cameraInfo = new CameraInfo().setSID(data.getHubbleStr().getKey())
                        .setName(data.getName())
                        .setPort(new int[]{
                                6667,
                                80,
                                8080,
                                comPort,
                                9001})
                        .setRTSPPort(6667)
                        .setRTSPUser("user", "pass")
                        .setIDPassword("zenvivio_user001", data.getHubbleStr().getValue());

                // Right after the manager is built, all five maps receive the SID, with the flag
                // true and the retry count 0, so ensureConnection finds a complete entry on the
                // next refresh.
                M2MDeviceManager m2MDeviceManager = new M2MDeviceManager(this, cameraInfo, timeoutSeconds * 1000);
                cameraInfoMap.put(cameraInfo.sid, cameraInfo);
                deviceApis.put(cameraInfo.sid, m2MDeviceManager);
                neoStatusMap.put(cameraInfo.sid, true);
                connectTimeMap.put(cameraInfo.sid, System.currentTimeMillis());
                retryCountMap.put(cameraInfo.sid, 0);

                Log.d("M2M", "API network change " + networkType);
                // The new manager is given the current networkType straight away rather than
                // waiting for the next network change.
                m2MDeviceManager.onNetworkChange(networkType);
            } else {
                String sid = data.getHubbleStr().getKey();
                // The SID is skipped when its flag is true, or when its retry count is 0 or more
                // and its errorCode is not -1. For example, flag false, retry 0 and errorCode -1
                // lead to a restart, while errorCode 0 is skipped.
                if (neoStatusMap.get(sid) || retryCountMap.get(sid) >= 0 && (cameraInfoMap.get(sid).errorCode != -1)) {
                    continue;
                }
                // This is the same 3101 exclusion as in restartConnection; the flag and connect
                // time are set before RestartConnect, so the next refresh skips this SID.
                if (cameraInfoMap.get(sid).errorCode != 3101) {
                    Log.d("Neo", "Restart is called for : " + sid);
                    neoStatusMap.put(sid, true);
                    connectTimeMap.put(sid, System.currentTimeMillis());
                    deviceApis.get(sid).RestartConnect();
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();

        // The FFMpeg instance is not kept, and a failure is only logged, so the service still
        // starts.
        try {
            new FFMpeg();
        } catch (FFMpegException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        Log.d("M2M", "Register network");
        // The same version test in onDestroy decides which registration to undo, so the two
        // methods have to stay in step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            networkReceiver = new NetworkStatusReceiver(new NetworkChangeListener(this));
            NetworkUtils.registerNetworkReceiver(this, networkReceiver);
        } else {
            networkCallback = new ConnectivityCallback(this);
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager no callback is registered, and no network changes
            // arrive on this path.
            if (connectivityManager != null) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                connectivityManager.requestNetwork(builder.build(), networkCallback);
            }
        }

        // Only the status-change action is added to this filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_P2P_STATUS_CHANGE_ACTION");
        statusReceiver = new M2MStatusReceiver(new M2MStatusListener(this));

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, statusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // ServiceReceiver does not use its constructor argument, so passing null has no effect.
        connectionReceiver = new ServiceReceiver(null);
        IntentFilter intentFilter = new IntentFilter();
        // These actions let the notification's cancel button and other in-app broadcasts stop the
        // service or switch it into or out of the foreground.
        intentFilter.addAction("neo_connection_close_action");
        intentFilter.addAction("neo_connection_start_foreground_action");
        intentFilter.addAction("neo_connection_stop_foreground_action");
        ContextCompat.registerReceiver(this, connectionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        t.a.a.c.a("Service onDestroy called");
        // Every DeviceApi is released and the SDK is uninitialized before the receivers and the
        // callback are unregistered.
        releaseAll();
        // If a receiver is no longer registered, the IllegalArgumentException is caught and
        // printed, and teardown continues.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (networkReceiver != null) {
                try {
                    unregisterReceiver(networkReceiver);
                    networkReceiver = null;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
                connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        if (statusReceiver != null) {
            try {
                unregisterReceiver(statusReceiver);
                statusReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if(connectionReceiver != null)
            try {
            unregisterReceiver(connectionReceiver);
        } catch (IllegalArgumentException e ) {
            e.printStackTrace();
        }
        // Clears the static reference held by MainActivity to this instance.
        MainActivity.strConnectService = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void setDevices(List<Device> mDevices) {
        // A null list leaves the current devices as they are. Otherwise the list is copied and
        // connections are refreshed at once, which adds new or re-keyed devices but removes
        // nothing; removal is done by pruneConnections.
        if (mDevices == null) return;
        this.devices.clear();

        this.devices.addAll(mDevices);

        refreshConnections();
    }

    public void pruneConnections() {
        // Iterating the values of a ConcurrentHashMap allows the removals made inside this loop.
        for (CameraInfo info : cameraInfoMap.values()) {
            int i;
            String sid = info.sid;
            // A null device list skips every entry and leaves all maps as they are.
            if (devices == null) {
                continue;
            }
            if (devices.size() != 0) {
                // A matching SID has its flag set to false; if its p2pType is -1 or -2, the type
                // is reset to 0 and the search stops.
                for (i = 0; i < devices.size(); i++) {
                    DeviceList.DeviceData data = devices.get(i).getDeviceData();
                    if (data.getHubbleStr() != null && sid.equals(data.getHubbleStr().getKey())) {
                        neoStatusMap.put(sid, false);
                        if (cameraInfoMap.get(sid) != null && (
                                cameraInfoMap.get(sid).p2pType == -1 || cameraInfoMap.get(sid).p2pType == -2)) {
                            cameraInfoMap.get(sid).p2pType = 0;
                            break;
                        }
                    }

                }
                // i equals devices.size() only when the loop above ran to the end without its
                // break, and in that case all five entries for the SID are removed.
                if (i == devices.size()) {
                    cameraInfoMap.remove(sid);
                    neoStatusMap.remove(sid);
                    connectTimeMap.remove(sid);
                    deviceApis.remove(sid);
                    retryCountMap.remove(sid);
                }
                continue;
            }
            // An empty device list clears all five maps in one pass and then ends the loop.
            neoStatusMap.clear();
            cameraInfoMap.clear();
            deviceApis.clear();
            connectTimeMap.clear();
            retryCountMap.clear();
            break;
        }
    }

    /**
     * Returns -1 for a null SID or one that has no entry in cameraInfoMap.
     */
    public int getErrorCode(String sid) {
        if (sid == null || !cameraInfoMap.containsKey(sid))
            return -1;
        return cameraInfoMap.get(sid).errorCode;
    }

    public void stopService() {
        // Removes the notification and stops the service; once no client is bound, the system
        // destroys it and onDestroy releases the connections and receivers.
        stopForeground(true);
        stopSelf();
    }

    /**
     * The tunnel type of the SID's connection as a code ("OL", "OT", "OD", "OR" or "OU"), or null
     * when the SID has no connection.
     */
    public String getConnectionType(String sid) {
        DeviceApi api = sid == null ? null : deviceApis.get(sid);
        return api == null ? null : NetworkHelper.codeFromBits(api.getP2PType());
    }

    public int getLocalPort2(String sid, int type) {
        int connectPort = -1;
        // Returns -1 when the SID has no DeviceApi. Otherwise it returns the local port that
        // DeviceApi reports for remote port 6667, which is the RTSP port set in
        // refreshConnections.
        if (deviceApis.get(sid) == null)
            return connectPort;
        int activeNetwork = NetworkUtils.queryConnection(sid);
        // relay connections off WiFi use the high speed P2P type
        if (type == 8 && activeNetwork != 1) {
            connectPort = deviceApis.get(sid).getLocalPort(6667, P2PManager.P2PTYPE_SPEED_HIGH);
        } else {
            connectPort = deviceApis.get(sid).getLocalPort(6667);
        }
        return connectPort;
    }

    // Returns true when a new connection has to be created: the entry is missing,
    // one of its map values is null, or the password changed.
    public boolean ensureConnection(DeviceList.DeviceData data) {
        String SID = data.getHubbleStr().getKey();
        String Password = data.getHubbleStr().getValue();
        // The entry counts as present only when cameraInfoMap, deviceApis and neoStatusMap all
        // hold the SID; connectTimeMap and retryCountMap are not checked here.
        if (cameraInfoMap.containsKey(SID) && deviceApis.containsKey(SID) && neoStatusMap.containsKey(SID)) {
            if (cameraInfoMap.get(SID) == null || deviceApis.get(SID) == null || neoStatusMap.get(SID) == null) {
                t.a.a.c.d("Neo Any one of the sid map value became null");
                t.a.a.c.d("Neo cameraInfoMap: " + cameraInfoMap.get(SID) + " -mHostMap: " + deviceApis.get(SID) + " -neoMap: " + neoStatusMap.get(SID));
                removeConnection(SID);
                return true;
            } else if (!cameraInfoMap.get(SID).password.equals(Password)) {
                t.a.a.c.b("Neo Password is not same, Creating new connection :" + SID);
                removeConnection(SID);
                return true;
            }
        } else {
            t.a.a.c.a("Neo Entry not present in any of the below maps");
            t.a.a.c.a("Neo cameraInfoMap: " + cameraInfoMap.get(SID) + " -mHostMap: " + deviceApis.get(SID) + " -neoMap: " + neoStatusMap.get(SID));
            // For a SID seen for the first time, removeConnection finds nothing to release and its
            // removals change nothing.
            removeConnection(SID);
            return true;
        }
        return false;
    }

    public void releaseAll() {
        // Each DeviceApi is released before the maps are cleared and the SDK is uninitialized.
        for (DeviceApi entry : deviceApis.values()) {
            entry.release();
        }
        deviceApis.clear();
        neoStatusMap.clear();
        cameraInfoMap.clear();
        connectTimeMap.clear();
        retryCountMap.clear();
        M2MDeviceManager.uninitializeSDK();
    }

    public void removeConnection(String sid) {
        // The DeviceApi is released before its entry is dropped; any map that has no entry for the
        // SID is left unchanged.
        if (deviceApis.get(sid) != null) {
            deviceApis.get(sid).release();
        }
        neoStatusMap.remove(sid);
        cameraInfoMap.remove(sid);
        deviceApis.remove(sid);
        connectTimeMap.remove(sid);
        retryCountMap.remove(sid);
    }

    public static void detectNetworkType(StrConnectService service, Network networkToCheck) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) service.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports TYPE_WIFI, TYPE_MOBILE or -1 to onNetworkChange; -1 is reported when there is no
        // ConnectivityManager, when the network is not connected, or when it has neither
        // transport.
        int networkType = -1;
        if (connectivityManager == null) {
            service.onNetworkChange(networkType);
            return;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkToCheck);
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(networkToCheck);
        if (netInfo != null && netInfo.isConnected()) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = ConnectivityManager.TYPE_WIFI;
            }

            // Cellular is checked after WiFi, so a network that reports both transports is passed
            // on as TYPE_MOBILE.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = ConnectivityManager.TYPE_MOBILE;
            }
        }

        service.onNetworkChange(networkType);
    }

    public final void onNetworkChange(int networkType) {
        String ConnectionType = "WiFi";
        String currentType = "onNetworkChange ";
        switch (this.networkType) {
            case -1:
                currentType += " no network ";
                break;
            case ConnectivityManager.TYPE_WIFI:
                currentType += " WiFi ";
                break;
            case ConnectivityManager.TYPE_MOBILE:
                currentType += " 4G ";
                break;
            default:
                currentType += " NA ";
        }

        switch (networkType) {
            case -1:
                ConnectionType = "no network ";
                currentType += "-> " + ConnectionType;
                break;
            case ConnectivityManager.TYPE_WIFI:
                ConnectionType = "WiFi ";
                currentType += "-> " + ConnectionType;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                ConnectionType = "4G ";
                currentType += "-> " + ConnectionType;
                break;
            default:
                ConnectionType = "NA ";
                currentType += "-> " + ConnectionType;
        }
        Log.w(TAG, "onNetworkChange " + this.networkType + " -> " + networkType);
        this.networkType = networkType;
        // SDK setup waits for the first change with a type of 0 or above, runs SdkSetup.prepare
        // first, and is tried again on later changes for as long as initializeSDK returns false.
        if (!MainActivity.sdkInitialized && networkType > -1) {
            SdkSetup.prepare();
            MainActivity.sdkInitialized = M2MDeviceManager.initializeSDK();
            M2MDeviceManager.setUsedDomainName(true);
        }
        // Every existing connection receives the new type, and its retry count is reset to 0.
        for (DeviceApi entry : deviceApis.values()) {
            entry.onNetworkChange(this.networkType);
            retryCountMap.put(entry.getSID(), 0);
        }
    }

    /**
     * Handles the control broadcasts registered in onCreate; it uses the outer service's devices
     * and methods.
     */
    public class ServiceReceiver extends BroadcastReceiver {

        public ServiceReceiver(NetworkChangeListener networkChangeHandler) {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // Closing stops the service through stopService, which also removes the foreground
            // notification.
            if (intent.getAction().equals("neo_connection_close_action")) {
                t.a.a.c.a("Neo Service close is called");
                stopService();
            } else if (intent.getAction().equals("neo_connection_open_vf_action")) {
                t.a.a.c.a("Launch Viewfinder Fragment");
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                Intent mIntent = new Intent(StrConnectService.this, MainActivity.class);
                int deviceSize = 0;
                if (devices != null) {
                    deviceSize = devices.size();
                }
                if (devices.size() == 0) {
                    return;
                }
            } else if (intent.getAction().equals("neo_connection_start_foreground_action")) {
                // A start-foreground request with an empty device list leaves the foreground
                // instead of posting a notification; a null or non-empty list posts or updates the
                // notification.
                if (devices != null && devices.size() == 0) {
                    stopForeground(true);
                } else {
                    startForegroundNotification();
                }
            } else if (intent.getAction().equals("neo_connection_stop_foreground_action")) {
                // Leaving the foreground also prunes and then refreshes the connections, the same
                // pair of calls that disconnect makes.
                stopForeground(true);
                pruneConnections();
                refreshConnections();
            }
        }
    }
}
