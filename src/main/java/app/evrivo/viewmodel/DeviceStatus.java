package app.evrivo.viewmodel;

/**
 * State of a device's sensor settings screen: which smart-zone and detection options show and
 * which are on. The screen changes it and pushes it again through its LiveData.
 */
public class DeviceStatus {
    public boolean evriVoVisible;
    public boolean eventsSupported;
    public boolean zoneEnabled;
    public boolean enterEventEnabled;
    public boolean exitEventEnabled;

    public boolean isEvriVoVisible() {
        return evriVoVisible;
    }

    public void setEvriVoVisible(boolean evriVoVisible) {
        this.evriVoVisible = evriVoVisible;
    }

    public boolean isEventsSupported() {
        return eventsSupported;
    }

    public void setEventsSupported(boolean eventsSupported) {
        this.eventsSupported = eventsSupported;
    }

    public boolean isZoneEnabled() {
        return zoneEnabled;
    }

    public void setZoneEnabled(boolean zoneEnabled) {
        this.zoneEnabled = zoneEnabled;
    }

    public boolean isEnterEventEnabled() {
        return enterEventEnabled;
    }

    public void setEnterEventEnabled(boolean enterEventEnabled) {
        this.enterEventEnabled = enterEventEnabled;
    }

    public boolean isExitEventEnabled() {
        return exitEventEnabled;
    }

    public void setExitEventEnabled(boolean exitEventEnabled) {
        this.exitEventEnabled = exitEventEnabled;
    }

    // The settings layout binds the zone switch and its enter and exit event switches through
    // these.
    public boolean showSoundLevelOption() {
        return evriVoVisible;
    }

    public boolean isSoundLevelOn() {
        return zoneEnabled;
    }

    public boolean showDetectionOptions() {
        return eventsSupported;
    }

    public boolean isSoundDetectionOn() {
        return exitEventEnabled;
    }

    public boolean isMotionDetectionOn() {
        return enterEventEnabled;
    }
}
