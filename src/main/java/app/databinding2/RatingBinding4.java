/*
 * Abstract data-binding base for a rating screen. It holds a text view and two included child
 * bindings, and declares five bindable variables whose abstract setters a concrete subclass must
 * implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.apprating.RatingType;

public abstract class RatingBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final RatingBinding headerBinding;
    @NonNull
    public final RatingBarBinding footerBinding;

    // variables
    @Nullable
    @Bindable
    public AppRatingContract selectedOption;
    @Nullable
    @Bindable
    public RatingMode ratingMode;
    @Nullable
    @Bindable
    public RatingType ratingType;
    @Nullable
    @Bindable
    public Integer rating;
    @Nullable
    @Bindable
    public String message;

    public RatingBinding4(Object bindingComponent, View root, int localFieldCount
            , TextView textView, RatingBinding headerBinding, RatingBarBinding footerBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize views
        this.textView = textView;
        this.headerBinding = headerBinding;
        // Registering the header as a contained binding ties it to this one, so rebinds it
        // requests are routed through this binding. The footer is registered the same way just
        // after.
        setContainedBinding(this.headerBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }

    /**
     * The concrete binding implements each setter below and decides how a new value leads to a
     * rebind. Every setter accepts null.
     */
    public abstract void setSelectedOption(@Nullable AppRatingContract selectedOption);

    public abstract void setRatingMode(@Nullable RatingMode ratingMode);

    public abstract void setRatingType(@Nullable RatingType ratingType);

    public abstract void setRating(@Nullable Integer rating);

    public abstract void setMessage(@Nullable String message);


}
