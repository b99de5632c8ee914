/*
 * Base binding for a card layout. It keeps the CardView and declares three bindable variables: an
 * item, a visibility flag and an activity. Their setters are abstract, so a subclass decides how
 * each value is stored and rebound.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setup.SetupDeviceItem;

public abstract class ActivityCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @Bindable
    public SetupDeviceItem item;
    /**
     * Boxed Boolean, so a setter can receive null as a state separate from false.
     */
    @Bindable
    public Boolean visible;
    @Bindable
    public Activity activity;

    public ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    public abstract void setItem(@Nullable SetupDeviceItem item);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setActivity(@Nullable Activity activity);
}
