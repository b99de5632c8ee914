package com.jalbebex.android.app.ui.util;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.hubbleconnected.hubbleready.R;

/**
 * Binding adapters shared by the settings layouts.
 */
public class BindingUtils {

    /** The label names the camera's temperature unit when the camera has one, else the temperature. */
    @BindingAdapter("cameraTempUnit")
    public static void bindCameraTempUnit(TextView label, boolean cameraTempUnit) {
        label.setText(cameraTempUnit ? R.string.temperature_unit_for_camera : R.string.temperature);
    }
}
