/*
 * Posts each network-type change to the fragment's main-thread executor as a
 * CameraPositionRunnable. The fragment's reaction therefore runs on the main thread, whatever
 * thread reported the change.
 */
package app.cameraview.listeners;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.cameraview.CameraPositionRunnable;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class CameraNetworkChangeListener implements NetworkStatusReceiver.NetworkChangeListener {

    public final CameraViewFragment fragment;

    public CameraNetworkChangeListener(CameraViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChange(int networkType) {
        fragment.executorProvider.mainThread().execute(new CameraPositionRunnable(fragment, networkType));
    }
}
