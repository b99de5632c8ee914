/*
 * Binds the in-app feedback smiley layout to RatingBinding. Five view ids map to slots 1 to 5, and
 * the constructor passes those slots, all cast to AppCompatTextView, to the base constructor. The
 * setters for rating info, rating type and count each store the value in the inherited field, set
 * their own bit of mDirtyFlags and request a rebind. invalidateAll replaces the flags with 0x8 and
 * executeBindings clears them, and hasPendingBindings reports on those flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.rating.feedback.AppRatingContract;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.apprating.RatingType;

/**
 * Binding of inapp_feedback_smiley_layout.xml: the views of RatingBinding found by id, the variables stored by their setters.
 */
public class InappFeedbackSmileyLayoutBinding extends RatingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, the slot count of 6 is the root plus the five ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.summary_text, 2);
        sViewsWithIds.put(R.id.positive_button, 3);
        sViewsWithIds.put(R.id.negative_button, 4);
        sViewsWithIds.put(R.id.rating_text, 5);
    }

    /**
     * Bit 0x1 is the rating info, 0x2 the rating type, 0x4 the count and 0x8 a full invalidation.
     */
    public long mDirtyFlags;

    public InappFeedbackSmileyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InappFeedbackSmileyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match the view carrying that id in the layout. The five slots go to the
        // base constructor in this order: title, summary, positive button, negative button, rating
        // text.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // Overwritten with 0x8 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setRatingInfo(@Nullable AppRatingContract ratingInfo) {
        // The field is written outside the lock and the flag inside it. For example, calling
        // setRatingInfo then setRatingType before a rebind runs leaves the flags at 0x3.
        this.ratingInfo = ratingInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setRatingType(@Nullable RatingType ratingType) {
        this.ratingType = ratingType;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // Because the value is a boxed Integer, null is stored as is rather than turned into zero.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // The flag is a shift by localFieldId; for example, id 2 gives 0x4.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until a setter, invalidateAll or a
            // field change sets a bit again.
            this.mDirtyFlags = 0;
        }
    }
}
