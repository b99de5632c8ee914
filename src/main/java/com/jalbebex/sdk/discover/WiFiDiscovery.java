package com.jalbebex.sdk.discover;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.device.discovery.DeviceSetupBase;
import remote.api.MainApi;
import app.network.connect.NetworkUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovers devices through Wi-Fi scans.
 */
public class WiFiDiscovery extends DeviceSetupBase {

    /**
     * SSID prefix.
     */
    public String ssidPrefix;

    /**
     * A second accepted prefix. An SSID matching either prefix is listed.
     */
    public String ssidPrefix1;

    /**
     * Public devices list
     */
    public MutableLiveData<List<RemoteDevice>> devicesLiveData = new MutableLiveData<>();

    /**
     * WiFi manager.
     */
    public WifiManager wifiManager = null;

    /**
     * Completed.
     */
    public boolean stopped = false;

    /**
     * Last scan start time in milliseconds.
     */
    public long lastScanTime;

    /**
     * Timeout.
     */
    public long timeoutMillis = 0;

    /**
     * Start time in milliseconds.
     */
    public long startTime;

    /**
     * Scanned SSIDs used to avoid duplicates.
     */
    public List<String> seenSsids = new ArrayList<>();

    /**
     * Found devices.
     */
    public List<RemoteDevice> foundDevices = new ArrayList<>();

    /**
     * Device.
     */
    public Device device;

    /**
     * Saved current network id.
     */
    public int savedNetworkId = -1;

    /**
     * Lock.
     */
    public Object lock = null;

    /**
     * application
     */
    public Application application;

    /**
     * task runner
     */
    public AppExecutors taskRunner;

    /**
     * Cached SSID.
     */
    public String cachedSsid;

    /**
     * Target device being connected to
     */
    public RemoteDevice targetDevice;

    /**
     * Password to connect target device
     */
    public String connectPassword;

    /**
     * Connecting flag
     */
    public boolean connecting;

    /**
     * DHCP server address of the network the target device provides
     */
    public String gatewayAddress;

    /**
     * Wifi Broadcast Receiver
     */
    public WifiBroadcastReceiver wifiReceiver;

    /**
     * Handler
     */
    public Handler handler;

    /**
     * Construct.
     */
    public WiFiDiscovery(Application application, AppExecutors taskRunner, MainApi mainApi) {
        super(application, taskRunner, mainApi);
        this.application = application;
        this.taskRunner = taskRunner;
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // This Handler is tied to the Looper of the thread that constructs this object.
        handler = new Handler();
    }

    /**
     * Start discovery.
     * @param device Device to start searching devices for.
     */
    public void startDiscovery(Device device) {
        t.a.a.c.a("Start Discovery");
        resetState();
        devicesLiveData.setValue(new ArrayList<RemoteDevice>());
        // -2 means no scan has been timed yet. On API 28+, the first runScanLoop call records the
        // time and scans immediately.
        lastScanTime = -2;
        // Discovery ends 60 s after startTime. runScanLoop checks this.
        timeoutMillis = 60000;
        startTime = System.currentTimeMillis();
        stopped = false;
        ssidPrefix = device.getSSIDPrefix();
        ssidPrefix1 = device.getSSIDPrefix1();
        // The receiver is registered once and reused by later discoveries.
        if(wifiReceiver == null) {
            wifiReceiver = new WifiBroadcastReceiver();
            final IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            application.registerReceiver(wifiReceiver, intentFilter);
        }
        this.device = device;

        // Only the first iteration runs on the executor. Each scan-results broadcast triggers the
        // next iteration.
        taskRunner.networkIO().execute(this::runScanLoop);
    }

