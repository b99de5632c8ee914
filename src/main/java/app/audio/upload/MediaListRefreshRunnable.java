package app.audio.upload;

import com.jalbebex.android.app.ui.medialist.MediaListActivity.Refresher;

/**
 * runnable that passes the activity's current device to its fragments
 */

public class MediaListRefreshRunnable implements Runnable {
    public final Refresher refresher;


    public MediaListRefreshRunnable(Refresher refresher) {
        this.refresher = refresher;
    }

    /**
     * Pushes the activity's current device into each fragment that exists. The lullaby fragment
     * ignores a null device.
     */
    @Override
    public void run() {
        if (refresher.activity.lullabyFragment != null) {
            refresher.activity.lullabyFragment.setDevice(refresher.activity.device);
        }

        if (refresher.activity.audioBookFragment != null) {
            refresher.activity.audioBookFragment.setDevice(refresher.activity.device);
        }

        if (refresher.activity.recordingFragment != null) {
            refresher.activity.recordingFragment.bindDevice(refresher.activity.device);
        }
    }
}
