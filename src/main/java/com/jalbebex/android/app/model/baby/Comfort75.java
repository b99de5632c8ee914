/*
 * Declares a full-featured camera model to the shared device layer. Audio, microphone, talk-back,
 * left-right-only pan-tilt with horizontal-only centring, temperature, media library, melody, TLS,
 * cloud storage, recording schedules, LED blink and night-light colour settings are all reported
 * as supported. Text, images and bitrate options come from app resources through the given
 * Context, and the model code is kept in DEVICE_MODEL. Unlike the other answers, setup mode and
 * view holder type are per-instance state: they start as QR code and 0, and the matching setters
 * change what the getters later return.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

public class Comfort75 extends Device {
    /**
     * Returned by getDeviceModel; the same digits also end the SSID prefix literal, which is
     * written out separately and does not read this constant.
     */
    public static final String DEVICE_MODEL = "7335";
    /**
     * Starts as QR code setup; setSetupMode replaces it and getSetupMode returns whatever was last
     * set.
     */
    public SETUP_MODE setup_mode = SETUP_MODE.QR_CODE;
    /**
     * Stays 0 until setViewHolderType is called on this instance.
     */
    public int viewHolderType = 0;

    @Override
    public boolean doesHaveAudio() {
        return true;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return true;
    }

    @Override
    public boolean doesHavePanTilt() {
        return true;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return true;
    }

    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return true;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // The options are read from the bit_rate_interval string array, so they follow whichever
        // resource variant the Context resolves.
        return context.getResources().getStringArray(R.array.bit_rate_interval);
    }

    @Override
    public String getDeviceModel(Context context) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.comfort_75);
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        return context.getDrawable(R.drawable.comfort_75_instruction);
    }

    @Override
    public String getInstruction1String(Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        // Only the first instruction step is provided; the second and third getters return null,
        // and callers must skip those steps.
        return null;
    }

    @Override
    public String getInstruction2String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction3Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction3String(Context context) {
        return null;
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(R.drawable.comfort_75);
    }

    @Override
    public Drawable getPairInstructionDrawable(Context context) {
        return context.getDrawable(R.drawable.halo_pair_instrn);
    }

    @Override
    public String getPairInstructionString(Context context) {
        return context.getString(R.string.pair_instructions);
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return setup_mode;
    }

    @Override
    public int getViewHolderType() {
        return viewHolderType;
    }

    @Override
    public void setSetupMode(SETUP_MODE setup_mode) {
        this.setup_mode = setup_mode;
    }

    @Override
    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    @Override
    public int getBitRateInterval() {
        // A fixed interval of 4 that is independent of the option list returned by
        // getBitrateIntervalValues.
        return 4;
    }

    @Override
    public String getSSIDPrefix() {
        return "CameraHD-7335";
    }

    @Override
    public boolean doesSupportTemperature() {
        return true;
    }

    @Override
    public boolean isMediaLibrarySupported() {
        return true;
    }

    @Override
    public boolean isMelodySupported() {
        return true;
    }

    @Override
    public boolean isTLSSupported() {
        return true;
    }

    @Override
    public boolean isSupportMvrScheduling() {
        return true;
    }

    @Override
    public boolean doesSupportPanTiltDuration() {
        return true;
    }

    @Override
    public boolean doesSupportCloudStorage() {
        return true;
    }

    @Override
    public CENTER_MODE getCenterMode() {
        // Horizontal-only centring, which is consistent with doesLeftRightPanTiltOnly returning
        // true.
        return CENTER_MODE.H_ONLY;
    }

    @Override
    public boolean supportBlinkLEDSetting() {
        return true;
    }

    @Override
    public boolean isNightLightColorPickerSupported() {
        return true;
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }
}