    /**
     * Updates discovered device list based on Wifi Scan event
     * @param action scan action
     */
    public final void updateDeviceList(String action) {
        t.a.a.c.a("UpdateWiFi Device List with action");
        if(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // lastCount is read after this clear, so it is always 0. The list is therefore
            // published whenever the latest scan found at least one device.
            foundDevices.clear();
            List<ScanResult> scanResults = wifiManager.getScanResults();
            int lastCount = foundDevices.size();
            // QR mode lists every network with a non-empty SSID, using the BSSID as the address,
            // with no de-duplication across scans.
            if(device.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                for (int i = 0; i < scanResults.size(); i++) {
                    final ScanResult result = scanResults.get(i);
                    if (!TextUtils.isEmpty(result.SSID)) {
                        final RemoteDevice remoteDevice = new RemoteDevice();
                        remoteDevice.setSsid(result.SSID);
                        remoteDevice.setAddress(result.BSSID);
                        foundDevices.add(remoteDevice);
                    }
                }
            }else {
                for (int i = 0; i < scanResults.size(); i++) {
                    final ScanResult result = scanResults.get(i);
                    if ((ssidPrefix != null && device.getSetupMode() != Device.SETUP_MODE.QR_CODE &&
                            result.SSID.startsWith(ssidPrefix)) || (ssidPrefix1 != null &&
                            result.SSID.startsWith(ssidPrefix1))) {
                        // seenSsids persists until discovery stops, so each SSID appears only in
                        // the scan that first found it.
                        if (!seenSsids.contains(result.SSID)) {
                            seenSsids.add(result.SSID);
                            final RemoteDevice remoteDevice = new RemoteDevice();
                            remoteDevice.setSsid(result.SSID);
                            // In prefix mode the address is the SSID. The receiver later compares
                            // it with the connected network's name.
                            remoteDevice.setAddress(result.SSID);
                            remoteDevice.setSecurity(2);
                            remoteDevice.setTlsSupported(device.isTLSSupported());
                            foundDevices.add(remoteDevice);
                        }
                    }
                }
            }

            if(lastCount < foundDevices.size()) {
                // The same list instance is published each time and cleared by the next scan, so
                // observers holding it see its contents change.
                devicesLiveData.setValue(foundDevices);
            }
        }else {
            // After discovery stops, this final call publishes the list, then resets seenSsids so
            // the next discovery starts fresh.
            if(stopped) {
                seenSsids.clear();
                devicesLiveData.setValue(foundDevices);
                foundDevices.clear();
            }
        }
    }

    /**
     * Broadcast receiver for Wi-Fi scan results and network state changes.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    if(!stopped) {
                        updateDeviceList(action);
                        // Each scan result drives the next scan, which keeps the loop going until
                        // it stops or times out.
                        runScanLoop();
                    }
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            // Wi-Fi is now connected to an access point
                            String ssid = null;
                            if (Build.VERSION.SDK_INT > 27) {
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                if (wifiInfo != null) {
                                    ssid = wifiInfo.getSSID();
                                }
                            } else {
                                WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                                if (wifiInfo != null) {
                                    ssid = wifiInfo.getSSID();
                                }
                            }
                            if (ssid != null) {
                                // getSSID returns the name wrapped in double quotes, so the
                                // target's SSID-address is quoted before comparing.
                                if (targetDevice != null && ssid.equals("\"" + targetDevice.getAddress() + "\"")) {
                                    // The target's address changes from its SSID to the DHCP
                                    // server IP of its network. Authentication is sent 1 s later.
                                    int serverAddress = wifiManager.getDhcpInfo().serverAddress;
                                    gatewayAddress = NetworkUtils.intToIpAddress(serverAddress);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            targetDevice.setAddress(gatewayAddress);
                                            remoteDevice = targetDevice;
                                            sendServerAuth(connectPassword);
                                        }
                                    }, 1000);
                                } else {
                                    // When connected to a different network, the saved network is
                                    // re-enabled and other networks are disabled.
                                    if (savedNetworkId != -1) {
                                        wifiManager.enableNetwork(savedNetworkId, true);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Start/Refresh scan
     */
    public final void runScanLoop() {
        try {
            // Once stopped or timed out, the loop ends with a final list update instead of another
            // scan.
            if (stopped || System.currentTimeMillis() - startTime >= timeoutMillis) {
                stopped = true;
                updateDeviceList(null);
            } else {
                boolean startScan = true;
                if (Build.VERSION.SDK_INT > 27) {
                    if (lastScanTime == -2) {
                        lastScanTime = System.currentTimeMillis();
                    } else {
                        // On API 28+, scans are spaced at least 5 s apart, and a too-early scan is
                        // deferred by 5 s. Scans started directly do not update lastScanTime, so
                        // after 5 s from the last recorded time, every call scans at once. Below
                        // API 28, startScan stays true.
                        if (System.currentTimeMillis() - lastScanTime >= 5000) { // Don't start scan if less than 5 sec
                            startScan = true;
                        } else {
                            startScan = false;
                        }
                    }
                }
                if (startScan) {
                    wifiManager.startScan();
                } else {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // A deferred scan restarts the 5 s spacing. It is skipped if discovery
                            // stopped during the wait.
                            lastScanTime = System.currentTimeMillis();
                            if (!stopped) {
                                wifiManager.startScan();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 5000);
                }
            }
        }catch (NullPointerException e) {
            // A NullPointerException anywhere in the loop ends discovery the same way a timeout
            // does.
            stopped = true;
            updateDeviceList(null);
        }
    }

