/*
 * Binds the email-verification layout: it maps seven views, including an included loading-state
 * layout, wires two click listeners and pushes the current value of a status LiveData into the
 * included binding. Setters store the fragment, view model or status, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and applies only the work
 * they select. The status LiveData is observed through local slot 0, so its changes arrive through
 * onFieldChange, and clicks return through onClick2 with the listener's id.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.listeners.ClickListener;

public class FragmentVerifyEmailBinding extends VerifyEmailBinding2  implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array that mapBindings fills: slot 0 root, 1 message
        // text, 2 submit button, 3 included loading layout, 4 to 6 the views listed in
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) holds one include, the loading_state layout, which lands in array
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {com.hubbleconnected.hubbleready.R.layout.loading_state});
        // Views without a binding tag are looked up by id and placed in slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.toolbar, 4);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.verification_message, 5);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.verification_info, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    public final app.databinding2.LoadingStateBinding loadingState;
    @Nullable
    public final android.view.View.OnClickListener actionListener;
    @Nullable
    public final android.view.View.OnClickListener secondaryListener;

    public FragmentVerifyEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentVerifyEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0 (the status LiveData) uses
        // it; each cast relies on the slot layout above, so changing those indices breaks the
        // casts.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.loadingState = (app.databinding2.LoadingStateBinding) bindings[3];
        // Registering the include as a child lets its lifecycle owner and rebinds follow this
        // binding.
        setContainedBinding(this.loadingState);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        actionListener = new ClickListener(this, 1);
        secondaryListener = new ClickListener(this, 2);
        // Leaves only bit 0x8 set, so the first executeBindings both attaches the listeners and
        // reads the status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because executeBindings tests 0x8 alone and inside mask
                // 0x9, this one bit triggers listener wiring and the status push together.
                mDirtyFlags = 0x8L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false so the caller knows the variable is not part of this
        // layout; a matched id with an object of the wrong type throws ClassCastException at the
        // cast.
        if (200 == variableId) {
            setVerifyFragment((com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment) variable);
        }
        else if (135 == variableId) {
            setVerifyModel((app.account.settings.AccountChangeViewModel) variable);
        }
        else if (285 == variableId) {
            setVerifyStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyFragment(@Nullable com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment VerifyFragment) {
        // Bits 0x2 and 0x4 are never tested in executeBindings; the fragment and model are read
        // only when a click happens, so a new value takes effect on the next click.
        this.verifyFragment = VerifyFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setVerifyModel(@Nullable app.account.settings.AccountChangeViewModel VerifyModel) {
        this.verifyViewModel = VerifyModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setVerifyStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> VerifyStatus) {
        // Swaps the LiveData observed in slot 0 before storing it, so later onFieldChange calls
        // come from the new LiveData.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) VerifyStatus);
        this.verifyStatus = VerifyStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1, and returning true tells the caller a rebind is needed; any
     * other field id changes nothing.
     */
    public final boolean onStatusChanged(int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> verifyStatus = this.verifyStatus;
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse> statusGetValue = null;

        // Mask 0x9 means the status changed (0x1) or a full invalidate happened (0x8). For
        // example, flags 0x2 from setVerifyFragment alone give 0x2 & 0x9 = 0, so nothing is read;
        // a null LiveData leaves statusGetValue null, and that null is still passed on.
        if ((dirtyFlags & 0x9L) != 0) {



                if (verifyStatus != null) {
                    // read verifyStatus.getValue()
                    statusGetValue = verifyStatus.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate because both listeners are final fields that never
            // change.
            this.submitButton.setOnClickListener(secondaryListener);
            this.messageText.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingState.setResource(statusGetValue);
        }
        // Runs the include's pending bindings now, so the new resource appears in the same pass.
        executeBindingsOn(loadingState);
    }

    /**
     * sourceId is the id given to ClickListener in the constructor, and the view argument is not
     * used; a null fragment or model makes the click do nothing.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case  1: {
                // verifyViewModel
                app.account.settings.AccountChangeViewModel verifyViewModel = this.verifyViewModel;
                // verifyViewModel != null
                boolean verifyViewModelJavaLangObjectNull = false;


                verifyViewModelJavaLangObjectNull = (verifyViewModel) != (null);
                if (verifyViewModelJavaLangObjectNull) {




                    // The context comes from the root view, so no separate context reference is
                    // kept.
                    verifyViewModel.validateEmailChange(getRoot().getContext());
                }
                break;
            }
            case  2: {
                // verifyFragment
                com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment verifyFragment = this.verifyFragment;
                // verifyFragment != null
                boolean verifyFragmentJavaLangObjectNull = false;


                verifyFragmentJavaLangObjectNull = (verifyFragment) != (null);
                if (verifyFragmentJavaLangObjectNull) {




                    verifyFragment.observeEmailVerification();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifyStatus
        flag 1 (0x2L): verifyFragment
        flag 2 (0x4L): verifyModel
        flag 3 (0x8L): null
    flag mapping end*/
}
