/*
 * Reuses BluetoothDiscoverFragment as it is and accepts StringCallback results without acting on
 * them.
 */
package com.jalbebex.android.app.ui.setup;

import app.setup.listeners.BluetoothDiscoverFragment;
import app.callbacks.StringCallback;

public class FlavorBasedBLESetupFragment extends BluetoothDiscoverFragment implements StringCallback {

    @Override
    public void onResult(String result) {
        // nothing to do in this flavor
    }
}
