/*
 * Declares an abstract binding for a subscription promo view with three buttons, four texts, an
 * image and a Lottie animation. It keeps the views as final fields, alongside seven bindable
 * fields for counts, flags and the owning promo dialog. Concrete subclasses supply the seven
 * setters, which fill these fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;

public abstract class SubscriptionPromoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatButton thirdButton;

    /**
     * The bindable values use boxed Integer and Boolean types, so each of them can be null as well
     * as hold a value.
     */
    @Bindable
    public Integer mBadgeCount;

    @Bindable
    public Boolean mHasHomeDevice;

    @Bindable
    public Boolean mHideBadge;

    @Bindable
    public Boolean mShowAnimation;

    @Bindable
    public Boolean mIsSubscribed;

    @Bindable
    public Integer mDeviceCount;

    @Bindable
    public SubscriptionPromoUtilDialog mPromoDialog;

    /**
     * The animation view comes first in the argument list, ahead of the buttons, so callers must
     * follow this exact order when passing views.
     */
    public SubscriptionPromoBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatTextView firstText, AppCompatImageView imageView, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatButton thirdButton) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdButton = thirdButton;
    }

    /**
     * Parameter names here match the bindable fields, for example hasHomeDevice for
     * mHasHomeDevice, rather than the method names. setAutoRenew takes hideBadge, setRemainingDays
     * takes deviceCount and setTrialAvailable takes showAnimation.
     */
    public abstract void setPurchasable(@Nullable Boolean hasHomeDevice);

    public abstract void setAutoRenew(@Nullable Boolean hideBadge);

    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    public abstract void setPromoDialog(@Nullable SubscriptionPromoUtilDialog promoDialog);

    public abstract void setRemainingDays(@Nullable Integer deviceCount);

    public abstract void setTrialAvailable(@Nullable Boolean showAnimation);

    /**
     * Like the others, it accepts null, so an unknown subscription state has to be handled by the
     * implementation.
     */
    public abstract void setSubscribed(@Nullable Boolean isSubscribed);
}
