/*
 * Holds the views of a Wi-Fi selection screen: two cards, a connection-check label, an image
 * button, a password input, a RecyclerView, a loading animation, a toolbar and a title. The
 * bindables are the fragment, a DiscoverViewModel, two LiveData<Boolean> flags for loading and
 * scanning, and a RemoteDeviceAdapter kept in a field named wifiState. The constructor keeps ten
 * views and drops textView through textView6, the guideline and passwordInputLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.setup.listeners.DiscoverViewModel;
import app.ui.adapter.RemoteDeviceAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;

public abstract class WifiChooseBinding extends ViewDataBinding {
	@Bindable
	public WifiChooseFragment fragment;
	@Bindable
	public DiscoverViewModel viewModel;
	/**
	 * loadingState and scanning share the LiveData<Boolean> type, so setLoadingState and
	 * setScanning can be swapped without a compile error.
	 */
	@Bindable
	public LiveData<Boolean> loadingState;
	@Bindable
	public LiveData<Boolean> scanning;
	/**
	 * The field holds a RemoteDeviceAdapter, not a state value, and setWifiState takes the same
	 * type.
	 */
	@Bindable
	public RemoteDeviceAdapter wifiState;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final CardView cardView2;
	@NonNull
	public final AppCompatTextView checkConnText;
	@NonNull
	public final ImageButton imageButton;
	@NonNull
	public final TextInputEditText passwordInput;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final LottieAnimationView loadingAnimation;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView title;
	@NonNull
	public final AppCompatTextView textView7;
	/**
	 * passwordInputLayout is not stored, so only the inner passwordInput is reachable as a field.
	 * textView7 is the only numbered label kept.
	 */
	public WifiChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CardView cardView2, AppCompatTextView checkConnText, ImageButton imageButton, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, Guideline guideline, AppCompatTextView textView4, TextInputEditText passwordInput, RecyclerView recyclerView, LottieAnimationView loadingAnimation, AppCompatTextView textView5, Toolbar toolbar, AppCompatTextView textView6, TextView title, TextInputLayout passwordInputLayout, AppCompatTextView textView7) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.cardView2 = cardView2;
		this.checkConnText = checkConnText;
		this.imageButton = imageButton;
		this.passwordInput = passwordInput;
		this.recyclerView = recyclerView;
		this.loadingAnimation = loadingAnimation;
		this.toolbar = toolbar;
		this.title = title;
		this.textView7 = textView7;
	}

	public abstract void setLoadingState(@Nullable LiveData<Boolean> s);

	public abstract void setViewModel(@Nullable DiscoverViewModel vm);

	public abstract void setWifiState(@Nullable RemoteDeviceAdapter s);

	public abstract void setFragment(@Nullable WifiChooseFragment c);

	public abstract void setScanning(@Nullable LiveData<Boolean> s);
}
