/*
 * Binds the password and confirmation fields two-way to the sign-up view model. executeBindings
 * copies both values from the view model into the text fields on the first pass or after
 * setViewModel. On the first pass it also attaches text watchers, whose InverseBindingListeners
 * write each edit back through the view model's setters. Values arrive through setViewModel or
 * setVariable; the register result is accepted but not kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.hubbleconnected.hubbleready.R;

/**
 * Binds fragment_confirm_password: the password (passwordInput) and its confirmation
 * (emailInput) two-way to the sign-up view model.
 */
public class FragmentConfirmPasswordBinding extends SignUpBinding6 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title and message are listed by id, at indexes 5 and 6. The constructor reads
        // the input fields and layouts from indexes 1 to 4.
        sViewsWithIds.put(R.id.password_title, 5);
        sViewsWithIds.put(R.id.password_msg, 6);
    }

    @NonNull
    public final ConstraintLayout mRootView;

    /**
     * Called by the watcher on passwordInput. It reads the current text and pushes it into the
     * view model; if no view model is set, the edit is dropped.
     */
    public InverseBindingListener mPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            SignUpViewModel viewModel = FragmentConfirmPasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(value);
            }
        }
    };

    /**
     * Works the same way for the confirmation text, which lives in emailInput and goes to
     * setConfirmPassword.
     */
    public InverseBindingListener mConfirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            SignUpViewModel viewModel = FragmentConfirmPasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(value);
            }
        }
    };

    /**
     * Bits: 0x1 viewModel and 0x4 the full refresh. The value -1 holds only until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public FragmentConfirmPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because no LiveData is registered. The casts fix which array index
        // must hold each view type.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[1]
        );
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        // The root is stored here so that its tag can be cleared below, as the four field views'
        // tags are above.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 94 and 88 are the only ids accepted. Any other id returns false so the caller knows the
        // value went unused.
        if (94 == variableId) {
            setRegisterResult((LiveData<Resource<RegisterResponse>>) variable);
        } else if (88 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 88, the same id that setVariable routes to this setter.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /** The register result is observed by the fragment; the layout shows nothing of it. */
    @Override
    public void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> registerResult) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so false asks for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpViewModel viewModel = this.viewModel;
        // Example: on the first pass dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so both texts
        // load if a view model is already set. After setViewModel alone, 0x1 passes this test but
        // not the next one. A null view model leaves the fields unchanged.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModel.getPassword());
            TextViewBindingAdapter.setText(this.emailInput, viewModel.getConfirmPassword());
        }
        // Watchers are attached only on a full refresh, so setViewModel does not add them twice.
        // The listeners read this.viewModel on every change, so they follow a later view model
        // without being attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mConfirmPasswordListener);
        }
    }
}
