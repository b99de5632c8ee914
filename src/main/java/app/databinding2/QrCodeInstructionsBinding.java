/*
 * Base binding for a QR code instructions screen. It exposes the title text and toolbar views and
 * holds the hosting fragment as a bindable variable, whose setter concrete subclasses must
 * implement.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;

public abstract class QrCodeInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public QrCodeInstructionsFragment mFragment;

    /**
     * The first three arguments go straight to ViewDataBinding. Of the many views passed in, only
     * the title text and toolbar are exposed as fields.
     */
    public QrCodeInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitle3Text, AppCompatTextView subtitle2Text, Guideline guideLine, AppCompatTextView subtitle1Text, AppCompatTextView descriptionText, AppCompatTextView prerequisitesText, LottieAnimationView animationView, AppCompatTextView titleText2, Toolbar toolbar, AppCompatTextView titleText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable QrCodeInstructionsFragment fragment);
}
