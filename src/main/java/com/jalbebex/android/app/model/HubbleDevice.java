/*
 * Describes a generic camera model to the shared device layer by overriding each Device query with
 * a fixed answer. A ceiling mount and melody support are reported, while audio, microphone,
 * pan-tilt, talk-back, temperature, media library and TLS are not. The name and the power and pair
 * instructions come from app resources through the given Context. The second and third
 * instructions, the main image and the model are null, so callers must handle null for those. No
 * fields are held, so every instance answers the same way.
 */
package com.jalbebex.android.app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

public class HubbleDevice extends Device {

    @Override
    public boolean doesHaveAudio() {
        return false;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return false;
    }

    @Override
    public boolean doesHavePanTilt() {
        return false;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return false;
    }

    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // An empty array, not null, so callers that iterate the bitrate options simply see none.
        return new String[0];
    }

    @Override
    public String getDeviceModel(Context context) {
        // Null rather than a model code, so callers that compare or display the model must check
        // for null first.
        return null;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.hubble_camera);
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        return context.getDrawable(R.drawable.halo_power_instrn);
    }

    @Override
    public String getInstruction1String(Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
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
        return null;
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
        // Fixed at NONE, and no setter is overridden here, so the setup mode cannot vary per
        // instance as it does in models that keep it in a field.
        return SETUP_MODE.NONE;
    }

    @Override
    public String getSSIDPrefix() {
        return "Camera";
    }

    @Override
    public int getViewHolderType() {
        // Returns a constant, so any value passed to the inherited setViewHolderType has no effect
        // on what this getter reports.
        return 0;
    }

    @Override
    public boolean hasNoSpeaker() {
        return false;
    }

    @Override
    public boolean doesSupportTemperature() {
        return false;
    }

    @Override
    public boolean isMediaLibrarySupported() {
        return false;
    }

    @Override
    public boolean isMelodySupported() {
        return true;
    }

    @Override
    public boolean isTLSSupported() {
        return false;
    }
}
