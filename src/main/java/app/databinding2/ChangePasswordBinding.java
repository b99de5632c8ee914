/*
 * Exposes the views of a password change form and two bindable references, the view model and the
 * fragment, on top of ViewDataBinding. The form views are three password inputs, two of their
 * layouts, a loading animation, a submit button and a toolbar. The abstract setters accept the
 * view model, the fragment and a LiveData holding the password change result.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.settings.AccountChangeViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;

public abstract class ChangePasswordBinding extends ViewDataBinding {
	/**
	 * Both bindable references start null and are meant to be set through setViewModel and
	 * setFragment.
	 */
	@Bindable
	public AccountChangeViewModel viewModel;
	@Bindable
	public ChangePasswordFragment fragment;
	@NonNull
	public final TextInputEditText confirmPassword;
	@NonNull
	public final TextInputLayout confirmPasswordLayout;
	@NonNull
	public final LottieAnimationView loadingAnimation;
	@NonNull
	public final TextInputEditText newPassword;
	@NonNull
	public final TextInputLayout newPasswordLayout;
	@NonNull
	public final TextInputEditText currentPassword;
	@NonNull
	public final AppCompatButton submit;
	@NonNull
	public final Toolbar toolbar;
	/**
	 * Positional arguments: the three TextInputEditText and the three TextInputLayout parameters
	 * can be swapped without a compile error. currentPasswordLayout is accepted but not stored, so
	 * only the confirm and new password layouts are reachable as fields.
	 */
	public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText confirmPassword, TextInputLayout confirmPasswordLayout, LottieAnimationView loadingAnimation, TextInputEditText newPassword, TextInputLayout newPasswordLayout, TextInputEditText currentPassword, TextInputLayout currentPasswordLayout, AppCompatButton submit, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmPassword = confirmPassword;
		this.confirmPasswordLayout = confirmPasswordLayout;
		this.loadingAnimation = loadingAnimation;
		this.newPassword = newPassword;
		this.newPasswordLayout = newPasswordLayout;
		this.currentPassword = currentPassword;
		this.submit = submit;
		this.toolbar = toolbar;
	}

	/**
	 * No field of this LiveData type is declared here, so this class itself keeps nothing from the
	 * argument.
	 */
	public abstract void setPasswordChangeResult(@Nullable LiveData<Resource<PasswordChangeResponse>> pc);

	public abstract void setViewModel(@Nullable AccountChangeViewModel vm);

	public abstract void setFragment(@Nullable ChangePasswordFragment f);
}
