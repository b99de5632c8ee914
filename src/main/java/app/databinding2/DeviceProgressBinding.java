/*
 * Declares the bound state of a device progress card. It keeps the card, its text and its icon,
 * and has abstract setters for a Device, a DeviceCallback model and two float amounts, total and
 * progress.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setup.listeners.DeviceCallback;

import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceProgressBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Unlike the other bindables these are primitive floats. They start at 0 before any setter
     * runs, and setProgress and setTotal accept no null.
     */
    @Bindable
    public float mTotal;
    @Bindable
    public float mProgress;
    @Bindable
    public DeviceCallback mDataModel;
    @Bindable
    public Device mDevice;

    public DeviceProgressBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatTextView textView, AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.textView = textView;
        this.iconView = iconView;
    }

    public abstract void setProgress(float progress);

    public abstract void setDataModel(@Nullable DeviceCallback dataModel);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setTotal(float total);
}
