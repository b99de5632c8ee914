package app.setup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An entry in the device setup flow, describing a device type that can be set up.
 */
public abstract class SetupDeviceItem {

    /**
     * Text to be shown to users for the device type that needs to be set up
     */
    public abstract String getSetupDeviceName(Context context);

    /**
     * Image to be shown to users for the device type that needs to be set up
     */
    public abstract Drawable getSetupDeviceImage(Context context);

    /**
     * Flag for laying out the device name text on the left.
     *
     * @return Boolean representing flag
     */
    public abstract boolean isTextLeft();

    /**
     * Called when the user picks this device category.
     */
    public abstract void onDeviceCategoryClick(Activity view);

}
