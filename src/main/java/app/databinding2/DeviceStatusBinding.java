/*
 * Declares an abstract binding for a device status row, made of a title, a status icon, a status
 * text and an action icon. It also holds bindable fields for the host activity, the device, the
 * view model and two LiveData booleans, connectedState and scanning. Concrete subclasses implement
 * the setters. Two of those setters take a count LiveData and an adapter, which are not held in
 * fields here.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.live.stream.session.PlayerStateListener;

import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceStatusBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;
    /**
     * The bindable fields are public and not final, so binding code outside this class can replace
     * them at any time.
     */
    @Bindable
    public Activity hostActivity;
    @Bindable
    public Device device;
    @Bindable
    public PlayerStateListener viewModel;

    @Bindable
    public LiveData<Boolean> connectedState;
    @Bindable
    public LiveData<Boolean> scanning;

    @NonNull
    public final TextView titleText;

    /**
     * The field statusIcon is assigned from the third argument, statusIcon1. The first ImageView
     * argument is not kept in any field, so callers must pass the status icon in the third
     * position.
     */
    public DeviceStatusBinding(Object bindingComponent, View root_, int localFieldCount, ImageView statusIcon, TextView titleText, ImageView statusIcon1, TextView statusText, ImageView actionIcon) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.statusIcon = statusIcon1;
        this.statusText = statusText;
        this.actionIcon = actionIcon;
    }

    /**
     * These setters accept null values, so an implementation has to cope with an absent count,
     * view model, state, adapter, activity or device.
     */
    public abstract void setCountData(@Nullable MutableLiveData<Integer> countData);

    public abstract void setViewModel(@Nullable PlayerStateListener viewModel);

    public abstract void setConnectedState(@Nullable LiveData<Boolean> connectedState);

    public abstract void setScanning(@Nullable LiveData<Boolean> scanning);

    public abstract void setAdapter(@Nullable ArrayAdapter adapter);

    public abstract void setActivity(@Nullable Activity activity);

    public abstract void setDevice(@Nullable Device device);
}
