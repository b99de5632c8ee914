/*
 * Binds a login layout to a LoginViewModel, a LoginFragment and two LiveData resources, pushing
 * their values into views and sending edits and clicks back. Setters and LiveData callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and updates only the views whose masks they hit. Username and password flow both ways:
 * executeBindings writes the view model's strings into the inputs, and two inverse listeners copy
 * typed text back. Four buttons share one callback, onClick2, which routes by source id to the
 * fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.hubbleconnected.hubbleready.R;

import app.account.login.LoginViewModel;
import app.callbacks.UserNameWatcher;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

public class LoginBinding extends LoginBindingBase implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares 15 binding slots; slots 9 and 10 of the root layout (index 0) are two
        // inclusions of loading_state, which mapBindings turns into LoadingStateBinding objects.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_state"},
            new int[] {9, 10},
            new int[] {R.layout.loading_state,
                R.layout.loading_state});
        // Views located by id rather than by binding tag, placed in slots 11 to 14 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.animation_view, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }
    // views
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final LoadingStateBinding mboundView10;
    @Nullable
    public final LoadingStateBinding mboundView9;
    // Inverse Binding Event Handlers
    public InverseBindingListener mEmailListener = new InverseBindingListener() {
        // Fired by the text watcher that executeBindings installs on usernameInput; copies the
        // current text into viewModel.setUsername, and drops the edit when no view model is set.
        // mViewModel is read once into a local so a concurrent setViewModel cannot swap it between
        // the null check and the call.
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            //         is viewModel.setUsername(((String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(usernameInput);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelEmailJavaLangObjectNull = (viewModel != null);
            if (viewModelEmailJavaLangObjectNull) {

                viewModel.setUsername(((String) (callbackArg0)));
            }
        }
    };
    public InverseBindingListener mPasswordListener = new InverseBindingListener() {
        // Same path as the username listener, for passwordInput and viewModel.setPassword; with no
        // view model the typed password is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword(((String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((String) (callbackArg0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 15-slot array with the tagged views, the views listed in
     * sViewsWithIds and the bindings listed in sIncludes, then hands it to the private
     * constructor.
     */
    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the count of observable slots this binding registers: 0 for
        // viewModel.stayLoggedIn, 1 for sessionInfo, 2 for loginStatus, matching the cases in
        // onFieldChange. The array indices pick each typed view out of the mapped slots.
        super(bindingComponent, root, 3
                , (LottieAnimationView) bindings[12], (View) bindings[14], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (Toolbar) bindings[11], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (View) bindings[13]
        );
        // Clears the binding tag that mapBindings used to find each tagged view; the views found
        // by id in slots 11 to 14 carry no such tag and are left alone.
        this.signUpButton.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.knowMoreButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (LoadingStateBinding) bindings[9];
        // Registers the included binding as a child of this one, tying it to this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (LoadingStateBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.usernameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickListener(this, 2);
        // Each ClickListener calls onClick2 with its source id: 1 forgot password, 2 login, 3 sign
        // up, 4 know more, matching the setOnClickListener calls in executeBindings.
        mClickListener4 = new ClickListener(this, 4);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener1 = new ClickListener(this, 1);
        // Runs after all field initializers, replacing the all-ones starting value of mDirtyFlags
        // with the full-rebind bit 0x20 so the first executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, while an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onStayLoggedInChanged(fieldId);
            case 1 :
                return onSessionChanged(fieldId);
            case 2 :
                return onLoginStatusChanged(fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    public final boolean onStayLoggedInChanged(int fieldId) {
        // Any fieldId other than 0 is ignored, so only a whole-value change sets bit 0x1; the two
        // handlers below follow the same rule for 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSessionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable LoginFragment Fragment) {
        // Bit 0x8 enters no mask in executeBindings, because no view shows the fragment; the click
        // callbacks read mFragment when they fire, so a new fragment takes effect on the next
        // click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged uses the same variable id that setVariable matches to route to
        // this setter.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> SessionInfo) {
        // Moves observation of slot 1 from the old LiveData to this one (null just stops
        // observing), so later value changes reach onSessionChanged and set 0x2.
        updateLiveDataRegistration(1, SessionInfo);
        this.mSessionInfo = SessionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setLoginStatus(@Nullable LiveData<Resource<Status>> LoginStatus) {
        // Same as setSessionInfo for slot 2, so loginStatus value changes set 0x4 through
        // onLoginStatusChanged.
        updateLiveDataRegistration(2, LoginStatus);
        this.mLoginStatus = LoginStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The view model itself is not observed; bit 0x10 makes executeBindings re-read its
        // stayLoggedIn LiveData and its username and password.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<UserSessionInfo>> sessionInfo = mSessionInfo;
        LiveData<Resource<Status>> loginStatus = mLoginStatus;
        LoginViewModel viewModel = mViewModel;
        String viewModelUsername = null;

        Resource<Status> loginStatusGetValue = null;
        LiveData<Boolean> viewModelStayLoggedIn = null;
        Resource<UserSessionInfo> sessionInfoGetValue = null;
        boolean viewModelStayLoggedInGetValueViewDataBindingSafeUnboxViewModelStayLoggedInGetValue = false;
        String viewModelPassword = null;

        // Each mask pairs a source bit with 0x20, the full-rebind bit from invalidateAll; 0x22
        // means sessionInfo changed or everything is being rebuilt.
        if ((dirtyFlags & 0x22L) != 0) {

                    // read sessionInfo != null ? sessionInfo.getValue() : null
                    sessionInfoGetValue = (sessionInfo != null) ? sessionInfo.getValue() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    // read loginStatus != null ? loginStatus.getValue() : null
                    loginStatusGetValue = (loginStatus != null) ? loginStatus.getValue() : null;
        }

        // 0x31 covers a stayLoggedIn value change (0x1), a new view model (0x10) or a full rebind
        // (0x20).
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stayLoggedIn
                    viewModelStayLoggedIn = viewModel.getStayLoggedIn();
                }
                // Re-registering slot 0 here follows the view model: a new view model's LiveData
                // replaces the old one, and a null view model passes null and stops observing.
                updateLiveDataRegistration(0, viewModelStayLoggedIn);

                        // read ViewDataBinding.safeUnbox(viewModel != null ? viewModel.stayLoggedIn.getValue() : null)
                        viewModelStayLoggedInGetValueViewDataBindingSafeUnboxViewModelStayLoggedInGetValue = ViewDataBinding.safeUnbox(viewModelStayLoggedIn != null ? viewModelStayLoggedIn.getValue() : null);

            // Username and password are re-read only for a new view model or a full rebind (mask
            // 0x30), not when only stayLoggedIn changed; edits typed by the user reach the view
            // model through the inverse listeners.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        // Wiring that runs only when 0x20 is set, after construction or invalidateAll: click
        // listeners, the inverse-binding text watchers, and the password and username validators
        // with their error strings.
        if ((dirtyFlags & 0x20L) != 0) {

            this.signUpButton.setOnClickListener(mClickListener3);
            this.forgotPasswordButton.setOnClickListener(mClickListener1);
            this.knowMoreButton.setOnClickListener(mClickListener4);
            this.loginButton.setOnClickListener(mClickListener2);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPasswordListener);
            ViewUtils.setPasswordWatcher(this.passwordLayout, this.passwordLayout.getResources().getString(R.string.password_error));
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, mEmailListener);
            String userNameError = this.usernameLayout.getResources().getString(R.string.user_name_login_error);
            String invalidUserName = this.usernameLayout.getResources().getString(R.string.invalid_user_name);
            // getEditText returns null when the layout holds no edit text; in that case no
            // username watcher is added.
            if (this.usernameLayout.getEditText() != null) {
                this.usernameLayout.getEditText().addTextChangedListener(new UserNameWatcher(this.usernameLayout, userNameError, invalidUserName));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Enabled only when stayLoggedIn holds true; a null view model, null LiveData or null
            // value unboxes to false. Example: a view model whose stayLoggedIn value is null gives
            // false, so the login button is disabled.
            this.loginButton.setEnabled(viewModelStayLoggedInGetValueViewDataBindingSafeUnboxViewModelStayLoggedInGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Passes the current Resource, possibly null, to the first included loading state;
            // loginStatus goes to the second one below.
            this.mboundView9.setResource(sessionInfoGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView10.setResource(loginStatusGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, so writing back a value the inverse listener just stored does not retrigger
            // the watcher in a loop.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsername);
        }
        // Runs the included bindings after their resources were set above, so they display this
        // pass's values.
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        LoginFragment fragment = mFragment;

        // sourceId is the id each ClickListener was built with; an id outside 1 to 4 does nothing,
        // and a null fragment drops the click.
        switch(sourceId) {
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openForgotPassword();
                }
                break;
            }
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.attemptLogin();
                }
                break;
            }
            case 3: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openSignUp();
                }
                break;
            }
            case 4: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openKnowMore();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stayLoggedIn
        flag 1 (0x2L): sessionInfo
        flag 2 (0x4L): loginStatus
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 is in every mask of executeBindings, so this one
                // bit forces every block to run, including the listener wiring.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so their next pass also redraws
        // everything.
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any dirty bit, or either included binding still has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (mboundView9.hasPendingBindings()) {
                return true;
            }
            if (mboundView10.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; an unknown id returns false and sets
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (111 == variableId) {
            setFragment((LoginFragment) variable);
        }
        else if (153 == variableId) {
            setSessionInfo((LiveData<Resource<UserSessionInfo>>) variable);
        }
        else if (19 == variableId) {
            setLoginStatus((LiveData<Resource<Status>>) variable);
        }
        else if (203 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings so their LiveData observation follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }
}
