/*
 * Seek bar listener for the high-temperature alert threshold. While the bar is dragged, it shows
 * the value in the fragment's display unit. On release, it converts the value to Celsius and sends
 * it over MQTT when it differs from currentValue.
 */
package app.device.settings;

import android.widget.SeekBar;

import com.jalbebex.sdk.mqtt.MqttRequest;
import com.hubbleconnected.hubbleready.R;

public class TempThresholdListener implements SeekBar.OnSeekBarChangeListener {

    public final SensorSettingsFragment fragment;
    public final String currentValue;

    public TempThresholdListener(SensorSettingsFragment fragment, String currentValue) {
        this.fragment = fragment;
        this.currentValue = currentValue;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is an offset from the scale minimum, which is 20 in Celsius and 68 in
        // Fahrenheit, so progress 5 reads as 25 or 73.
        int value;
        if (fragment.useCelsius) {
            value = progress + 20;
        } else {
            value = progress + 68;
        }

        fragment.binding.value.secondaryLabel.setText(fragment.getString(R.string.notify_high_temp) + " " + value + fragment.tempUnit);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        if (fragment.useCelsius) {
            value += 20;
        } else {
            // Example: progress 10 gives 78°F, and (78 − 32) × 5 / 9F = 25.55, which floors to 25.
            // The float divisor keeps the fraction until the floor.
            value += 68;
            // Fahrenheit to Celsius
            value = (int) Math.floor((value - 32) * 5 / 9F);
        }

        // currentValue must be non-null and either empty or a float string. An empty value always
        // sends. Otherwise nothing is sent when the new Celsius value equals the floor of the
        // current one, e.g. "25.5" and 25.
        if (currentValue.equals("") || value != Math.floor(Float.parseFloat(currentValue))) {
            String newValue = String.valueOf(value);
            // The request carries the device's registration id, firmware version and MAC address,
            // plus the threshold as a whole-number string.
            fragment.mqttWrapper.enqueuePacket(MqttRequest.setTempHiThresholdRequest(
                fragment.device.getDeviceData().getRegistrationId(),
                    fragment.device.getDeviceData().getFirmwareVersion(),
                    fragment.device.getDeviceData().getMacAddress(),
                    newValue
            ));
        }

    }
}
