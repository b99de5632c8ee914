/*
 * Binds the mobile number verification layout to a view model and a fragment, with the code field
 * bound both ways. Setters for the view model, the fragment and the two LiveData flags set bits
 * 0x4, 0x8, 0x1 and 0x2. invalidateAll sets 0x20, which makes every block of executeBindings run
 * and installs the text watcher. executeBindings snapshots and clears the mask, then updates only
 * the views whose bits are set. Typing in the code field flows back through mOtpListener to
 * setOtp.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * Binds fragment_mobile_number_verify: the code field two-way to the view model, "Verify"
 * submitting the code, the change-number link (shown while the number may be changed) and the
 * other-ways link (hidden while the secondary way is hidden).
 */
public class FragmentMobileNumberVerifyBinding extends PrimaryNumberVerificationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 1 to 10 from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mRootView;
    /**
     * The same view as slot 4, also passed to the superclass; this field is used for its
     * visibility and click handler.
     */
    @NonNull
    public final AppCompatTextView changeNumberText;

    /**
     * Reverse half of the two-way binding: it reads the code field as a String and passes it to
     * setOtp. It does nothing while no view model is set, and executeBindings installs it only on
     * a bind that carries 0x20.
     */
    public InverseBindingListener mOtpListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeInput);
            ContactVerificationViewModel2 viewModel = FragmentMobileNumberVerifyBinding.this.viewModel;
            if (viewModel != null && value != null) {
                viewModel.setOtp(value);
            }
        }
    };

    /**
     * -1 marks every bit until the constructor's invalidateAll sets the mask to 0x20.
     */
    public long mDirtyFlags = -1;

    public FragmentMobileNumberVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMobileNumberVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, for loading and resending. Slot 9, the edit text, is passed before
        // slot 8, its layout.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]
                , (Toolbar) bindings[7], (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8], (AppCompatTextView) bindings[10]);
        // Clears the binding tag on every child slot after lookup.
        for (int i = 1; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.changeNumberText = (AppCompatTextView) bindings[4];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x20, which every block in executeBindings tests, and schedules a
     * bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContactVerificationViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 0; onFieldChange maps its changes to 0x1.
     */
    @Override
    public void setLoading(@Nullable LiveData<Boolean> isLoading) {
        updateLiveDataRegistration(0, isLoading);
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setResending(@Nullable LiveData<Boolean> isResending) {
        updateLiveDataRegistration(1, isResending);
        this.isResending = isResending;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Stores only: no bit, no observer and no rebind, and executeBindings does not read this
     * field.
     */
    @Override
    public void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> status) {
        // Same as setSessionInfo: stored without a bit or a rebind.
        this.status = status;
    }

    @Override
    public void setFragment(@Nullable BtPrimaryNumberVerificationFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from slot 0 or 1 is accepted; anything else returns false and schedules
        // no rebind. For example, slot 1 sets 0x2.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask together under the lock means a setter called during
        // binding sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContactVerificationViewModel2 viewModel = this.viewModel;
        final BtPrimaryNumberVerificationFragment fragment = this.fragment;
        // Worked case: after setResending alone the snapshot is 0x2, so 0x21 & 0x2 is 0 and this
        // block is skipped, while the 0x22 block runs.
        if ((dirtyFlags & 0x21L) != 0) {
            // Visible only when isLoading holds TRUE; a null LiveData or a null value hides the
            // view.
            boolean canChange = isLoading != null && Boolean.TRUE.equals(isLoading.getValue());
            changeNumberText.setVisibility(canChange ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The view is GONE only while isResending holds TRUE; otherwise it is shown.
            boolean hidden = isResending != null && Boolean.TRUE.equals(isResending.getValue());
            resendText.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        // With a null view model the whole block is skipped, leaving the text, description and
        // submit listener from any earlier bind.
        if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
            // setText leaves the field untouched when the text is already equal, so binding the
            // same value does not reset the cursor.
            TextViewBindingAdapter.setText(codeInput, viewModel.getOtp());
            descriptionText.setText(viewModel.getPrimaryPhoneNumber());
            subtitleText.setOnClickListener(v -> viewModel.submitOtp(v.getContext()));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null fragment removes both click listeners.
            changeNumberText.setOnClickListener(fragment == null ? null : v -> fragment.navigateToChangePrimaryNumber());
            resendText.setOnClickListener(fragment == null ? null : v -> fragment.showVerificationOptionsDialog());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Registers only the after-change listener. A bind with 0x4 alone does not add it
            // again.
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, mOtpListener);
        }
    }
}