    /** Clears what an earlier discovery found and the link to an earlier device. */
    public void resetState() {
        reset();
        seenSsids.clear();
        foundDevices.clear();
        targetDevice = null;
    }

    /** Ends the scan loop; the next scan broadcast publishes what was found. */
    public void stopDiscovery() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the device key to the chosen camera. When the phone is not yet on the camera's own
     * network it joins it first; the receiver sends the key once that network is connected.
     */
    public void startSearch(String deviceKey) {
        connectPassword = deviceKey;
        if (remoteDevice.getSsid() != null && remoteDevice.getSsid().equals(NetworkUtils.getConnectedSsid(application))) {
            sendServerAuth(deviceKey);
            return;
        }
        targetDevice = remoteDevice;
        WifiInfo current = wifiManager.getConnectionInfo();
        if (current != null) {
            cachedSsid = current.getSSID();
            savedNetworkId = current.getNetworkId();
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + targetDevice.getSsid() + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = wifiManager.addNetwork(config);
        wifiManager.disconnect();
        wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        // The camera's network has no internet, so the process is bound to it while it is up.
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                ConnectivityManager.setProcessDefaultNetwork(network);
            }
        };
        cm.requestNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
        lock = callback;
        connecting = true;
    }

    /** The camera's answer to the device key. */
    public LiveData<String> getSearchStatus() {
        return serverAuthStatus;
    }

    /** Asks the camera for its udid (the name it is registered under). */
    public LiveData<String> getError() {
        return getUdid();
    }

    /** Asks the camera for its firmware version. */
    public LiveData<String> getState() {
        return getVersion();
    }

    public void sendBootstrap(BootStrapURLResponse info) {
        sendBootstrapInfo(info);
    }

    /** The camera's answer to the bootstrap settings. */
    public LiveData<String> getStatus() {
        return bootstrapStatus;
    }

    /** Asks the camera for the networks it sees; they arrive in getDevices. */
    public void loadDevices() {
        requestWifiList();
    }

    public LiveData<List<RemoteDevice>> getDevices() {
        return getWifiList();
    }

    /** Chooses the home network the camera is to join. */
    public void connectDevice(RemoteDevice network) {
        setSelectedDevice(network);
    }

    /** Sends the home network's password; the camera saves it and restarts. Runs on the caller's thread. */
    public void sendWifiPassword(String password) {
        sendWirelessSave(password);
    }

    /** The camera's answer to the restart that follows the saved network. */
    public LiveData<String> getConnectionStatus() {
        return restartStatus;
    }
}
