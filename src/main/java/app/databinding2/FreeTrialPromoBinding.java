/*
 * Binds seven nullable promo values to the views of a free-trial promotion layout and sends two
 * clicks back to the promo dialog object. Each setter stores its value, ORs one bit into
 * dirtyFlags under the instance lock and asks for a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, and updates only the views whose inputs changed. Bit 0x80 means
 * everything is stale: invalidateAll sets it, and every view test in executeBindings includes it,
 * so the first pass after construction writes every view. The two ClickListener fields call
 * onClick2 with ids 1 and 2, which go to whatever dialog is set when the click happens.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;
import com.hubbleconnected.hubbleready.R;

public class FreeTrialPromoBinding extends FreeTrialPromoBindingBase implements ClickListener.ClickCallback {
    /**
     * Bound values are boxed so they can stay null until set; the Boolean ones go through
     * safeUnbox, so a null reads as false.
     */
    private Integer cameraCount;
    private Boolean cloudEnabled;
    private Boolean creditCardAdded;
    private FreeTrailPromoDialog promoDialog;
    private Integer secureRecordingCount;
    private Integer trialDuration;
    private Boolean videoSleepMode;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of stale inputs: 0x1 to 0x40 each belong to one setter, and 0x80 forces every view.
     * The constructor's invalidateAll replaces the initial -1, and the methods here read and write
     * it under synchronized(this).
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * OnClickListener implementation for onClick events in views
     */
    @Nullable
    public final View.OnClickListener onCancelClickListener;
    @Nullable
    public final View.OnClickListener onTrialClickListener;

    static {
        sViewsWithIds.put(R.id.ic_mask_group_subscription_iv, 10);
        sViewsWithIds.put(R.id.total_peace_tv, 11);
        sViewsWithIds.put(R.id.smart_zone_tv, 12);
        sViewsWithIds.put(R.id.video_event_history_tv, 13);
    }

    public FreeTrialPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array. The private constructor casts
        // each slot to a fixed view type, so the slot order has to match the layout or a cast
        // fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FreeTrialPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 passed to the base is the count of observed fields, which is why onFieldChange has
        // nothing to handle. Slot 0 is taken separately below as the root layout.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (Group) bindings[9]
                , (LottieAnimationView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[13]
        );
        // Clears the tag each view carried for mapBindings once the view has been located.
        cameraCountText.setTag(null);
        noCreditCardText.setTag(null);
        dailySummaryText.setTag(null);
        cancelButton.setTag(null);
        creditCardGroup.setTag(null);
        animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        cloudServiceText.setTag(null);
        trialDurationText.setTag(null);
        secureRecordingText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onClick2 switches on. The listeners are built before
        // invalidateAll so that the first executeBindings attaches non-null listeners.
        onCancelClickListener = new ClickListener(this, 1);
        onTrialClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending per-field bits are replaced by 0x80, which
            // every mask in executeBindings covers.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each numeric id maps to one setter, and any id not listed returns false. The casts throw
        // ClassCastException if the object has another type.
        if (124 == variableId) {
            setCameraCount((Integer) variable);
        } else if (287 == variableId) {
            setTrialDuration((Integer) variable);
        } else if (261 == variableId) {
            setPromoDialog((FreeTrailPromoDialog) variable);
        } else if (136 == variableId) {
            setCreditCardAdded((Boolean) variable);
        } else if (47 == variableId) {
            setVideoSleepMode((Boolean) variable);
        } else if (147 == variableId) {
            setSecureRecordingCount((Integer) variable);
        } else if (254 == variableId) {
            setCloudEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCameraCount(@Nullable Integer cameraCount) {
        // Stores the value before setting bit 0x1 under the lock, so an executeBindings that takes
        // the bit also reads the new value. Every setter below follows the same pattern with its
        // own bit.
        this.cameraCount = cameraCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setTrialDuration(@Nullable Integer trialDuration) {
        this.trialDuration = trialDuration;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setPromoDialog(@Nullable FreeTrailPromoDialog promoDialog) {
        // Only onClick2 reads promoDialog, and it reads it when a click arrives, so a newly set
        // dialog takes effect without any view update.
        this.promoDialog = promoDialog;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setCreditCardAdded(@Nullable Boolean creditCardAdded) {
        this.creditCardAdded = creditCardAdded;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setVideoSleepMode(@Nullable Boolean videoSleepMode) {
        this.videoSleepMode = videoSleepMode;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSecureRecordingCount(@Nullable Integer secureRecordingCount) {
        this.secureRecordingCount = secureRecordingCount;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setCloudEnabled(@Nullable Boolean cloudEnabled) {
        this.cloudEnabled = cloudEnabled;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer cameraCount = this.cameraCount;
        Integer trialDuration = this.trialDuration;
        Boolean creditCardAdded = this.creditCardAdded;
        Boolean videoSleepMode = this.videoSleepMode;
        Integer secureRecordingCount = this.secureRecordingCount;
        Boolean cloudEnabled = this.cloudEnabled;

        // Mask 0x81 is the cameraCount bit plus the force-all bit. When neither is set the string
        // stays null and the write below is skipped by the same mask.
        String cameraCountString = (dirtyFlags & 0x81L) != 0
                ? String.format(cameraCountText.getResources().getString(R.string.connected_camera), cameraCount) : null;
        String trialDurationString = (dirtyFlags & 0x82L) != 0
                ? String.format(trialDurationText.getResources().getString(R.string.storage_duration_free_trial), trialDuration) : null;

        int creditCardGroupVisibility;
        if ((dirtyFlags & 0x88L) != 0) {
            boolean safeUnboxCreditCardAdded = ViewDataBinding.safeUnbox(creditCardAdded);
            dirtyFlags |= safeUnboxCreditCardAdded ? 0x8000L : 0x4000L;
            // A null creditCardAdded unboxes to false, so the group stays GONE until TRUE is set.
            // For example, TRUE gives VISIBLE.
            creditCardGroupVisibility = safeUnboxCreditCardAdded ? View.VISIBLE : View.GONE;
        } else {
            // The write below uses the same 0x88 mask, so this 0 never reaches the view.
            creditCardGroupVisibility = 0;
        }

        String dailySummaryString;
        if ((dirtyFlags & 0x90L) != 0) {
            boolean safeUnboxVideoSleepMode = ViewDataBinding.safeUnbox(videoSleepMode);
            dirtyFlags |= safeUnboxVideoSleepMode ? 0x2000L : 0x1000L;
            // A null videoSleepMode reads as false and picks the daily summary string.
            dailySummaryString = safeUnboxVideoSleepMode
                    ? dailySummaryText.getResources().getString(R.string.video_sleep_dairy)
                    : dailySummaryText.getResources().getString(R.string.daily_summary);
        } else {
            dailySummaryString = null;
        }

        // The formatted resource string is parsed as HTML, so any markup in it becomes text spans.
        Spanned secureRecordingSpanned = (dirtyFlags & 0xa0L) != 0
                ? Html.fromHtml(String.format(secureRecordingText.getResources().getString(R.string.try_secure_recording), secureRecordingCount))
                : null;

        int cancelButtonVisibility;
        int animationViewVisibility;
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean safeUnboxCloudEnabled = ViewDataBinding.safeUnbox(cloudEnabled);
            dirtyFlags |= safeUnboxCloudEnabled ? 0x800L : 0x400L;
            // One flag drives two views in opposite ways. TRUE shows the cancel button and hides
            // the animation. FALSE or null makes the button INVISIBLE, so it keeps its space, and
            // shows the animation.
            cancelButtonVisibility = safeUnboxCloudEnabled ? View.VISIBLE : View.INVISIBLE;
            dirtyFlags |= safeUnboxCloudEnabled ? 0x100L : 0x200L;
            animationViewVisibility = safeUnboxCloudEnabled ? View.GONE : View.VISIBLE;
        } else {
            cancelButtonVisibility = 0;
            animationViewVisibility = 0;
        }

        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(cameraCountText, cameraCountString);
        }
        // Bit 0x80 alone covers content that depends on no variable: the two fixed HTML texts and
        // both click listeners. These are set once after each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setText(noCreditCardText,
                    Html.fromHtml(noCreditCardText.getResources().getString(R.string.no_credit_card)));
            cancelButton.setOnClickListener(onCancelClickListener);
            // Clicks on the cloud service text, not on a separate button, start the trial through
            // source id 2.
            cloudServiceText.setOnClickListener(onTrialClickListener);
            TextViewBindingAdapter.setText(cloudServiceText,
                    Html.fromHtml(cloudServiceText.getResources().getString(R.string.cloud_video_recording_service)));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(dailySummaryText, dailySummaryString);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            cancelButton.setVisibility(cancelButtonVisibility);
            animationView.setVisibility(animationViewVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            creditCardGroup.setVisibility(creditCardGroupVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(trialDurationText, trialDurationString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(secureRecordingText, secureRecordingSpanned);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // Each case reads promoDialog at click time and does nothing while it is null. Ids other
        // than 1 and 2 are ignored.
        switch (sourceId) {
            case 1: {
                FreeTrailPromoDialog promoDialog = this.promoDialog;
                if (promoDialog != null) {
                    promoDialog.onFreeCloudTrailPromoCancelled();
                }
                break;
            }
            case 2: {
                FreeTrailPromoDialog promoDialog = this.promoDialog;
                if (promoDialog != null) {
                    promoDialog.onFreeCloudTrialPromoTriggered();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever arrives here.
        return false;
    }
}
