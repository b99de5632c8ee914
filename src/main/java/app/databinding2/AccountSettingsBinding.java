/*
 * Holds the views and bindable variables of an account settings screen on top of AndroidX
 * ViewDataBinding. The constructor receives every view in a fixed positional order and forwards
 * the binding component, root and local field count to ViewDataBinding. It keeps only a subset of
 * those views as public final fields. The bindable fields are never assigned in this class. The
 * abstract setters are how a caller supplies the view model, fragment, LiveData status and display
 * values, with the bodies coming from a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.settings.AccountSettingsListener;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.EventsListListener;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AccountSettingsBinding extends ViewDataBinding {
	/**
	 * Bindable variables start null and nothing in this class writes them, so they hold a value
	 * only once a setter or a caller assigns one.
	 */
	@Bindable
	public AccountSettingsViewModel viewModel;
	@Bindable
	public AccountSettingsFragment fragment;
	@Bindable
	public EventsListListener accountInfo;
	@Bindable
	public String userName;
	/**
	 * Held as LiveData rather than a plain Resource, so a new Status can be posted to the same
	 * object without calling setStatus again.
	 */
	@Bindable
	public LiveData<Resource<Status>> status;
	/**
	 * Boxed Boolean, like showError and enabled, so null is possible besides true and false, and
	 * readers must check for null before unboxing.
	 */
	@Bindable
	public Boolean showProgress;
	@Bindable
	public Boolean showError;
	@Bindable
	public String titleText;
	@Bindable
	public Boolean enabled;
	@NonNull
	public final AppCompatTextView textView;
	@NonNull
	public final CircleImageView titleImage;
	@NonNull
	public final AppCompatTextView textView2;
	@NonNull
	public final AppCompatTextView textView3;
	@NonNull
	public final AppCompatTextView textView4;
	@NonNull
	public final AppCompatTextView textView5;
	@NonNull
	public final AppCompatTextView textView6;
	@NonNull
	public final AppCompatTextView textView7;
	@NonNull
	public final View divider4;
	@NonNull
	public final AppCompatImageView iconImage2;
	@NonNull
	public final AppCompatTextView textView8;
	@NonNull
	public final AppCompatTextView textView9;
	@NonNull
	public final ImageView imageView2;
	@NonNull
	public final AppCompatTextView textView10;
	@NonNull
	public final ImageView imageView3;
	@NonNull
	public final AppCompatTextView textView11;
	@NonNull
	public final AppCompatTextView textView12;
	@NonNull
	public final AppCompatTextView textView13;
	@NonNull
	public final AppCompatTextView textView14;
	@NonNull
	public final AppCompatTextView textView15;
	@NonNull
	public final AppCompatTextView textView17;
	@NonNull
	public final AppCompatTextView textView18;
	@NonNull
	public final SwitchCompat lyDownloadTile;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ImageView imageView4;
	/**
	 * Arguments are positional and most share the AppCompatTextView or View type, so a swapped
	 * pair compiles silently. These are accepted but not stored: iconImage, iconImage3, imageView,
	 * textView16, and every divider except divider4.
	 */
	public AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, AppCompatImageView iconImage, CircleImageView titleImage, AppCompatTextView textView2, View divider, View divider2, AppCompatTextView textView3, AppCompatTextView textView4, View divider3, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, View divider4, ImageView imageView, AppCompatImageView iconImage2, View divider5, AppCompatTextView textView8, AppCompatTextView textView9, View divider6, ImageView imageView2, View divider7, AppCompatTextView textView10, ImageView imageView3, View divider8, View divider9, AppCompatTextView textView11, View divider10, AppCompatTextView textView12, AppCompatTextView textView13, View divider11, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, View divider12, View divider13, View divider14, AppCompatTextView textView17, View divider15, AppCompatTextView textView18, SwitchCompat lyDownloadTile, Toolbar toolbar, AppCompatImageView iconImage3, ImageView imageView4) {
		// Java requires this call first; it hands the root view and local field count to
		// ViewDataBinding before any field here is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.titleImage = titleImage;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.divider4 = divider4;
		this.iconImage2 = iconImage2;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.imageView2 = imageView2;
		this.textView10 = textView10;
		this.imageView3 = imageView3;
		this.textView11 = textView11;
		this.textView12 = textView12;
		this.textView13 = textView13;
		this.textView14 = textView14;
		this.textView15 = textView15;
		this.textView17 = textView17;
		this.textView18 = textView18;
		this.lyDownloadTile = lyDownloadTile;
		this.toolbar = toolbar;
		this.imageView4 = imageView4;
	}

	/**
	 * Every setter here is abstract and accepts null per its annotation, so each call runs the
	 * concrete subclass's body.
	 */
	public abstract void setStatus(@Nullable LiveData<Resource<Status>> st);

	/**
	 * No field in this class has the AccountSettingsListener type, so this class itself keeps
	 * nothing from the argument.
	 */
	public abstract void setAccountStatus(@Nullable AccountSettingsListener sl);

	public abstract void setAccountInfo(@Nullable EventsListListener ml);

	public abstract void setViewModel(@Nullable AccountSettingsViewModel vm);

	public abstract void setFragment(@Nullable AccountSettingsFragment f);

	public abstract void setShowProgress(@Nullable Boolean b);

	public abstract void setUserName(@Nullable String s);

	public abstract void setShowError(@Nullable Boolean s);

	public abstract void setTitleText(@Nullable String s);
}
