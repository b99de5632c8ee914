/*
 * Declares the abstract data binding for a screen with a toolbar, two text views and an image,
 * with a view model and a fragment as variables. The constructor receives thirteen child views and
 * keeps four of them in final fields, chosen by position. The concrete subclass implements both
 * setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setup.listeners.DiscoverViewModel;

import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;

public abstract class QRCodeCompatibilityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView descriptionText;

    @Bindable
    public DiscoverViewModel viewModel;

    @Bindable
    public QRCodeCompatibilityFragment fragment;

    /**
     * Fields come from argument positions: titleText takes leftText, qrImage takes securityImage,
     * and descriptionText takes the last argument, aboutKey. The order must match the concrete
     * subclass's call.
     */
    public QRCodeCompatibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView verificationContainer, AppCompatTextView submitButton, AppCompatTextView cardView,
        Guideline budgetSection, AppCompatTextView leftText, AppCompatTextView securityText,
        AppCompatTextView navigateBack, ImageView securityImage, AppCompatTextView centerText,
        AppCompatTextView small, Toolbar toolbar, AppCompatTextView mainCard, AppCompatTextView aboutKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = leftText;
        this.qrImage = securityImage;
        this.toolbar = toolbar;
        this.descriptionText = aboutKey;
    }

    public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

    public abstract void setFragment(@Nullable QRCodeCompatibilityFragment fragment);
}
