/*
 * Declares the views of a rating dialog: a chip group of tags, submit, cancel and OK buttons, and
 * title and message texts. It also holds bindings for two included layouts and four bindable
 * values: a selection contract, a mode, a type and a rating number. Subclasses implement the four
 * setters, while this class only keeps references.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.apprating.RatingType;

import app.rating.feedback.AppRatingContract;

public abstract class RatingDialogBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup tagGroup;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final RatingBinding ratingFooter;
    @NonNull
    public final RatingBarBinding ratingFeedback;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView messageText;
    @Bindable
    public AppRatingContract mRatingSelection;
    @Bindable
    public RatingMode mRatingMode;
    @Bindable
    public RatingType mRatingType;
    @Bindable
    public Integer mRating;

    public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ChipGroup tagGroup, Button submitButton, Button cancelButton, RatingBinding ratingFooter, RatingBarBinding ratingFeedback,
                               TextView titleText, Button okButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagGroup = tagGroup;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.ratingFooter = ratingFooter;
        // Registering each included binding as contained ties its rebind requests to this parent
        // binding, so the footer and feedback layouts refresh along with the dialog.
        setContainedBinding(this.ratingFooter);
        this.ratingFeedback = ratingFeedback;
        setContainedBinding(this.ratingFeedback);
        this.titleText = titleText;
        this.okButton = okButton;
        this.messageText = messageText;
    }

    public abstract void setRatingSelection(@Nullable AppRatingContract ratingSelection);

    public abstract void setRatingMode(@Nullable RatingMode mode);

    public abstract void setRatingType(@Nullable RatingType type);

    public abstract void setRating(@Nullable Integer rating);

    /**
     * Returns the same view as the public tagGroup field, under a plain getter.
     */
    @NonNull
    public ChipGroup getChipGroup() {
        return tagGroup;
    }
}
