/*
 * A countdown timer that increments the fragment's elapsed-second count on each tick. When it
 * finishes, it stops the timer and ends the stream through the fragment, but only if the fragment
 * is neither streaming nor unavailable.
 */
package app.cameraview.listeners;

import android.os.CountDownTimer;

import app.logging.Logger;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class StreamCountdownTimer extends CountDownTimer {

  public final CameraViewFragment fragment;

  public StreamCountdownTimer(CameraViewFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The count goes up by one per tick whatever the interval, so it matches real seconds only
    // when the tick interval is 1000 ms.
    fragment.elapsedSeconds += 1;
    long millis = millisUntilFinished/1000;
    String message = "CountDownTimer = " + "" + String.format("%02d", millis);
    Logger.Logger.debug(message);
  }

  @Override
  public void onFinish() {
    Logger.Logger.debug("counter onFinish..isStreaming:" + fragment.streaming + " isOffline:" + fragment.unavailable.getValue());
    // If the stream started or the fragment went unavailable before the countdown finished,
    // nothing happens here apart from the log line.
    if (!fragment.streaming && !fragment.unavailable.getValue()) {
      Logger.Logger.debug("show error");
      fragment.stopStreamTimer();
      fragment.onStreamEnded();
    }
  }
}
