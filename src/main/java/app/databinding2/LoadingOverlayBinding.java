/*
 * Abstract binding base for a loading overlay with a LottieAnimationView; its one bindable
 * variable, a LiveData<Boolean> loading flag, is set through setLoading in a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingOverlayBinding extends ViewDataBinding {
    public LoadingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView loadingAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    @Bindable
    public LiveData<Boolean> loading;
}
