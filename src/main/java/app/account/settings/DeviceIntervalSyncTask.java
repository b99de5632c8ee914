/*
 * Runnable that looks up each device's subscription plan and saves per-device video_analytics and
 * smart_zone flags. If any device's registration ID is missing from registeredDevices, it enqueues
 * a forced device sync on the background job service. It then records the sync time. It returns at
 * once when the fragment is not attached.
 */
package app.account.settings;

import android.content.Intent;

import app.subscription.dao.ZoneDao;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.HashMap;
import java.util.List;

public class DeviceIntervalSyncTask implements Runnable {

    public final List devices;
    public final HashMap registeredDevices;
    public final DevicesFragment fragment;

    public DeviceIntervalSyncTask(DevicesFragment fragment, List devices, HashMap registeredDevices) {
        this.fragment = fragment;
        this.devices = devices;
        this.registeredDevices = registeredDevices;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) return;
        boolean needPull = false;
        for (Device device : (List<Device>) devices) {
            // fragment.appHelper is cast to ZoneDao for the plan lookup; a device whose plan is
            // not found keeps whatever flags were stored before.
            SubscriptionPlanInfo info = ((ZoneDao) fragment.appHelper).findByPlanId(device.getDeviceData().getPlanId());
            if (info != null) {
                boolean isVA = info.isIsVideoAnalytics();
                fragment.deviceIntervalManager.saveBoolean(device.getDeviceData().getRegistrationId(), "video_analytics", isVA);
                fragment.deviceIntervalManager.saveBoolean(device.getDeviceData().getRegistrationId(), "smart_zone", info.isIsEvriVo());
            }
            // Once one unregistered device is found, needPull stays true for the rest of the loop;
            // a null registeredDevices map never triggers a pull.
            if (!needPull && registeredDevices != null) {
                needPull = !registeredDevices.containsKey(device.getDeviceData().getRegistrationId());
            }
        }
        // isAdded is checked again because requireContext throws when the fragment is no longer
        // attached to a context.
        if (needPull && fragment.isAdded()) {
            Intent intent = new Intent(fragment.requireContext(), BackgroundJobIntentService.class);
            intent.setAction(BackgroundJobIntentService.ACTION_SYNC_DEVICES);
            intent.putExtra(BackgroundJobIntentService.EXTRA_FORCE_SYNC, true);
            BackgroundJobIntentService.enqueueWork(fragment.requireContext(), intent);
        }
        // The timestamp is saved whether or not a sync was enqueued.
        fragment.appSharedPrefUtil.saveLong("device_interval_sync_time", System.currentTimeMillis());
    }
}
