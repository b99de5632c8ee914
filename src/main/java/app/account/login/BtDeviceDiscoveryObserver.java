/*
 * Watches a Resource stream and sends the discovery screen on to the main activity through the
 * fragment's static runOpenMainActivity. This happens when the status is SUCCESS with non-null
 * data, or when it is ERROR.
 */
package app.account.login;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class BtDeviceDiscoveryObserver implements Observer<Resource<?>> {

    public final BtDeviceDiscoveryFragment fragment;

    public BtDeviceDiscoveryObserver(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<?> resource) {
        // SUCCESS with null data, and any other status, leave the screen where it is.
        if (resource.status == Status.SUCCESS && resource.data != null) {
            BtDeviceDiscoveryFragment.runOpenMainActivity(fragment);
        } else if (resource.status == Status.ERROR) {
            BtDeviceDiscoveryFragment.runOpenMainActivity(fragment);
        }
    }
}
