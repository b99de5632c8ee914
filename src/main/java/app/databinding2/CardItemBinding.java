/*
 * Base binding for a card item layout. Of the four views the constructor receives, it keeps only
 * the CardView. It declares a callback item and a tint as bindable variables with abstract
 * setters.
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

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @Bindable
    public EventsFragmentCallback item;
    /**
     * Boxed Integer, so the setter can receive null as well as a value, and null is distinct from
     * 0.
     */
    @Bindable
    public Integer tint;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView cardTitle
        , CardView cardView
        , AppCompatImageView icon
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    public abstract void setItem(@Nullable EventsFragmentCallback item);

    public abstract void setTint(@Nullable Integer tint);
}
