/*
 * Binds a page made of a toolbar, a web view and an included loading-state layout to a fragment
 * and a status LiveData. setFragment and setStatus only set dirty bits (0x2 and 0x1) and request a
 * rebind, and status changes observed in slot 0 set 0x1 again. executeBindings passes the current
 * status value to the included layout when status changed or everything was invalidated. Only on a
 * full invalidation (0x4) does it attach the toolbar click listener, enable JavaScript and load
 * the URL read from a string resource. Toolbar clicks reach onClick2 through the single
 * ClickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

public class KnowMoreHubbleBinding2 extends KnowMoreBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, toolbar, web view, and the included loading_state layout at index 3.
        // With sViewsWithIds null, every view is found by its tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{3}, new int[]{R.layout.loading_state});
                sViewsWithIds = null;
    }

    /**
     * Stays -1 until invalidateAll sets 0x4. Bits: 0x1 status, 0x2 fragment, 0x4 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final LoadingStateBinding loadingBinding;
    @Nullable
    public final View.OnClickListener mCallback1;

    public KnowMoreHubbleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KnowMoreHubbleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used for the status LiveData.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (WebView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingBinding = (LoadingStateBinding) bindings[3];
        setContainedBinding(this.loadingBinding);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings, so a full pass needs no other
                // bits.
                mDirtyFlags = 0x4L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged in the setters; any other id returns
        // false without changing state.
        if (129 == variableId) {
            setFragment((KnowMoreHubbleFragment) variable);
        }
        else if (19 == variableId) {
            setStatus((LiveData<Resource<Status>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable KnowMoreHubbleFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> status) {
        // Registering slot 0 before storing the LiveData routes later status changes through
        // onChangeStatus to bit 0x1.
        updateLiveDataRegistration(0, (LiveData<?>) status);
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                LiveData<?> status = (LiveData<?>) object;
                return onChangeStatus(fieldId);
            }
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    public final boolean onChangeStatus(int fieldId) {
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
            // Snapshot and reset under the lock, so changes arriving during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        LiveData<Resource<Status>> status = this.status;
        Resource<Status> statusGetValue = null;
        String webViewAndroidStringExploreHubble = null;

        // 0x5 is status or full invalidation. A null status LiveData leaves the value null, and
        // that null is what the included layout receives.
        if ((dirtyFlags & 0x5L) != 0) {


                if (status != null) {
                    // read status.getValue()
                    statusGetValue = status.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingBinding.setResource(statusGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs once per invalidateAll, so the page is loaded again only on a full rebind, not
            // on status updates.
            this.toolbar.setOnClickListener(mCallback1);
                webViewAndroidStringExploreHubble = webView.getResources().getString(R.string.explore_hubble);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(webViewAndroidStringExploreHubble);
        }
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        KnowMoreHubbleFragment fragment = this.fragment;



        // sourceId is not checked because mCallback1 is the only listener; a click with no
        // fragment set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onToolbarClick();
        }
    }

}
