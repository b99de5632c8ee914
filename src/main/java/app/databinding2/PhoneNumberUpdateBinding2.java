/*
 * Binds a phone-number change screen that includes a loading_state layout. Setters mark bits in
 * mDirtyFlags, and executeBindings applies only the changed values. Three inverse listeners copy
 * user edits of phoneInput, codeInput and the country spinner back into the models. Two
 * observables are watched: the country field of countryModel in slot 0 and the status LiveData in
 * slot 1, whose changes arrive through onFieldChange. invalidateAll, the pending check, the
 * lifecycle owner and each pass of executeBindings are passed on to the included loadingState
 * binding, and onClick2 sends clicks to the profile model or the fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.account.settings.AccountChangeViewModel;
import app.callbacks.ActionHandler;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.ui.adapter.CountryCodeAdapter;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.hubbleconnected.hubbleready.R;

public class PhoneNumberUpdateBinding2 extends UpdatePhoneNumberBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include at root index 0: the loading_state layout is placed in bindings
        // slot 7 and is bound as a LoadingStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"loading_state"},
                new int[] {7},
                new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // The password layout has no binding expression and only needs slot 8.
        sViewsWithIds.put(R.id.number_pwdlayout, 8);
    }

    /**
     * Writes edits of phoneInput back into the profile model's password. It does nothing
     * while no profile model is set.
     */
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(phoneInput);
            AccountChangeViewModel ProfileModel = PhoneNumberUpdateBinding2.this.profileModel;
            if (ProfileModel != null) {
                ProfileModel.setPassword(password);
            }
        }
    };

    /**
     * Copies the spinner's selected country into countryModel.country and does nothing if the
     * model or its field is null. Setting the field also marks bit 0x1 through
     * onChangeCountryModelCountry while that field is registered in slot 0.
     */
    public InverseBindingListener countrySpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String selectedCountry = ActionHandler.getSelectedCountry(countrySpinner);
            ActionHandler CountryModel = PhoneNumberUpdateBinding2.this.countryModel;
            if (CountryModel != null) {
                ObservableField<String> CountryModelCountry = CountryModel.country;
                if (CountryModelCountry != null) {
                    CountryModelCountry.set(selectedCountry);
                }
            }
        }
    };

    /**
     * Writes edits of codeInput back into the profile model. It is a no-op without a
     * model.
     */
    public InverseBindingListener phoneNumberInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumber = TextViewBindingAdapter.getTextString(codeInput);
            AccountChangeViewModel ProfileModel = PhoneNumberUpdateBinding2.this.profileModel;
            if (ProfileModel != null) {
                ProfileModel.setPhoneNumber(phoneNumber);
            }
        }
    };

    /**
     * Bits: 0x1 country field, 0x2 status, 0x4 countryModel, 0x8 fragment, 0x10 profileModel, 0x20
     * regionModel and 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LoadingStateBinding loadingState;
    @Nullable
    public final View.OnClickListener updateClickListener;
    @Nullable
    public final View.OnClickListener toolbarClickListener;

    public PhoneNumberUpdateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8: the views, the include at 7 and the password layout at
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PhoneNumberUpdateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 2 passed to super reserves the two observable slots that onFieldChange handles.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[5], (TextInputLayout) bindings[8],
                (AppCompatSpinner) bindings[2], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3],
                (ConstraintLayout) bindings[0], (AppCompatButton) bindings[6], (Toolbar) bindings[1]);
        loadingState = (LoadingStateBinding) bindings[7];
        // Registers the include as a child binding of this one, so that it rebinds together with
        // it.
        setContainedBinding(loadingState);
        phoneInput.setTag(null);
        countrySpinner.setTag(null);
        codeInput.setTag(null);
        inputLayout.setTag(null);
        container.setTag(null);
        submitButton.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // listeners
        updateClickListener = new ClickListener(this, 2);
        toolbarClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit that every mask in executeBindings includes.
            mDirtyFlags = 64;
        }
        // The include is invalidated too, so both layouts rebind fully. This needs loadingState to
        // be set, and the constructor assigns it before it calls invalidateAll.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches a numeric variable id to its typed setter and returns false for an unknown
        // id. A value of the wrong type fails at the cast.
        if (188 == variableId) {
            setCountryModel((ActionHandler) variable);
        } else if (323 == variableId) {
            setFragment((UpdatePhoneNumberFragment) variable);
        } else if (68 == variableId) {
            setProfileModel((AccountChangeViewModel) variable);
        } else if (285 == variableId) {
            setStatus((LiveData<Resource<StatusResponse>>) variable);
        } else if (106 == variableId) {
            setRegionModel((CountryCodeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountryModel(@Nullable ActionHandler CountryModel) {
        this.countryModel = CountryModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x45, so a new countryModel both re-registers its country
            // field and reselects the spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable UpdatePhoneNumberFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is tested by no mask in executeBindings; the fragment is read only when the
            // toolbar is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }

    @Override
    public void setProfileModel(@Nullable AccountChangeViewModel ProfileModel) {
        this.profileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<StatusResponse>> Status) {
        // Moves observable slot 1 from the previous LiveData to the new one before storing it, so
        // that later value changes of the new status reach onChangeStatus.
        updateLiveDataRegistration(1, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setRegionModel(@Nullable CountryCodeAdapter RegionModel) {
        this.regionModel = RegionModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used by updateRegistration: 0 is the country field and 1
        // is the status LiveData. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryModelCountry(fieldId);
            case 1 :
                return onChangeStatus(fieldId);
        }
        return false;
    }

    public final boolean onChangeCountryModelCountry(int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the country bit and reports the
        // change as handled.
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
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionHandler CountryModel = this.countryModel;
        AccountChangeViewModel ProfileModel = this.profileModel;
        LiveData<Resource<StatusResponse>> Status = this.status;
        CountryCodeAdapter RegionModel = this.regionModel;
        String countryModelCountryGet;
        // Mask 0x45 is the country field (0x1), countryModel (0x4) and the full rebind (0x40).
        // updateRegistration(0, ...) moves the slot-0 listener to the current model's field, or
        // drops it when that is null, so a replaced model's field stops causing rebinds.
        if ((dirtyFlags & 0x45L) != 0) {
            ObservableField<String> CountryModelCountry;
            if (CountryModel != null) {
                CountryModelCountry = CountryModel.country;
            } else {
                CountryModelCountry = null;
            }
            updateRegistration(0, CountryModelCountry);
            if (CountryModelCountry != null) {
                countryModelCountryGet = CountryModelCountry.get();
            } else {
                countryModelCountryGet = null;
            }
        } else {
            countryModelCountryGet = null;
        }
        long profileModelFlags = dirtyFlags & 0x50L;
        String password;
        String profileModelPhoneNumber;
        String title;
        if (profileModelFlags != 0) {
            boolean isPrimary;
            if (ProfileModel != null) {
                password = ProfileModel.getPassword();
                // isPrimaryContact chooses the toolbar title. With no profile model it counts as
                // false, so the secondary-number title is used.
                isPrimary = ProfileModel.isPrimaryContact();
                profileModelPhoneNumber = ProfileModel.getPhoneNumber();
            } else {
                profileModelPhoneNumber = null;
                password = null;
                isPrimary = false;
            }
            if (profileModelFlags != 0) {
                dirtyFlags |= isPrimary ? 0x100L : 0x80L;
            }
            title = isPrimary ? toolbar.getResources().getString(R.string.change_primary_number)
                    : toolbar.getResources().getString(R.string.change_secondary_number);
        } else {
            profileModelPhoneNumber = null;
            title = null;
            password = null;
        }
        // Mask 0x42 is the status change bit plus the full rebind. The LiveData's current value is
        // read only then.
        long statusFlags = dirtyFlags & 0x42L;
        Resource<StatusResponse> statusValue;
        if (statusFlags != 0) {
            if (Status != null) {
                statusValue = Status.getValue();
            } else {
                statusValue = null;
            }
        } else {
            statusValue = null;
        }
        long regionModelFlags = dirtyFlags & 0x60L;
        if (statusFlags != 0) {
            // The loading state receives the new resource only when the status changed. A null
            // LiveData passes null.
            loadingState.setResource(statusValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value that the inverse listener just wrote back does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.phoneInput, password);
            TextViewBindingAdapter.setText(this.codeInput, profileModelPhoneNumber);
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The inverse listeners are attached only on the full rebind and then stay on the two
            // input fields.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputListener);
            TextInputLayout inputLayout = this.inputLayout;
            // the warning text is looked up but not applied
            inputLayout.getResources().getString(R.string.phone_warning_message);
            // The input layout, the submit button and the toolbar are set up only on the full
            // rebind.
            ViewUtils.setupInputLayout(inputLayout);
            this.submitButton.setOnClickListener(this.updateClickListener);
            ViewUtils.setupButton(this.submitButton, getRoot().getContext());
            this.toolbar.setOnClickListener(this.toolbarClickListener);
        }
        if (regionModelFlags != 0) {
            // Mask 0x60 reapplies the adapter when regionModel changes or on a full rebind.
            this.countrySpinner.setAdapter(RegionModel);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // setSelectedCountry is given countrySpinnerListener, which lets a spinner selection
            // flow back into countryModel.country.
            ActionHandler.setSelectedCountry(this.countrySpinner, countryModelCountryGet, countrySpinnerListener);
        }
        // Runs any pending bindings of the include last, after this layout's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Id 2 (submitButton) asks the profile model to validate the change using the root view's
        // context, and id 1 (toolbar) calls onNavigateUp on the fragment. Each is skipped while
        // its target is null.
        switch(sourceId) {
            case 2: {
                AccountChangeViewModel ProfileModel = this.profileModel;
                if (ProfileModel != null) {
                    ProfileModel.validateMobileChange(getRoot().getContext());
                }
                break;
            }
            case 1: {
                UpdatePhoneNumberFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onNavigateUp();
                }
                break;
            }
        }
    }
}
