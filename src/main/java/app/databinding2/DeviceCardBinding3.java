/*
 * Binds one device card that keeps only its CardView, with a Device and a DeviceCallback as
 * bindable values set through the abstract setters.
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

public abstract class DeviceCardBinding3 extends ViewDataBinding {
	@NonNull
	public final CardView cardView;

	@Bindable
	public DeviceCallback viewModel;

	@Bindable
	public Device device;

	/**
	 * deviceTitle, deviceSubTitle and deviceImage are accepted but not stored, so callers must
	 * look them up from the root view.
	 */
	public DeviceCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView deviceTitle, AppCompatTextView deviceSubTitle, AppCompatImageView deviceImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
	}

	public abstract void setViewModel(@Nullable DeviceCallback vm);

	public abstract void setDevice(@Nullable Device device);
}
