/*
 * Two-way binds an email field and a user-name field to a SignUpViewModel. A rebind caused by the
 * view model makes executeBindings copy the model's email, user name and focus listeners onto the
 * two inputs. A full rebind also installs text watchers, which push edits back through
 * mEmailListener and mUsernameListener and call clearEmailExists or clearUsernameExists via
 * onTextChange. The same full rebind passes the email warning to ViewUtils.setError and adds a
 * FieldValidatorWatcher to the user-name layout. setViewModel is the only setter here that stores
 * a value or marks a dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import app.callbacks.ViewUtils;
import app.callbacks.FieldValidatorWatcher;
import app.account.login.SignUpUserDetailsFragment;
import app.databinding.listeners.TextChangeListener;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.hubbleconnected.hubbleready.R;

public class SignUpBinding5 extends SignUpBinding4 implements TextChangeListener.TextChangeCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression, placed at slots 5 and 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_title, 5);
        sViewsWithIds.put(R.id.username_msg, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootView;
    // listeners
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback2;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener mEmailListener = new InverseBindingListener() {
        // Runs when firstInput's text changes. It reads the current text and passes it to setEmail
        // on the view model held at that moment, so a view model set later still receives edits;
        // with no view model the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) callbackArg0));
            }
        }
    };
    /**
     * Same as mEmailListener, but for secondInput and setUsername.
     */
    public InverseBindingListener mUsernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            //         is viewModel.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUsername(((java.lang.String) callbackArg0));
            }
        }
    };

    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 0x8, the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1;

    public SignUpBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots, indexes 0 to 6; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignUpBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, whose changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.firstInput.setTag(null);
        this.firstLayout.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.secondInput.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new TextChangeListener(this, 2);
        // Id 2 is attached to firstInput (email) and id 1 to secondInput (user name) in
        // executeBindings.
        mCallback1 = new TextChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes by framework-assigned variable id; any other id returns false and stores
            // nothing.
            if (94 == variableId) {
                setRegisterResult((LiveData<Resource<RegisterResponse>>) variable);
            }
            else if (88 == variableId) {
                setViewModel((SignUpViewModel) variable);
            }
            else if (242 == variableId) {
                setSignUpEvent((SignUpUserDetailsFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 joins the full-rebind bit 0x8 in the 0xa mask that refreshes both inputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSignUpEvent(@Nullable SignUpUserDetailsFragment SignUpEvent) {
    }
    @Override
    public void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> RegisterResult) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterResult(fieldId);
        }
        return false;
    }
    public final boolean onChangeRegisterResult(int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observed object changed; marking bit 0x1 and returning
            // true asks the framework for another binding pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener viewModelUsernameFocusListener = null;
        SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelUsername = null;
        android.view.View.OnFocusChangeListener viewModelEmailFocusListener = null;
        java.lang.String viewModelEmail = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null view model leaves all four values null, so both inputs get null text and
                // null focus listeners.
                if (viewModel != null) {
                    // read viewModel.usernameFocusListener
                    viewModelUsernameFocusListener = viewModel.usernameFocusListener;
                    // read viewModel.emailFocusListener
                    viewModelEmailFocusListener = viewModel.emailFocusListener;
                    // read viewModel.getUsername()
                    viewModelUsername = viewModel.getUsername();
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // On the first full bind this text is set before the watchers below are installed, so
            // the initial value is not echoed back to the view model.
            TextViewBindingAdapter.setText(this.firstInput, viewModelEmail);
            this.firstInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            TextViewBindingAdapter.setText(this.secondInput, viewModelUsername);
            this.secondInput.setOnFocusChangeListener(viewModelUsernameFocusListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full rebind. Each watcher reports changes to onTextChange with
            // its source id and, through its InverseBindingListener, writes the new text back to
            // the view model.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmailListener);
            // Passes the email_warning_message string to ViewUtils.setError for the email layout.
            ViewUtils.setError(this.firstLayout, this.firstLayout.getResources().getString(R.string.email_warning_message));
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mUsernameListener);
            // validate the user name field while it is typed
            TextInputLayout usernameLayout = this.secondLayout;
            java.lang.String userNameError = usernameLayout.getResources().getString(R.string.user_name_error);
            java.lang.String userNameSpecialCharError = this.secondLayout.getResources().getString(R.string.user_name_spl_char_error);
            // getEditText may return null, so the validator is added only when the layout holds an
            // edit text; it receives the layout and both error strings.
            if (usernameLayout.getEditText() != null) {
                usernameLayout.getEditText().addTextChangedListener(new FieldValidatorWatcher(6, usernameLayout, userNameError, userNameSpecialCharError));
            }
        }
    }

    @Override
    public final void onTextChange(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        switch(sourceId) {
            // An email edit (id 2) calls clearEmailExists on the view model read at that moment; a
            // null view model makes the edit a no-op here.
            case 2: {
                // viewModel
                SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearEmailExists();
                }
                break;
            }
            // A user-name edit (id 1) calls clearUsernameExists, with the same null check.
            case 1: {
                // viewModel
                SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearUsernameExists();
                }
                break;
            }
        }
    }
}
