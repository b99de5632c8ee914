/*
 * Binds a plan price card: two strings are formatted into string resources for the price and
 * discount lines, and two period labels are formatted with fixed counts on the first bind.
 * setFirstValue sets bit 0x4, setSecondValue sets bit 0x1 and invalidateAll sets 0x8.
 * executeBindings takes and clears these bits under the lock and sets only the text views whose
 * mask they hit. setVariable accepts a period through setPeriod, but the period is not kept and
 * sets no bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hubbleconnected.hubbleready.R;

public class PlanPriceBinding extends InfoCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 12 come from view ids; slots 0 to 4 come from views that the layout tags for
        // binding, including the four text views whose tags are cleared below.
        sViewsWithIds.put(R.id.image1, 5);
        sViewsWithIds.put(R.id.view7, 6);
        sViewsWithIds.put(androidx.work.R.id.title, 7);
        sViewsWithIds.put(R.id.monthly_plan, 8);
        sViewsWithIds.put(R.id.yearly_plan, 9);
        sViewsWithIds.put(R.id.yearly_price, 10);
        sViewsWithIds.put(R.id.cancel_anytime, 11);
        sViewsWithIds.put(R.id.start_trial, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public PlanPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlanPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[1], (CardView) bindings[8], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[7],
                (View) bindings[6], (AppCompatTextView) bindings[4], (CardView) bindings[9],
                (AppCompatTextView) bindings[10]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSecondValue(@Nullable String secondValue) {
        this.secondValue = secondValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // setVariable matches the same id, 208, for this setter.
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public void setFirstValue(@Nullable String firstValue) {
        this.firstValue = firstValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondValue = this.secondValue;
        java.lang.String firstValue = this.firstValue;
        java.lang.String planDiscountSecondValueString = null;
        java.lang.String planPricePeriodFirstValueString = null;

        // 0x9 is the second-value bit or the full-refresh bit. For example, calling setSecondValue
        // on a card that is already bound sets 0x1, so only detailText is reformatted with the new
        // string.
        if ((dirtyFlags & 0x9L) != 0) {


            // read @string/plan_discount
            planDiscountSecondValueString = detailText.getResources().getString(R.string.plan_discount, secondValue);
        }
        // 0xc is the first-value bit or the full-refresh bit; the string is passed as the format
        // argument of the monthly price resource.
        if ((dirtyFlags & 0xcL) != 0) {


            // read @string/plan_price_monthly
            planPricePeriodFirstValueString = valueText.getResources().getString(R.string.plan_price_monthly, firstValue);
        }
        // the period labels only depend on the initial bind
        if ((dirtyFlags & 0x8L) != 0) {

            // Both labels use the same resource, with the counts 1 and 12 as their format
            // arguments.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelText.getResources().getString(R.string.plan_period_monthly, 1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionText.getResources().getString(R.string.plan_period_monthly, 12));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, planPricePeriodFirstValueString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, planDiscountSecondValueString);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which lies inside both 0x9 and 0xc, so a full refresh sets all four
            // bound text views.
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
        // The ids 208, 299 and 236 lead to the second-value, period and first-value setters; any
        // other id returns false.
        if (208 == variableId) {
            setSecondValue((java.lang.String) variable);
        } else if (299 == variableId) {
            setPeriod((java.lang.String) variable);
        } else if (236 == variableId) {
            setFirstValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The body is empty: a period passed here or through setVariable is not stored and causes no
     * rebind.
     */
    public void setPeriod(@Nullable String period) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
