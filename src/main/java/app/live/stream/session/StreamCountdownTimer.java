/*
 * Drives a stream tile's connection countdown. Each tick increments the fragment's elapsed counter
 * and logs the remaining time. When the countdown ends without streaming, it hides loading, shows
 * the online or offline view, tells the parent MultiViewFragment the stream is down and refreshes
 * the binding.
 */
package app.live.stream.session;

import android.os.CountDownTimer;
import android.view.View;

import b.c.a.a.a;

import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;

public class StreamCountdownTimer extends CountDownTimer {
    public final CameraStreamFragment fragment;

    public StreamCountdownTimer(CameraStreamFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long l) {
        // The counter counts ticks, so it equals seconds only when the interval is 1000 ms.
        fragment.elapsedSeconds++;
        // l is the remaining time in ms; integer division floors, so 2500 ms logs as "02".
        long seconds = l / 1000;
        t.a.a.c.a(a.b("CountDownTimer = ").append(String.format("%02d", seconds)).toString(), new Object[0]);
    }

    @Override
    public void onFinish() {
        t.a.a.c.a(a.b("counter onFinish..isStreaming:").append(fragment.streaming.getValue()).append("is online:")
                .append(fragment.deviceData.isIsAvailable()).toString(), new Object[0]);
        // Nothing happens if streaming began before the countdown ended.
        if (!fragment.streaming.getValue()) {
            t.a.a.c.a(a.a(fragment.deviceData, a.b("countdown completed for device:")), new Object[0]);
            fragment.hideLoading();

            // An available device gets the online view with the play button; an unavailable one
            // gets the offline view with loading left on. Either way, the parent is then told, by
            // registrationId, that the stream is not running.
            if (fragment.deviceData.isIsAvailable()) {
                fragment.offline.setValue(true);
                fragment.loadingState.setValue(false);
                fragment.playVisible.setValue(true);
                fragment.binding.onlineView.setVisibility(View.VISIBLE);
            } else {
                fragment.loadingState.setValue(true);
                fragment.offline.setValue(false);
                fragment.playVisible.setValue(false);
                fragment.binding.offlineView.setVisibility(View.VISIBLE);
            }

            ((MultiViewFragment) fragment.getParentFragment()).updateStreamStatus(fragment.registrationId, false);
            fragment.binding.invalidateAll();
        }
    }
}
