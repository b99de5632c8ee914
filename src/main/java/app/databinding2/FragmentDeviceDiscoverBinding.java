package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_device_discover.xml. The layout holds the same views as the Bluetooth
 * discovery layout, so the views and variables are those of DeviceDiscoverBinding.
 */
public class FragmentDeviceDiscoverBinding extends DeviceDiscoverBinding {
    public FragmentDeviceDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
