/*
 * Base binding for a Lottie loading animation layout with one bindable boxed Boolean, loading,
 * whose setter is abstract.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    /**
     * Boxed, so a setter can receive null as distinct from false.
     */
    @Bindable
    public Boolean loading;

    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView loadingAnimationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLoading(@Nullable Boolean loading);
}
