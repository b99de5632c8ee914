/*
 * Hands the device discovery layout's 15 tag-mapped views to BtDeviceDiscoveryBinding. It drives
 * them from a status LiveData and three more variables through a dirty-flag mask: each setter
 * marks one bit and requests a rebind, and executeBindings re-runs the matching blocks. Edits flow
 * back through InverseBindingListeners. Two of them copy the code and phone fields into the view
 * model, and a third copies the spinner's country into the ActionHandler. The text watchers are
 * installed only on a full rebind (bit 0x20), which the constructor triggers through
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel2;
import app.callbacks.ActionHandler;
import app.ui.adapter.CountryCodeAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * Binds fragment_device_discovery: the e-mail code, the phone number with its country (asked
 * only when the account has no verified number yet), "Verify" logging in with them, "Resend"
 * asking for a new code, and the search state while cameras are looked for.
 */
public class FragmentDeviceDiscoveryBinding extends BtDeviceDiscoveryBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final AppCompatTextView submitText;
    @NonNull
    public final AppCompatTextView resendText;
    @Nullable
    public BtDeviceDiscoveryFragment fragment;

    /**
     * Called by the text watcher installed in executeBindings on each edit of passwordInput. It
     * reads viewModel at call time, so an edit made while no view model is set is not stored.
     */
    public InverseBindingListener mCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ContactVerificationViewModel2 viewModel = FragmentDeviceDiscoveryBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setVerificationCode(TextViewBindingAdapter.getTextString(passwordInput));
            }
        }
    };

    public InverseBindingListener mPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ContactVerificationViewModel2 viewModel = FragmentDeviceDiscoveryBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setPrimaryPhoneNumber(TextViewBindingAdapter.getTextString(ssidInput));
            }
        }
    };

    /**
     * Handed to setSelectedCountry so that a spinner choice is written into connection.country.
     * With no connection set, the choice is not stored.
     */
    public InverseBindingListener mCountryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ActionHandler connection = FragmentDeviceDiscoveryBinding.this.connection;
            if (connection != null) {
                connection.country.set(ActionHandler.getSelectedCountry(securitySpinner));
            }
        }
    };

    /**
     * Bits: 0x1 status, 0x2 viewModel, 0x4 connection, 0x8 deviceInfo, 0x20 full rebind; fragment
     * and sessionInfo have no bit. The initial -1 is replaced by 0x20 in invalidateAll during
     * construction.
     */
    public long mDirtyFlags = -1;

    public FragmentDeviceDiscoveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the ConstraintLayout root, and slots 1 to 15 are the views in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceDiscoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1], (Group) bindings[2], (AppCompatTextView) bindings[3]
                , (TextInputEditText) bindings[4], (AppCompatSpinner) bindings[5], (TextInputLayout) bindings[6]
                , (Group) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]
                , (Toolbar) bindings[10], (AppCompatTextView) bindings[11], (TextInputEditText) bindings[12]
                , (TextInputLayout) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15]);
        // Clears the tag of each mapped view once mapBindings has used it to find that view.
        for (int i = 1; i <= 15; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Slots 3 and 11 also go to super; keeping them here gives executeBindings typed access
        // for the click listeners.
        this.submitText = (AppCompatTextView) bindings[3];
        this.resendText = (AppCompatTextView) bindings[11];
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        return false;
    }

    /** The search state: while LOADING the search text shows instead of the form. */
    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> status) {
        updateLiveDataRegistration(0, status);
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactVerificationViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setConnection(@Nullable ActionHandler connection) {
        this.connection = connection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setDeviceInfo(@Nullable CountryCodeAdapter deviceInfo) {
        this.deviceInfo = deviceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Fragment and sessionInfo are only stored. No bit is set, no rebind is requested, and
     * executeBindings reads neither.
     */
    @Override
    public void setFragment(@Nullable BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the status LiveData in local slot 0 marks bit 0x1; any other
        // notification returns false as unhandled.
        if (localFieldId == 0 && fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        final ContactVerificationViewModel2 viewModel = this.viewModel;
        if ((dirtyFlags & 0x21L) != 0) {
            Resource<Status> value = status != null ? status.getValue() : null;
            // A LOADING status shows progressGroup and hides contentGroup. ERROR shows
            // contentGroup and errorText. A null LiveData or value shows contentGroup only.
            boolean searching = value != null && value.status == Status.LOADING;
            progressGroup.setVisibility(searching ? View.VISIBLE : View.GONE);
            contentGroup.setVisibility(searching ? View.GONE : View.VISIBLE);
            errorText.setVisibility(value != null && value.status == Status.ERROR ? View.VISIBLE : View.GONE);
        }
        // Skipped when viewModel is null, so the views keep what an earlier pass bound.
        // observeEmailContact is read here but not registered, so its later changes appear only
        // after a pass with bit 0x2 or 0x20.
        if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
            // True hides the phone field and country spinner, leaving the code field; false or
            // null shows them.
            boolean emailContact = Boolean.TRUE.equals(viewModel.observeEmailContact().getValue());
            ssidLayout.setVisibility(emailContact ? View.GONE : View.VISIBLE);
            securitySpinner.setVisibility(emailContact ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(passwordInput, viewModel.getVerificationCode());
            TextViewBindingAdapter.setText(ssidInput, viewModel.getPrimaryPhoneNumber());
            submitText.setOnClickListener(v -> viewModel.submitEmailOtp(v.getContext()));
            resendText.setOnClickListener(v -> viewModel.requestEmailVerification());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            securitySpinner.setAdapter(deviceInfo);
        }
        // Runs after the adapter block and also on an adapter change (0x8), so the selection is
        // applied against the adapter just set.
        if ((dirtyFlags & 0x2CL) != 0 && connection != null) {
            ActionHandler.setSelectedCountry(securitySpinner, connection.country.get(), mCountryListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The other blocks push values into the fields; these watchers, installed once per
            // full rebind, carry user edits back.
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, mCodeListener);
            TextViewBindingAdapter.setTextWatcher(ssidInput, null, null, null, mPhoneListener);
        }
    }
}
