/*
 * Turns pinch gestures into zoom on the stream view. Each scale step multiplies the stored scale,
 * clamps it, asks the view model to resize, and requests a relayout and redraw. The end of a pinch
 * logs an analytics event.
 */
package app.cameraview.listeners;

import android.view.ScaleGestureDetector;

import app.live.stream.session.SessionAttributes;
import app.logging.Logger;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {

  public final CameraViewFragment fragment;

  public PinchZoomListener(CameraViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    float scaleFactor = detector.getScaleFactor();
    String message = "scale factor:" + scaleFactor;
    Logger.Logger.debug(message);
    SessionAttributes sessionAttributes = fragment.streamViewModel.streamState;
    sessionAttributes.scaleX *= scaleFactor;
    // The scale is clamped to the range 1 to 3 after multiplying. For example, 2.5 × 1.4 = 3.5
    // becomes 3.0, and 1.2 × 0.5 = 0.6 becomes 1.0.
    sessionAttributes.scaleX = Math.max(1f, Math.min(sessionAttributes.scaleX, 3.0f));
    fragment.streamViewModel.resizeView(sessionAttributes.scaleX, false);
    fragment.binding.streamView.requestLayout();
    fragment.binding.streamView.invalidate();
    // Returning true tells the detector that the factor was consumed, so the next factor is
    // measured from this event.
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
    // Returning true lets the detector deliver onScale calls for this gesture.
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    CameraViewFragment.getAnalyticsLogger(fragment).logEvent("vf_zoom_click");
  }
}
