/*
 * Abstract binding base for a pairing-instructions layout. It keeps title, subtitle and step
 * texts, a Lottie animation, an image and a toolbar as public final fields. The fragment and a
 * DiscoverViewModel are bindable variables whose abstract setters a concrete binding implements.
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
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;

public abstract class PairInstructionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView stepText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public PairInstructionsFragment fragment;

    @Bindable
    public DiscoverViewModel viewModel;

    public PairInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView baseCard, AppCompatTextView textView, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, Guideline guideline1, Guideline guideline2, AppCompatTextView textView4, AppCompatTextView textView5, LottieAnimationView animationView, ImageView imageView, AppCompatTextView textView6, AppCompatTextView textView7, Toolbar toolbar, AppCompatTextView tview10) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take constructor arguments by position: titleText is the second view argument
        // (textView), subtitleText is textView3 and stepText is textView6, so callers must keep
        // the argument order.
        this.titleText = textView;
        this.subtitleText = textView3;
        this.animation = animationView;
        this.imageView = imageView;
        this.stepText = textView6;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable PairInstructionsFragment fragment);

    /**
     * Accepts null, so a concrete binding has to cope with no view model being set.
     */
    public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);
}
