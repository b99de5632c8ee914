/*
 * Data binding for a sign-up screen with a title label, a circular avatar image and a ViewPager.
 * Its bindable slots hold a pager adapter, the sign-up fragment, a LiveData of the register
 * response resource and a LiveData loading flag. Setters are declared for seven variables, but
 * only four have public fields in this class; the data model, item model and view model setters
 * have no matching field here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.account.login.SignUpPagerAdapter;
import app.ui.adapter.CountryCodeAdapter;
import app.callbacks.ActionHandler;

public abstract class SignUpBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as SignUpPagerAdapter even though the slot is named state model, and setStateModel takes
   * the same type.
   */
  @Bindable
  public SignUpPagerAdapter mStateModel;

  @Bindable
  public SignUpFragment mFragment;

  @Bindable
  public LiveData<Resource<RegisterResponse>> mRegisterStatus;

  /**
   * Held as LiveData rather than a plain Boolean, so the loading state can change without calling
   * setLoading again, as long as the binding has a lifecycle owner to observe it.
   */
  @Bindable
  public LiveData<Boolean> mLoading;

  public SignUpBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingView, AppCompatTextView titleLabel2,
      CircleImageView appCompatImageView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleLabel takes titleLabel2 and avatar the CircleImageView; the Lottie loadingView argument
    // is not assigned to any field.
    this.titleLabel = titleLabel2;
    this.avatar = appCompatImageView;
    this.pager = viewPager;
  }

  public abstract void setRegisterStatus(@Nullable LiveData<Resource<RegisterResponse>> registerStatus);

  public abstract void setStateModel(@Nullable SignUpPagerAdapter stateModel);

  public abstract void setDataModel(@Nullable CountryCodeAdapter dataModel);

  public abstract void setItemModel(@Nullable ActionHandler itemModel);

  public abstract void setFragment(@Nullable SignUpFragment fragment);

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
