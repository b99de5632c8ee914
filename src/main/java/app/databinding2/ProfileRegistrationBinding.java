/*
 * Binds a profile registration item. It keeps a name label, an avatar and an agreement checkbox
 * and drops the trailing view argument. The profile response and two nullable Boolean flags are
 * bindable through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileRegistrationBinding extends ViewDataBinding {
	@Bindable
	public ProfileRegistrationResponse profile;
	/**
	 * newsletterOptIn and selected are boxed, so each can be null as well as true or false.
	 */
	@Bindable
	public Boolean newsletterOptIn;
	@Bindable
	public Boolean selected;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final CircleImageView avatarImage;
	@NonNull
	public final CheckBox agreeCheckBox;
	public ProfileRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, CircleImageView avatarImage, CheckBox agreeCheckBox, View view) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nameText = nameText;
		this.avatarImage = avatarImage;
		this.agreeCheckBox = agreeCheckBox;
	}

	public abstract void setProfile(@Nullable ProfileRegistrationResponse profile);

	public abstract void setNewsletterOptIn(@Nullable Boolean optIn);

	public abstract void setSelected(@Nullable Boolean selected);

}
