/*
 * Setup menu entry for the monitoring camera category. It supplies a selector drawable and a name
 * from resources and asks for its text on the left. On click, it moves the navigation graph in the
 * activity's container view to the device list, passing 1002.
 */
package com.jalbebex.android.app.model.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.navigation.Navigation;

import app.setup.listeners.DeviceDiscoverDirections;
import app.setup.SetupDeviceItem;

import com.hubbleconnected.hubbleready.R;

public class Baby extends SetupDeviceItem {

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        int sdk_ver = Build.VERSION.SDK_INT;
        return context.getDrawable(R.drawable.baby_camera_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.monitoring_camera);
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        // Navigation.findNavController throws IllegalStateException when no NavController is
        // attached to the container view, so this works only in an activity hosting that graph.
        Navigation.findNavController(activity, R.id.container).navigate(DeviceDiscoverDirections.showDeviceList(1002));
    }

    @Override
    public boolean isTextLeft() {
        return true;
    }
}
