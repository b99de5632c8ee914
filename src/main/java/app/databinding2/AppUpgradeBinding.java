/*
 * Abstract binding base for a layout with title, message and action text views, which the
 * constructor keeps as public final fields after handing the component, root and local field count
 * to ViewDataBinding. Two bindable variables, a Boolean flag and the fragment, are public fields
 * whose abstract setters a concrete binding implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.AppUpgradeFragment;

public abstract class AppUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView actionText;

    @Bindable
    public Boolean hasUpgrade;

    @Bindable
    public AppUpgradeFragment fragment;

    public AppUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, AppCompatTextView titleText, AppCompatImageView imageView,
                                AppCompatTextView cameraIcon, AppCompatTextView messageText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * The flag is a boxed Boolean, so null is a possible third state besides true and false.
     */
    public abstract void setHasUpgrade(@Nullable Boolean hasUpgrade);

    public abstract void setFragment(@Nullable AppUpgradeFragment fragment);
}
