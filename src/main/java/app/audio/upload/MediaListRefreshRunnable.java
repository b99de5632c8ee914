/*
 * When run, hands the activity's current device to each of its three fragments, skipping any that
 * are null. The lullaby fragment receives it through setDevice, which ignores a null device, and
 * the other two through bindDevice.
 */
package app.audio.upload;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;

/**
 * runnable that passes the activity's current device to its fragments
 */

public class MediaListRefreshRunnable implements Runnable {
    public final MediaListActivity activity;


    public MediaListRefreshRunnable(MediaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.lullabyFragment != null) {
            activity.lullabyFragment.setDevice(activity.device);
        }

        if (activity.audioBookFragment != null) {
            activity.audioBookFragment.bindDevice(activity.device);
        }

        if (activity.recordingFragment != null) {
            activity.recordingFragment.bindDevice(activity.device);
        }
    }
}
