/*
 * Abstract binding base for a pan and tilt control layout. Five controls, pan left, pan right,
 * tilt up, tilt down and reset, each pair an ImageView with a LottieAnimationView inside a root
 * and a control RelativeLayout. The current mode arrives as LiveData of
 * StreamConstants$PAN_TILT_MODE and the target Device as a plain variable, each with an abstract
 * setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.sdk.model.device.Device;

public abstract class PanTiltControlBinding extends ViewDataBinding {

    @NonNull
    public final ImageView panLeftIcon;
    @NonNull
    public final LottieAnimationView panLeftAnimation;
    @NonNull
    public final ImageView panRightIcon;
    @NonNull
    public final LottieAnimationView panRightAnimation;
    @NonNull
    public final ImageView tiltUpIcon;
    @NonNull
    public final LottieAnimationView tiltUpAnimation;
    @NonNull
    public final ImageView tiltDownIcon;
    @NonNull
    public final LottieAnimationView tiltDownAnimation;

    @NonNull
    public final ImageView resetIcon;

    @NonNull
    public final LottieAnimationView resetAnimation;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout controlLayout;

    /**
     * Held as LiveData, so the mode can change after setPanTiltMode without another setter call.
     */
    @Bindable
    public LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode;

    @Bindable
    public Device device;


    /**
     * Argument order differs from field order: rootLayout comes first and controlLayout sits
     * between the tilt-down pair and the reset pair, so a caller passing views in field order
     * would mix them up.
     */
    public PanTiltControlBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, RelativeLayout rootLayout, ImageView panLeftIcon,
                                 LottieAnimationView panLeftAnimation,
                                 ImageView panRightIcon,
                                 LottieAnimationView panRightAnimation,
                                 ImageView tiltUpIcon,
                                 LottieAnimationView tiltUpAnimation,
                                 ImageView tiltDownIcon,
                                 LottieAnimationView tiltDownAnimation,
                                 RelativeLayout controlLayout,
                                 ImageView resetIcon,
                                 LottieAnimationView resetAnimation
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panLeftIcon = panLeftIcon;
        this.panLeftAnimation = panLeftAnimation;
        this.panRightIcon = panRightIcon;
        this.panRightAnimation = panRightAnimation;
        this.tiltUpIcon = tiltUpIcon;
        this.tiltUpAnimation = tiltUpAnimation;
        this.tiltDownIcon = tiltDownIcon;
        this.tiltDownAnimation = tiltDownAnimation;
        this.controlLayout = controlLayout;
        this.rootLayout = rootLayout;
        this.resetIcon = resetIcon;
        this.resetAnimation = resetAnimation;
    }

    /**
     * Accepts null, so a concrete binding has to handle a missing mode source.
     */
    public abstract void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode);

    public abstract void setDevice(@Nullable Device device);


}
