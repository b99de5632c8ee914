/*
 * Declares the abstract base for a device-info layout. It has four bindable variables (an enabled
 * flag, a device, a selected device and a DeviceActionListener named viewState) and five view
 * references, two of which are bindings of included layouts. Subclasses implement the setters and
 * the binding logic. The constructor only stores the view references and registers the two
 * included bindings with setContainedBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    public java.lang.Boolean enabled;
    @Nullable
    @Bindable
    public com.jalbebex.sdk.model.device.Device device;
    @Nullable
    @Bindable
    public com.jalbebex.sdk.model.device.Device selectedDevice;
    @Nullable
    @Bindable
    public app.account.settings.DeviceActionListener viewState;

    // views
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageButton button;
    @NonNull
    public final TextView hintText;
    /**
     * device_info and toolbar hold bindings of included layouts, not views, so their own views are
     * reached through those binding objects.
     */
    @NonNull
    public final VisibleTextBinding device_info;
    @NonNull
    public final ImageOverlayBinding toolbar;

    public DeviceInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView title,
            AppCompatImageButton button,
            TextView hintText,
            VisibleTextBinding bindingDeviceInfo,
            ImageOverlayBinding bindingToolbar,
            View divider2
            ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.button = button;
        this.hintText = hintText;
        this.device_info = bindingDeviceInfo;
        // Each included binding is registered as contained immediately after its field is
        // assigned, so the reference passed to setContainedBinding is the stored one.
        setContainedBinding(this.device_info);
        this.toolbar = bindingToolbar;
        setContainedBinding(this.toolbar);
    }

    /**
     * This is the only getter among the variables. It returns the field as last set, which may be
     * null.
     */
    @Nullable
    public com.jalbebex.sdk.model.device.Device getDevice() {return device;}

    public abstract void setViewState(@Nullable app.account.settings.DeviceActionListener viewState);
    public abstract void setDevice(@Nullable com.jalbebex.sdk.model.device.Device device);
    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);
    public abstract void setSelectedDevice(@Nullable com.jalbebex.sdk.model.device.Device selectedDevice);

}
