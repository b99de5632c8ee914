/*
 * Base binding for a rating layout. It exposes a title text view and a comment edit field, and
 * holds two bindable variables, a rating mode and a rating contract. Concrete subclasses must
 * supply the setters for both variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;
import com.jalbebex.android.app.ui.apprating.RatingMode;

public abstract class AppRatingBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatEditText commentEdit;
    @Bindable
    public RatingMode mRatingMode;
    @Bindable
    public AppRatingContract mRating;

    public AppRatingBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView ratingText, AppCompatTextView titleText, AppCompatEditText commentEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.commentEdit = commentEdit;
    }

    public abstract void setRatingMode(@Nullable RatingMode ratingMode);

    public abstract void setRating(@Nullable AppRatingContract rating);

    @NonNull
    public AppCompatEditText getUserMsg() {
        return commentEdit;
    }
}
