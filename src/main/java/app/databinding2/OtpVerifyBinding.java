/*
 * Binds a code-verification screen to an EmailVerificationViewModel and to three
 * LiveData<Resource<...>> streams. The view model supplies the login shown in titleView and a
 * two-way activationCode: executeBindings writes its value into emailInput, and otpInverseListener
 * writes typed text back into it. Each stream is handed to its own included LoadingStateBinding,
 * and this binding invalidates them, checks them for pending work, gives them its lifecycle owner
 * and flushes them together with itself. Clicks on messageView and actionButton return through
 * onClick2 as source ids 2 and 1, which call resendCode and submitVerification. Changes are kept
 * as bits in mDirtyFlags and consumed once per executeBindings pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hubbleconnected.hubbleready.R;

/**
 * ClickCallback lets the ClickListener objects made in the constructor call onClick2 with their
 * source id.
 */
public class OtpVerifyBinding extends VerifyEmailBinding  implements app.databinding.listeners.ClickListener.ClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Included loading_state bindings: One receives the user session resource, Two the status,
     * Three the resend result.
     */
    @Nullable
    public final LoadingStateBinding loadingStateOne;
    @Nullable
    public final LoadingStateBinding loadingStateTwo;
    @Nullable
    public final LoadingStateBinding loadingStateThree;

    // click listeners
    @Nullable
    public final android.view.View.OnClickListener resendClickListener;
    @Nullable
    public final android.view.View.OnClickListener verifyClickListener;

    // writes the typed code back into viewModel.activationCode
    public InverseBindingListener otpInverseListener = new InverseBindingListener() {
        // Runs after emailInput's text changes, through the watcher installed on the first pass.
        // It copies the text into viewModel.activationCode and does nothing if the view model or
        // that LiveData is null.
        @Override
        public void onChange() {
            String otpString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);

            // Reads mViewModel once into a local, so both the null checks and the write use the
            // same instance.
            app.account.login.EmailVerificationViewModel viewModel = mViewModel;

            boolean javaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> emailViewModelActivationCode = null;

            javaLangObjectNull = (viewModel) != (null);
            if (javaLangObjectNull) {


                emailViewModelActivationCode = viewModel.getActivationCode();

                javaLangObjectNull = (emailViewModelActivationCode) != (null);
                if (javaLangObjectNull) {


                    // setValue fires the slot-3 observer, which sets 0x8 and leads executeBindings
                    // to write the same text back; TextViewBindingAdapter.setText skips text equal
                    // to the current text, so this does not loop.
                    emailViewModelActivationCode.setValue(((java.lang.String) (otpString)));
                }
            }
        }
    };
    // bits: 0x1 userSessionState, 0x2 resendEmailState, 0x4 statusState,
    // 0x8 viewModel.activationCode, 0x10 viewModel, 0x20 initial bind
    public long mDirtyFlags = -1L;

    static {
        // 15 slots in all; the root layout at slot 0 includes three loading_state layouts, placed
        // at slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_state", "loading_state"},
            new int[] {6, 7, 8},
            new int[] {R.layout.loading_state, R.layout.loading_state, R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 9 to 14.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.otp_verif_tv, 12);
        sViewsWithIds.put(R.id.email_text, 13);
        sViewsWithIds.put(R.id.not_receive_code_tv, 14);
    }

    public OtpVerifyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Four observable slots: 0 is the user session, 1 the resend state, 2 the status and 3
        // viewModel.activationCode.
        super(bindingComponent, root, 4
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[11]
                );

        this.titleView.setTag(null);

        this.rootLayout = ( androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.loadingStateOne = (LoadingStateBinding) bindings[6];
        // Registers the included binding as a child of this one, so it is rebound as part of this
        // binding.
        setContainedBinding(this.loadingStateOne);
        
        this.loadingStateTwo = (LoadingStateBinding) bindings[7];
        setContainedBinding(this.loadingStateTwo);
        
        this.loadingStateThree = (LoadingStateBinding) bindings[8];
        setContainedBinding(this.loadingStateThree);
        

        this.messageView.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // listeners
        this.resendClickListener = new app.databinding.listeners.ClickListener(this, 2);
        // Source id 2 is the resend listener for messageView and 1 is the verify listener for
        // actionButton; onClick2 switches on these ids.
        this.verifyClickListener = new app.databinding.listeners.ClickListener(this, 1);
        // Must follow the assignment of the included bindings, because invalidateAll calls into
        // all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20: every mask tested in executeBindings contains 0x20, so this bit
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        loadingStateOne.invalidateAll();
        loadingStateTwo.invalidateAll();
        loadingStateThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any included binding also counts, because executeBindings flushes them
        // too.
        if (loadingStateOne.hasPendingBindings()) {
            return true;
        }
        if (loadingStateTwo.hasPendingBindings()) {
            return true;
        }
        if (loadingStateThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included bindings observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingStateOne.setLifecycleOwner(lifecycleOwner);
        loadingStateTwo.setLifecycleOwner(lifecycleOwner);
        loadingStateThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserSessionState(fieldId);
            case 1 :
                return onChangeResendEmailState(fieldId);
            case 2 :
                return onChangeStatusState(fieldId);
            case 3 :
                return onChangeViewModelActivationCode(fieldId);
        }
        return false;
    }
    public final boolean onChangeUserSessionState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResendEmailState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActivationCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each variable id to its setter; an unknown id returns false.
        if (325 == variableId) {
            setViewModel((app.account.login.EmailVerificationViewModel) variable);
        }
        else if (153 == variableId) {
            setUserSessionState((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>>) variable);
        }
        else if (5 == variableId) {
            setResendEmailState((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>>) variable);
        }
        else if (19 == variableId) {
            setStatusLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.account.login.EmailVerificationViewModel ViewModel) {
        // The view model itself is not observed; bit 0x10 makes executeBindings read login and
        // activationCode again from the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(325);
        super.requestRebind();
    }
    @Override
    public void setUserSessionState(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> UserSessionState) {
        // Slot 0 stops observing the old LiveData and observes the new one, or observes nothing
        // when it is null.
        updateLiveDataRegistration(0, UserSessionState);
        this.mUserSessionState = UserSessionState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setResendEmailState(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>> ResendEmailState) {
        updateLiveDataRegistration(1, ResendEmailState);
        this.mResendEmailState = ResendEmailState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Registers slot 2 and stores into mStatusState, which executeBindings reads under bit 0x4;
     * setVariable reaches it with id 19.
     */
    public void setStatusLiveData(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> StatusLiveData) {
        updateLiveDataRegistration(2, StatusLiveData);
        this.mStatusState = StatusLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.account.login.EmailVerificationViewModel viewModel = mViewModel;
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo> usSessionData = null;
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> userSessionState = mUserSessionState;
        java.lang.String viewModelLogin = null;
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails> reSendData = null;
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails>> resendEmailState = mResendEmailState;
        java.lang.String viewModelActivationCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status> status = null;
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> statusState = mStatusState;

        // 0x38 is activationCode 0x8, viewModel 0x10 and initial 0x20; any of these may mean a
        // different activationCode LiveData or value.
        if ((dirtyFlags & 0x38L) != 0) {
                // login is read only when the view model changed or on the first pass (0x30), not
                // when only the code changed.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.getLogin();
                }
                if (viewModel != null) {
                    // read viewModel.activationCode
                    viewModelActivationCode = viewModel.getActivationCode();
                }
            // Slot 3 follows whichever activationCode LiveData the current view model returns;
            // with a null view model it receives null and its observer is removed.
            updateLiveDataRegistration(3, viewModelActivationCode);


                if (viewModelActivationCode != null) {
                    // read viewModel.activationCode.getValue()
                    viewModelActivationCodeGetValue = viewModelActivationCode.getValue();
                }
        }
        // 0x21 is the session bit 0x1 plus initial; a null LiveData leaves usSessionData null, and
        // that null is still passed to loadingStateOne.
        if ((dirtyFlags & 0x21L) != 0) {



                if (userSessionState != null) {
                    // read userSessionState.getValue()
                    usSessionData = userSessionState.getValue();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                if (resendEmailState != null) {
                    // read resendEmailState.getValue()
                    reSendData = resendEmailState.getValue();
                }
        }
        // 0x24 pairs the status bit 0x4 with initial, in the same way that 0x22 above pairs resend
        // 0x2 with initial.
        if ((dirtyFlags & 0x24L) != 0) {



                if (statusState != null) {
                    // read statusState.getValue()
                    status = statusState.getValue();
                }
        }
        // A null view model leaves viewModelLogin null, so titleView receives null text.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLogin);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.loadingStateOne.setResource(usSessionData);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.loadingStateTwo.setResource(status);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingStateThree.setResource(reSendData);
        }
        // One-time setup on the first pass: click listeners, the text watcher that feeds
        // otpInverseListener, and the field validator.
        if ((dirtyFlags & 0x20L) != 0) {

            this.messageView.setOnClickListener(resendClickListener);
            // Only the after-change inverse listener is supplied; the before-change and on-change
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpInverseListener);

            {
                android.content.res.Resources emailLayoutResources = this.emailLayout.getResources();
                String emailLayoutResourcesGetStringVerification_code_require = 
                    emailLayoutResources.getString(com.hubbleconnected.hubbleready.R.string.verification_code_require);
                android.content.res.Resources emailLayoutResources1 = this.emailLayout.getResources();
                String emailLayoutResourcesGetStringInvalid_user_name = 
                    emailLayoutResources1.getString(com.hubbleconnected.hubbleready.R.string.invalid_user_name);
                // getEditText is null when the TextInputLayout holds no EditText, and in that case
                // no validator is added.
                if (this.emailLayout.getEditText() != null) {
                    // The validator gets the layout and the verification_code_require and
                    // invalid_user_name strings, taken from the layout's resources.
                    this.emailLayout.getEditText().addTextChangedListener(
                (new app.callbacks.FieldValidatorWatcher(6, this.emailLayout, emailLayoutResourcesGetStringVerification_code_require, (emailLayoutResourcesGetStringInvalid_user_name))));
                }
            }
            this.actionButton.setOnClickListener(verifyClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes the current code into the field; a change the user typed returns here as the
            // same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelActivationCodeGetValue);
        }
        // The included bindings are flushed last, after the setResource calls above, so they apply
        // the new resources in this same pass.
        executeBindingsOn(loadingStateOne);
        executeBindingsOn(loadingStateTwo);
        executeBindingsOn(loadingStateThree);
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from actionButton and 2 from messageView; with a null view model,
        // either click does nothing.
        switch(sourceId) {
            case 1: {

                app.account.login.EmailVerificationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes the root view's context to the view model.
                    viewModel.submitVerification(getRoot().getContext());
                }
                break;
            }
            case 2: {

                app.account.login.EmailVerificationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resendCode();
                }
                break;
            }
        }
    }
}
