package app.cameraview;

import android.content.Context;

import com.jalbebex.sdk.model.device.Device;

import java.util.LinkedHashMap;

import t.a.a;

/**
 * Helpers of the live view for a camera.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    /** Marks the start of a tracked live-view action in the log. */
    public static void initTracking() {
        a.c.a("live view tracking", new Object[0]);
    }

    /** Marks the start of a plan check in the log. */
    public static void prepare() {
        a.c.a("live view plan check", new Object[0]);
    }

    /**
     * The bitrates the camera model offers, label to value in the model's order, e.g.
     * "500 kbps" to "500".
     */
    public static LinkedHashMap<String, String> getBitrateOptions(Context context, Device device) {
        LinkedHashMap<String, String> options = new LinkedHashMap<>();
        if (context == null || device == null) {
            return options;
        }
        String[] values = device.getBitrateIntervalValues(context);
        if (values != null) {
            for (String value : values) {
                options.put(value + " kbps", value);
            }
        }
        return options;
    }
}
