/*
 * Binds an account settings layout: it maps the inflated view tree into typed view fields, stores
 * the layout variables that setVariable or the typed setters receive, and writes them into the
 * views in executeBindings. Each setter and each observed LiveData change sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits under the lock
 * and updates only the views whose mask matches. The status LiveData and the view model's LiveData
 * values are registered in observer slots 0 to 8 as the pass reads them, so later changes come
 * back through onFieldChange. Clicks on sixteen views go through ClickListener instances to
 * onClick2, and check changes on the switch reach the fragment through SettingsToggleListener.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.settings.AccountSettingsListener;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.EventsListListener;
import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ClickListener.ClickCallback so that each ClickListener made in the constructor passes
 * its source id back into onClick2.
 */
public class AccountSettingsBinding2 extends AccountSettingsBinding implements ClickListener.ClickCallback {
    /**
     * These five views are also handed to the superclass: profileImage is slot 44, errorView 38,
     * socialIconTwo 43, socialIconThree 39 and policyRow 41 of the mapped bindings array.
     */
    public final AppCompatImageView profileImage;
    public final View errorView;
    public final View socialIconTwo;
    public final View socialIconThree;
    public final AppCompatTextView policyRow;
    /**
     * Stored only in this class; in executeBindings a null value unboxes to false, which makes
     * titleImage invisible.
     */
    private Boolean mSectionVisible;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 46 slots: 0 is the root, 1 the content layout, 2 to 25 the other bound views, 26 the
        // included loading binding, and 27 to 45 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The loading_state layout is included inside the view in slot 1, and its binding is
        // stored in slot 26.
        sIncludes.setIncludes(1,
            new String[] {"loading_state"},
            new int[] {26},
            new int[] {R.layout.loading_state});
        // Views that are located by id, each put into the slot number given here by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.profile_background, 28);
        sViewsWithIds.put(R.id.app_settings_background_view, 29);
        sViewsWithIds.put(R.id.parent_ui_after_title, 30);
        sViewsWithIds.put(R.id.app_settings_divider, 31);
        sViewsWithIds.put(R.id.emergency_contact_divider, 32);
        sViewsWithIds.put(R.id.contact_icon_iv, 33);
        sViewsWithIds.put(R.id.suggestion_comment_divider, 34);
        sViewsWithIds.put(R.id.rate_app_store_divider, 35);
        sViewsWithIds.put(R.id.support_divider, 36);
        sViewsWithIds.put(R.id.privacy_policy_divider, 37);
        sViewsWithIds.put(R.id.app_version_divider, 38);
        sViewsWithIds.put(R.id.hubble_store_divider, 39);
        sViewsWithIds.put(R.id.social_bg_view, 40);
        sViewsWithIds.put(R.id.say_hi_tv, 41);
        sViewsWithIds.put(R.id.social_bg_view_divider, 42);
        sViewsWithIds.put(R.id.empty_view, 43);
        sViewsWithIds.put(R.id.account_profile_edit_bg, 44);
        sViewsWithIds.put(R.id.user_profile_edit, 45);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @Nullable
    public final LoadingStateBinding loadingStateBinding;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback11;

    /**
     * Bit map: 0 terms accepted, 1 status, 2 username, 3 password, 4 delete in progress, 5 email,
     * 6 input valid, 7 phone, 8 confirmed (bits 0 to 8 match the observer slots), then 0x200
     * sectionVisible, 0x400 showError, 0x2000 accountInfo, 0x4000 showProgress, 0x8000 fragment,
     * 0x20000 userName, 0x40000 titleText, 0x80000 viewModel and 0x100000 rebind all. The
     * constructor's invalidateAll replaces the starting -1.
     */
    public long mDirtyFlags = -1L;

