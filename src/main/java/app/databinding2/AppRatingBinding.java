/*
 * Binds a rating screen made of a root layout, a text view and two included layouts,
 * app_rating_star and inapp_feedback_smiley_layout, to five variables. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the root, the text and the include variables whose bits are set. Bit
 * 0x80 marks a full refresh and is part of every test mask, so invalidateAll, which the
 * constructor calls, makes the first pass write everything. The two includes are invalidated,
 * queried for pending work, given the lifecycle owner and executed together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hubbleconnected.hubbleready.R;

public class AppRatingBinding extends RatingBinding4  {
    /**
     * Set through setSelectedOption; executeBindings hands it to both includes.
     */
    private app.rating.feedback.AppRatingContract feedback;
    /**
     * Set through setMessage; it becomes the text of textView.
     */
    private java.lang.String title;

    /**
     * Sized for 4 binding slots, the same count the public constructor passes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            4);
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Under the root view in slot 0, app_rating_star is placed in binding slot 2 and
        // inapp_feedback_smiley_layout in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"app_rating_star", "inapp_feedback_smiley_layout"},
            new int[] {2, 3},
            new int[] {R.layout.app_rating_star,
                R.layout.inapp_feedback_smiley_layout});
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 4-slot array from the inflated root using sIncludes, and the private
     * constructor casts each slot to its type.
     */
    public AppRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which matches the two localFieldId cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (app.databinding2.RatingBinding) bindings[3]
            , (app.databinding2.RatingBarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; 0x80 alone already
                // passes every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so a full refresh also rewrites their own views.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending here or in either include counts as pending; the lock is the same one the
        // setters hold while changing mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id. An unknown id returns false so the caller can tell
        // this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (85 == variableId) {
            setRating((java.lang.Integer) variable);
        }
        else if (169 == variableId) {
            setRatingType((com.jalbebex.android.app.ui.apprating.RatingType) variable);
        }
        else if (84 == variableId) {
            setSelectedOption((app.rating.feedback.AppRatingContract) variable);
        }
        else if (243 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setRatingMode((com.jalbebex.android.app.ui.apprating.RatingMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable java.lang.Integer Rating) {
        this.rating = Rating;
        synchronized(this) {
            // Example: with only setRating called, mDirtyFlags is 0x4, and in executeBindings only
            // the 0x84 test passes, so only setCount runs on the two includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setRatingType(@Nullable com.jalbebex.android.app.ui.apprating.RatingType RatingType) {
        this.ratingType = RatingType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setSelectedOption(@Nullable app.rating.feedback.AppRatingContract SelectedOption) {
        this.feedback = SelectedOption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.title = Message;
        synchronized(this) {
            // Example: after setMessage alone, 0x20 & 0xa0 is nonzero, so the text is set, while
            // the 0xc0, 0x88, 0x90 and 0x84 tests all fail.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setRatingMode(@Nullable com.jalbebex.android.app.ui.apprating.RatingMode RatingMode) {
        this.ratingMode = RatingMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes run under the same lifecycle owner as this binding.
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to bit 0x1 and 1 to bit 0x2; any other id returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onStarChanged(fieldId);
            case 1 :
                return onSmileyChanged(fieldId);
        }
        return false;
    }
    public final boolean onStarChanged(int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSmileyChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer rating = this.rating;
        com.jalbebex.android.app.ui.apprating.RatingType ratingType = this.ratingType;
        app.rating.feedback.AppRatingContract feedback = this.feedback;
        java.lang.String title = this.title;
        boolean ratingModeRATING = false;
        com.jalbebex.android.app.ui.apprating.RatingMode ratingMode = this.ratingMode;

        if ((dirtyFlags & 0xc0L) != 0) {


                // ratingModeRATING stays false when ratingMode is null, so the root is disabled
                // both for a null mode and for any mode other than RATING.
                if (ratingMode != null) {
                    // read ratingMode == RatingMode.RATING
                    ratingModeRATING = (ratingMode) == (com.jalbebex.android.app.ui.apprating.RatingMode.RATING);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            app.callbacks.ViewUtils.setEnabled(this.mboundView0, ratingModeRATING);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Both includes get the same ratingType; mask 0x88 fires on the ratingType bit or on a
            // full refresh.
            this.headerBinding.setRatingType(ratingType);
            this.footerBinding.setRatingType(ratingType);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The same feedback value reaches the two includes through differently named setters.
            this.headerBinding.setRatingInfo(feedback);
            this.footerBinding.setRating(feedback);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.headerBinding.setCount(rating);
            this.footerBinding.setCount(rating);
        }
        // The includes run their pending updates after receiving this pass's values, so their
        // views show those values in the same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x80 before any
     * bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating star include
        flag 1 (0x2L): smiley feedback include
        flag 2 (0x4L): rating
        flag 3 (0x8L): ratingType
        flag 4 (0x10L): feedback
        flag 5 (0x20L): title
        flag 6 (0x40L): ratingMode
        flag 7 (0x80L): null
    flag mapping end*/
}
