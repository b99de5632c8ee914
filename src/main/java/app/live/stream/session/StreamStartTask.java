/*
 * Asks the fragment's stream view model to refresh its snapshot, skipping the call once the
 * fragment is no longer added.
 */
package app.live.stream.session;

public class StreamStartTask implements Runnable {
    public final CameraStreamFragment fragment;

    public StreamStartTask(CameraStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded())
            fragment.streamViewModel.updateSnapshot();
    }
}
