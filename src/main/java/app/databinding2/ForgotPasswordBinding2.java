/*
 * Binds a forgot-password form to a ForgotPasswordViewModel, a ForgotPasswordFragment and a
 * LiveData of the reset request's Resource. The e-mail field is two-way: the view model's login
 * input is written into the field, and edits flow back through emailInputandroidTextAttrChanged.
 * Setters set bits in mDirtyFlags (0x1 resource, 0x2 view model, 0x4 fragment, 0x8 full refresh)
 * and request a rebind, and executeBindings pushes only the dirty values, handing the current
 * resource value to the included loading_state layout. Clicks on the toolbar and the submit button
 * reach the fragment through onClick2, which reads the fragment at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.ClickListener;
import app.account.login.ForgotPasswordViewModel;
import app.callbacks.ViewUtils;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots; the root at slot 0 contains the loading_state include, whose binding goes
        // to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{5},
                new int[]{R.layout.loading_state});
        // Views found by id take slots 6 to 10, while slots 1 to 4 hold the toolbar, the input
        // layout, the e-mail field and the submit button, as the constructor casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 6);
        sViewsWithIds.put(R.id.forgot_logo, 7);
        sViewsWithIds.put(R.id.forgot_text, 8);
        sViewsWithIds.put(R.id.forgot_text_sub, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    /**
     * mCallback2 carries source id 1 and is set on the toolbar; mCallback1 carries id 2 and is set
     * on the submit button. These ids are the cases of onClick2.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final LoadingStateBinding includedLayout1;

    // writes the edited e-mail text back into the view model
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the e-mail field's current text each time the watcher fires.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            boolean viewModelJavaLangObjectNull = false;
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding2.this.viewModel;

            // Without a view model the edit is kept only in the field, and a later setViewModel
            // overwrites it with that model's login input on the next pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLoginInput(((java.lang.String) callbackArg_0));
            }
        }
    };
    public long mDirtyFlags = -1L;

    public ForgotPasswordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private ForgotPasswordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // One observed local field, id 0, which setResource registers for the resource LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.view.View) bindings[10]
        );
        this.emailInput.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includedLayout1 = (LoadingStateBinding) bindings[5];
        // Links the include to this binding so the include's rebind requests are routed through
        // this one.
        setContainedBinding(this.includedLayout1);
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The listeners are created once here and are only attached in executeBindings during a
        // full refresh.
        mCallback2 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel viewModel) {
        // Bit 0x2 makes the next pass copy the view model's login input into the e-mail field.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        LiveData<Resource<ForgotPasswordResponse>> resourceLiveData = resource;
        java.lang.String viewModelLoginInput = null;
        Resource<ForgotPasswordResponse> resourceLiveDataValue = null;

        // 0xa is the view-model bit plus the full-refresh bit; a null view model leaves the text
        // null, which clears the field.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    viewModelLoginInput = viewModel.getLoginInput();
                }
        }
        // 0x9 is the resource bit plus the full-refresh bit. The resource bit is set both by
        // setResource and by a change in the observed LiveData, and a null LiveData gives a null
        // value.
        if ((dirtyFlags & 0x9l) != 0) {

                if (resourceLiveData != null) {
                    resourceLiveDataValue = resourceLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // cursor is not reset when the model already holds what the field shows.
            TextViewBindingAdapter.setText(this.emailInput, viewModelLoginInput);
        }
        // One-time setup that runs only on full invalidation: the text watcher, the error text and
        // the click listeners. The fragment bit 0x4 needs no branch, since clicks read this.fragment
        // when they happen.
        if ((dirtyFlags & 0x8l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            ViewUtils.setErrorText(this.inputLayout, this.inputLayout.getResources().getString(R.string.email_warning_message));
            this.submitButton.setOnClickListener(mCallback1);
            this.toolbar.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9l) != 0) {
            // The include receives the Resource value rather than the LiveData, so it only changes
            // when this binding reruns after a LiveData update.
            this.includedLayout1.setResource(resourceLiveDataValue);
        }
        // Runs the include's pending bindings after the new value has been handed to it.
        executeBindingsOn(includedLayout1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which reaches the login-input, listener-setup and resource branches
            // because each mask includes it; the include is invalidated as well.
            mDirtyFlags = 0x8l;
        }
        includedLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; for id 43 only the LiveData type is checked, and the type of
        // its content is checked when the value is read in executeBindings.
        if (179 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else if (223 == variableId) {
            setFragment((ForgotPasswordFragment) variable);
        }
        else if (43 == variableId) {
            setResource((LiveData<Resource<ForgotPasswordResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the resource LiveData; any other local field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeResource(fieldId);
        }
        return false;
    }
    public final boolean onChangeResource(int fieldId) {
        // Field id 0 from the LiveData means its value changed, which sets bit 0x1 so the 0x9
        // branch reruns; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include; LiveData registered through
        // updateLiveDataRegistration is observed only while a lifecycle owner is set.
        includedLayout1.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setFragment(@Nullable ForgotPasswordFragment fragment) {
        // Passing null makes both clicks do nothing until a fragment is set again.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable LiveData<Resource<ForgotPasswordResponse>> Resource) {
        // Moves the observer on local field 0 from the previous LiveData, if any, to this one, so
        // changes to the old LiveData no longer set the resource bit.
        updateLiveDataRegistration(0, Resource);
        this.resource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ClickListener instances made in the constructor; an id without
        // a case does nothing.
        switch(sourceId) {
            case 1: {
                // toolbar click
                boolean fragmentJavaLangObjectNull = false;
                ForgotPasswordFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // submit button click
                boolean fragmentJavaLangObjectNull = false;
                ForgotPasswordFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitResetRequest();
                }
                break;
            }
        }
    }

    /**
     * Eleven slots, numbered as in the include and id maps above.
     */
    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    }

}
