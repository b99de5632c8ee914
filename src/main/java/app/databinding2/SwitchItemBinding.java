/*
 * Abstract binding base for a card-shaped setting row with title, summary and action texts, a
 * divider, and three bindable variables: checked, visible and a sortable setting item. The
 * constructor forwards the common arguments to ViewDataBinding and assigns the passed views to
 * final fields; the parameter named view becomes divider.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.common.HubbleSwitchCompat;

import app.trial.SortableItem;

public abstract class SwitchItemBinding extends ViewDataBinding {

    @Bindable
    public Boolean checked;

    @Bindable
    public Boolean visible;

    @Bindable
    public SortableItem settingItem;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views are passed by position, in an order that differs from the field order, so callers must
     * match it exactly or views of the same type are swapped.
     */
    public SwitchItemBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatTextView actionText,
        AppCompatTextView summaryText,
        AppCompatTextView titleText,
        HubbleSwitchCompat hubbleSwitchCompat,
        CardView cardView,
        View view
    ) {
        super(bindingComponent, root, localFieldCount);

        this.actionText = actionText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.cardView = cardView;
        this.divider = view;
    }

}
