/*
 * Abstract binding base for a rating form built from four included layouts (header, body, actions,
 * footer). Each one is registered as a contained binding. It declares @Bindable fields, plus
 * abstract setters and getters, for the view model, mode, type, star count and message. Two extra
 * getters return the body and actions bindings under other names.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.apprating.RatingType;

import app.rating.feedback.AppRatingContract;

public abstract class RatingFormBinding extends ViewDataBinding {
    @NonNull
    public final RatingBinding2 headerBinding;
    @NonNull
    public final AppRatingBinding2 bodyBinding;
    @NonNull
    public final RatingDialogBinding actionsBinding;
    @NonNull
    public final RatingBinding4 footerBinding;
    @Bindable
    public AppRatingContract mRatingViewModel;
    @Bindable
    public RatingMode mRatingMode;
    @Bindable
    public RatingType mRatingType;
    @Bindable
    public Integer mStarCount;
    @Bindable
    public String mMessage;

    /**
     * Each include is registered right after it is assigned. All four then forward their rebind
     * requests to this form binding instead of scheduling their own.
     */
    public RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBinding2 headerBinding, AppRatingBinding2 bodyBinding, RatingDialogBinding actionsBinding, RatingBinding4 footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.bodyBinding = bodyBinding;
        setContainedBinding(this.bodyBinding);
        this.actionsBinding = actionsBinding;
        setContainedBinding(this.actionsBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }

    public abstract void setRatingViewModel(@Nullable AppRatingContract RatingViewModel);

    public abstract void setRatingMode(@Nullable RatingMode RatingMode);

    public abstract void setRatingType(@Nullable RatingType RatingType);

    public abstract void setStarCount(@Nullable Integer StarCount);

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public abstract AppRatingContract getRatingViewModel();

    @Nullable
    public abstract RatingMode getRatingMode();

    @Nullable
    public abstract RatingType getRatingType();

    @Nullable
    public abstract Integer getStarCount();

    @Nullable
    public abstract String getMessage();

    /**
     * Returns the same object as bodyBinding, so both names refer to one included layout.
     */
    @NonNull
    public AppRatingBinding2 getFeedbackOthersLayout() {
        return bodyBinding;
    }

    /**
     * Returns the same object as actionsBinding.
     */
    @NonNull
    public RatingDialogBinding getLayoutIntermediateRating() {
        return actionsBinding;
    }

}
