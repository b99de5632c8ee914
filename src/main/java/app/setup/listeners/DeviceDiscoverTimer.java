/*
 * Countdown for device discovery on DeviceDiscoverFragment. Each tick passes the remaining whole
 * seconds to t.a.a.c.a. When time runs out with an empty device list, it swaps the scan animation
 * for the empty view and arms a retry.
 */
package app.setup.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

public class DeviceDiscoverTimer extends CountDownTimer {

    public final DeviceDiscoverFragment fragment;

    public DeviceDiscoverTimer(DeviceDiscoverFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 4500 ms gives 4.
        t.a.a.c.a("Timer elapsed : %d", new Object[]{millisUntilFinished / 1000});
    }

    @Override
    public void onFinish() {
        t.a.a.c.a("Timer finished", new Object[0]);
        // The fragment's adapter and binding are used only while the fragment is still added,
        // since the timer can finish after it is detached.
        if (this.fragment.isAdded()) {
            if (fragment.deviceListAdapter.getItemCount() == 0) {
                fragment.binding.value.scanAnimation.setVisibility(View.GONE);
                fragment.binding.value.emptyView.rootLayout.setVisibility(View.VISIBLE);
                // Retry: fetches a new temp token, empties the list, and puts the scan animation
                // back in place of the empty view.
                fragment.binding.value.emptyView.titleView.setOnClickListener(v -> {
                    fragment.fetchTempToken();
                    fragment.clearDeviceList();
                    fragment.binding.value.emptyView.rootLayout.setVisibility(View.GONE);
                    fragment.binding.value.scanAnimation.setVisibility(View.VISIBLE);
                    fragment.binding.value.emptyView.rootLayout.setOnClickListener(null);
                });

            }
        }
    }
}
