/*
 * Declares the views of a device list row: a name text, three icons and the root layout. It also
 * holds the host activity, a player state listener and a device as bindable values. Subclasses
 * supply the five abstract setters that turn those values into view updates.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.device.Device;

import app.live.stream.session.PlayerStateListener;

public abstract class DeviceListBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView batteryIcon;
    @NonNull
    public final ImageView signalIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    public Activity mHostActivity;
    @Bindable
    public PlayerStateListener mDeviceViewModel;
    @Bindable
    public Device mDevice;

    /**
     * Each view reference is set once here into a final field, so a binding stays attached to the
     * same views for its whole life. _localFieldCount is passed through to the parent unchanged.
     */
    public DeviceListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView nameText, ImageView statusIcon, ImageView batteryIcon, ImageView signalIcon,
                              RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.statusIcon = statusIcon;
        this.batteryIcon = batteryIcon;
        this.signalIcon = signalIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * setListAdapter and setSelectedIndex have no matching field in this class, so whatever they
     * keep lives in the implementing subclass.
     */
    public abstract void setHostActivity(@Nullable Activity hostActivity);

    public abstract void setListAdapter(@Nullable ArrayAdapter listAdapter);

    public abstract void setSelectedIndex(@Nullable MutableLiveData<Integer> selectedIndex);

    public abstract void setDeviceViewModel(@Nullable PlayerStateListener deviceViewModel);

    public abstract void setDevice(@Nullable Device device);
}
