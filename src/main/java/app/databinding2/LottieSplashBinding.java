/*
 * Binding for a splash screen with one bindable visible flag; the LottieAnimationView passed to
 * the constructor is not kept as a field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieSplashBinding extends ViewDataBinding {
	@Bindable
	public Boolean visible;
	public LottieSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView logoAnim) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setVisible(@Nullable Boolean v);

}
