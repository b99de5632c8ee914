/*
 * Abstract base for one device model, combining the setup steps inherited from SetupFlow with one
 * device's runtime state: its server record, settings list, MQTT command wrapper, BLE connection
 * manager and subscription plan. Capability methods have overridable defaults that mostly answer
 * no, so a subclass overrides only what its hardware has. The abstract methods force each model to
 * supply its setup mode, SSID prefix and TLS answer, plus the names, images and instruction text
 * used while pairing.
 */
package com.jalbebex.sdk.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ble.BleConnectionManager;
import app.setup.SetupFlow;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.io.Serializable;
import java.util.List;

public abstract class Device extends SetupFlow implements Serializable
{
    /**
     * Read by toString and getSDCardVideoFile; the latter uses it and its device location
     * directly, so both must be set before SD card URLs are built.
     */
    public DeviceList.DeviceData deviceData;
    public List<DeviceSettings> deviceSettings;
    public DeviceMqttWrapper deviceMqttWrapper;
    public BleConnectionManager bleConnectionWrapper;
    public SubscriptionPlanInfo mSubscriptionPlanInfo;
    public boolean isBabyCamera;

    /**
     * The capability defaults below are false, except doesSupportSoundDetection, which returns
     * true; a model without sound detection must override that method.
     */
    public boolean doesHaveSDStorage() {
        return false;
    }
    public boolean doesHaveMicrophone() {
        return false;
    }
    public boolean doesHaveTalkBack() {
        return false;
    }
    public boolean isBaseUnit() {
        return false;
    }
    /**
     * Numeric defaults are 8 brightness levels and 5 motion-sensitivity levels unless a subclass
     * overrides them.
     */
    public int getBrightnessLevels() {
        return 8;
    }
    public int getMotionSensitivityLevels() {
        return 5;
    }
    public boolean doesHaveAudio() {
        return false;
    }
    public boolean doesHavePanTilt() {
        return false;
    }
    public boolean doesHaveCeilingMount() {
        return false;
    }
    public int getBitRateInterval() {
        return 3;
    }
    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }
    public boolean doesSupportPanTiltStep() {
        return false;
    }
    public boolean doesSupportPanTiltDuration() {
        return false;
    }
    public boolean doesSupportCloudStorage() {
        return false;
    }
    public boolean doesSupportFullHD() {
        return false;
    }
    public boolean doesSupportSoundDetection() {
        return true;
    }
    public boolean doesSupportPIRMotion() {
        return false;
    }
    public boolean doesSupportHumidity() {
        return false;
    }
    public boolean doesSupportTemperature() {
        return false;
    }
    public boolean hasNoSpeaker() {
        return false;
    }
    public String getForceUpgradeVersion() {
        return "";
    }
    /**
     * The base ignores setViewHolderType and always reports 0, so a subclass that needs a stored
     * view type must override both methods together.
     */
    public int getViewHolderType() {
        return 0;
    }
    public void setViewHolderType(int viewType) {

    }

    public abstract String[] getBitrateIntervalValues(Context context);

    /**
     * setSetupMode does nothing here, so a model whose mode can change must override it along with
     * getSetupMode, or the value passed in is lost.
     */
    public abstract SETUP_MODE getSetupMode();

    public void setSetupMode(SETUP_MODE setupMode) {
    }

    public String getDeviceDescription(Context context)
    {
        return "";
    }
    /**
     * Returns null by default, so callers must handle a missing dashboard image.
     */
    public Drawable getDashboardDrawable(Context context)
    {
        return null;
    }
    public abstract Drawable getMainImageResource(Context context);
    public abstract String getDeviceName(Context context);
    public abstract String getDeviceModel(Context context);

    /**
     * Pairing uses a string-and-drawable pair for the prompt and for each of three instruction
     * steps, and every model must supply all eight.
     */
    public abstract String getPairInstructionString(Context context);
    public abstract Drawable getPairInstructionDrawable(Context context);

    public abstract String getInstruction1String(Context context);
    public abstract Drawable getInstruction1Drawable(Context context);

    public abstract String getInstruction2String(Context context);
    public abstract Drawable getInstruction2Drawable(Context context);

    public abstract String getInstruction3String(Context context);
    public abstract Drawable getInstruction3Drawable(Context context);

    public abstract String getSSIDPrefix();

    /**
     * Optional second SSID prefix; it is null unless a model overrides it, so callers must check
     * before matching against it.
     */
    public String getSSIDPrefix1()
    {
        return null;
    }


    public String getSDCardVideoFile(String fileName)
    {
        String path = "";
        if (fileName.isEmpty())
        {
            return path;
        }

        path = "http://" + deviceData.getDeviceLocation().getLocalIp() + ":8080/sdcard/" + fileName;
        return path;
    }

    public boolean canPark()
    {
        return false;
    }

    /**
     * There is no default, so every model must state whether it uses TLS.
     */
    public abstract boolean isTLSSupported();

    public boolean isMediaLibrarySupported()
    {
        return false;
    }

    public boolean isMelodySupported()
    {
        return false;
    }

    public boolean isStandBySupported(){ return false; }


    public boolean isSupportMvrScheduling(){ return false; }

    public boolean isSupportPreset()
    {
        return false;
    }

    public boolean isDeviceBatteryOperated()
    {
        return false;
    }


    public boolean isSOCSupported()
    {
        return false;
    }

    public boolean doesSupportBleTag()
    {
        return false;
    }

    public boolean isNightLightColorPickerSupported()
    {
        return false;
    }

    public boolean supportBlinkLEDSetting()
    {
        return false;
    }

    public boolean isDeviceSupportTLSDynamicKey()
    {
        return false;
    }

    public boolean isShowerHeadSupported() { return false; }

    public boolean shouldAdjustNeoVideoBitRate() { return false; }

    public boolean shouldUseP2PTalkbackInLocal() { return false; }

    public boolean isDeviceSupportPrivacyMode(){ return false; }

    public boolean shouldUseExtendedTalkbackCommand() { return false; }

    public boolean isDeviceSupportLocalTLSComm() { return false; }

    public boolean isQRCOdeCompatibilityCheckNeeded() { return false; }

    public List<DeviceSettings> getDeviceSettings() {
        return deviceSettings;
    }
    public DeviceList.DeviceData getDeviceData() {
        return deviceData;
    }

    public DeviceMqttWrapper getDeviceMqttWrapper() {
        return deviceMqttWrapper;
    }
    public BleConnectionManager getBleConnectionWrapper() {
        return bleConnectionWrapper;
    }

    public SubscriptionPlanInfo getSubscriptionPlanInfo() {
        return mSubscriptionPlanInfo;
    }

    public void setBabyCamera(boolean isBabyCamera)
    {
        this.isBabyCamera = isBabyCamera;
    }

    public boolean isBabyCamera()
    {
        return isBabyCamera;
    }

    public void setBleConnectionWrapper(BleConnectionManager bleConnectionWrapper) {
        this.bleConnectionWrapper = bleConnectionWrapper;
    }

    public void setDeviceData(DeviceList.DeviceData deviceData) {
        this.deviceData = deviceData;
    }

    public void setDeviceMqttWrapper(DeviceMqttWrapper deviceMqttWrapper) {
        this.deviceMqttWrapper = deviceMqttWrapper;
    }

    public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public void setSubscriptionPlanInfo(SubscriptionPlanInfo subscriptionPlanInfo) {
        mSubscriptionPlanInfo = subscriptionPlanInfo;
    }

    /**
     * Derived from getCenterMode, so a subclass overrides only that method: the default NONE gives
     * false, while H_ONLY, V_ONLY or V_AND_H give true.
     */
    public boolean doesSupportPanTiltCenter()
    {
        return getCenterMode() != CENTER_MODE.NONE;
    }

    public CENTER_MODE getCenterMode() { return CENTER_MODE.NONE; };

    @Override
    public String toString()
    {
        // A device with no server record prints as an empty string instead of throwing.
        return deviceData != null ? deviceData.getName() : "";
    }

    /**
     * NONE is the only value that doesSupportPanTiltCenter treats as unsupported.
     */
    public enum CENTER_MODE {
        NONE,
        V_AND_H,
        H_ONLY,
        V_ONLY
    }
    public enum SETUP_MODE {
        WI_FI,
        LAN,
        BLE,
        QR_CODE,
        SLEEP_ACE,
        NONE
    }
}
