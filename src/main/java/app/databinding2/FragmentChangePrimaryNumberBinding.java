/*
 * Connects the change-primary-number screen to its data. The constructor puts the layout's views
 * and the included loading_state layout into an 8-slot array, passes them to
 * ChangePrimaryNumberBinding and registers the included binding as a child. Setters store their
 * variable, set its dirty bit and request a rebind; the status LiveData is also observed in slot
 * 0. executeBindings clears the bits and then runs only the child's bindings, so none of this
 * layout's own views are updated from the variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.account.login.ContactVerificationViewModel2;
import app.callbacks.ActionHandler;
import app.ui.adapter.CountryCodeAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

/**
 * Binding of fragment_change_primary_number.xml: the views of ChangePrimaryNumberBinding found by id, the variables stored by their setters.
 */
public class FragmentChangePrimaryNumberBinding extends ChangePrimaryNumberBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The loading_state include is a child of index 0, the root, and takes slot 5. bindings[5]
        // therefore holds its binding, not a View.
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {5}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_input2, 1);
        sViewsWithIds.put(R.id.submit_label, 2);
        sViewsWithIds.put(R.id.phone_input_layout, 3);
        sViewsWithIds.put(R.id.title_label2, 4);
        // Index 5 is skipped here because the include takes it.
        sViewsWithIds.put(R.id.country_us_spinner, 6);
        sViewsWithIds.put(R.id.app_toolbar, 7);
    }

    /**
     * Bits: 0x1 status, 0x2 viewModel, 0x4 dataModel, 0x8 stateModel, 0x10 fragment and 0x20 the
     * full refresh from invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Kept here rather than in the base class. Any earlier value is replaced on each setStatus
     * call.
     */
    @Nullable
    public LiveData<Resource<StatusResponse>> mStatus;

    public FragmentChangePrimaryNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChangePrimaryNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the single observer slot, which the status LiveData uses.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (AppCompatTextView) bindings[2], (TextInputLayout) bindings[3], (AppCompatTextView) bindings[4], (LoadingStateBinding) bindings[5], (AppCompatSpinner) bindings[6], (Toolbar) bindings[7]);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding((LoadingStateBinding) bindings[5]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 0x20.
            this.mDirtyFlags = 0x20L;
        }
        // Invalidates the child as well, so its first pass runs when executeBindings reaches it
        // through executeBindingsOn.
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<StatusResponse>> status) {
        // Observes the status LiveData in slot 0. A value change sets bit 1L << 0 = 0x1, the same
        // bit this setter sets.
        updateLiveDataRegistration(0, status);
        this.mStatus = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactVerificationViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setDataModel(@Nullable CountryCodeAdapter dataModel) {
        this.mDataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable ActionHandler stateModel) {
        this.mStateModel = stateModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable BtChangePrimaryNumberFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // Only slot 0 is registered, so in practice this sets 0x1.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The bits are dropped without being read, because no view of this layout depends on them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's own bits are
        // cleared.
        executeBindingsOn(toolbarContent);
    }
}
