/*
 * Drives an app-rating dialog. It passes the rating count, type and selection on to two included
 * child bindings, shows different controls and title text for each rating mode, and sends three
 * button clicks to the selection object. The setters flag bits 0x4 to 0x20, changes in observed
 * field slots 0 and 1 flag 0x1 and 0x2, and 0x40 forces everything. executeBindings works out
 * hasRating, positiveFeedback and commentMode from the snapshot, updates this layout's views,
 * pushes values into the children and finally runs the children's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each also reach both children, which
 * keeps them in step with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.chip.ChipGroup;
import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.apprating.RatingType;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.rating.feedback.AppRatingContract;
import app.rating.feedback.AppRatingFeedBack;

public class RatingDialogBinding2 extends RatingDialogBinding implements ClickListener.ClickCallback {
    private Integer rating;
    private RatingMode ratingMode;
    private AppRatingContract ratingSelection;
    private RatingType ratingType;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * OnClickListener implementation for onClick events in views
     */
    @Nullable
    public final View.OnClickListener feedbackListener;
    @Nullable
    public final View.OnClickListener laterListener;
    @Nullable
    public final View.OnClickListener rateListener;

    static {
        // Both layouts are included under the view in slot 0. app_rating_star fills slot 7 and
        // inapp_feedback_smiley_layout fills slot 8 of the 9-slot bindings array that the
        // constructor casts.
        sIncludes.setIncludes(0, new String[]{"app_rating_star", "inapp_feedback_smiley_layout"}, new int[]{7, 8},
                new int[]{R.layout.app_rating_star, R.layout.inapp_feedback_smiley_layout});
        sViewsWithIds = null;
    }

    public RatingDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RatingDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ChipGroup) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (RatingBinding) bindings[8]
                , (RatingBarBinding) bindings[7]
                , (TextView) bindings[2]
                , (Button) bindings[6]
                , (TextView) bindings[1]
        );
        tagGroup.setTag(null);
        submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        cancelButton.setTag(null);
        titleText.setTag(null);
        okButton.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Source ids: submitButton uses 1 (sendSelectedReasons), cancelButton uses 2 (onNoThanks),
        // okButton uses 3 (launchPlayStore).
        feedbackListener = new ClickListener(this, 2);
        laterListener = new ClickListener(this, 3);
        rateListener = new ClickListener(this, 1);
        // invalidateAll runs last, so the three listeners already exist when the forced pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because this binding runs the children's
        // bindings at the end of executeBindings.
        if (ratingFeedback.hasPendingBindings()) {
            return true;
        }
        if (ratingFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the force-all bit 0x40 and also invalidates both children, so a full
            // refresh reaches the included layouts.
            dirtyFlags = 0x40L;
        }
        ratingFeedback.invalidateAll();
        ratingFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRatingFieldChanged(fieldId);
            case 1:
                return onSmileyFieldChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 85, 169, 84 and 99 map to the four setters; any other id returns false.
        if (85 == variableId) {
            setRating((Integer) variable);
        } else if (169 == variableId) {
            setRatingType((RatingType) variable);
        } else if (84 == variableId) {
            setRatingSelection((AppRatingContract) variable);
        } else if (99 == variableId) {
            setRatingMode((RatingMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRating(@Nullable Integer rating) {
        this.rating = rating;
        synchronized (this) {
            // Bit 0x4 drives the count into both children and the root visibility. setRatingType
            // (0x8), setRatingSelection (0x10) and setRatingMode (0x20) follow the same pattern.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setRatingType(@Nullable RatingType ratingType) {
        this.ratingType = ratingType;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setRatingSelection(@Nullable AppRatingContract ratingSelection) {
        this.ratingSelection = ratingSelection;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setRatingMode(@Nullable RatingMode ratingMode) {
        this.ratingMode = ratingMode;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public final boolean onRatingFieldChanged(int fieldId) {
        // Only a whole-object change (fieldId 0) marks the slot dirty. Bit 0x1 is in no mask in
        // executeBindings, so its effect is the rebind itself, which still runs both children's
        // pending bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSmileyFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public void executeBindings() {
        long localDirtyFields;
        synchronized (this) {
            localDirtyFields = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer ratingInteger = this.rating;
        RatingType ratingType = this.ratingType;
        AppRatingContract ratingSelection = this.ratingSelection;
        RatingMode ratingMode = this.ratingMode;

        boolean hasRating;
        // Mask 0x64 means the rating, the mode or force-all. A null or zero rating counts as no
        // rating. For example, rating 4 gives hasRating true and marks 0x400, while rating 0 marks
        // 0x200.
        if ((localDirtyFields & 0x64L) != 0) {
            hasRating = ViewDataBinding.safeUnbox(ratingInteger) != 0;
            if (hasRating) {
                localDirtyFields |= 0x400L;
            } else {
                localDirtyFields |= 0x200L;
            }
        } else {
            hasRating = false;
        }

        boolean positiveFeedback;
        boolean commentMode;
        String androidRemovalStringTitle;
        String androidRemovalStringStoreActionText;
        if ((localDirtyFields & 0x60L) != 0) {
            // A null mode matches neither constant, so both flags are false and the non-positive
            // strings are chosen.
            commentMode = ratingMode == RatingMode.NEGATIVE_RATE_MODE;
            positiveFeedback = ratingMode == RatingMode.POSITIVE_RATE_MODE;
            if (positiveFeedback) {
                localDirtyFields = localDirtyFields | 0x100L | 0x4000L;
            } else {
                localDirtyFields = localDirtyFields | 0x80L | 0x2000L;
            }
            if ((localDirtyFields & 0x400L) != 0) {
                if (positiveFeedback) {
                    localDirtyFields |= 0x1000L;
                } else {
                    localDirtyFields |= 0x800L;
                }
            }
            // positiveFeedback alone chooses both strings, so NEGATIVE_RATE_MODE and a null mode
            // get the same texts.
            androidRemovalStringTitle = titleText.getResources().getString(positiveFeedback ?
                    R.string.rate_us_now : R.string.help_us_to_make_better);
            androidRemovalStringStoreActionText = positiveFeedback
                    ? titleText.getResources().getString(R.string.rate_us_play_store)
                    : titleText.getResources().getString(R.string.quality_improve);
        } else {
            androidRemovalStringStoreActionText = null;
            androidRemovalStringTitle = null;
            commentMode = false;
            positiveFeedback = false;
        }

        // When a rating is present, positiveFeedback is read from the mode again even if the mode
        // bit was clear. Otherwise it would keep the false default from above when only the rating
        // changed.
        if ((localDirtyFields & 0x400L) != 0) {
            positiveFeedback = ratingMode == RatingMode.POSITIVE_RATE_MODE;
            if ((localDirtyFields & 0x60L) != 0) {
                if (positiveFeedback) {
                    localDirtyFields = localDirtyFields | 0x100L | 0x4000L;
                } else {
                    localDirtyFields = localDirtyFields | 0x80L | 0x2000L;
                }
            }
            if ((localDirtyFields & 0x400L) != 0) {
                if (positiveFeedback) {
                    localDirtyFields |= 0x1000L;
                } else {
                    localDirtyFields |= 0x800L;
                }
            }
        }
        // 0x800 is set only when a rating is present and the mode is not positive. commentMode is
        // read again here for the same reason as positiveFeedback.
        if ((localDirtyFields & 0x800L) != 0) {
            commentMode = ratingMode == RatingMode.NEGATIVE_RATE_MODE;
        }

        // Example: rating 3 with NEGATIVE_RATE_MODE gives hasRating, 0x400 and commentMode, so
        // rootVisible is true. Rating 0 or a null mode hides the root.
        long rootDirty = localDirtyFields & 0x64L;
        // the dialog body shows once a rating is given and a feedback mode is chosen
        boolean rootVisible = rootDirty != 0
                ? (hasRating ? ((localDirtyFields & 0x400L) != 0 ? (positiveFeedback || commentMode) : false) : false)
                : false;

        // commentMode controls tagGroup and submitButton. positiveFeedback controls cancelButton
        // and okButton.
        if ((localDirtyFields & 0x60L) != 0) {
            // Example: POSITIVE_RATE_MODE shows the cancel and ok buttons and hides the tag chips
            // and the submit button. NEGATIVE_RATE_MODE does the opposite, and a null mode hides
            // all four.
            ViewUtils.setVisible(tagGroup, commentMode);
            ViewUtils.setVisible(submitButton, commentMode);
            ViewUtils.setVisible(cancelButton, positiveFeedback);
            // titleText receives both strings in turn; the title string set next is the one left
            // showing.
            TextViewBindingAdapter.setText(titleText, androidRemovalStringStoreActionText);
            ViewUtils.setVisible(okButton, positiveFeedback);
            TextViewBindingAdapter.setText(titleText, androidRemovalStringTitle);
        }
        if ((localDirtyFields & 0x40L) != 0) {
            // The listeners depend on no variable and are attached only on a forced pass.
            submitButton.setOnClickListener(rateListener);
            cancelButton.setOnClickListener(feedbackListener);
            okButton.setOnClickListener(laterListener);
        }
        if (rootDirty != 0) {
            ViewUtils.setVisible(rootLayout, rootVisible);
        }
        if ((localDirtyFields & 0x50L) != 0) {
            // Mask 0x50 means the selection or force-all. Both children receive the same selection
            // object.
            ratingFooter.setRatingInfo(ratingSelection);
            ratingFeedback.setRating(ratingSelection);
        }
        if ((localDirtyFields & 0x48L) != 0) {
            // Mask 0x48 means the type or force-all, and the same type goes to both children.
            ratingFooter.setRatingType(ratingType);
            ratingFeedback.setRatingType(ratingType);
        }
        if ((localDirtyFields & 0x44L) != 0) {
            // Mask 0x44 means the rating or force-all. The boxed count, possibly null, goes to
            // both children unchanged.
            ratingFooter.setCount(ratingInteger);
            ratingFeedback.setCount(ratingInteger);
        }
        // The children run after their variables are set, so each applies the values pushed in
        // this same pass.
        ViewDataBinding.executeBindingsOn(ratingFeedback);
        ViewDataBinding.executeBindingsOn(ratingFooter);
    }

    /**
     * OnClick callback implementation
     *
     * @param sourceId id of the View on which click action performed
     * @param callbackArg View object
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // The casts require ratingSelection to be an AppRatingFeedBack. Any other
        // AppRatingContract throws ClassCastException on click.
        AppRatingContract ratingSelection = this.ratingSelection;
        // Each case reads ratingSelection at click time, and a null selection ignores the click.
        switch (sourceId) {
            case 1:
                if (ratingSelection != null) {
                    ((AppRatingFeedBack) ratingSelection).sendSelectedReasons();
                }
                break;
            case 2:
                if (ratingSelection != null) {
                    ((AppRatingFeedBack) ratingSelection).onNoThanks();
                }
                break;
            case 3:
                if (ratingSelection != null) {
                    ((AppRatingFeedBack) ratingSelection).launchPlayStore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so any lifecycle-bound observation in them
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        ratingFeedback.setLifecycleOwner(lifecycleOwner);
        ratingFooter.setLifecycleOwner(lifecycleOwner);
    }
}
