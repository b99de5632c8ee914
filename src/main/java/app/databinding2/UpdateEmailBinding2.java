/*
 * Binds an email update form. The email field is two-way bound to an AccountChangeViewModel, and
 * an update-status LiveData is passed to an included loading_state binding. The field's text comes
 * from the view model when the view model or the full-invalidation bit changes, and typing writes
 * back through emailChangeListener. dirtyFlags is set by the setters and the LiveData callback,
 * and executeBindings clears it under the lock and ends by running the included binding's pending
 * work. Invalidation, pending checks and the lifecycle owner are forwarded to the included binding
 * so both stay in step.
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

import app.callbacks.ViewUtils;
import app.account.settings.AccountChangeViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

public class UpdateEmailBinding2 extends UpdateEmailBinding  {
    public final TextInputLayout emailInputLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Declares loading_state as included under slot 0 and stored at slot 3 of the eight-entry
     * bindings array; the ids below map to slots 4 to 7.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{3},
                new int[]{R.layout.loading_state});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.email_layout, 5);
        viewIdMap.put(R.id.email_password, 6);
        viewIdMap.put(R.id.sign_up_button, 7);
    }

    // pushes the typed email back into the view model
    public InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailViewModel when the text changes instead of capturing it earlier, so the
            // current view model receives the value; with none set, the typed text is dropped.
            String email = TextViewBindingAdapter.getTextString(emailInput);
            AccountChangeViewModel changeViewModel = emailViewModel;
            if (changeViewModel != null) {
                changeViewModel.setEmail(email);
            }
        }
    };

    // bit 0: updateStatus, bit 1: emailViewModel, bit 3: invalidate all
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LoadingStateBinding loadingStateBinding;

    public UpdateEmailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private UpdateEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for the update-status LiveData.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[2],
                (AppCompatTextView) bindings[7],
                (Toolbar) bindings[4]);
        // Holds slot 5, the same view the superclass received as its second view argument; the
        // warning error is set on this reference.
        this.emailInputLayout = (TextInputLayout) bindings[5];
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingStateBinding = (LoadingStateBinding) bindings[3];
        setContainedBinding(this.loadingStateBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so its views are rebound along with this
        // binding's pass.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (135 == variableId) {
            setEmailViewModel((AccountChangeViewModel) variable);
        } else if (292 == variableId) {
            setFragment((UpdateEmailFragment) variable);
        } else if (285 == variableId) {
            setUpdateStatus((LiveData<Resource<StatusResponse>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmailViewModel(@Nullable AccountChangeViewModel ViewModel) {
        this.emailViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * Discards the value: no field is stored and no flag is set, yet setVariable still reports id
     * 292 as handled.
     */
    @Override
    public void setFragment(@Nullable UpdateEmailFragment Fragment) {

    }

    @Override
    public void setUpdateStatus(@Nullable LiveData<Resource<StatusResponse>> UpdateStatus) {
        updateLiveDataRegistration(0, UpdateStatus);
        this.updateStatus = UpdateStatus;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData inside the included binding is observed under the
        // same lifecycle.
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged(fieldId);
        }
        return false;
    }

    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetEmail = null;
        AccountChangeViewModel viewModel = emailViewModel;
        LiveData<Resource<StatusResponse>> updateStatus = this.updateStatus;
        Resource<StatusResponse> status = null;

        // Mask 0xa is the view-model bit or full invalidation; a null view model leaves the email
        // null, and that null is then written to the field.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                viewModelGetEmail = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            status =
                    updateStatus != null ? updateStatus.getValue() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelGetEmail);
        }
        // Only on full invalidation: the text watcher that feeds emailChangeListener is installed,
        // and the email warning string is passed to ViewUtils.setError, whatever has been typed.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailChangeListener);
            TextInputLayout emailInputLayout = this.emailInputLayout;
            ViewUtils.setError(emailInputLayout,
                    emailInputLayout.getResources().getString(R.string.email_warning_message));
        }
        // Mask 0x9: a new status LiveData, a change in its value or a full invalidation forwards
        // the current Resource, possibly null, to the loading binding.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingStateBinding.setResource(status);
        }
        // Runs after setResource so the included binding binds the status it was just given within
        // the same pass.
        executeBindingsOn(loadingStateBinding);
    }
}
