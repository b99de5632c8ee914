/*
 * Binds a change-email form with two-way text. executeBindings writes the view model's newValue
 * into the edit text, and emailTextListener writes each edit back through setNewValue. A click on
 * the title view calls submitContactUpdate on the same view model. The included loading layout,
 * progressBinding, is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding. The view model is not observed, so the field follows it
 * only after setViewModel or a full invalidation.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;

public class ChangeEmailBinding extends ResetPasswordBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    /**
     * Inverse listener handed to the edit text's text watcher on a full rebind; without it, typing
     * never reaches the view model.
     */
    public androidx.databinding.InverseBindingListener emailTextListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // There are seven binding slots. The loading_state layout is included under the root at
        // slot 4, which the constructor casts to LoadingStateBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {R.layout.loading_state});
        // The toolbar and the title text take slots 5 and 6 and carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.change_email_address_title_tv, 6);
    }

    public ChangeEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangeEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two slots that onFieldChange routes: 0 for the included binding and 1
        // for the status.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (app.databinding2.LoadingStateBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.titleView.setTag(null);
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new app.databinding.listeners.ClickListener(this, 1);
        // Reads the current text as a String and stores it only when a view model is set; with no
        // view model, the edit is dropped.
        emailTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.newValue
                //         is viewModel.setNewValue((String) newValue)
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.account.login.ContactVerificationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setNewValue(((String) (newValue)));
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The included binding is invalidated too, so a full rebind also redraws the
                // loading layout.
                mDirtyFlags = 0x10L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports true while the included binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by generated variable id, and an unknown id returns false; the casts are
     * unchecked, so a value of the wrong class throws here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.BtChangeEmailFragment) variable);
        }
        else if (285 == variableId) {
            setStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>>) variable);
        }
        else if (272 == variableId) {
            setViewModel((app.account.login.ContactVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.BtChangeEmailFragment Fragment) {
    }
    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> Status) {
    }
    /**
     * Bit 0x8 is in mask 0x18, so a new view model refreshes the edit text on the next pass.
     */
    @Override
    public void setViewModel(@Nullable app.account.login.ContactVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included layout's observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes an observed change by slot: 0 is the included binding and 1 is the status; any other
     * slot requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding(fieldId);
            case 1 :
                return onChangeStatus(fieldId);
        }
        return false;
    }
    public final boolean onChangeProgressBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.newValue
        java.lang.String viewModelNewValue = null;
        // viewModel
        app.account.login.ContactVerificationViewModel viewModel = mViewModel;

        // Mask 0x18 means the view model or all. A null view model leaves the text null, and that
        // null is what the edit text receives.
        if ((dirtyFlags & 0x18L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.newValue
                    viewModelNewValue = viewModel.getNewValue();
                }
        }
        // These steps need no inputs, so they run only on a full rebind: the submit listener, the
        // title style, the text watcher with the inverse listener and the email warning text.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleView.setOnClickListener(submitClickListener);
            ViewUtils.applyChangeStyle(this.titleView, getRoot().getContext());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextListener);
            ViewUtils.setErrorText(this.inputLayout, inputLayout.getResources().getString(R.string.email_warning_message));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // echoing back a value that came from emailTextListener does not fire the watcher
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelNewValue);
        }
        // Runs the included layout's pending bindings after this layout's, on every pass.
        executeBindingsOn(progressBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.account.login.ContactVerificationViewModel viewModel = mViewModel;



        // There is only one source id, so it is not checked; a click with no view model does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitContactUpdate();
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: progressBinding
        0x2L: status
        0x8L: viewModel
        0x10L: all
    flag mapping end*/
}
