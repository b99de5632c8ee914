/*
 * Binds a free-trial subscription prompt. A recording count, a card-added flag and a dialog arrive
 * through setters or setVariable. Each setter marks a dirty bit and requests a rebind, and
 * executeBindings later reads the bits to update only the affected views. Bit 0x1 is the count,
 * 0x2 the card flag, 0x4 the dialog and 0x8 a full refresh. Taps on the add-card button come back
 * through onClick2, which forwards to whichever dialog is stored at that moment.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;
import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class FreeTrialBinding extends FreeTrialBindingBase implements ClickListener.ClickCallback {
    private Boolean cardAdded;
    private SubscriptionFreeTrialDialog freeTrialDialog;
    private Integer recordingCount;
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5 to 7 of the eight-slot bindings array are resolved by these ids. The private
        // constructor casts each slot to a fixed view type, so the slot numbers must stay in step
        // with it.
        viewIdMap.put(R.id.subscription_free_trial_iv, 5);
        viewIdMap.put(R.id.subscription_free_trial_content_iv, 6);
        viewIdMap.put(R.id.subscription_free_trial_content_2_iv, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener addCardClickListener;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1;

    public FreeTrialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // Views are mapped once and handed to the base constructor
    private FreeTrialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because none of the three variables is a LiveData.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[5]);
        animationView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        addCardButton.setTag(null);
        messageText.setTag(null);
        noCreditCardText.setTag(null);
        setRootTag(root);
        addCardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRecordingCount(@Nullable Integer recordingCount) {
        this.recordingCount = recordingCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer recordingCount = this.recordingCount;
        Boolean cardAdded = this.cardAdded;
        Spanned recordingMessage = null;
        int animationVisibility = 0;
        int addCardVisibility = 0;

        // Mask 0x9 is the count bit plus the full-refresh bit. After setRecordingCount the flags
        // hold 0x1, and 0x1 & 0x9 = 1, so the message is rebuilt. A lone setCardAdded (0x2) gives
        // 0x2 & 0x9 = 0 and skips it.
        if ((dirtyFlags & 0x9L) != 0) {
            recordingMessage = Html.fromHtml(String.format(this.messageText.getResources().getString(R.string.secure_recording_message), recordingCount));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so with no card flag the animation is
            // hidden and the add-card button is shown.
            boolean isCardAdded = ViewDataBinding.safeUnbox(cardAdded);
            if (isCardAdded) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x20L;
            }
            animationVisibility = isCardAdded ? View.VISIBLE : View.GONE;
            addCardVisibility = isCardAdded ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.animationView.setVisibility(animationVisibility);
            this.addCardButton.setVisibility(addCardVisibility);
        }
        // Only the full-refresh bit matches here, so the click listener and the no-card text are
        // set on the first bind and after invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addCardButton.setOnClickListener(addCardClickListener);
            TextViewBindingAdapter.setText(this.noCreditCardText, Html.fromHtml(this.noCreditCardText.getResources().getString(R.string.no_credit_card)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, recordingMessage);
        }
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
            // Assigns rather than ORs: 8 is the bit every mask in executeBindings includes, so one
            // pass redraws everything.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (147 == variableId) {
            setRecordingCount((Integer) variable);
        } else if (254 == variableId) {
            setCardAdded((Boolean) variable);
        } else if (56 == variableId) {
            setFreeTrialDialog((SubscriptionFreeTrialDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardAdded(@Nullable Boolean cardAdded) {
        this.cardAdded = cardAdded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setFreeTrialDialog(@Nullable SubscriptionFreeTrialDialog freeTrialDialog) {
        this.freeTrialDialog = freeTrialDialog;
        synchronized (this) {
            // No mask in executeBindings checks bit 0x4, so a new dialog updates no view; onClick2
            // picks it up on the next tap.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int index, android.view.View view) {
        // The field is read once into a local so the null check and the call use the same
        // reference. With no dialog set, the tap does nothing.
        SubscriptionFreeTrialDialog freeTrialDialog = this.freeTrialDialog;
        boolean hasFreeTrialDialog = freeTrialDialog != null;
        if (hasFreeTrialDialog) {
            freeTrialDialog.onAddCardClick();
        }
    }
}
