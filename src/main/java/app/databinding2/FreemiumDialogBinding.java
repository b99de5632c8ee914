/*
 * Binds a trial-length count into one text view of a freemium dialog layout. setTrialDays stores
 * the value in the inherited mCount, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * then takes and clears the dirty bits under the instance lock. It formats the free_trial_desc
 * string with the count as HTML and hides the view when the count is not positive. invalidateAll
 * sets bit 0x2 so that the first pass always runs.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hubbleconnected.hubbleready.R;

public class FreemiumDialogBinding extends CounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Layout ids are mapped to slots 2 to 6 of the bindings array. Slots 0 and 1 are the
        // tagged root and text view, which gives the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_card_view, 2);
        sViewsWithIds.put(R.id.freemium_dialog_title_tv, 3);
        sViewsWithIds.put(R.id.bottom_card_view, 4);
        sViewsWithIds.put(R.id.freemim_plan_promo_desc_tv, 5);
        sViewsWithIds.put(R.id.learn_more, 6);
    }

    // 0x1 trial days, 0x2 all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout container;

    public FreemiumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FreemiumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings fills the text even
        // if setTrialDays is never called.
        invalidateAll();
    }

    /**
     * A null count reaches safeUnbox later as 0, which hides the view. Property id 138 is the same
     * id that setVariable accepts.
     */
    public void setTrialDays(@Nullable Integer quotedTrialDays) {
        this.mCount = quotedTrialDays;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned trialText = null;
        Integer count = this.mCount;
        int countViewVISIBLEGONE = 0;
        // 0x3 covers both a new count (0x1) and a full invalidation (0x2), so either one
        // recomputes the text and the visibility.
        long countDirtyFlags = dirtyFlags & 0x3L;
        if (countDirtyFlags != 0L) {
            String trialFormat = this.countView.getResources().getString(R.string.free_trial_desc);
            boolean androidxDatabindingViewDataBindingSafeUnboxCountViewGreaterThan0 = true;
            String trialHtml = String.format(trialFormat, count);
            // Example: a count of 5 gives 5, and the visibility stays 0 (VISIBLE). A count of 0, a
            // negative count or null gives 0 or less, and the view becomes GONE.
            int trialDays = ViewDataBinding.safeUnbox(count);
            trialText = Html.fromHtml(trialHtml);
            if (trialDays <= 0) {
                androidxDatabindingViewDataBindingSafeUnboxCountViewGreaterThan0 = false;
            }
            if (countDirtyFlags != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxCountViewGreaterThan0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (!androidxDatabindingViewDataBindingSafeUnboxCountViewGreaterThan0) {
                countViewVISIBLEGONE = View.GONE;
            }
        }
        // The text is set even while the view is hidden, so it is already filled when a later
        // positive count shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countView, trialText);
            this.countView.setVisibility(countViewVISIBLEGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 with all bits set, so a binding that has never run reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable. A
        // value for 138 that is not an Integer fails the cast.
        if (138 == variableId) {
            setTrialDays((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is nothing to react to.
        return false;
    }
}
