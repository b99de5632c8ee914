/*
 * Abstract binding base for a layout with an image, a Lottie animation, a close image and a
 * container. It declares @Bindable fields for a progress LiveData and a PlayerActionListener and
 * leaves both setters to concrete subclasses.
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

import app.live.stream.session.PlayerActionListener;

public abstract class LottieStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView closeView;
    @Bindable
    public LiveData<Integer> mProgress;
    @Bindable
    public PlayerActionListener mAnimationData;

    /**
     * Views arrive in the order image, animation, container, close. _localFieldCount is forwarded
     * to ViewDataBinding as the number of observed fields.
     */
    public LottieStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LottieAnimationView lottieView, RelativeLayout container, ImageView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.container = container;
        this.closeView = closeView;
    }

    public abstract void setProgressData(@Nullable LiveData<Integer> ProgressData);

    public abstract void setAnimationViewModel(@Nullable PlayerActionListener AnimationViewModel);

}
