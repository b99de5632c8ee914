/*
 * Builds Device objects by reflection from class names stored in app resources. createDevices
 * instantiates every class listed in R.array.baby_model_classes, and for type 1002 one more class
 * named by a string resource. findDevice maps a single model code to a class through a string
 * resource of the same name. Both methods honour the shared DeviceUtils2.excludedModels string,
 * and findDevice also records each code in DeviceUtils2.addedDevices.
 */
package app.device;

import android.content.Context;

import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceFactory {

    public static List<Device> createDevices(Context context, int type) {
        List<Device> devices = new ArrayList<>();
        String excludedModels = DeviceUtils2.excludedModels;

        String[] modelList;

        // Either branch reads the same array, so type only decides whether the extra device is
        // added after the loop.
        if (type == 1002) {
            modelList = context.getResources().getStringArray(R.array.baby_model_classes);
        } else {
            modelList = context.getResources().getStringArray(R.array.baby_model_classes);
        }

        for (String model : modelList) {
            try {
                // Each entry must name a class with an accessible no-argument constructor; an
                // entry that fails is printed and skipped, so the list can be shorter than the
                // array.
                Device d = (Device) Class.forName(model).newInstance();
                // excludedModels is a single String, so contains is a substring test: code "B2" is
                // dropped for "A1,B2" and also for "AB23". A null string excludes nothing.
                if(excludedModels==null || !excludedModels.contains(d.getDeviceModel(context))) devices.add(d);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (type == 1002) {
            String adapter = context.getResources().getString(R.string.hubble_device);
            try {
                devices.add((Device) Class.forName(adapter).newInstance());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return devices;
    }

    public static Device findDevice(Context context, String modelCode) {

        String excludedModels = DeviceUtils2.excludedModels;
        if(excludedModels!=null && excludedModels.contains(modelCode)){
            return null;
        }

        // The model code itself is the resource name; getIdentifier returns 0 when no such string
        // resource exists.
        int resId = context.getResources().getIdentifier("" + modelCode, "string",
                context.getPackageName());
        String model = null;

        if (resId != 0)
            model = context.getResources().getString(resId);

        if (model != null) {
            try {
                // The code is recorded before instantiation, so it stays in addedDevices even if
                // creation fails.
                if (!DeviceUtils2.addedDevices.contains(modelCode))
                    DeviceUtils2.addedDevices.add(modelCode);

                return (Device) Class.forName(model).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
