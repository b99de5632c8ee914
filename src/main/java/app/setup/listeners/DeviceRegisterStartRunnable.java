/*
 * Starts MQTT handling for the registration fragment. It observes the MQTT status, then connects
 * if no connection exists or subscribes right away if already connected. Finally it installs a new
 * main handler and posts the first poll one second later.
 */
package app.setup.listeners;

import android.os.Handler;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.sdk.mqtt.MqttStatus;

public class DeviceRegisterStartRunnable implements Runnable {

    public final DeviceRegisterFragment fragment;

    public DeviceRegisterStartRunnable(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returns early if the fragment has no view or is detached, since getViewLifecycleOwner
        // would throw without a view.
        if (fragment.getView() == null || !fragment.isAdded()) {
            return;
        }
        fragment.mqttViewModel.getMqttStatus().observe(fragment.getViewLifecycleOwner(), fragment.mqttStatusObserver);
        if (!fragment.mqttViewModel.getMqttConnection().isConnectionExist()) {
            fragment.mqttViewModel.connect();
        } else {
            if (fragment.mqttViewModel.isMqttConnected() == MqttStatus.CONNECTED) {
                fragment.subscribeToTopics();
            }
        }
        // DeviceRegisterPollRunnable reads and clears this field, so it must be set before the
        // first poll is posted.
        fragment.mainHandler = new Handler();
        if (null != fragment.mainHandler) {
            fragment.mainHandler.postDelayed(new DeviceRegisterPollRunnable(fragment), 1000);
        }
    }
}
