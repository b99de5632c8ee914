/*
 * Holds the single view of a loading-state layout, a Lottie animation, next to a bindable Resource
 * variable, and leaves the binding logic to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.vo.Resource;

/**
 * Base for the loading_state layout: a loading animation shown from the state of a Resource.
 */
public abstract class LoadingStateBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingView;
    @Bindable
    public Resource resource;

    public LoadingStateBinding(Object bindingComponent, View root, int localFieldCount,
                               LottieAnimationView loadingView) {
        super(bindingComponent, root, localFieldCount);
        // loadingView is final and assigned only here, so a subclass must pass the inflated
        // animation view through this constructor.
        this.loadingView = loadingView;
    }

    /**
     * Abstract, so how the resource is stored and turned into visible animation state is decided
     * by each subclass.
     */
    public abstract void setResource(@Nullable Resource resource);
}
