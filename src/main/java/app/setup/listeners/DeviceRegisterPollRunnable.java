/*
 * Polls once a second for an MQTT connection on the registration fragment. When a connection
 * exists, it subscribes to topics and drops the fragment's handler; otherwise it posts a fresh
 * copy of itself after 1000 ms.
 */
package app.setup.listeners;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public class DeviceRegisterPollRunnable implements Runnable {

    public final DeviceRegisterFragment fragment;

    public DeviceRegisterPollRunnable(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mqttViewModel.getMqttConnection().isConnectionExist()) {
            fragment.subscribeToTopics();
            fragment.mainHandler.removeCallbacksAndMessages(null);
            fragment.mainHandler = null;
        } else {
            // If mainHandler has already been nulled, polling stops here.
            if (null != fragment.mainHandler) {
                fragment.mainHandler.postDelayed(new DeviceRegisterPollRunnable(fragment), 1000);
            }
        }
    }
}
