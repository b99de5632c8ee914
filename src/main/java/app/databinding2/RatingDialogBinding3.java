/*
 * Abstract binding base for a rating dialog with a title and two buttons. It keeps those three
 * views and @Bindable fields for a RatingMode and an AppRatingContract. It declares no setters, so
 * subclasses decide how the fields get their values.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.apprating.RatingMode;

import app.rating.feedback.AppRatingContract;

public abstract class RatingDialogBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @Bindable
    public RatingMode mRatingMode;
    @Bindable
    public AppRatingContract mRatingViewModel;

    public RatingDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button positiveButton, Button negativeButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

}
