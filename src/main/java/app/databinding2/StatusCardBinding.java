/*
 * Abstract binding base for a status card with an icon, loading and success Lottie animations, and
 * title and description text. Three @Bindable LiveData<Boolean> fields hold the progress, error
 * and content states for subclasses to use.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StatusCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final AppCompatTextView descriptionText;
    @Bindable
    public LiveData<Boolean> mShowProgress;
    @Bindable
    public LiveData<Boolean> mShowError;
    @Bindable
    public LiveData<Boolean> mShowContent;

    /**
     * The card view, the subtitle text and the toolbar are passed in but not stored, so they can
     * be reached only through the view tree.
     */
    public StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, CardView cardView, LottieAnimationView loadingAnimation, AppCompatTextView titleText, AppCompatTextView subtitleText, LottieAnimationView successAnimation, AppCompatTextView descriptionText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.successAnimation = successAnimation;
        this.descriptionText = descriptionText;
    }

}
