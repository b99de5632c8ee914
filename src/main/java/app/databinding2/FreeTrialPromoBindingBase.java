/*
 * Abstract holder for the free-trial promotion dialog's views. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores thirteen views in final
 * fields in the order given. Besides nine text views, these are a cancel button, an image, a
 * Lottie animation and a ConstraintLayout Group, creditCardGroup. Seven abstract setters let the
 * subclass receive two counts, a trial duration, three on/off flags and the dialog itself.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;

/**
 * Base of the FreeTrialPromoBinding binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class FreeTrialPromoBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cameraCountText;

    @NonNull
    public final AppCompatTextView noCreditCardText;

    @NonNull
    public final AppCompatTextView dailySummaryText;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatImageView icMaskGroupSubscriptionIv;

    /**
     * A Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references, and it draws nothing of its own.
     */
    @NonNull
    public final Group creditCardGroup;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView cloudServiceText;

    @NonNull
    public final AppCompatTextView trialDurationText;

    @NonNull
    public final AppCompatTextView smartZoneTv;

    @NonNull
    public final AppCompatTextView totalPeaceTv;

    @NonNull
    public final AppCompatTextView secureRecordingText;

    @NonNull
    public final AppCompatTextView videoEventHistoryTv;

    /**
     * Nine of the thirteen parameters are AppCompatTextView, so a swapped argument compiles and
     * fills the wrong field without error; callers must keep this order.
     */
    public FreeTrialPromoBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView cameraCountText,
            AppCompatTextView noCreditCardText,
            AppCompatTextView dailySummaryText,
            AppCompatButton cancelButton,
            AppCompatImageView icMaskGroupSubscriptionIv,
            Group creditCardGroup,
            LottieAnimationView animationView,
            AppCompatTextView cloudServiceText,
            AppCompatTextView trialDurationText,
            AppCompatTextView smartZoneTv,
            AppCompatTextView totalPeaceTv,
            AppCompatTextView secureRecordingText,
            AppCompatTextView videoEventHistoryTv) {
        super(bindingComponent, root, localFieldCount);
        this.cameraCountText = cameraCountText;
        this.noCreditCardText = noCreditCardText;
        this.dailySummaryText = dailySummaryText;
        this.cancelButton = cancelButton;
        this.icMaskGroupSubscriptionIv = icMaskGroupSubscriptionIv;
        this.creditCardGroup = creditCardGroup;
        this.animationView = animationView;
        this.cloudServiceText = cloudServiceText;
        this.trialDurationText = trialDurationText;
        this.smartZoneTv = smartZoneTv;
        this.totalPeaceTv = totalPeaceTv;
        this.secureRecordingText = secureRecordingText;
        this.videoEventHistoryTv = videoEventHistoryTv;
    }

    /**
     * All the setters below take boxed types, so null is an accepted value for every count and
     * flag.
     */
    public abstract void setCameraCount(@Nullable Integer cameraCount);

    public abstract void setTrialDuration(@Nullable Integer trialDuration);

    public abstract void setPromoDialog(@Nullable FreeTrailPromoDialog promoDialog);

    public abstract void setCreditCardAdded(@Nullable Boolean creditCardAdded);

    public abstract void setVideoSleepMode(@Nullable Boolean videoSleepMode);

    public abstract void setSecureRecordingCount(@Nullable Integer secureRecordingCount);

    public abstract void setCloudEnabled(@Nullable Boolean cloudEnabled);
}
