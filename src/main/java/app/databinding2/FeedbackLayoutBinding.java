/*
 * Hosts four included rating sub-layouts in a constraint layout and forwards five values to them:
 * star count, rating type, view model, message and mode. Each setter stores its value, sets its
 * own dirty bit (0x10 to 0x100) and requests a rebind. executeBindings then pushes only the
 * changed values to the children and runs each child's bindings in the same pass. Changes reported
 * by the four children arrive in onFieldChange, which routes local field ids 0 to 3 to handlers
 * that set bits 0x1 to 0x8. invalidateAll sets 0x200, which every mask in executeBindings
 * includes, and also invalidates each child.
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

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.apprating.RatingType;
import com.hubbleconnected.hubbleready.R;

import app.rating.feedback.AppRatingContract;

public class FeedbackLayoutBinding extends RatingFormBinding {
    /**
     * These values are written only by the setters below and read by the getters and
     * executeBindings.
     */
    private String message;
    private RatingMode ratingMode;
    private RatingType ratingType;
    private AppRatingContract ratingViewModel;
    private Integer starCount;

    // Static ------------------------------------------------------------------------------------------------------------------
    @Nullable
    public final static IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public final static SparseIntArray VIEWS_WITH_IDS = null;
    static {INCLUDES.setIncludes(0,
            new String[] {"positive_event_app_rating_stars", "layout_intermediate_rating", "inapp_feedback_others_layout", "layout_negative_thanks_feedback"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.positive_event_app_rating_stars, R.layout.layout_intermediate_rating, R.layout.inapp_feedback_others_layout, R.layout.layout_negative_thanks_feedback});
    }

    // ------------------------------------------------------------------------------------------------------------------------

    //local -------------------------------------------------------------------------------------------------------------------

    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x200.
     */
    public long                      mDirtyFlags = -1;


    // ------------------------------------------------------------------------------------------------------------------------

    public FeedbackLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // The array has five slots: the root at 0 and the four included bindings at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and handed to the superclass constructor.
    private FeedbackLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings){

        // The 4 is the local field count, matching the four ids that onFieldChange accepts.
        super(bindingComponent, root, 4,
                (RatingBinding2) bindings[4],
                (AppRatingBinding2) bindings[3],
                (RatingDialogBinding) bindings[2],
                (RatingBinding4) bindings[1]);

        this.root                          = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // The first pass runs with 0x200, so all five values reach the children, each still null
        // until it is set.
        invalidateAll();
    }

    @Override
    public AppRatingContract getRatingViewModel() {
        return ratingViewModel;
    }

    @Override
    public RatingMode getRatingMode() {
        return ratingMode;
    }

    @Override
    public RatingType getRatingType() {
        return ratingType;
    }

    @Override
    public Integer getStarCount() {
        return starCount;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setStarCount(@Nullable Integer starCount) {
        this.starCount = starCount;
        synchronized(this) {
            // Bit 0x10 marks a star count change; it is forwarded to two children under mask
            // 0x210.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange with local field 1. Only field id 0 is handled: it marks 0x2
     * and returns true, which the base class treats as a need to rebind. Other ids return false.
     */
    public final boolean onIntermediateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for local field 2, setting bit 0x4.
     */
    public final boolean onOthersChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for local field 3, setting bit 0x8.
     */
    public final boolean onNegativeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied after the flags are cleared, so a setter that runs later sets its bit
        // again and causes one more pass.
        java.lang.Integer starCount = this.starCount;
        RatingType ratingType = this.ratingType;
        AppRatingContract ratingViewModel = this.ratingViewModel;
        java.lang.String message = this.message;
        RatingMode ratingMode = this.ratingMode;

        // Each mask combines one value bit with the full-refresh bit 0x200. For example, after
        // only setRatingMode the flags are 0x100, and 0x100 & 0x300 is non-zero, so the mode
        // reaches all four children while the other four blocks are skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            this.headerBinding.setRatingMode(ratingMode);
            this.bodyBinding.setRatingMode(ratingMode);
            this.actionsBinding.setRatingMode(ratingMode);
            this.footerBinding.setRatingMode(ratingMode);
        }
        // The view model reaches each child through a different setter: handler, rating, rating
        // selection and selected option.
        if ((dirtyFlags & 0x240L) != 0) {
            this.headerBinding.setRatingHandler(ratingViewModel);
            this.bodyBinding.setRating(ratingViewModel);
            this.actionsBinding.setRatingSelection(ratingViewModel);
            this.footerBinding.setSelectedOption(ratingViewModel);
        }
        // Only the actions and footer bindings take the type, and the same two take the star count
        // below.
        if ((dirtyFlags & 0x220L) != 0) {
            this.actionsBinding.setRatingType(ratingType);
            this.footerBinding.setRatingType(ratingType);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.actionsBinding.setRating(starCount);
            this.footerBinding.setRating(starCount);
        }
        // Only the footer binding takes the message.
        if ((dirtyFlags & 0x280L) != 0) {
            this.footerBinding.setMessage(message);
        }
        // Runs on every pass with no mask. Child bits 0x1 to 0x8 have no branch above; they only
        // mark this binding dirty so that these calls bind the children's own pending changes.
        executeBindingsOn(footerBinding);
        executeBindingsOn(actionsBinding);
        executeBindingsOn(bodyBinding);
        executeBindingsOn(headerBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding report pending work too.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionsBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced with 0x200 and each child is invalidated, so the next pass
            // pushes all five values again and rebinds every child in full.
            mDirtyFlags = 0x200L;
        }
        footerBinding.invalidateAll();
        actionsBinding.invalidateAll();
        bodyBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 go to the footer, intermediate, others and negative handlers; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFooterChanged(fieldId);
            case 1 :
                return onIntermediateChanged(fieldId);
            case 2 :
                return onOthersChanged(fieldId);
            case 3 :
                return onNegativeChanged(fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        actionsBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts five ids, each matching the id its setter notifies; an unknown id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (85 == variableId) {
            setStarCount((Integer) variable);
        }
        else if (169 == variableId) {
            setRatingType((RatingType) variable);
        }
        else if (74 == variableId) {
            setRatingViewModel((AppRatingContract) variable);
        }
        else if (243 == variableId) {
            setMessage((String) variable);
        }
        else if (99 == variableId) {
            setRatingMode((RatingMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatingType(@Nullable RatingType ratingType) {
        this.ratingType = ratingType;
        synchronized(this) {
            // Bit 0x20 marks a type change, forwarded under mask 0x220.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setRatingViewModel(@Nullable AppRatingContract ratingViewModel) {
        this.ratingViewModel = ratingViewModel;
        synchronized(this) {
            // Bit 0x40 marks a view model change, forwarded under mask 0x240.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            // Bit 0x80 marks a message change, forwarded under mask 0x280.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setRatingMode(@Nullable RatingMode ratingMode) {
        this.ratingMode = ratingMode;
        synchronized(this) {
            // Bit 0x100 marks a mode change, forwarded to all four children under mask 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Local field 0: marks 0x1 for field id 0 only and returns false for any other id.
     */
    public final boolean onFooterChanged(int fieldId) {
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

}
