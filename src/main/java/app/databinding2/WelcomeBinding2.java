/*
 * Binds a welcome screen whose next button text follows a busy LiveData and whose button taps go
 * to a WelcomeFragment. setIsBusy registers the LiveData as observed field 0 and sets bit 0x1,
 * setFragment stores the fragment and sets 0x2, and invalidateAll sets 0x8. Value changes arrive
 * through onFieldChange and set 0x1 again. executeBindings recomputes the button text when 0x1 or
 * 0x8 is set and attaches the click listener only on a pass with 0x8. onClick2 reads the fragment
 * when the tap happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.account.WelcomeFragment;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.hubbleconnected.hubbleready.R;

public class WelcomeBinding2 extends WelcomeBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Set by setIsBusy and read in executeBindings to pick the button text.
     */
    private LiveData<Boolean> loadingState;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Built once with source id 1. onClick2 ignores the id, so every tap goes to onNextClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    static {
        // Slots 2 to 5 come from these ids, while slot 0 is the root layout and slot 1 the next
        // button.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.welcome_hubble, 3);
        sViewsWithIds.put(R.id.hint_view_pager, 4);
        sViewsWithIds.put(R.id.hint_page_indicator, 5);
    }

    public long mDirtyFlags = -1L;

    public WelcomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 leaves a single observable slot, used by the busy LiveData.
        super(
                bindingComponent,
                root,
                1,
                (Button) bindings[1],
                (CirclePageIndicator) bindings[5],
                (ViewPager) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[3]);
        this.nextButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
    }

    @Override
    public void setFragment(
            @Nullable com.jalbebex.android.app.ui.account.WelcomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIsBusy(@Nullable LiveData<Boolean> isBusy) {
        // Slot 0 must stay paired with case 0 in onFieldChange, which routes to
        // onLoadingStateChanged.
        updateLiveDataRegistration(0, isBusy);
        this.loadingState = isBusy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both mask 0x9 and mask 0x8, so one invalidateAll pass both sets the text
            // and attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 21 and 55 must equal the ids that setFragment and setIsBusy pass to
        // notifyPropertyChanged.
        if (14 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (21 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.WelcomeFragment) variable);
        } else if (55 == variableId) {
            setIsBusy((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value change, sets bit 0x1 and returns true.
     */
    public final boolean onLoadingStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> isBusy = this.loadingState;
        String nextButtonText = null;

        // Mask 0x9 is a busy change (0x1) or invalidateAll (0x8). Bit 0x2 from setFragment falls
        // outside every mask, since the fragment is read only at click time.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean isBusyGetValue = ViewDataBinding.safeUnbox(isBusy != null ? isBusy.getValue() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isBusyGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, busy true shows R.string.get_started, and busy false or a null value
            // shows R.string.next. The strings come from the button's own resources.
            nextButtonText = isBusyGetValue
                    ? nextButton.getResources().getString(R.string.get_started)
                    : nextButton.getResources().getString(R.string.next);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.nextButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // A null fragment drops the tap without any other effect.
        WelcomeFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onNextClick();
        }
    }
}
