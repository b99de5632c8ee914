/*
 * Finds setup devices on the local network from ServiceInfo records looked up through the phone's
 * Wi-Fi IPv4 address, and publishes them as RemoteDevice lists in wifiDevices. Both discovery
 * methods first call reset() to drop any cached TLS session and empty the current list in place.
 * They then query on the network executor and post the result through a main-thread Runnable.
 * discoverLanDevices keeps only entries whose SSID matches a category prefix, while
 * discoverBssidDevices keeps every entry and records its BSSID. Lookup I/O errors are printed and
 * nothing is posted.
 */
package app.device.discovery;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.jmdns.ServiceInfo;

public class WifiDiscovery extends DeviceSetupBase {

    public MutableLiveData<List<RemoteDevice>> wifiDevices = new MutableLiveData<>();
    /**
     * Same objects as the base-class fields of these names, passed in through the constructor.
     */
    public AppExecutors executors;
    public Application application;

    @Inject
    public WifiDiscovery(Application application, AppExecutors executors, MainApi commandClient) {
        super(application, executors, commandClient);
        this.executors = executors;
        this.application = application;
    }

    /**
     * Narrows results to the category given by infoByCategory. Matches get security 3 and the
     * category's TLS flag, so sendCommand later knows which transport to use.
     */
    public void discoverLanDevices(String serviceType, final Device infoByCategory) {

        reset();
        if(wifiDevices.getValue() != null) {
            // clear() empties the list observers already hold without notifying them; the new list
            // arrives later through DiscoveredSsidsPoster.
            wifiDevices.getValue().clear();
        }
        executors.networkIO().execute(() -> {
            try {
                ServiceInfo[] serviceInfos = l.a.a.a(getWifiInetAddress()).c(serviceType);
                List<RemoteDevice> ssids = new ArrayList<>();
                for (ServiceInfo serviceInfo : serviceInfos) {
                    String address = serviceInfo.getPropertyString("");
                    String ssid = serviceInfo.getPropertyString("ssid");
                    // Records may spell the key "ssid" or "SSID". The upper-case one is read only
                    // when the lower-case one is missing or empty.
                    if (ssid == null || ssid.length() == 0) {
                        ssid = serviceInfo.getPropertyString("SSID");
                    }

                    t.a.a.c.a("Lan device ssid %s", ssid);

                    String mode = serviceInfo.getPropertyString("mode");
                    boolean conditionSsid = false;
                    if (ssid != null) {
                        conditionSsid = ssid.startsWith(infoByCategory.getSSIDPrefix());
                    }

                    boolean conditionSsid1 = false;
                    // The second prefix is optional and is tested only when present; a null SSID
                    // never matches either prefix.
                    if (ssid != null && infoByCategory.getSSIDPrefix1() != null) {
                        conditionSsid1 = ssid.startsWith(infoByCategory.getSSIDPrefix1());
                    }

                    if (conditionSsid || conditionSsid1) {
                        RemoteDevice networkDevice = new RemoteDevice();
                        networkDevice.setSsid(ssid);
                        networkDevice.setAddress(address);
                        networkDevice.setSecurity(3);
                        networkDevice.setTlsSupported(infoByCategory.isTLSSupported());
                        ssids.add((networkDevice));
                    }

                }

                executors.mainThread().execute(new DiscoveredSsidsPoster(this, ssids));
            } catch (final UnknownHostException e) {
                System.out.println(e.getMessage());
            } catch (final IOException e) {
                System.out.println(e.getMessage());
            }

        });
    }

    /**
     * Keeps every record with no filtering. The BSSID, or the "mac" property when the BSSID is
     * missing or empty, is stored in the password field.
     */
    public void discoverBssidDevices(String serviceType) {
        reset();
        if(wifiDevices.getValue() != null) {
            wifiDevices.getValue().clear();
        }

        executors.networkIO().execute(() -> {
            try {
                InetAddress mDeviceInetAddress = getWifiInetAddress();
                final ServiceInfo[] serviceInfos = l.a.a.a(getWifiInetAddress()).c(serviceType);
                List<RemoteDevice> ssids = new ArrayList<>();
                for (ServiceInfo serviceInfo : serviceInfos) {
                    final String address = serviceInfo.getPropertyString("");
                    String ssid = serviceInfo.getPropertyString("ssid");
                    if (ssid == null || ssid.length() == 0) {
                        ssid = serviceInfo.getPropertyString("SSID");
                    }
                    String mode = serviceInfo.getPropertyString("mode");
                    String bssid = serviceInfo.getPropertyString("bssid");
                    if (bssid == null || bssid.length() == 0) {
                        bssid = serviceInfo.getPropertyString("mac");
                    }
                    RemoteDevice scanDevice = new RemoteDevice();
                    scanDevice.setSsid(ssid);
                    scanDevice.setAddress(address);
                    scanDevice.setPassword(bssid);
                    ssids.add((scanDevice));
                }

                executors.mainThread().execute(new DiscoveredDevicesPoster(this, ssids));
            } catch (final UnknownHostException e) {
                System.out.println(e.getMessage());
            } catch (final IOException e) {
                System.out.println(e.getMessage());
            }

        });
    }

    public LiveData<List<RemoteDevice>> getWifiDevices() {
        return wifiDevices;
    }

    /**
     * An ipAddress of 0x04030201 gives the bytes 1, 2, 3, 4, that is 1.2.3.4. Masking with 0xff
     * after each shift drops the sign bits that >> copies in when the top bit is set.
     */
    public final InetAddress getWifiInetAddress() throws UnknownHostException {
        WifiManager wm = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wm.getConnectionInfo().getIpAddress();
        // WifiInfo reports the IPv4 address with the lowest byte first
        byte[] ipByteArray =
                {
                        (byte) (ipAddress & 0xff), (byte) (ipAddress >> 8 & 0xff),
                        (byte) (ipAddress >> 16 & 0xff), (byte) (ipAddress >> 24 & 0xff)
                };
        return InetAddress.getByAddress(ipByteArray);
    }

    /**
     * Publishes null, unlike the discovery methods, which clear the list and later publish a new
     * one.
     */
    public void clearWifiDevices() {
        wifiDevices.setValue(null);
    }
}
