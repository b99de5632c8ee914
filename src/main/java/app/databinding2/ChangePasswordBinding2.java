/*
 * Binds a change-password form to a view model and a fragment. The constructor maps ten views out
 * of the inflated layout, creates one click callback and marks everything dirty. Setters and
 * LiveData observers set bits in mDirtyFlags under the object lock. executeBindings takes a
 * snapshot of those bits, clears them, and pushes view-model values into the three password fields
 * whose masks match. On the full-rebind bit it also installs text watchers whose inverse listeners
 * copy typed text back into the view model, and it attaches the submit click, which ends in the
 * fragment's submitChange.
 */
package app.databinding2;

import com.google.android.material.textfield.TextInputLayout;
import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

/**
 * Implements ClickCallback so that the ClickListener built with source id 1 routes submit clicks
 * to onClick2.
 */
public class ChangePasswordBinding2 extends ChangePasswordBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Assigned in the constructor from bindings slot 8, which the static block maps to the
     * old_pwd_layout id.
     */
    public final TextInputLayout submitButton;

    /**
     * Null because this layout includes no other layouts, so mapBindings maps only plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives slots 7 to 9 of the bindings array to views found by id. The other slots, 0 to 6,
        // are filled from the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.old_pwd_layout, 8);
        sViewsWithIds.put(R.id.loading_animation_view, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever confirmPassword's text changes and copies that text into the view
            // model's ConfirmPassword LiveData.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            // localize variables for thread safety
            app.account.settings.AccountChangeViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;



            // With no view model, or no LiveData below, the typed text is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    // setValue is the main-thread write, which suits text-watcher callbacks.
                    // Setting it fires the observer registered in executeBindings, which sets bit
                    // 0x1 and writes the text back; the binding adapter's setText skips text that
                    // is unchanged, so this does not loop.
                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies newPassword's text into the view model's NewPassword LiveData, with the same
            // null guards as the listener above.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            app.account.settings.AccountChangeViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener currentPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies currentPassword's text through the plain setPassword setter. No LiveData is
            // involved, so no dirty bit is set and the field is re-read only when bit 0x20 or 0x10
            // is set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPassword);
            // localize variables for thread safety
            app.account.settings.AccountChangeViewModel viewModel = ChangePasswordBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ChangePasswordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 10 slots, one for each view index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching localFieldId 0 to 2 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.submitButton = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        // Clearing the binding tags after mapping keeps later lookups from treating these views as
        // unbound markers.
        this.confirmPassword.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.currentPassword.setTag(null);
        this.submitButton.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 1);
        // Called last so every view field and mCallback1 exist before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested by executeBindings (0x33, 0x31, 0x32,
                // 0x30, 0x20), so the next pass runs every branch; for example 0x20 & 0x31 = 0x20,
                // which is nonzero.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setters and observers may set bits from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 28, 117 and 285 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (28 == variableId) {
            setFragment((com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment) variable);
        }
        else if (117 == variableId) {
            setViewModel((app.account.settings.AccountChangeViewModel) variable);
        }
        else if (285 == variableId) {
            setPasswordChangeResult((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment Fragment) {
        // Bit 0x8 is in no mask in executeBindings. The rebind changes no view, and the new
        // fragment is read only when onClick2 runs.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.account.settings.AccountChangeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x33, 0x31, 0x32 and 0x30, so a new view model re-fetches all
            // three values and moves both LiveData registrations over to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setPasswordChangeResult(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse>> PasswordChangeResult) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the library a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged(fieldId);
            case 1 :
                return onPasswordChanged(fieldId);
            case 2 :
                return onResultChanged(fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(int fieldId) {
        // LiveData changes arrive with field id 0. Any other id sets no bit and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPasswordChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onResultChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under one lock means a change that lands during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.account.settings.AccountChangeViewModel viewModel = this.viewModel;
        java.lang.String viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        java.lang.String viewModelNewPasswordGetValue = null;

        // 0x33 is 0x20 | 0x10 | 0x2 | 0x1. Values are read only when the full bit, the view model
        // or either LiveData changed; a fragment-only change (0x8) skips all reads.
        if ((dirtyFlags & 0x33L) != 0) {


            // For example, when only ConfirmPassword's value changed, dirtyFlags is 0x1 and 0x1 &
            // 0x31 is nonzero, so the LiveData and its current value are read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ConfirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Observes this LiveData as local field 0 and replaces any earlier observation
                    // in that slot. With null it only drops the old one. Observation needs a
                    // lifecycle owner set on the binding.
                    updateLiveDataRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.ConfirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.NewPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Same as above for NewPassword, under local field 1.
                    updateLiveDataRegistration(1, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.NewPassword.getValue()
                        viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                    }
            }
            // getPassword is a plain getter with no observer, so only a full rebind or a new view
            // model (0x30) reads it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
            }
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as its read.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the full bit. Each setTextWatcher call replaces the watcher installed
            // before it, so repeated full rebinds do not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordInputandroidTextAttrChanged);
            app.callbacks.ViewUtils.setError(this.confirmPasswordLayout, confirmPasswordLayout.getResources().getString(R.string.password_error));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInputandroidTextAttrChanged);
            app.callbacks.ViewUtils.setError(this.confirmPasswordLayout, confirmPasswordLayout.getResources().getString(R.string.password_error));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordInputandroidTextAttrChanged);
            // Clicks go through mCallback1 to onClick2 with source id 1.
            this.submit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null view model leaves viewModelPassword null, and that null is passed on to the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPassword, viewModelPassword);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment fragment = this.fragment;
        // The fragment is copied into a local first, so a concurrent setFragment cannot null it
        // between the check and the call.
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.submitChange();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ConfirmPassword
        flag 1 (0x2L): viewModel.NewPassword
        flag 2 (0x4L): passwordChangeResult
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
    flag mapping end*/
}
