/*
 * Drives a phone-verification screen. It shows the phone number from a VerifyPhoneNumberFragment
 * and a message chosen by the AccountChangeViewModel. It two-way binds a code input to the view
 * model's OTP LiveData and forwards a phone-state LiveData to an included loading_state binding.
 * Setters and LiveData observers set bits in mDirtyFlags, and executeBindings takes and clears
 * them under the instance lock, updating only the views whose bits are set. Submit and resend
 * clicks go through onClick2 to the fragment. LiveData is observed only once a lifecycle owner is
 * set, and that owner is also passed to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

import app.account.settings.AccountChangeViewModel;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

public class VerifyPhoneBinding2 extends VerifyPhoneBinding
        implements ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root view (index 0) includes loading_state, whose binding goes into slot 7. The
        // total of 10 slots matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{7},
                new int[]{R.layout.loading_state});
        // Slots 8 and 9 are found by id. The other slots are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.not_receive_code_tv, 9);
    }

    /**
     * The inverse half of the two-way binding on phoneInput: after each edit it copies the input's
     * text into viewModel.getOtp(). Nothing is written when the view model or its LiveData is
     * null.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getOtp()
            String otpText = TextViewBindingAdapter.getTextString(VerifyPhoneBinding2.this.phoneInput);
            AccountChangeViewModel viewModel = VerifyPhoneBinding2.this.mViewModel;
            MutableLiveData<String> viewModelOtp = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOtp = viewModel.getOtp();

                boolean viewModelOtpJavaLangObjectNull = false;

                viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
                if (viewModelOtpJavaLangObjectNull) {
                    // Setting the value makes the LiveData observed in slot 0 notify this binding.
                    // That sets bit 0x1 and schedules a pass that writes the same text back to
                    // phoneInput.
                    viewModelOtp.setValue(otpText);
                }
            }
        }
    };
    // 0x1 otp, 0x2 loadingState, 0x4 phoneState, 0x8 fragment, 0x10 viewModel, 0x20 all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout container;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener resendClickListener;

    public VerifyPhoneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VerifyPhoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (LoadingStateBinding) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (Toolbar) bindings[8]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (AppCompatButton) bindings[5]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.subtitleView.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new app.databinding.listeners.ClickListener(this, 1);
        resendClickListener = new app.databinding.listeners.ClickListener(this, 2);
        // Sets only 0x20 and also invalidates the included binding, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable VerifyPhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    public final boolean onStatusChange(int localFieldId) {
        // Reached through onFieldChange for local field 2, the phone-state LiveData registered by
        // setPhoneState. Only id 0 sets 0x4; returning true asks for a rebind, which passes the
        // new value to the included binding.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhoneChange(int localFieldId) {
        // Reached for local field 0, the OTP LiveData registered in executeBindings. It sets 0x1
        // so that the input text is refreshed.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyPhoneNumberFragment fragment = this.mFragment;
        AccountChangeViewModel viewModel = this.mViewModel;
        LiveData<Resource<StatusResponse>> phoneState = this.mPhoneState;
        // 0x28 means fragment (0x8) or all (0x20). With no fragment, the title is set to null.
        String fragmentPhoneNumber = (dirtyFlags & 0x28L) != 0L && fragment != null ? fragment.phoneNumber : null;
        String messageText;
        String viewModelOtpValue;
        // 0x31 means OTP, view model or all. Example: setViewModel gives 0x10, which matches both
        // 0x31 and 0x30, so the message and the OTP are both recomputed. An OTP change alone (0x1)
        // matches 0x31 but not 0x30, so messageText stays null and the message view is left
        // untouched below.
        if ((dirtyFlags & 0x31L) != 0L) {
            long messageDirtyFlags = dirtyFlags & 0x30L;
            if (messageDirtyFlags != 0L) {
                boolean viewModelPrimaryContact;
                if (viewModel != null) {
                    // A null view model counts as not primary, so the secondary-number message is
                    // chosen.
                    viewModelPrimaryContact = viewModel.isPrimaryContact();
                } else {
                    viewModelPrimaryContact = false;
                }
                if (messageDirtyFlags != 0L) {
                    dirtyFlags |= viewModelPrimaryContact ? 0x80L : 0x40L;
                }
                messageText = messageView.getResources()
                        .getString(viewModelPrimaryContact ? R.string.verification_code_sent
                        : R.string.verification_code_sent_secondary_number);
            } else {
                messageText = null;
            }
            MutableLiveData<String> viewModelOtp;
            if (viewModel != null) {
                viewModelOtp = viewModel.getOtp();
            } else {
                viewModelOtp = null;
            }
            // Moves the slot-0 observer to the current view model's OTP LiveData and drops any
            // earlier registration. After a view model swap, edits and updates then come from the
            // new LiveData.
            updateLiveDataRegistration(0, viewModelOtp);
            viewModelOtpValue = viewModelOtp != null ? viewModelOtp.getValue() : null;
        } else {
            viewModelOtpValue = null;
            messageText = null;
        }
        // 0x24 means phone state (0x4) or all.
        long phoneStateDirtyFlags = 0x24L & dirtyFlags;
        Resource<StatusResponse> phoneStateValue;
        if (phoneStateDirtyFlags != 0L) {
            if (phoneState != null) {
                phoneStateValue = phoneState.getValue();
            } else {
                phoneStateValue = null;
            }
            if (phoneStateValue == null) {
                phoneStateValue = null;
            }
        } else {
            phoneStateValue = null;
        }
        if (phoneStateDirtyFlags != 0L) {
            // The included binding receives null when there is no LiveData or when it holds no
            // value yet.
            includedToolbar.setResource(phoneStateValue);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, fragmentPhoneNumber);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // 0x20 is set only by invalidateAll and by the initial -1. The listeners, the text
        // watcher, the warning text and the button style are therefore applied once per full
        // invalidation, not on every change.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.subtitleView.setOnClickListener(this.resendClickListener);
            // Only the inverse listener is supplied; the before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            TextInputLayout phoneLayout = this.phoneLayout;
            ViewUtils.setErrorText(phoneLayout, phoneLayout.getResources().getString(R.string.code_warning_message));
            this.submitButton.setOnClickListener(this.submitClickListener);
            ViewUtils.applyButtonStyle(this.submitButton, getRoot().getContext());
        }
        // Also runs for 0x1, so text written back by textChangeListener comes back here on the
        // next pass.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelOtpValue);
        }
        // Runs the included binding's pending work in the same pass, after setResource above.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the included binding, so a caller that flushes bindings
        // does not skip it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its views refill together with these.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData bound inside the included layout is observed with
        // the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false, and a value of the wrong type fails the cast; the LiveData's element type
        // is not checked.
        if (311 == variableId) {
            setFragment((VerifyPhoneNumberFragment) variable);
        } else if (22 == variableId) {
            setViewModel((AccountChangeViewModel) variable);
        } else if (285 == variableId) {
            setPhoneState((LiveData<Resource<StatusResponse>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountChangeViewModel quotedViewModel) {
        this.mViewModel = quotedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPhoneState(@Nullable LiveData<Resource<StatusResponse>> quotedPhoneState) {
        // Registers into slot 2 before storing, so later value changes reach onStatusChange. A
        // null argument leaves slot 2 unobserved.
        updateLiveDataRegistration(2, quotedPhoneState);
        this.mPhoneState = quotedPhoneState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones given to updateLiveDataRegistration: 0 is the OTP and 2 is
        // the phone state. Slot 1 routes to onLoadingStateChange, and any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onPhoneChange(fieldId);
            case 1:
                return onLoadingStateChange(fieldId);
            case 2:
                return onStatusChange(fieldId);
        }
        return false;
    }

    public final boolean onLoadingStateChange(int fieldId) {
        // Only field id 0 sets bit 0x2 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                boolean fragmentJavaLangObjectNull = false;
                // The fragment is read at click time, and a click with no fragment is ignored.
                VerifyPhoneNumberFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSubmitClicked();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                VerifyPhoneNumberFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onResendClicked();
                }
                break;
            }
        }
    }
}
