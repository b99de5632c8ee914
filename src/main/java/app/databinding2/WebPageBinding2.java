/*
 * Binds a web page screen: a toolbar whose title and click handler come from the bound title and
 * WebPageFragment, and an included loading_state layout driven by a LiveData of Resource<Status>.
 * setResource registers the LiveData as observed field 0. Each new value therefore comes back
 * through onFieldChange, sets bit 0x1 and schedules a pass in which executeBindings hands the
 * current value to mLoadingBinding. The child binding is invalidated, queried for pending work,
 * given the lifecycle owner and executed along with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class WebPageBinding2 extends WebPageBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Covers the 4 slots of the bindings array. The include under slot 0 puts the
        // loading_state layout's binding into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] { R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }

    /**
     * Bits: 0x1 means resource, 0x4 means fragment, 0x8 means title and 0x10 means a full rebind.
     * It holds -1 until the constructor sets it to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final LoadingStateBinding mLoadingBinding;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public WebPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the LiveData that setResource registers
        // under id 0.
        super(bindingComponent, root, 1, ((androidx.appcompat.widget.Toolbar) bindings[1]
            ), ((android.webkit.WebView) bindings[3]
            ));
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLoadingBinding = (LoadingStateBinding) bindings[2];
        // Registers the loading binding as a child of this one, so rebinds it requests are handled
        // through this binding.
        setContainedBinding(this.mLoadingBinding);
        this.toolbar.setTag(null);
        setRootTag(root);
        mCallback0 = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full pass refreshes the loading view as well.
        mLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setUrl accepts its variable and reports true, but stores nothing.
        if (275 == variableId) {
            setUrl((String) variable);
        }
        else if (19 == variableId) {
            setResource((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>>) variable);
        }
        else if (221 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.WebPageFragment) variable);
        }
        else if (160 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        // not bound in this layout
    }
    @Override
    public void setResource(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> Resource) {
        // Registration comes first and replaces any LiveData previously observed in slot 0, so
        // only the current one triggers rebinds. Observing LiveData needs the lifecycle owner set
        // through setLifecycleOwner.
        updateLiveDataRegistration(0, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.WebPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x4; onClick2 reads mFragment when each click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included layout observe its own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource(fieldId);
        }
        return false;
    }
    public final boolean onChangeResource(int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false and schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> resource = mResource;
        com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status> resourceGetValue = null;
        String title = mTitle;

        // 0x11 is the full-rebind bit plus the resource bit. For example, when the LiveData emits,
        // the flags are 0x1 and its value is read; a title change alone gives 0x8 & 0x11 = 0, so
        // the loading view is left alone. A null LiveData leaves resourceGetValue null, and null
        // is passed on.
        if ((dirtyFlags & 0x11L) != 0) {
                if (resource != null) {
                    // read resource.getValue()
                    resourceGetValue = resource.getValue();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            mLoadingBinding.setResource(resourceGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind.
            this.toolbar.setOnClickListener(mCallback0);
        }
        // 0x18 is the full-rebind bit plus the title bit, so setTitle(null) clears the title.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(title);
        }
        // The child runs after its resource has been set, so it shows the new value in this same
        // pass.
        executeBindingsOn(mLoadingBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.jalbebex.android.app.ui.account.WebPageFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is not read, and a click is ignored while no fragment is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onToolbarClick();
        }
    }
}
