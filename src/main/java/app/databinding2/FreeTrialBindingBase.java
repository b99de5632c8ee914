/*
 * Abstract holder for the subscription free-trial dialog views. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding. It keeps seven views in final
 * fields: a Lottie animation, an add-card button, four text views and an image. A subclass
 * implements the three setters, which take the recording count, whether a card was added and the
 * dialog itself.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;

/**
 * Base of the FreeTrialBinding binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class FreeTrialBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatButton addCardButton;

    @NonNull
    public final AppCompatTextView subscriptionFreeTrialContent2Iv;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView noCreditCardText;

    @NonNull
    public final AppCompatTextView subscriptionFreeTrialContentIv;

    @NonNull
    public final AppCompatImageView subscriptionFreeTrialIv;

    /**
     * Four parameters share the AppCompatTextView type, so passing them in the wrong order
     * compiles but fills the wrong fields; the subclass that calls this must keep this order.
     */
    public FreeTrialBindingBase(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView,
            AppCompatButton addCardButton,
            AppCompatTextView subscriptionFreeTrialContent2Iv,
            AppCompatTextView messageText,
            AppCompatTextView noCreditCardText,
            AppCompatTextView subscriptionFreeTrialContentIv,
            AppCompatImageView subscriptionFreeTrialIv) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.addCardButton = addCardButton;
        this.subscriptionFreeTrialContent2Iv = subscriptionFreeTrialContent2Iv;
        this.messageText = messageText;
        this.noCreditCardText = noCreditCardText;
        this.subscriptionFreeTrialContentIv = subscriptionFreeTrialContentIv;
        this.subscriptionFreeTrialIv = subscriptionFreeTrialIv;
    }

    /**
     * The boxed Integer and Boolean parameters below allow null, which primitive int and boolean
     * would not.
     */
    public abstract void setRecordingCount(@Nullable Integer recordingCount);

    public abstract void setCardAdded(@Nullable Boolean cardAdded);

    public abstract void setFreeTrialDialog(@Nullable SubscriptionFreeTrialDialog freeTrialDialog);
}
