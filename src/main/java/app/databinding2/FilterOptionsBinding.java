/*
 * Declares the binding for a filter panel with a title, a subtitle and four check boxes. Its
 * variables are an EventViewModel held as mSortOptions, a SelectionListener held as mFilterOptions
 * and a nullable Boolean enable flag. A subclass implements the three setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.events.EventViewModel;
import app.events.SelectionListener;

public abstract class FilterOptionsBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public EventViewModel mSortOptions;
    @Bindable public SelectionListener mFilterOptions;
    /**
     * Boxed Boolean, so null can be set. A subclass reading it must handle null before unboxing.
     */
    @Bindable public Boolean mIsEnabled;
    // Views accessible from layout
    @NonNull public final CheckBox firstCheckBox;
    @NonNull public final CheckBox fourthCheckBox;
    @NonNull public final CheckBox secondCheckBox;
    @NonNull public final TextView subtitleText;
    @NonNull public final CheckBox thirdCheckBox;
    @NonNull public final TextView titleText;
    /**
     * dateText and dividerView are accepted but not stored. The check boxes arrive first to fourth
     * in parameter order, with the divider between the first and second.
     */
    public FilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
             TextView subtitleText, TextView dateText, CheckBox firstCheckBox, View dividerView,
             CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.subtitleText = subtitleText;
        this.thirdCheckBox = thirdCheckBox;
        this.titleText = titleText;
    }
    public abstract void setSortOptions(@Nullable EventViewModel SortOptions);
    public abstract void setFilterOptions(@Nullable SelectionListener FilterOptions);
    public abstract void setIsEnabled(@Nullable Boolean IsEnabled);
}
