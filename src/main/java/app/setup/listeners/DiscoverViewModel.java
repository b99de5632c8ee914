/*
 * Holds the device-setup state shared by the discovery screens. It fronts two discovery helpers:
 * the WifiDiscovery stored as bleDiscovery and the WiFiDiscovery stored as wifiDiscovery. The
 * screens set the Wi-Fi SSID and password into LiveData; with deviceKey and sessionId, these feed
 * buildQrCodeString, whose output generateQrBitmap renders. Most observe and search methods first
 * trigger work on a helper and then return that helper's LiveData, so each call starts the work
 * again. disconnectWifi leaves the device's network and reconnects to a saved network, and
 * onCleared clears the helper's device list.
 */
package app.setup.listeners;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.databinding.library.AppExecutors;
import app.device.discovery.WifiDiscovery;
import app.data.repository.DeviceRepository;
import app.network.connect.NetworkUtils;
import app.network.NetworkConfig;
import remote.api.MainApi;
import b.h.f.e;
import b.h.f.n.b_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DiscoverViewModel extends ViewModel {

    public DeviceRepository tokenRepository;
    public MutableLiveData<String> wifiPasswordData = new MutableLiveData<>();
    public MutableLiveData<String> wifiSsidData = new MutableLiveData<>();
    public WiFiDiscovery wifiDiscovery;
    /**
     * Candidate QR field separators, which buildQrCodeString tries in this order.
     */
    public String[] separators = {";", "#", "*", "$", "@", "%", "!", "-", "_", ":"};

    /**
     * pendingRemoteDevice and remoteDevice are separate slots. The pending one goes to
     * pairWithPendingDevice and connectPendingDevice; the other goes to connectToDevice and
     * selectRemoteDevice.
     */
    public RemoteDevice pendingRemoteDevice;
    public String sessionId;
    public String deviceKey;

    public WifiDiscovery bleDiscovery;
    public RemoteDevice remoteDevice;
    public Device device;
    public String deviceName;

    @Inject
    public DiscoverViewModel(Application application, DeviceRepository tokenRepository, AppExecutors executors,
                             MainApi bleClient) {
        bleDiscovery = new WifiDiscovery(application, executors, bleClient);
        wifiDiscovery = new WiFiDiscovery(application, executors, bleClient);
        this.tokenRepository = tokenRepository;
        // Constructing BleScanManager registers its Bluetooth state receiver on the application
        // and posts the starting Bluetooth status.
        new BleScanManager(application, executors);
    }

    public void onSsidSelected(String ssid) {

    }

    public void searchDevices() {
        // Passes deviceKey as last set by setDeviceKey, or null if it was never set.
        wifiDiscovery.startSearch(deviceKey);
    }

    public void connectToDevice() {
        bleDiscovery.setRemoteDevice(remoteDevice);
    }

    public void pairWithPendingDevice() {
        bleDiscovery.setSelectedDevice(pendingRemoteDevice);
    }

    public void selectRemoteDevice() {
        wifiDiscovery.remoteDevice = remoteDevice;
    }

    public void connectPendingDevice() {
        wifiDiscovery.connectDevice(pendingRemoteDevice);
    }

    public void enableWifiDiscovery() {
        wifiDiscovery.stopped = true;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setPendingRemoteDevice(RemoteDevice remoteDevice) {
        this.pendingRemoteDevice = remoteDevice;
    }

    public LiveData<String> observeBleState() {
        return bleDiscovery.getRestartStatus();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public LiveData<String> observeBleScanStatus() {
        return bleDiscovery.getVersion();
    }

    public LiveData<String> observeBleResult() {
        // Sends server auth with deviceKey before returning the status LiveData, so each call to
        // this method starts that exchange.
        startBleScan();
        return bleDiscovery.getServerAuthStatus();
    }

    public LiveData<List<RemoteDevice>> observeBleDeviceList() {
        // Requests a fresh list on every call, then returns the helper's list LiveData.
        bleDiscovery.requestWifiList();
        return bleDiscovery.getWifiList();
    }

    public Bitmap generateQrBitmap() {

        e writer = new e();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The MARGIN hint of 0 is passed together with a 1000 by 1000 size. buildQrCodeString
            // needs a non-null SSID and password at this point.
            hints.put(EncodeHintType.MARGIN, 0);

            b_2 bitMatrix = writer.a(buildQrCodeString(), BarcodeFormat.QR_CODE, 1000, 1000, hints);
            b.j.a.b_2 encoder = new b.j.a.b_2();
            return encoder.a(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setWifiSsid(String wifiSsid) {
        // ssid must be non-null. An unchanged value is not set again, so observers are not
        // notified twice for the same SSID. setValue must run on the main thread.
        if (wifiSsid.equals(wifiSsidData.getValue())) {
            return;
        }

        wifiSsidData.setValue(wifiSsid);
    }

    public RemoteDevice getRemoteDevice() {
        return this.remoteDevice;
    }

    public Device getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public LiveData<String> observeWifiStatus() {
        return wifiDiscovery.getStatus();
    }

    public LiveData<String> observeWifiError() {
        return wifiDiscovery.getError();
    }

    public LiveData<String> observeWifiState() {
        return wifiDiscovery.getState();
    }

    @Override
    public void onCleared() {
        bleDiscovery.clearWifiDevices();
    }

    public LiveData<List<RemoteDevice>> observeWifiDeviceList() {
        wifiDiscovery.loadDevices();
        return wifiDiscovery.getDevices();
    }

    public String getWifiPassword() {
        return wifiPasswordData.getValue();
    }

    public LiveData<List<RemoteDevice>> observeWifiNetworks() {
        wifiDiscovery.startDiscovery(device);
        // Starts discovery for the current device and returns the helper's devicesLiveData field
        // itself.
        return wifiDiscovery.devicesLiveData;
    }

    public LiveData<String> observeWifiConnection() {
        return wifiDiscovery.getConnectionStatus();
    }

    public LiveData<String> observeWifiSsid() {
        return wifiSsidData;
    }

    public LiveData<String> searchWifiDevices() {
        searchDevices();
        return wifiDiscovery.getSearchStatus();
    }

    public void disconnectWifi() {

        // Discovery is stopped only when the helper holds a remote device.
        if (wifiDiscovery.remoteDevice != null) {
            wifiDiscovery.stopDiscovery();
        }

        if (wifiDiscovery.targetDevice != null) {
            // saved networks keep their SSID in quotes
            String quotedSsid = "\"" + wifiDiscovery.targetDevice.getSsid() + "\"";
            // Example: a target SSID of Cam1 is matched as "Cam1" with the quotes. The first match
            // disconnects the current Wi-Fi, and the loop stops.
            List<WifiConfiguration> savedNetworks = wifiDiscovery.wifiManager.getConfiguredNetworks();
            if (savedNetworks != null) {
                for (WifiConfiguration config : savedNetworks) {
                    String ssid = config.SSID;
                    if (ssid != null && ssid.equals(quotedSsid)) {
                        wifiDiscovery.wifiManager.disconnect();
                        break;
                    }
                }
            }
            // Unregistering and then nulling the field stops a second disconnectWifi call from
            // unregistering the same receiver, which would throw IllegalArgumentException.
            if (wifiDiscovery.wifiReceiver != null) {
                wifiDiscovery.application.unregisterReceiver(wifiDiscovery.wifiReceiver);
                wifiDiscovery.wifiReceiver = null;
            }
        }

        if (wifiDiscovery.targetDevice != null && wifiDiscovery.cachedSsid != null) {
            int currentVersion = Build.VERSION.SDK_INT;
            // An SDK above KITKAT means API 21 or later, where network callbacks and process
            // network binding exist.
            if (currentVersion > Build.VERSION_CODES.KITKAT) {
                ConnectivityManager cm = (ConnectivityManager) wifiDiscovery.application.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Only while connecting: the callback held in lock is unregistered and the process
                // default network is reset to null, so app traffic stops being bound to the
                // device's network.
                if (cm != null && wifiDiscovery.connecting) {
                    t.a.a.c.d("Using Android Lollipop or higher, force disable Wifi interface", new Object[0]);
                    cm.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) wifiDiscovery.lock);
                    ConnectivityManager.setProcessDefaultNetwork(null);
                    wifiDiscovery.connecting = false;
                }
            }

            List<WifiConfiguration> configuredNetworks = wifiDiscovery.wifiManager.getConfiguredNetworks();
            // With no saved networks there is nothing to restore, so the method ends here.
            if (configuredNetworks == null || configuredNetworks.size() == 0) {
                return;
            }

            for (WifiConfiguration config : configuredNetworks) {
                String ssid = config.SSID;
                // cachedSsid is compared as stored, so it must already be in the quoted form that
                // WifiManager reports.
                if (ssid != null && ssid.equals(wifiDiscovery.cachedSsid)) {
                    int id = wifiDiscovery.savedNetworkId;
                    // A savedNetworkId of -1 skips the disable step. The matching saved network is
                    // then enabled with the others disabled, and Wi-Fi reconnects.
                    if (id != -1) {
                        wifiDiscovery.wifiManager.disableNetwork(id);
                    }
                    wifiDiscovery.wifiManager.disconnect();
                    wifiDiscovery.wifiManager.enableNetwork(config.networkId, true);
                    wifiDiscovery.wifiManager.reconnect();
                }
            }
        }
    }

    public void stopBleScan() {
        bleDiscovery.restartSystem();
    }

    public void startBleScan() {
        bleDiscovery.sendServerAuth(deviceKey);
    }

    public void connectWifiWithPassword() {
        WiFiDiscovery discovery = wifiDiscovery;
        // The password is read on the calling thread when this method runs. It is sent later on
        // the networkIO executor, so the send does not block the caller.
        String password = wifiPasswordData.getValue();
        discovery.executors.networkIO().execute(() -> discovery.sendWifiPassword(password));
    }

    public void stopWifiDiscovery() {
        wifiDiscovery.stopDiscovery();
    }

    public void setRemoteDevice(RemoteDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    public LiveData<List<RemoteDevice>> observeDevicesFor(String ssid) {
        // observeDevicesFor and observeBleDevicesFor both return getWifiDevices, so both feed the
        // same LiveData.
        bleDiscovery.discoverLanDevices(ssid, device);
        return bleDiscovery.getWifiDevices();
    }

    public LiveData<Resource<TempToken>> requestTempToken(String registrationId) {
        return tokenRepository.fetchTempToken(registrationId);
    }

    public LiveData<String> observeBleError() {
        return bleDiscovery.getUdid();
    }

    public LiveData<List<RemoteDevice>> observeBleDevicesFor(String registrationToken) {
        bleDiscovery.discoverBssidDevices(registrationToken);
        return bleDiscovery.getWifiDevices();
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Layout is sep SSID sep password sep key sep time zone sep environment sep session sep
     * seconds. The first character is the separator itself. SSID and password must be non-null.
     */
    public String buildQrCodeString() {

        // first separator found in neither the SSID nor the password
        String separator = ";";
      // If every candidate appears in the SSID or the password, the default ";" stays. Example:
      // SSID home;net and password pa#ss skip ";" and "#", so "*" is picked.
      for (String currentSeparator : separators) {
        if (wifiSsidData.getValue().contains(currentSeparator) ||
                wifiPasswordData.getValue().contains(currentSeparator)) {
          continue;
        }

        separator = currentSeparator;
        break;
      }
      // Seconds since the epoch, by integer division, e.g. 1234567 ms gives 1234.
      long time = System.currentTimeMillis() / 1000;
        // Example result: *home;net*pa#ss*KEY*TZ*hu*SID*1234 in production, with h2 instead of hu
        // otherwise. A null deviceKey or sessionId appears as the text null.
        String qrCode = separator + wifiSsidData.getValue() + separator + wifiPasswordData.getValue() + separator + deviceKey + separator
                + NetworkUtils.getTimeZone() + separator + (NetworkConfig.isProduction() ? "hu" : "h2") + separator
                + sessionId + separator + time;

        return qrCode;
    }

    public void sendBootstrapToWifi(BootStrapURLResponse val) {
        wifiDiscovery.sendBootstrap(val);
    }

    public void sendBootstrapToBle(BootStrapURLResponse response) {
        bleDiscovery.sendBootstrapInfo(response);
    }

    public LiveData<String> observeBleStatus() {
        return bleDiscovery.getBootstrapStatusLive();
    }

    public void refreshToken() {
        // Only calls clearDevices on the repository; no new token is requested here.
        tokenRepository.clearDevices();
    }

    public void setWifiPassword(String wifiPassword) {
        // A null password is always set, even when the stored value is already null. A non-null
        // password is skipped when unchanged.
        if (wifiPassword != null && wifiPassword.equals(wifiPasswordData.getValue())) {
            return;
        }

        wifiPasswordData.setValue(wifiPassword);
    }
}
