/*
 * Binds the email-verification screen to a fragment, a contact-verification view model and two
 * LiveData values, and passes a resource on to an included loading_state layout. Setters and
 * LiveData callbacks OR bits into dirtyFlags and request a rebind. executeBindings copies and
 * clears the mask, updates only the affected views, and then runs the included binding's own pass.
 * Invalidation, pending-binding checks and lifecycle-owner changes are all passed on to
 * contentBinding, so the included layout keeps in step with this one. Clicks on three text views
 * return through onClick2, which calls the fragment or the view model.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel;
import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.hubbleconnected.hubbleready.R;

/**
 * Bit layout of dirtyFlags: 0x1 is localFieldId 0, 0x2 the isLoading LiveData, 0x4 the preferences
 * LiveData, 0x8 the fragment, 0x10 the view model and 0x20 a full rebind. 0x40 and 0x80 appear
 * only in executeBindings' local copy.
 */
public class EmailVerificationBinding extends BtEmailVerificationBinding implements ClickListener.ClickCallback {
    private BtEmailVerificationFragment fragment;
    private LiveData<Boolean> isLoading;
    private LiveData<Resource<UserPreferenceResponse>> userPreferences;
    private ContactVerificationViewModel viewModel;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleText2;

    @Nullable
    public final View.OnClickListener resendListener;

    @Nullable
    public final View.OnClickListener verifyListener;

    @Nullable
    public final View.OnClickListener changeEmailListener;

    public long dirtyFlags = -1L;

    static {
        // Seven slots in total. The root at index 0 includes a loading_state layout whose binding
        // lands in bindings[5], and the toolbar, which has no binding tag, gets slot 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{5}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public EmailVerificationBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmailVerificationBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        Object[] bindings
    ) {
        // The 3 is the number of locally observed fields, matching registration slots 0 to 2 that
        // onFieldChange routes.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (LoadingStateBinding) bindings[5], (Toolbar) bindings[6], (AppCompatTextView) bindings[4]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText2 = (AppCompatTextView) bindings[3];
        this.subtitleText2.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.resendListener = new ClickListener(this, 3);
        this.verifyListener = new ClickListener(this, 1);
        this.changeEmailListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 alone is enough, because every mask tested in executeBindings includes it.
                dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views are rebuilt along with this
        // layout's.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included layout counts as pending here, so a check covers both
        // layouts.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setFragment((BtEmailVerificationFragment) variable);
        }
        else if (45 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else if (194 == variableId) {
            setUserPreferences((LiveData<Resource<UserPreferenceResponse>>) variable);
        }
        else if (272 == variableId) {
            setProfileSettings((ContactVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BtEmailVerificationFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setUserPreferences(@Nullable LiveData<Resource<UserPreferenceResponse>> preferenceResource) {
        // Slot 2 sends LiveData updates to onPreferenceChanged, which sets the same 0x4 bit as
        // this setter.
        updateLiveDataRegistration(2, preferenceResource);
        this.userPreferences = preferenceResource;
        synchronized (this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> loadingLiveData) {
        // Slot 1 sends LiveData updates to onLoadingChanged, which sets the same 0x2 bit.
        updateLiveDataRegistration(1, loadingLiveData);
        this.isLoading = loadingLiveData;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setProfileSettings(@Nullable ContactVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged(fieldId);
            case 1 :
                return onLoadingChanged(fieldId);
            case 2 :
                return onPreferenceChanged(fieldId);
        }
        return false;
    }

    // A field id of 0 means that the whole observed object changed.
    public final boolean onLoadingStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPreferenceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock keeps bits set during the update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LiveData<Boolean> isLoading = this.isLoading;
        final LiveData<Resource<UserPreferenceResponse>> userPreferences = this.userPreferences;
        final ContactVerificationViewModel viewModel = this.viewModel;
        String description = null;
        int loadingVisibility = 0;
        Resource<UserPreferenceResponse> userPreferencesGetValue = null;
        if ((dirtyFlags & 0x22L) != 0) {
            // read safeUnbox(LoadingLiveData.get())
            final boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= loading ? 0x80L : 0x40L;
            }
            // read LoadingLiveData.get() ? View.VISIBLE : View.GONE
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        }
        // The resource is read only when its LiveData changed or a full rebind was requested.
        // Otherwise it stays null and is not pushed.
        if ((dirtyFlags & 0x24L) != 0) {
            if (userPreferences != null) {
                // read PreferenceResource.get()
                userPreferencesGetValue = userPreferences.getValue();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            String primaryInput = null;
            // Without a view model, primaryInput stays null and is passed to the format unchanged.
            if (viewModel != null) {
                // read ViewModel.getPrimaryInput()
                primaryInput = viewModel.getPrimaryInput();
            }

            // read String.format(@string/email_verification_desc, ViewModel.getPrimaryInput())
            description = String.format(titleText.getResources().getString(R.string.email_verification_desc)
                    , primaryInput);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        // On a full rebind, subtitleText gets id 1, subtitleText2 id 2 and actionText id 3.
        if ((dirtyFlags & 0x20L) != 0) {
            this.subtitleText.setOnClickListener(this.verifyListener);
            this.subtitleText2.setOnClickListener(this.changeEmailListener);
            this.actionText.setOnClickListener(this.resendListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.subtitleText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Hands the current resource, which may be null, to the included layout.
            this.contentBinding.setResource(userPreferencesGetValue);
        }
        // Runs the included layout's pending bindings right after this one's, so both show the
        // same state.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Both fields are read once, so each null check and its call use the same reference. A
        // null target makes that click do nothing.
        final BtEmailVerificationFragment fragment = this.fragment;
        final ContactVerificationViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.navigateToChangeEmail();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.triggerVerification();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.triggerPreferenceLoad();
                }
                break;
            }
        }
    }

}
