/*
 * Declares the bound state of a screen shown after a device is registered. It keeps the title,
 * image, name input, two Lottie animations and the toolbar. Two abstract setters take the fragment
 * and a DiscoverViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;

public abstract class DeviceRegisterSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText nameEditText;
    /**
     * Success and loading each have their own animation view, so code can control them separately
     * through these two fields.
     */
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Both stay null until set. Neither setter below accepts a non-null guarantee.
     */
    @Bindable
    public DeviceRegisterSuccessFragment mFragment;
    @Bindable
    public DiscoverViewModel mViewModel;

    /**
     * The card, both guidelines and the name label, message, hint, success, loading, action and
     * toolbar title texts are accepted but not stored. Only the six views assigned below are
     * reachable as fields.
     */
    public DeviceRegisterSuccessBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatTextView titleView, ImageView imageView, EditText nameEditText, AppCompatTextView nameLabelView, AppCompatTextView messageView, AppCompatTextView hintView, Guideline startGuideline, Guideline endGuideline, LottieAnimationView successAnimation, AppCompatTextView successView, LottieAnimationView loadingAnimation, AppCompatTextView loadingView, AppCompatTextView actionView, Toolbar toolbar, AppCompatTextView toolbarTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.nameEditText = nameEditText;
        this.successAnimation = successAnimation;
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

    public abstract void setFragment(@Nullable DeviceRegisterSuccessFragment fragment);
}
