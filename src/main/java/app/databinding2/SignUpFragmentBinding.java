/*
 * Binds the sign-up screen: a pager, a text view, an animation view and an image view, plus two
 * included layouts for loading state and loading animation. Two LiveData variables, loading and
 * register status, are observed as local fields 0 and 1. A change in either sets a dirty bit
 * through onFieldChange, and the next executeBindings pass passes the current value to the
 * matching included binding. The pager adapter and the fragment are plain variables, and a click
 * on the animation view calls openKnowMore on the current fragment. Invalidation, pending checks,
 * the lifecycle owner and binding passes are all passed on to both included bindings.
 */
package app.databinding2;

import com.airbnb.lottie.LottieAnimationView;
import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.hubbleconnected.hubbleready.R;

public class SignUpFragmentBinding extends SignUpBinding3 implements ClickListener.ClickCallback {
    /**
     * The same view as bindings[5], which is also handed to the superclass. It is kept here so the
     * click listener can be attached to it.
     */
    public final LottieAnimationView messageCenterTv;
    /**
     * Read only by onClick2; no view depends on it.
     */
    private com.jalbebex.android.app.ui.account.SignUpFragment mFragment;
    /**
     * Observed as local field 0. Bit 0x1 tracks both reassignment and changes to its value.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> mLoading;
    /**
     * Observed as local field 1 and tracked by bit 0x2.
     */
    private androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>> mRegisterStatus;
    /**
     * Becomes the pager's adapter when bit 0x20 or invalidate-all is marked.
     */
    private app.account.login.SignUpPagerAdapter mStateModel;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The root layout (slot 0) holds two includes, one for each tag name,
        // placed in slots 3 and 4, with their layout resources in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_animation"},
            new int[] {3, 4},
            new int[] {R.layout.loading_state,
                R.layout.loading_animation});
        // animation_view and next_screen are found by id into slots 5 and 6. Slots 1 and 2 come
        // from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.next_screen, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final LoadingStateBinding loadingStateLayout;
    @Nullable
    public final LoadingOverlayBinding loadingAnimationLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public SignUpFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignUpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.messageCenterTv = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.messageCenterTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingStateLayout = (LoadingStateBinding) bindings[3];
        // Registers the included binding as a child of this one, so the parent's passes drive it.
        setContainedBinding(this.loadingStateLayout);
        this.loadingAnimationLayout = (LoadingOverlayBinding) bindings[4];
        setContainedBinding(this.loadingAnimationLayout);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        // Marks everything dirty so the first pass sets the listener, the adapter and both
        // included bindings' inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask that executeBindings tests (0x81, 0x82, 0x80, 0xa0). The
                // included bindings are invalidated as well, so their own views are refreshed too.
                mDirtyFlags = 0x80L;
        }
        loadingStateLayout.invalidateAll();
        loadingAnimationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs both of them.
        if (loadingStateLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingAnimationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 57 loading, 188 item model, 291 fragment, 94 register status, 88 view model, 15
        // state model and 106 data model. Any other id returns false.
        if (57 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (188 == variableId) {
            setItemModel((app.callbacks.ActionHandler) variable);
        }
        else if (291 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.SignUpFragment) variable);
        }
        else if (94 == variableId) {
            setRegisterStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>>) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalbebex.android.app.ui.account.SignUpViewModel) variable);
        }
        else if (15 == variableId) {
            setStateModel((app.account.login.SignUpPagerAdapter) variable);
        }
        else if (106 == variableId) {
            setDataModel((app.ui.adapter.CountryCodeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registers the LiveData as local field 0 before storing it. Observation moves to the new
        // instance, and its later value changes reach onFieldChange.
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable app.callbacks.ActionHandler ItemModel) {
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.SignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask; the fragment is read only when the animation
            // view is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setRegisterStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>> RegisterStatus) {
        // Registered as local field 1, the counterpart of loading's field 0, so its value changes
        // come back as bit 0x2.
        updateLiveDataRegistration(1, RegisterStatus);
        this.mRegisterStatus = RegisterStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalbebex.android.app.ui.account.SignUpViewModel ViewModel) {
    }
    @Override
    public void setStateModel(@Nullable app.account.login.SignUpPagerAdapter StateModel) {
        this.mStateModel = StateModel;
        synchronized(this) {
            // Bit 0x20 matches mask 0xa0, so the next pass sets this object as the pager adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable app.ui.adapter.CountryCodeAdapter DataModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings so they observe with the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        loadingStateLayout.setLifecycleOwner(lifecycleOwner);
        loadingAnimationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids match the updateLiveDataRegistration calls: 0 is loading and 1 is
            // register status. A true result asks the framework for a rebind.
            case 0 :
                return updateLoadingFlag(fieldId);
            case 1 :
                return updateRegisterFlag(fieldId);
        }
        return false;
    }
    // field id 0 means the observed value as a whole changed
    public final boolean updateLoadingFlag(int fieldId) {
        // Only a change to the whole value marks bit 0x1. Any other field id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean updateRegisterFlag(int fieldId) {
        // The same rule for register status, marking bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock leaves a change that arrives mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mLoading;
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>> registerStatus = mRegisterStatus;
        // read registerStatus.getValue()
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse> registerStatusGetValue = null;

        // Mask 0x81 means loading or invalidate-all. The value is read here, but the included
        // binding below is given the LiveData itself.
        if ((dirtyFlags & 0x81L) != 0) {
            if(loading != null) {
                // read loading.getValue()
                loading.getValue();
            }
        }
        // Mask 0x82 means register status or invalidate-all. A null LiveData leaves the value
        // null, and the loading-state layout then receives a null resource.
        if ((dirtyFlags & 0x82L) != 0) {
            if(registerStatus != null) {
                // read registerStatus.getValue()
                registerStatusGetValue = registerStatus.getValue();
            }
        }
        // Attached only on invalidate-all, which the constructor triggers; mCallback0 never
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.messageCenterTv.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.loadingStateLayout.setResource(registerStatusGetValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.loadingAnimationLayout.setLoading(loading);
        }
        // 0xa0 is stateModel (0x20) or invalidate-all (0x80). For example, after setStateModel
        // alone, 0x20 & 0xa0 = 0x20: the adapter is reset and both LiveData blocks are skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.pager.setAdapter(mStateModel);
        }
        // The included bindings run after their inputs are set above, so they bind the new
        // resource and loading values in this same pass.
        executeBindingsOn(loadingStateLayout);
        executeBindingsOn(loadingAnimationLayout);
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // fragment
        com.jalbebex.android.app.ui.account.SignUpFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // With no fragment set the click is ignored. sourceId is not checked because this binding
        // creates a single listener.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.openKnowMore();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): registerStatus
        flag 3 (0x8L): fragment
        flag 5 (0x20L): stateModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    //end
}
