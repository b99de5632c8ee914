/*
 * Handles the result of a device status query during registration by branching on the numeric
 * status. Statuses 0, 1, 2, 4 and 5 schedule another registration attempt two seconds later while
 * the countdown timer is live. Status 3 reports success, and status 6 shows the unsupported-device
 * screen for two specific error codes. Any other status falls through with no action.
 */
package app.setup.listeners;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;

import s.b_2;
import s.d_2;
import s.u;

import t.a.a;

public class DeviceStatusCallback implements d_2<DeviceStatusResponse> {

    public final DeviceRegisterFragment fragment;

    public DeviceStatusCallback(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(b_2<DeviceStatusResponse> call, Throwable throwable) {
        // A null throwable gives an empty message instead of throwing.
        a.c.b("query device status failed:" + (throwable != null ? throwable.getMessage() : ""));
    }

    @Override
    public void onResponse(b_2<DeviceStatusResponse> call, u<DeviceStatusResponse> response) {
        // If response.b is null, nothing happens and no retry is scheduled.
        if (response.b != null) {
            switch (response.b.getDeviceStatus().getStatus()) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                    a.c.a("Device status : %s", "OnGoing.." + response.b.getDeviceStatus().getStatus());
                    // Retries only while the timer reference is set.
                    // DeviceRegisterCountDownTimer.onFinish nulls it, so the retries stop at
                    // timeout.
                    if (fragment.countDownTimer != null) {
                        fragment.handler.postDelayed(() -> DeviceRegisterFragment.startDeviceRegistration(fragment), 2000);
                    }
                    break;
                case 3:
                    a.c.a("Device status : %s", "Done");
                    DeviceRegisterFragment.onRegisterSuccess(fragment);
                    break;
                case 6:
                    a.c.a("Device status error:" + response.b.getDeviceStatus().getStatus());
                    String errorCode = response.b.getDeviceStatus().getErrorCode();
                    a.c.a("error code:" + errorCode);
                    // Other error codes under status 6 lead to no fragment call.
                    if ("002039".equals(errorCode) || "002040".equals(errorCode)) {
                        DeviceRegisterFragment.showUnsupportedDevice(fragment, errorCode);
                    }
                    break;
            }
        }
    }
}
