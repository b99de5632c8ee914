/*
 * Routes touches on the camera view to the fragment's detectors. Events with more than one pointer
 * go to the scale detector, and single-pointer events go to the gesture detector.
 */
package app.cameraview.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.logging.Logger;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class CameraTouchListener implements View.OnTouchListener {

  public final CameraViewFragment fragment;

  public CameraTouchListener(CameraViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    String message = "on Touch.." + motionEvent.getPointerCount() + motionEvent.getX() + " " + motionEvent.getRawX();
    Logger.Logger.debug(message);
    fragment.streamViewModel.streamState.bitrate = Math.round(motionEvent.getRawX());
    fragment.streamViewModel.streamState.frameRate = Math.round(motionEvent.getRawY());
    if (motionEvent.getPointerCount() > 1) {
      Logger.Logger.debug("scale detector touch");
      fragment.scaleDetector.onTouchEvent(motionEvent);
    } else {
      Logger.Logger.debug("gesture touch");
      fragment.gestureDetector.onTouchEvent(motionEvent);
    }
    // The listener always consumes the event, so the view's own onTouchEvent is not called for any
    // touch that reaches this listener.
    return true;
  }
}
