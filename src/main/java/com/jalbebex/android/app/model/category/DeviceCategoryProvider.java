package com.jalbebex.android.app.model.category;

import android.content.Context;

import app.setup.SetupDeviceItem;

import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device categories offered at the start of setup, made from the class names in
 * R.array.setup_category_classes in that order. A class that cannot be made is left out.
 */
public class DeviceCategoryProvider {

    public static List<SetupDeviceItem> getDeviceList(Context context) {
        List<SetupDeviceItem> items = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.setup_category_classes)) {
            try {
                items.add((SetupDeviceItem) Class.forName(name).newInstance());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return items;
    }
}
