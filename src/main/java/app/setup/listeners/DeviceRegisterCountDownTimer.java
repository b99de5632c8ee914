/*
 * Limits device registration to a fixed duration. On each tick where the whole seconds remaining
 * are a multiple of ten, it asks the fragment to start registration again. When time runs out, it
 * clears the fragment's timer reference and then either navigates to the success screen for
 * QR-code setup or shows setup errors.
 */
package app.setup.listeners;

import android.os.CountDownTimer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class DeviceRegisterCountDownTimer extends CountDownTimer {

    public final DeviceRegisterFragment fragment;

    public DeviceRegisterCountDownTimer(DeviceRegisterFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    public void onFinish() {
        a.c.a("Timer finished");
        // Cleared first so that code checking countDownTimer sees the timer as finished, such as
        // the retry in DeviceStatusCallback.
        fragment.countDownTimer = null;
        // On timeout, navigation to success happens only for QR-code setup. Any other setup mode,
        // or a missing device, ends in setup errors.
        if (fragment.setupViewModel.getDevice() != null && fragment.setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.QR_CODE) {
            NavDirections action = new ActionOnlyNavDirections(R.id.showDeviceRegisterSuccess);
            NavController controller = Navigation.findNavController(fragment.requireActivity(), androidx.navigation.ui.R.id.container);
            controller.navigate(action);
        } else {
            fragment.showSetupErrors();
        }
    }

    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        a.c.a("Timer elapsed : %d", seconds);
        // Integer division truncates, so 59,999 ms gives 59 s and no check, while 50,400 ms gives
        // 50 s and a check. With one-second ticks this fires about every ten seconds.
        if (seconds % 10 == 0) {
            a.c.a("Checking device register status");
            DeviceRegisterFragment.startDeviceRegistration(fragment);
        }
    }
}
