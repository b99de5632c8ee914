/*
 * Listens to the low-temperature threshold slider of a SensorSettingsFragment. Dragging only
 * rewrites the label. Releasing converts the position to whole degrees Celsius and queues a
 * threshold request on the fragment's wrapper, unless it equals the high threshold given at
 * construction.
 */
package app.device.settings;

import android.widget.SeekBar;

import com.jalbebex.sdk.mqtt.MqttRequest;
import com.hubbleconnected.hubbleready.R;

public class TempLoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SensorSettingsFragment fragment;
    public final String HI_THRESHOLD;

    public TempLoSeekBarListener(SensorSettingsFragment fragment, String HI_THRESHOLD) {
        this.fragment = fragment;
        this.HI_THRESHOLD = HI_THRESHOLD;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        String temperature = "";
        if (fragment.useCelsius) {
            // Progress is offset by 10 in Celsius and by 50 in Fahrenheit, so position 0 shows 10
            // or 50.
            temperature = String.valueOf(i + 10);
        } else {
            temperature = String.valueOf(i + 50);
        }

        fragment.binding.value.quaternaryLabel.setText(fragment.getString(R.string.notify_low_temp) + " " + temperature + fragment.tempUnit);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int temp = seekBar.getProgress();

        if (fragment.useCelsius) {
            temp = temp + 10;
        } else {
            // Position 18 gives 68 °F, and the conversion below floors (68 - 32) * 5 / 9 to 20;
            // the value sent is in Celsius whichever unit is shown.
            temp = temp + 50;

            // Fahrenheit to Celsius
            temp = (int) Math.floor((float) (temp - 32) * 5 / 9);
        }

        // An empty HI_THRESHOLD skips the check. Otherwise it is parsed as a float and floored, so
        // "20.7" blocks a low threshold of 20 and no packet is sent.
        if (!HI_THRESHOLD.equals("")) {
            final int converted = (int) Math.floor(Float.parseFloat(HI_THRESHOLD));
            boolean sameTemp = (temp) == converted;

            if (sameTemp) {
                return;
            }
        }

        String number = String.valueOf(temp);

        fragment.mqttWrapper.enqueuePacket(MqttRequest.setTempLoThresholdRequest(fragment.device.getDeviceData().getRegistrationId(),
                fragment.device.getDeviceData().getFirmwareVersion(),
                fragment.device.getDeviceData().getMacAddress(), number));
    }
}
