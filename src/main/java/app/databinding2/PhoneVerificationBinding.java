/*
 * Binds a verification screen. Three LiveData values and a fragment come in through setters, and
 * three clickable views report taps back through onClick2. Each LiveData setter registers its
 * value in its own observable slot (title 0, loading 1, email 2) and marks a dirty bit.
 * onFieldChange routes later value changes to the matching onChange method, which marks the same
 * bit. executeBindings copies and clears the bits, reads the current LiveData values and updates
 * the views whose mask matched. The fragment is read only when a tap arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class PhoneVerificationBinding extends PhoneVerificationBindingBase implements ClickListener.ClickCallback {
    private LiveData<String> email;
    private BtPrimaryNumberVerificationFragment fragment;
    private LiveData<Boolean> loading;
    private LiveData<String> title;
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5 to 7 of the eight-slot bindings array are resolved by these ids and handed to
        // the base constructor as two Views and a TextView.
        viewIdMap.put(R.id.title_tv, 5);
        viewIdMap.put(R.id.title_divider, 6);
        viewIdMap.put(R.id.email_divider, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener emailClickListener;
    @Nullable
    public final android.view.View.OnClickListener continueClickListener;
    public long dirtyFlags = -1;

    public PhoneVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // Views are mapped once and handed to the base constructor
    private PhoneVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observable slots 0, 1 and 2 for the three LiveData setters. The cast order
        // must follow the base constructor's parameters.
        super(bindingComponent, root, 3, (View) bindings[3], (View) bindings[7], (View) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        progressView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cancelButton.setTag(null);
        continueText.setTag(null);
        emailText.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new ClickListener(this, 3);
        // onClick2 switches on these same numbers: 3 for the cancel listener above, 2 for the
        // email text and 1 for continue, each matching the view it is attached to in
        // executeBindings.
        emailClickListener = new ClickListener(this, 2);
        continueClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPrimaryNumber(@Nullable LiveData<String> title) {
        // Observed in slot 0 under bit 0x1; executeBindings writes its value into continueText.
        updateLiveDataRegistration(0, title);
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setSecondaryNumber(@Nullable LiveData<String> email) {
        // Observed in slot 2 under bit 0x4; its value becomes the text of emailText.
        updateLiveDataRegistration(2, email);
        this.email = email;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setSecondaryVerified(@Nullable LiveData<Boolean> loading) {
        // Observed in slot 1 under bit 0x2; it drives the visibility of progressView and
        // emailText.
        updateLiveDataRegistration(1, loading);
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> title = this.title;
        LiveData<Boolean> loading = this.loading;
        LiveData<String> email = this.email;
        int loadingVisibility = 0;
        java.lang.String emailValue = null;
        java.lang.String titleValue = null;

        // Bits are 0x1 title, 0x2 loading, 0x4 email, 0x8 fragment and 0x10 full refresh, so 0x11
        // means the title changed or everything is redrawn. A null LiveData leaves titleValue
        // null, which clears continueText.
        if ((dirtyFlags & 0x11L) != 0) {
            if (title != null) {
                titleValue = title.getValue();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A true value shows both progressView and emailText. False, a null LiveData or a null
            // value hides them with GONE.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if (isLoading) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (email != null) {
                emailValue = email.getValue();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressView.setVisibility(loadingVisibility);
            this.emailText.setVisibility(loadingVisibility);
        }
        // Only bit 0x10 matches, so listeners are attached on the first bind and after
        // invalidateAll. No mask checks 0x8, so setFragment alone updates no view.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.continueText.setOnClickListener(continueClickListener);
            this.emailText.setOnClickListener(emailClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.continueText, titleValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, emailValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the bit contained in every mask, so the next pass recomputes all texts
            // and visibility and re-attaches the listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots passed to updateLiveDataRegistration in the three
        // setters.
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
            case 1:
                return onChangeLoading(fieldId);
            case 2:
                return onChangeEmail(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones each setter sends to notifyPropertyChanged. Unknown ids return
        // false so the caller knows nothing was set.
        boolean variableSet = true;
        if (251 == variableId) {
            setPrimaryNumber((LiveData<String>) variable);
        } else if (211 == variableId) {
            setSecondaryVerified((LiveData<Boolean>) variable);
        } else if (78 == variableId) {
            setFragment((BtPrimaryNumberVerificationFragment) variable);
        } else if (61 == variableId) {
            setSecondaryNumber((LiveData<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BtPrimaryNumberVerificationFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * A LiveData change arrives with fieldId 0: mark bit 0x4 and return true so a rebind follows;
     * any other id is ignored.
     */
    public final boolean onChangeEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int index, android.view.View view) {
        switch (index) {
            case 3: {
                // Each case copies the field to a local before the null check, so a tap before
                // setFragment does nothing.
                BtPrimaryNumberVerificationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismissVerificationOptionsDialog();
                }
                break;
            }
            case 2: {
                BtPrimaryNumberVerificationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleVerificationOption();
                }
                break;
            }
            case 1: {
                BtPrimaryNumberVerificationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.navigateToDeviceDiscovery();
                }
                break;
            }
        }
    }
}
