/*
 * Declares an abstract binding holder for a layout with three cards and four text labels. It keeps
 * the view references it is given as final fields and exposes two bindable variables: an item
 * model and a LiveData count. A concrete subclass supplies the two setters, which fill those
 * variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.PlanRangeBenefitsFragment.PlanRangeItem;

public abstract class CardStatusBinding extends ViewDataBinding {
    @Bindable
    public PlanRangeItem itemModel;
    @Bindable
    public LiveData<Integer> countData;
    // Fields
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final AppCompatTextView fourthLabel;
    /**
     * Each view argument is stored in the field of the same name, whatever its position.
     * localFieldCount tells the base class how many observable fields it must track for this
     * layout.
     */
    public CardStatusBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.cardview.widget.CardView firstCard
        , androidx.appcompat.widget.AppCompatTextView firstLabel
        , androidx.cardview.widget.CardView secondCard
        , androidx.appcompat.widget.AppCompatTextView secondLabel
        , androidx.appcompat.widget.AppCompatTextView thirdLabel
        , androidx.cardview.widget.CardView thirdCard
        , androidx.appcompat.widget.AppCompatTextView fourthLabel
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstCard = firstCard;
        this.firstLabel = firstLabel;
        this.secondCard = secondCard;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.thirdCard = thirdCard;
        this.fourthLabel = fourthLabel;
    }
    /**
     * The parameter is nullable, so an implementation has to handle a missing item model. The same
     * holds for the missing count in setCount below.
     */
    public abstract void setItemModel(@Nullable PlanRangeItem itemModel);
    public abstract void setCount(@Nullable LiveData<Integer> count);
}
