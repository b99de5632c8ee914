/*
 * When run, asks the stream view model for a new snapshot, but skips it once the fragment is no
 * longer added.
 */
package app.cameraview.listeners;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class DelayedRefreshRunnable implements Runnable {

  public final CameraViewFragment fragment;

  public DelayedRefreshRunnable(CameraViewFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    if (fragment.isAdded()) fragment.streamViewModel.updateSnapshot();
  }
}
