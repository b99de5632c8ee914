/*
 * Setup menu entry for the cloud category. It shows the comfort_cloud name with its text not on
 * the left. On click, it navigates the container's navigation graph to the device list with
 * argument 1001, the same argument the Home entry passes.
 */
package com.jalbebex.android.app.model.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.navigation.Navigation;

import app.setup.listeners.DeviceDiscoverDirections;
import app.setup.SetupDeviceItem;

import com.hubbleconnected.hubbleready.R;

public class ComfortCloud extends SetupDeviceItem {

    @Override
    public Drawable getSetupDeviceImage(Context context) {
        // Shares its selector drawable with the Home entry, so only the name string tells the two
        // entries apart on screen.
        return context.getDrawable(R.drawable.home_camera_selector);
    }

    @Override
    public String getSetupDeviceName(Context context) {
        return context.getString(R.string.comfort_cloud);
    }

    @Override
    public boolean isTextLeft() {
        return false;
    }

    @Override
    public void onDeviceCategoryClick(Activity activity) {
        Navigation.findNavController(activity, R.id.container).navigate(DeviceDiscoverDirections.showDeviceList(1001));
    }
}