    // listeners
    public static class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Forwards check changes on the switch to the fragment held in value; one instance is
         * cached in checkedListener and given a new target on each pass.
         */
        public AccountSettingsFragment value;
        /**
         * Returns null for a null fragment, so the caller can hand the result straight to
         * setListeners, which then clears the switch's listener.
         */
        public SettingsToggleListener setValue(AccountSettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Both arguments are ignored. It is only installed through setValue with a non-null
            // fragment.
            this.value.onAccountUpdated();
        }
    }
    /**
     * Created on the first pass that has a fragment and reused afterwards.
     */
    public SettingsToggleListener checkedListener;

    public AccountSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 46-slot array, which the private
        // constructor then unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 is the number of observer slots, matching the local field ids 0 to 8 that
        // onFieldChange handles.
        super(bindingComponent, root, 9
            , (AppCompatTextView) bindings[22]
            , (AppCompatImageView) bindings[44]
            , (CircleImageView) bindings[21]
            , (AppCompatTextView) bindings[23]
            , (View) bindings[29]
            , (View) bindings[31]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[38]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[33]
            , (AppCompatImageView) bindings[25]
            , (View) bindings[32]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[43]
            , (ImageView) bindings[18]
            , (View) bindings[39]
            , (AppCompatTextView) bindings[17]
            , (ImageView) bindings[19]
            , (View) bindings[30]
            , (View) bindings[37]
            , (AppCompatTextView) bindings[13]
            , (View) bindings[28]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[35]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[41]
            , (View) bindings[40]
            , (View) bindings[42]
            , (View) bindings[34]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[36]
            , (AppCompatTextView) bindings[12]
            , (SwitchCompat) bindings[4]
            , (Toolbar) bindings[27]
            , (AppCompatImageView) bindings[45]
            , (ImageView) bindings[20]
            );
        this.profileImage = (AppCompatImageView) bindings[44];
        this.errorView = (View) bindings[38];
        this.socialIconTwo = (View) bindings[43];
        this.socialIconThree = (View) bindings[39];
        this.policyRow = (AppCompatTextView) bindings[41];
        // Once the views have been mapped, their tags are cleared. setRootTag below then tags the
        // root with this binding.
        this.textView.setTag(null);
        this.profileImage.setTag(null);
        this.titleImage.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.errorView.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.socialIconTwo.setTag(null);
        this.imageView2.setTag(null);
        this.socialIconThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The included binding comes from slot 26. setContainedBinding links it to this binding,
        // and the lifecycle, invalidate and pending calls below forward to it.
        this.loadingStateBinding = (LoadingStateBinding) bindings[26];
        setContainedBinding(this.loadingStateBinding);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.policyRow.setTag(null);
        this.lyDownloadTile.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 9);
        // Each ClickListener carries a source id that picks a branch in onClick2. The field number
        // differs from that id: mCallback18, for example, passes 9 and so calls onLoadFinished.
        mCallback22 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 10);
        mCallback5 = new ClickListener(this, 5);
        mCallback14 = new ClickListener(this, 7);
        mCallback13 = new ClickListener(this, 2);
        mCallback21 = new ClickListener(this, 15);
        mCallback19 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 16);
        mCallback16 = new ClickListener(this, 13);
        mCallback10 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 14);
        mCallback25 = new ClickListener(this, 11);
        mCallback17 = new ClickListener(this, 6);
        mCallback11 = new ClickListener(this, 12);
        // This runs in the constructor so that the first pass sees the rebind-all bit and also
        // attaches the click listeners, which only that bit sets up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. Bit 0x100000 is part of every mask in
                // executeBindings, so on its own it rewrites every view.
                mDirtyFlags = 0x100000L;
        }
        // The included layout is invalidated as well, so one call refreshes both bindings.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any dirty bit is set here or in the included binding; the lock makes
            // the read consistent with what the setters write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated BR ids of the layout variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the variable is not part of this layout. A
        // value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
            if (253 == variableId) {
                setSectionVisible((Boolean) variable);
            }
            else if (295 == variableId) {
                setShowError((Boolean) variable);
            }
            else if (215 == variableId) {
                setPremiumEnabled((Boolean) variable);
            }
            else if (152 == variableId) {
                setAccountStatus((AccountSettingsListener) variable);
            }
            else if (105 == variableId) {
                setAccountInfo((EventsListListener) variable);
            }
            else if (40 == variableId) {
                setShowProgress((Boolean) variable);
            }
            else if (224 == variableId) {
                setFragment((AccountSettingsFragment) variable);
            }
            else if (19 == variableId) {
                // The cast is unchecked: a LiveData of another element type passes here and only
                // fails when its value is used.
                setStatus((LiveData<Resource<Status>>) variable);
            }
            else if (107 == variableId) {
                setTrialEnabled((Boolean) variable);
            }
            else if (103 == variableId) {
                setUserName((String) variable);
            }
            else if (101 == variableId) {
                setTitleText((String) variable);
            }
            else if (114 == variableId) {
                setViewModel((AccountSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that the included binding's LiveData observers
        // follow the same lifecycle.
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots: 0 terms, 1 status, 2 username, 3 password, 4
        // delete in progress, 5 email, 6 input valid, 7 phone and 8 confirmed. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onField0Changed(fieldId);
            case 1 :
                return onField1Changed(fieldId);
            case 2 :
                return onField2Changed(fieldId);
            case 3 :
                return onField3Changed(fieldId);
            case 4 :
                return onField4Changed(fieldId);
            case 5 :
                return onField5Changed(fieldId);
            case 6 :
                return onField6Changed(fieldId);
            case 7 :
                return onField7Changed(fieldId);
            case 8 :
                return onField8Changed(fieldId);
        }
        return false;
    }
    public final boolean onField0Changed(int fieldId) {
        // Only field id 0, the id that LiveData changes arrive with, marks the slot dirty. A
        // return of true asks the base class for a rebind, while false does nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the same pattern for each slot: slot N sets bit 1 << N. Here it is 0x2, the same bit
     * that setStatus uses, so a new status object and a new status value lead to the same update.
     */
    public final boolean onField1Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField2Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField3Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in the delete mask 0x180010 and in 0x180011, so a delete change also rewrites
     * the mode view's visibility.
     */
    public final boolean onField4Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x20 (email) and 0x80 (phone) both fall in mask 0x1800a0, so a change to either one
     * recomputes the contact text.
     */
    public final boolean onField5Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField6Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField7Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 drives only the switch's checked state.
     */
    public final boolean onField8Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public void setSectionVisible(@Nullable Boolean SectionVisible) {
        this.mSectionVisible = SectionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // The property change is notified first, then a pass is scheduled. Setters called before
        // that pass only OR in bits, so they share one update.
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable Boolean showError) {
        // Bit 0x400 sets errorView's visibility and whether textView4 is clickable.
        this.showError = showError;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    public void setPremiumEnabled(@Nullable Boolean premiumEnabled) {
    }
    @Override
    public void setAccountStatus(@Nullable AccountSettingsListener accountStatus) {
    }
    @Override
    public void setAccountInfo(@Nullable EventsListListener accountInfo) {
        // No mask in executeBindings tests 0x2000; click handlers read this.accountInfo when the click
        // happens.
        this.accountInfo = accountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        // While this is true, textView5 and textView6 are GONE.
        this.showProgress = showProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable AccountSettingsFragment fragment) {
        // Bit 0x8000 reinstalls the switch listener. Click branches 1 and 15 read this field at
        // click time.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> status) {
        // Registering slot 1 makes the binding observe the new LiveData. Later value changes
        // return as onField1Changed, which sets the same bit 0x2.
        updateLiveDataRegistration(1, status);
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTrialEnabled(@Nullable Boolean trialEnabled) {
    }
    @Override
    public void setUserName(@Nullable String userName) {
        // Bit 0x20000 writes the name into textView3.
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String titleText) {
        // Bit 0x40000 formats the title into the current_plan_name string shown in textView.
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AccountSettingsViewModel viewModel) {
        // Bit 0x80000 is in every view-model mask, so a new view model re-reads and re-registers
        // the LiveData values the pass uses.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock. Setters that run during the pass set
            // bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of values even if a setter runs
        // meanwhile.
        Boolean sectionVisible = mSectionVisible;
        Boolean showError = this.showError;
        Boolean showProgress = this.showProgress;
        AccountSettingsFragment fragment = this.fragment;
        LiveData<Resource<Status>> status = this.status;
        String userName = this.userName;
        String titleText = this.titleText;
        AccountSettingsViewModel viewModel = this.viewModel;

        // Each variable's mask is its own bit plus the rebind-all bit 0x100000, so a full
        // invalidate recomputes it too.
        long sectionFlags = dirtyFlags & 0x100200L;
        int sectionVisibility;
        if (sectionFlags != 0) {
            boolean sectionVisibleValue = ViewDataBinding.safeUnbox(sectionVisible);
            if (sectionFlags != 0) {
                dirtyFlags |= sectionVisibleValue ? 4194304L : 2097152L;
            }
            // the section keeps its space while hidden
            sectionVisibility = sectionVisibleValue ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This 0 is never written, because the setVisibility call below uses the same mask.
            sectionVisibility = 0;
        }

        long showErrorFlags = dirtyFlags & 0x100400L;
        boolean showErrorValue;
        int errorVisibility;
        if (showErrorFlags != 0) {
            showErrorValue = ViewDataBinding.safeUnbox(showError);
            if (showErrorFlags != 0) {
                dirtyFlags |= showErrorValue ? 1099511627776L : 549755813888L;
            }
            // showErrorValue is kept beyond this block because it also sets textView4's
            // clickability. A null value gives false, GONE and not clickable.
            errorVisibility = showErrorValue ? View.VISIBLE : View.GONE;
        } else {
            showErrorValue = false;
            errorVisibility = 0;
        }

        long showProgressFlags = dirtyFlags & 0x104000L;
        int settingsVisibility;
        if (showProgressFlags != 0) {
            boolean showProgressValue = ViewDataBinding.safeUnbox(showProgress);
            if (showProgressFlags != 0) {
                dirtyFlags |= showProgressValue ? 274877906944L : 137438953472L;
            }
            // The mapping is reversed here: true gives GONE for textView5 and textView6, while
            // false or null gives VISIBLE.
            settingsVisibility = showProgressValue ? View.GONE : View.VISIBLE;
        } else {
            settingsVisibility = 0;
        }

        SettingsToggleListener toggleListener;
        // With a null fragment, toggleListener stays null and setListeners removes the switch's
        // listener. Otherwise the cached listener only gets its target swapped.
        if ((dirtyFlags & 0x108000L) != 0 && fragment != null) {
            SettingsToggleListener listener = this.checkedListener;
            if (listener == null) {
                listener = new SettingsToggleListener();
                this.checkedListener = listener;
            }
            toggleListener = listener.setValue(fragment);
        } else {
            toggleListener = null;
        }

        Resource<Status> statusValue = null;
        // statusValue stays null when status or its value is null, and that null is passed on to
        // the loading binding.
        if ((dirtyFlags & 0x100002L) != 0) {
            if (status != null) {
                statusValue = status.getValue();
            }
        }

        String planText = (dirtyFlags & 0x140000L) != 0
                ? String.format(textView.getResources().getString(R.string.current_plan_name), titleText)
                : null;

        boolean termsAccepted;
        String accountUsername;
        String password;
        LiveData<Boolean> deleteInProgressData;
        Boolean deleteInProgressValue;
        boolean deleteInProgress;
        String modeText;
        int toggleVisibility;
        boolean modeClickable;
        Drawable modeDrawable;
        String email;
        boolean hasEmail;
        int inputValidVisibility;
        boolean confirmed;
        // 0x1801fd covers rebind-all, the view model and LiveData bits 0 and 2 to 8. Status bit
        // 0x2 has its own block above.
        if ((dirtyFlags & 0x1801fdL) != 0) {
            // This also includes bit 0x10, so termsAccepted is recomputed when only the delete
            // state changes, because the mode view's visibility combines both.
            long termsFlags = dirtyFlags & 0x180011L;
            if (termsFlags != 0) {
                // A null view model, or a null value, unboxes to false.
                LiveData<Boolean> termsData = viewModel != null ? viewModel.getTermsAccepted() : null;
                updateLiveDataRegistration(0, termsData);
                termsAccepted = ViewDataBinding.safeUnbox(termsData != null ? termsData.getValue() : null);
                if (termsFlags != 0) {
                    // When the terms are not accepted, bit 0x200000000 is set, and the block after
                    // this one uses it to read the delete state.
                    dirtyFlags |= termsAccepted ? 17179869184L : 8589934592L;
                }
            } else {
                termsAccepted = false;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<String> usernameData = viewModel != null ? viewModel.getUsername() : null;
                updateLiveDataRegistration(2, usernameData);
                accountUsername = usernameData != null ? usernameData.getValue() : null;
            } else {
                accountUsername = null;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<String> passwordData = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(3, passwordData);
                password = passwordData != null ? passwordData.getValue() : null;
            } else {
                password = null;
            }
            long deleteFlags = dirtyFlags & 0x180010L;
            if (deleteFlags != 0) {
                // This delete state drives textView14's text, drawable and clickability and the
                // visibility of lyDownloadTile.
                deleteInProgressData = viewModel != null ? viewModel.getDeleteInProgress() : null;
                updateLiveDataRegistration(4, deleteInProgressData);
                deleteInProgressValue = deleteInProgressData != null ? deleteInProgressData.getValue() : null;
                deleteInProgress = ViewDataBinding.safeUnbox(deleteInProgressValue);
                if (deleteFlags != 0) {
                    if (deleteInProgress) {
                        dirtyFlags |= 0x4000000L | 1073741824L;
                    } else {
                        dirtyFlags |= 0x2000000L | 536870912L;
                    }
                }
                // While a delete is in progress, the text is switch_to_roo; otherwise it is
                // my_baby_arrived.
                if (deleteInProgress) {
                    modeText = textView14.getResources().getString(R.string.switch_to_roo);
                } else {
                    modeText = textView14.getResources().getString(R.string.my_baby_arrived);
                }
                // lyDownloadTile is only shown while a delete is in progress.
                toggleVisibility = deleteInProgress ? View.VISIBLE : View.GONE;
                boolean notDeleting = !deleteInProgress;
                if ((dirtyFlags & 0x180010L) != 0) {
                    dirtyFlags |= notDeleting ? 4294967296L : 2147483648L;
                }
                // textView14 is clickable and shows ic_right_back_32dp only when no delete is in
                // progress. Otherwise it gets empty_view and is not clickable.
                modeClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(notDeleting));
                modeDrawable = ViewDataBinding.getDrawableFromResource(textView14,
                        notDeleting ? R.drawable.ic_right_back_32dp : R.drawable.empty_view);
            } else {
                deleteInProgressData = null;
                deleteInProgressValue = null;
                deleteInProgress = false;
                modeText = null;
                toggleVisibility = 0;
                modeClickable = false;
                modeDrawable = null;
            }
            // The mask includes phone bit 0x80, so a phone change also re-reads the email that
            // decides whether the phone is shown.
            long emailFlags = dirtyFlags & 0x1800a0L;
            if (emailFlags != 0) {
                LiveData<String> emailData = viewModel != null ? viewModel.getEmail() : null;
                updateLiveDataRegistration(5, emailData);
                email = emailData != null ? emailData.getValue() : null;
                // Only a null email counts as missing.
                hasEmail = email != null;
                if (emailFlags != 0) {
                    // 0x8000000 (no email) is set here and later selects the phone read.
                    dirtyFlags |= hasEmail ? 268435456L : 134217728L;
                }
            } else {
                email = null;
                hasEmail = false;
            }
            long inputValidFlags = dirtyFlags & 0x180040L;
            if (inputValidFlags != 0) {
                LiveData<Boolean> inputValidData = viewModel != null ? viewModel.getInputValid() : null;
                updateLiveDataRegistration(6, inputValidData);
                boolean inputValid = ViewDataBinding.safeUnbox(inputValidData != null ? inputValidData.getValue() : null);
                // The input-valid value drives only the visibility of textView7.
                inputValidVisibility = inputValid ? View.VISIBLE : View.GONE;
                if (inputValidFlags != 0) {
                    dirtyFlags |= inputValid ? 16777216L : 8388608L;
                }
            } else {
                inputValidVisibility = 0;
            }
            // Slot 8 gives the switch's checked state; null unboxes to false.
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<Boolean> confirmedData = viewModel != null ? viewModel.getConfirmed() : null;
                updateLiveDataRegistration(8, confirmedData);
                confirmed = ViewDataBinding.safeUnbox(confirmedData != null ? confirmedData.getValue() : null);
            } else {
                confirmed = false;
            }
        } else {
            // These are defaults for a pass with no view-model bit dirty. Every write that uses
            // them below sits behind the same masks, so they are never applied.
            termsAccepted = false;
            accountUsername = null;
            password = null;
            deleteInProgressData = null;
            deleteInProgressValue = null;
            deleteInProgress = false;
            modeText = null;
            toggleVisibility = 0;
            modeClickable = false;
            modeDrawable = null;
            email = null;
            hasEmail = false;
            inputValidVisibility = 0;
            confirmed = false;
        }
        // set above when the terms are not accepted: the delete state is then needed for the mode view
        if ((dirtyFlags & 0x200000000L) != 0) {
            // With a null view model this falls back to the data and value from above. Those are
            // null in that case too, so the state unboxes to false.
            LiveData<Boolean> deleteData = viewModel != null ? viewModel.getDeleteInProgress() : deleteInProgressData;
            updateLiveDataRegistration(4, deleteData);
            // The re-read matters when only slot 0 changed. In that case the delete block above
            // did not run and left deleteInProgress false, so without this step the mode view
            // would be hidden during a delete.
            deleteInProgress = ViewDataBinding.safeUnbox(deleteData != null ? deleteData.getValue() : deleteInProgressValue);
            if ((dirtyFlags & 0x180010L) != 0) {
                if (deleteInProgress) {
                    dirtyFlags |= 0x4000000L | 1073741824L;
                } else {
                    dirtyFlags |= 0x2000000L | 536870912L;
                }
            }
        }
        // set above when there is no email: the phone is shown instead
        String contactInfo;
        // The phone is read and registered in slot 7 only on passes where the email is null.
        if ((dirtyFlags & 0x8000000L) != 0) {
            LiveData<String> phoneData = viewModel != null ? viewModel.getPhone() : null;
            updateLiveDataRegistration(7, phoneData);
            contactInfo = phoneData != null ? phoneData.getValue() : null;
        } else {
            contactInfo = null;
        }
        // Example: email "a" gives contactInfo "a". If the email is null and the phone is "x",
        // contactInfo stays "x".
        if ((dirtyFlags & 0x1800a0L) != 0) {
            if (hasEmail) {
                contactInfo = email;
            }
        } else {
            contactInfo = null;
        }
        long modeFlags = dirtyFlags & 0x180011L;
        int modeVisibility;
        if (modeFlags != 0) {
            // The mode view is shown when the terms are accepted or a delete is in progress. For
            // example, accepted = false and deleting = true gives VISIBLE, while false and false
            // gives GONE.
            if (termsAccepted) {
                deleteInProgress = true;
            }
            if (modeFlags != 0) {
                dirtyFlags |= deleteInProgress ? 68719476736L : 34359738368L;
            }
            modeVisibility = !deleteInProgress ? View.GONE : View.VISIBLE;
        } else {
            modeVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x140000L) != 0) {
            TextViewBindingAdapter.setText(this.textView, planText);
        }
        // The click listeners are attached only on a full rebind; the listener objects are final,
        // so this is not repeated. Branches used: profileImage 15, textView2 3, textView3 10,
        // textView5 2, textView7 16, textView9 4, socialIconTwo 12, imageView2 11, socialIconThree
        // 13, textView10 8, textView13 6, textView15 5, policyRow 7 and toolbar 14.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.profileImage.setOnClickListener(mCallback21);
            this.textView2.setOnClickListener(mCallback9);
            this.textView3.setOnClickListener(mCallback6);
            this.textView5.setOnClickListener(mCallback13);
            this.textView7.setOnClickListener(mCallback1);
            this.textView9.setOnClickListener(mCallback22);
            this.socialIconTwo.setOnClickListener(mCallback11);
            this.imageView2.setOnClickListener(mCallback25);
            this.socialIconThree.setOnClickListener(mCallback16);
            this.textView10.setOnClickListener(mCallback19);
            this.textView13.setOnClickListener(mCallback17);
            this.textView15.setOnClickListener(mCallback5);
            this.policyRow.setOnClickListener(mCallback14);
            this.toolbar.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            this.titleImage.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, userName);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            // textView4 gets branch 9, and its clickable flag follows showErrorValue.
            ViewBindingAdapter.setOnClick(this.textView4, mCallback18, showErrorValue);
            this.errorView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.textView5.setVisibility(settingsVisibility);
            this.textView6.setVisibility(settingsVisibility);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.textView7.setVisibility(inputValidVisibility);
        }
        if ((dirtyFlags & 0x1800a0L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, contactInfo);
        }
        if ((dirtyFlags & 0x100002L) != 0) {
            // The included binding receives the resource here and is rebound after the views below
            // are updated.
            this.loadingStateBinding.setResource(statusValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.textView11, password);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.textView12, accountUsername);
        }
        if ((dirtyFlags & 0x180011L) != 0) {
            // textView14 is a shared view: this mask sets its visibility, and the delete-only mask
            // below sets its content and click state.
            this.textView14.setVisibility(modeVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.textView14.setCompoundDrawablesWithIntrinsicBounds(null, null, modeDrawable, null);
            TextViewBindingAdapter.setText(this.textView14, modeText);
            // textView14 gets branch 1, which is clickable only when no delete is in progress.
            ViewBindingAdapter.setOnClick(this.textView14, mCallback10, modeClickable);
            this.lyDownloadTile.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // The checked state is set before the listener for this pass is installed. A listener
            // from an earlier pass that is still attached is notified of the state change and
            // calls onAccountUpdated on its fragment.
            CompoundButtonBindingAdapter.setChecked(this.lyDownloadTile, confirmed);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            // After these writes, executeBindingsOn runs the included loading binding's pending
            // pass as the last step.
            CompoundButtonBindingAdapter.setListeners(this.lyDownloadTile, toggleListener, null);
        }
        // batch finished
        executeBindingsOn(loadingStateBinding);
    }
    // callback routines
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // Each branch reads fragment or accountInfo when the click happens. A null target makes
        // that click do nothing.
        switch(sourceId) {
            case 1: {
                AccountSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onModeSwitchClick();
                }
                break;
            }
            case 2: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onScrollToTop();
                }
                break;
            }
            case 3: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onEmptyState();
                }
                break;
            }
            case 4: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    // Source 4 is textView9 and passes true; source 16, textView7, passes
                    // false.
                    accountInfo.onVisibilityChanged(true);
                }
                break;
            }
            case 5: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onLoadStarted();
                }
                break;
            }
            case 6: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    // Sources 6 and 9, the secondary action row and the action button, both call
                    // onLoadFinished.
                    accountInfo.onLoadFinished();
                }
                break;
            }
            case 7: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onRetry();
                }
                break;
            }
            case 8: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onClear();
                }
                break;
            }
            case 9: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onLoadFinished();
                }
                break;
            }
            case 10: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onDismiss2();
                }
                break;
            }
            // Branches 11 to 14 (imageView2, socialIconTwo, socialIconThree and toolbar) pass the
            // index 1, 2, 3 and 4 to onItemSelected.
            case 11: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onItemSelected(1);
                }
                break;
            }
            case 12: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onItemSelected(2);
                }
                break;
            }
            case 13: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onItemSelected(3);
                }
                break;
            }
            case 14: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onItemSelected(4);
                }
                break;
            }
            case 15: {
                AccountSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showImageSourceDialog();
                }
                break;
            }
            case 16: {
                EventsListListener accountInfo = this.accountInfo;
                if (accountInfo != null) {
                    accountInfo.onVisibilityChanged(false);
                }
                break;
            }
            // A source id outside 1 to 16 is ignored.
            default: {
                break;
            }
        }
    }
}
