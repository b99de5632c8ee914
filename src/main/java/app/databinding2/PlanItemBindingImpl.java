/*
 * Binds one plan-comparison row: a LiveData status chooses which of three cards is drawn white
 * while the others get the off-white colour, and an item model fills four labels. Setters and
 * LiveData callbacks only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs
 * changed. Each of the three value labels shows text when its string is longer than one character,
 * a check or cross icon when it is exactly one character, and blank text with no icon otherwise.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.PlanRangeBenefitsFragment;

import com.hubbleconnected.hubbleready.R;

public class PlanItemBindingImpl extends CardStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: count changed, bit 1: item model changed, bit 2: full rebind requested.
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library to collect the eight tagged views of the layout, the root at index 0
        // plus seven children, and hand them to the private constructor as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] aobj) {
        super(bindingComponent, root, 1, (CardView) aobj[4], (AppCompatTextView) aobj[5], (CardView) aobj[2],
                (AppCompatTextView) aobj[3], (AppCompatTextView) aobj[1], (CardView) aobj[6],
                (AppCompatTextView) aobj[7]);
        // Every bit is set until invalidateAll below narrows it to the full-rebind bit, so
        // hasPendingBindings reports work from construction on.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        firstCard.setTag(null);
        firstLabel.setTag(null);
        secondCard.setTag(null);
        secondLabel.setTag(null);
        mboundView0 = (ConstraintLayout) aobj[0];
        mboundView0.setTag(null);
        thirdLabel.setTag(null);
        thirdCard.setTag(null);
        fourthLabel.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 4, which matches both the count mask 5 and the item
        // mask 6, so colours and labels are all filled.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        // Field 0 is the only observable registered here, the count LiveData from setCount; any
        // other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        return onStatusChanged(fieldIndex);
    }

    @Override
    public void setCount(@Nullable LiveData<Integer> liveData) {
        // Registering under id 0 routes later value changes of this LiveData back through
        // onFieldChange; a new LiveData replaces the earlier observation.
        updateLiveDataRegistration(0, liveData);
        countData = liveData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 210 is the id that setVariable routes to this setter.
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting in one locked step means a setter that runs during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Integer> countLive = countData;
        PlanRangeBenefitsFragment.PlanRangeItem planRangeItem = itemModel;

        // Mask 5 is the count bit or the full-rebind bit; mask 6 further down is the item bit or
        // the full-rebind bit.
        long countDirty = dirtyFlags & 5L;
        int firstCardColor;
        int thirdCardColor;
        int secondCardColor;
        if (countDirty != 0L) {
            // A null LiveData or null value unboxes to 0, which matches none of the statuses, so
            // all three cards get white_f4. Example: status 2 makes firstCard white and the other
            // two white_f4; 1 selects secondCard and 3 selects thirdCard.
            int status = ViewDataBinding.safeUnbox(countLive != null ? countLive.getValue() : null);
            boolean firstSelected = status == 2;
            boolean thirdSelected = status == 3;
            boolean secondSelected = status == 1;

            if (countDirty != 0L) {
                // The high bits set here and below exist only in this local copy and record which
                // branch each condition took; some of them gate the drawable lookups further down.
                dirtyFlags |= firstSelected ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5) != 0) {
                dirtyFlags |= thirdSelected ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5) != 0) {
                dirtyFlags |= secondSelected ? 0x400000L : 0x200000L;
            }
            firstCardColor = firstSelected ? ViewDataBinding.getColorFromResource(firstCard, R.color.white)
                    : ViewDataBinding.getColorFromResource(firstCard, R.color.white_f4);
            thirdCardColor = thirdSelected ? ViewDataBinding.getColorFromResource(thirdCard, R.color.white)
                    : ViewDataBinding.getColorFromResource(thirdCard, R.color.white_f4);
            secondCardColor = secondSelected ? ViewDataBinding.getColorFromResource(secondCard, R.color.white)
                    : ViewDataBinding.getColorFromResource(secondCard, R.color.white_f4);
        } else {
            // These zeros are never applied, because card colours are set only under the same
            // mask.
            secondCardColor = 0;
            firstCardColor = 0;
            thirdCardColor = 0;
        }

        long itemDirty = dirtyFlags & 6L;
        String firstValue;
        String secondValue;
        String featureName;
        String thirdValue;
        boolean firstIsMark;
        boolean firstIsText;
        boolean secondIsText;
        boolean secondIsMark;
        boolean thirdIsText;
        boolean thirdIsMark;
        if (itemDirty != 0L) {
            if (planRangeItem != null) {
                // price, subtitle and badge feed the three value labels and title the feature-name
                // label; a null item clears all four.
                firstValue = planRangeItem.price;
                secondValue = planRangeItem.subtitle;
                featureName = planRangeItem.title;
                thirdValue = planRangeItem.badge;
            } else {
                thirdValue = null;
                featureName = null;
                firstValue = null;
                secondValue = null;
            }

            // Null counts as length 0, so a missing value is neither mark nor text.
            int firstLength = firstValue != null ? firstValue.length() : 0;
            int secondLength = secondValue != null ? secondValue.length() : 0;
            int thirdLength = thirdValue != null ? thirdValue.length() : 0;
            // A single character is shown as a check or cross mark, longer values as text.
            firstIsMark = firstLength == 1;
            firstIsText = firstLength > 1;
            secondIsText = secondLength > 1;
            secondIsMark = secondLength == 1;
            thirdIsText = thirdLength > 1;
            thirdIsMark = thirdLength == 1;

            if (itemDirty != 0L) {
                // 0x10, 0x400 and 0x40000 record that the first, second and third value is a
                // single character; only those bits let a check or cross drawable be resolved
                // below.
                dirtyFlags |= firstIsMark ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6) != 0) {
                dirtyFlags |= firstIsText ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6) != 0) {
                dirtyFlags |= secondIsText ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6) != 0) {
                dirtyFlags |= secondIsMark ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6) != 0) {
                dirtyFlags |= thirdIsText ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6) != 0) {
                dirtyFlags |= thirdIsMark ? 0x40000L : 0x20000L;
            }
        } else {
            secondIsMark = false;
            thirdIsMark = false;
            thirdValue = null;
            featureName = null;
            firstIsText = false;
            firstValue = null;
            secondValue = null;
            firstIsMark = false;
            secondIsText = false;
            thirdIsText = false;
        }

        String thirdText;
        String secondText;
        String firstText;
        if ((dirtyFlags & 0x6) != 0) {
            // A value of one character or none shows the blank string, so the label carries only
            // its icon or nothing. For example, a subtitle of "Unlimited" is shown as is, while
            // "1" gives blank text.
            thirdText = thirdIsText ? thirdValue : fourthLabel.getResources().getString(R.string.blank);
            secondText = secondIsText ? secondValue : firstLabel.getResources().getString(R.string.blank);
            firstText = firstIsText ? firstValue : secondLabel.getResources().getString(R.string.blank);
        } else {
            firstText = null;
            thirdText = null;
            secondText = null;
        }

        long thirdMarkDirty = dirtyFlags & 0x40000L;
        Drawable thirdMark;
        if (thirdMarkDirty != 0L) {
            // Null would count as a match, but this branch runs only for a one-character badge.
            // Example: "1" gives the check icon, while "0" or "x" gives the cross.
            boolean thirdIncluded = (thirdValue != null ? thirdValue.compareToIgnoreCase("1") : 0) == 0;
            if (thirdMarkDirty != 0L) {
                dirtyFlags |= thirdIncluded ? 0x4000000L : 0x2000000L;
            }
            thirdMark = ViewDataBinding.getDrawableFromResource(fourthLabel,
                    thirdIncluded ? R.drawable.ic_plan_check : R.drawable.ic_plan_cross);
        } else {
            thirdMark = null;
        }

        long secondMarkDirty = dirtyFlags & 0x400L;
        Drawable secondMark;
        if (secondMarkDirty != 0L) {
            boolean secondIncluded = (secondValue != null ? secondValue.compareToIgnoreCase("1") : 0) == 0;
            if (secondMarkDirty != 0L) {
                dirtyFlags |= secondIncluded ? 0x100000L : 0x80000L;
            }
            secondMark = ViewDataBinding.getDrawableFromResource(firstLabel,
                    secondIncluded ? R.drawable.ic_plan_check : R.drawable.ic_plan_cross);
        } else {
            secondMark = null;
        }

        long firstMarkDirty = dirtyFlags & 0x10L;
        Drawable firstMark;
        if (firstMarkDirty != 0L) {
            boolean firstIncluded = (firstValue != null ? firstValue.compareToIgnoreCase("1") : 0) == 0;
            if (firstMarkDirty != 0L) {
                dirtyFlags |= firstIncluded ? 0x1000000L : 0x800000L;
            }
            firstMark = ViewDataBinding.getDrawableFromResource(secondLabel,
                    firstIncluded ? R.drawable.ic_plan_check : R.drawable.ic_plan_cross);
        } else {
            firstMark = null;
        }

        long itemBindDirty = 6L & dirtyFlags;
        Drawable secondDrawable;
        Drawable thirdDrawable;
        if (itemBindDirty != 0L) {
            // Text and empty values get the empty drawable, so an icon set for an earlier item
            // does not stay on the label.
            if (!firstIsMark) {
                firstMark = ViewDataBinding.getDrawableFromResource(secondLabel, R.drawable.empty);
            }
            secondDrawable = secondIsMark ? secondMark
                    : ViewDataBinding.getDrawableFromResource(firstLabel, R.drawable.empty);
            thirdDrawable = !thirdIsMark ? ViewDataBinding.getDrawableFromResource(fourthLabel, R.drawable.empty)
                    : thirdMark;
        } else {
            secondDrawable = null;
            thirdDrawable = null;
            firstMark = null;
        }

        // Colours are applied only when the count changed or a full rebind is pending, so an
        // item-only change keeps the current highlight.
        if ((dirtyFlags & 0x5) != 0L) {
            firstCard.setCardBackgroundColor(firstCardColor);
            secondCard.setCardBackgroundColor(secondCardColor);
            thirdCard.setCardBackgroundColor(thirdCardColor);
        }
        // secondLabel takes the price, firstLabel the subtitle, thirdLabel the title and
        // fourthLabel the badge; each icon goes at the start of its label's text.
        if (itemBindDirty != 0L) {
            TextViewBindingAdapter.setDrawableStart(firstLabel, secondDrawable);
            TextViewBindingAdapter.setText(firstLabel, secondText);
            TextViewBindingAdapter.setDrawableStart(secondLabel, firstMark);
            TextViewBindingAdapter.setText(secondLabel, firstText);
            TextViewBindingAdapter.setText(thirdLabel, featureName);
            TextViewBindingAdapter.setDrawableStart(fourthLabel, thirdDrawable);
            TextViewBindingAdapter.setText(fourthLabel, thirdText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again whenever a setter or LiveData
            // change has set a bit since the last pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone passes both masks, so every view is rewritten
            // on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 210 and 232 return false, which tells the caller this layout has no such
        // variable.
        if (210 == variableId) {
            setCount((LiveData<Integer>) variable);
        } else {
            if (232 != variableId) {
                return false;
            }
            setItemModel((PlanRangeBenefitsFragment.PlanRangeItem) variable);
        }
        return true;
    }

    @Override
    public void setItemModel(@Nullable PlanRangeBenefitsFragment.PlanRangeItem planRangeItem) {
        // Unlike the count, the item is a plain object and is not observed, so changes inside it
        // show only after this setter or invalidateAll runs again.
        itemModel = planRangeItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    public final boolean onStatusChanged(int index) {
        switch (index) {
            default:
                return false;
            // Index 0 is the only one that marks the count dirty; returning true tells the library
            // that a rebind is needed.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
    }
}
