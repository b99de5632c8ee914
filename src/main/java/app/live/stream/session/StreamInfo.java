package app.live.stream.session;

/**
 * Connection details shown in the live view's debug panel: the P2P tunnel type and the camera's
 * Wi-Fi strength.
 */
public class StreamInfo {

    public String networkType;
    public String wifiStrength;

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }
}
