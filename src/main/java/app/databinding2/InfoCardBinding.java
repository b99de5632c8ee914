/*
 * Abstract binding base for a card layout that keeps four text views as public final fields and
 * exposes two bindable strings, firstValue and secondValue, for which this class declares no
 * setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView actionText;

    @Bindable
    public String firstValue;

    @Bindable
    public String secondValue;

    public InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cameraIcon, AppCompatImageView imageView, AppCompatTextView textView, CardView wifiIcon, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView wifiStrength, View viewById, AppCompatTextView infoButton, CardView infoCard, AppCompatTextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take constructor arguments by position, not by matching name: labelText is the
        // third argument (textView), valueText is textView2, detailText is textView3 and
        // actionText is infoButton, so callers must keep this order.
        this.labelText = textView;
        this.valueText = textView2;
        this.detailText = textView3;
        this.actionText = infoButton;
    }
}
