/*
 * Drives an account sign-up screen. The container and Google sign-in button are shown only while a
 * BaseLoginFragment is bound as viewModel. A bound Resource is forwarded into the included
 * loading_state binding. Four click listeners route through onClick2 to the account fragment or
 * the view model. Setters OR a bit into dirtyFlags under the lock: 0x1 viewModel, 0x4
 * accountFragment, 0x8 resource, 0x10 full invalidation. executeBindings takes and clears these
 * bits, updates the affected views and then runs the child binding's pending work on every pass.
 * The child is invalidated, queried for pending work and given the lifecycle owner together with
 * this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.SignInButton;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.account.login.BaseLoginFragment;
import app.databinding.listeners.ClickListener;

public class SignUpBinding2 extends AccountSignInBinding implements ClickListener.ClickCallback {
    private AccountFragment accountFragment;
    private Resource resource;
    private BaseLoginFragment viewModel;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The loading_state include sits inside the view in slot 0, the root layout, and its binding
    // is stored in slot 6.
    sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {6}, new int[] {R.layout.loading_state});
    // The remaining ids map unbound views to slots 7 to 12.
    sViewsWithIds.put(R.id.login_tv, 7);
    sViewsWithIds.put(R.id.view6, 8);
    sViewsWithIds.put(R.id.facebook_logo, 9);
    sViewsWithIds.put(R.id.signup_tv, 10);
    sViewsWithIds.put(R.id.view5, 11);
    sViewsWithIds.put(R.id.animation_view, 12);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final LoadingStateBinding loadingStateBinding;

  @Nullable
  public final View.OnClickListener logoClickListener;

  @Nullable
  public final View.OnClickListener titleClickListener;

  @Nullable
  public final View.OnClickListener subtitleClickListener;

  @Nullable
  public final View.OnClickListener containerClickListener;

  // property: viewModel, accountFragment, resource
  public long dirtyFlags = -1;

  public SignUpBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, slot 12 (the
    // animation view) comes first.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[12], (RelativeLayout) bindings[3],
        (ImageView) bindings[9], (SignInButton) bindings[2], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[7], (ImageView) bindings[1], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[10], (View) bindings[11], (View) bindings[8]);
    containerLayout.setTag(null);
    googleSignInButton.setTag(null);
    titleView.setTag(null);
    logoView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // The included layout's binding is registered as a child of this one.
    loadingStateBinding = (LoadingStateBinding) bindings[6];
    setContainedBinding(loadingStateBinding);
    subtitleView.setTag(null);
    setRootTag(root);
    // Each listener carries its own id, and onClick2 switches on it: 1 logo, 2 container, 3 title,
    // 4 subtitle.
    this.logoClickListener = new ClickListener(this, 1);
    this.titleClickListener = new ClickListener(this, 3);
    this.subtitleClickListener = new ClickListener(this, 4);
    this.containerClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Not an override. setVariable reaches it through id 235. Sets bit 0x1.
   */
  public void setViewModel(@Nullable BaseLoginFragment viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  public void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel) {
  }

  @Override
  public void setResource(@Nullable Resource resource) {
    this.resource = resource;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(303);
    super.requestRebind();
  }

  @Override
  public void setAccountFragment(@Nullable AccountFragment accountFragment) {
    this.accountFragment = accountFragment;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(343);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseLoginFragment viewModel = this.viewModel;
    // Stays null unless the resource bit or a full invalidation is set and the resource is
    // non-null.
    Resource boundResource = null;
    Resource resource = this.resource;
    boolean hasViewModel = false;

    // For example, setViewModel(null) leaves flags at 0x1. hasViewModel stays false, so the
    // container and the Google button are hidden.
    if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
      hasViewModel = true;
    }
    if ((dirtyFlags & 0x18L) != 0 && resource != null) {
      boundResource = resource;
    }
    // The listeners are final, so they are attached only on full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.containerLayout.setOnClickListener(containerClickListener);
      this.titleView.setOnClickListener(titleClickListener);
      this.logoView.setOnClickListener(logoClickListener);
      this.subtitleView.setOnClickListener(subtitleClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The container and the Google button are shown once viewModel is set, and hidden while it
      // is null.
      ViewUtils.setHidden(this.containerLayout, !hasViewModel);
      // Receives the button and the current viewModel, null included, on every pass where the
      // view-model bit or a full invalidation is set.
      BaseLoginFragment.bindGoogleSignIn(this.googleSignInButton, viewModel);
      ViewUtils.setHidden(this.googleSignInButton, !hasViewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null boundResource is passed on as well, so clearing the resource reaches the child.
      this.loadingStateBinding.setResource(boundResource);
    }
    // Runs outside any mask, so the child's own pending changes are applied within this binding's
    // pass even when none of this binding's bits were set.
    ViewDataBinding.executeBindingsOn(loadingStateBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (loadingStateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The child is invalidated too, so a full refresh covers the included layout.
      dirtyFlags = 0x10L;
    }
    loadingStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (235 == variableId) {
      setViewModel((BaseLoginFragment) variable);
    }
    else if (88 == variableId) {
      setSignUpViewModel((SignUpViewModel) variable);
    }
    else if (343 == variableId) {
      setAccountFragment((AccountFragment) variable);
    }
    else if (303 == variableId) {
      setResource((Resource) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Each case reads its field at click time. A null target, or an id outside 1 to 4, makes the
   * click do nothing. Id 2, the container, goes to the view model's startFacebookLogin; the others
   * go to the account fragment.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        AccountFragment accountFragment = this.accountFragment;
        boolean accountFragmentJavaLangObjectNull = false;

        accountFragmentJavaLangObjectNull = (accountFragment) != (null);
        if (accountFragmentJavaLangObjectNull) {
          accountFragment.onLogoClick();
        }
        break;
      }
      case 2: {
        BaseLoginFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.startFacebookLogin();
        }
        break;
      }
      case 3: {
        AccountFragment accountFragment = this.accountFragment;
        boolean accountFragmentJavaLangObjectNull = false;

        accountFragmentJavaLangObjectNull = (accountFragment) != (null);
        if (accountFragmentJavaLangObjectNull) {
          accountFragment.onTitleClick();
        }
        break;
      }
      case 4: {
        AccountFragment accountFragment = this.accountFragment;
        boolean accountFragmentJavaLangObjectNull = false;

        accountFragmentJavaLangObjectNull = (accountFragment) != (null);
        if (accountFragmentJavaLangObjectNull) {
          accountFragment.onSubtitleClick();
        }
        break;
      }
    }
  }
}
