/*
 * Declares the binding for a power-instructions step screen, fed by a DiscoverViewModel held as
 * mDeviceItem and the owning fragment. Only the toolbar and title text are kept as fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setup.listeners.DiscoverViewModel;
import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;

public abstract class PowerInstructionsBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public DiscoverViewModel mDeviceItem;
    @Bindable public PowerInstructionsFragment mFragment;
    // Views accessible from layout
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppCompatTextView titleText;
    /**
     * Thirteen arguments arrive positionally: ten views plus the three binding arguments. The
     * container card, the step, message and action texts and the guideline are accepted but not
     * stored.
     */
    public PowerInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView container,
            AppCompatTextView titleText, AppCompatTextView stepOneText, AppCompatTextView stepTwoText,
            Guideline centerGuideline, AppCompatTextView stepThreeText, AppCompatTextView fourthStepInclude,
            AppCompatTextView messageText, Toolbar toolbar, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    /**
     * Both setters take nullable values, so a cleared model or fragment can be passed as null.
     */
    public abstract void setDeviceItem(@Nullable DiscoverViewModel DeviceItem);
    public abstract void setFragment(@Nullable PowerInstructionsFragment Fragment);
}
