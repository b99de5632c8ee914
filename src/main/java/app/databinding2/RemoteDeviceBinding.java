/*
 * Declares the abstract base for a remote-device layout. It has three bindable variables (a
 * RemoteDevice, a RemoteDeviceListener named viewModel and a loading flag) and references to the
 * animation view, icon and label. The constructor stores those three views, and subclasses
 * implement the setters and the binding itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RemoteDeviceBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    public com.jalbebex.sdk.discover.RemoteDevice remoteDevice;
    @Nullable
    @Bindable
    public app.setup.listeners.RemoteDeviceListener viewModel;
    /**
     * This is a boxed Boolean, so besides true and false it can also be null.
     */
    @Nullable
    @Bindable
    public java.lang.Boolean loading;

    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView label;

    public RemoteDeviceBinding(
            Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView
            , ImageView icon
            , AppCompatTextView label
            ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable app.setup.listeners.RemoteDeviceListener viewModel);
    public abstract void setRemoteDevice(@Nullable com.jalbebex.sdk.discover.RemoteDevice remoteDevice);
    public abstract void setLoading(@Nullable java.lang.Boolean loading);
}
