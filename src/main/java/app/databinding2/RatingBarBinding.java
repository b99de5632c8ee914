/*
 * Base binding for a layout built around a RatingBar, holding three bindable inputs: a count, a
 * rating type and a rating contract. Concrete subclasses must implement the three setters, and the
 * bar itself is exposed so callers can read or set its value directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;
import com.jalbebex.android.app.ui.apprating.RatingType;

public abstract class RatingBarBinding extends ViewDataBinding {
    @NonNull
    public final RatingBar ratingBar;
    @Bindable
    public Integer mCount;
    @Bindable
    public RatingType mRatingType;
    @Bindable
    public AppRatingContract mRating;

    public RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }

    public abstract void setRating(@Nullable AppRatingContract rating);

    public abstract void setRatingType(@Nullable RatingType ratingType);

    public abstract void setCount(@Nullable Integer count);
}
