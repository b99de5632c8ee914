/*
 * Abstract data-binding base for a card layout. It holds the card view and two bindable variables,
 * a callback and a count, for a concrete subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.EventsFragmentCallback;

public abstract class CardLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;

    // variables
    @Nullable
    @Bindable
    public EventsFragmentCallback viewModel;
    @Nullable
    @Bindable
    public Integer count;

    /**
     * The super call passes the binding component, the layout root and the number of observed
     * local fields to ViewDataBinding before the card view is stored.
     */
    public CardLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView, AppCompatImageView enrollImage, AppCompatTextView familyMemberTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize views
        this.cardView = cardView;
    }


}
