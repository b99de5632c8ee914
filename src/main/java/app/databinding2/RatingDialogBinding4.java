/*
 * Drives a small rating prompt whose visibility, title and button labels depend on a RatingMode,
 * and routes its two button clicks to a rating callback. setRatingMode sets bit 0x2 and
 * setCallback sets bit 0x1, but executeBindings redraws only for the mode bit or the full-refresh
 * bit 0x4, since the callback is read at click time in onClick2. POSITIVE_RATE_MODE shows the
 * layout with the take_minute_to_rate title, a no_thanks positive button and a visible negative
 * button. NEGATIVE_THANKS shows the thanks_feedback_msg title, a close label and a hidden negative
 * button. Any other mode, including null, hides the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.rating.feedback.AppRatingContract;
import app.rating.feedback.AppRatingFeedBack;

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.hubbleconnected.hubbleready.R;

public class RatingDialogBinding4 extends RatingDialogBinding3 implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * The mode drives the bindings and the click branch; the callback is used only in onClick2.
     */
    private RatingMode ratingMode;
    private AppRatingContract ratingViewModel;

    // Static ------------------------------------------------------------------------------------------------------------------
    @Nullable
    public final static IncludedLayouts INCLUDES = null;
    /**
     * Only slot 4, the title view with this id, is found by id; slots 0 to 3 come from binding
     * tags.
     */
    @Nullable
    public final static SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {VIEWS_WITH_IDS.put(R.id.positive_event_app_rating_more_star_title, 4); } // View with ID end

    // ------------------------------------------------------------------------------------------------------------------------

    //local -------------------------------------------------------------------------------------------------------------------

    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long                      mDirtyFlags = -1;


    // ------------------------------------------------------------------------------------------------------------------------

    public RatingDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and handed to the superclass constructor.
    private RatingDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings){

        // Zero local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (Button) bindings[1],
                (Button) bindings[2],
                (TextView) bindings[4]);

        this.root                          = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText                     .setTag(null);
        this.positiveButton                .setTag(null);
        this.negativeButton                .setTag(null);
        setRootTag(root);

        // mCallback1 uses id 1 and goes on the positive button; mCallback2 uses id 2 and goes on
        // the negative button.
        mCallback1                         = new ClickListener(this, 1);
        mCallback2                         = new ClickListener(this, 2);

        invalidateAll();
    }

    /**
     * Bit 0x1 has no branch in executeBindings, so a new callback takes effect on the next click
     * without redrawing anything.
     */
    public void setCallback(@Nullable AppRatingContract Callback) {
        this.ratingViewModel = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextAndroidStringTakeMinuteToRateJavaLangStringThanksFeedbackMsg = null;
        java.lang.String positiveTextViewAndroidStringNoThanksJavaLangStringClose = null;
        RatingMode ratingMode = this.ratingMode;
        boolean ratingModePOSITIVERateModeOrNEGATIVEThanks = false;
        boolean ratingModePOSITIVERateMode = false;
        boolean ratingModeNEGATIVEThanks = false;

        // Mask 0x6 covers a mode change (0x2) and a full refresh (0x4). For example,
        // POSITIVE_RATE_MODE picks the no_thanks label and the take_minute_to_rate title; any
        // other mode picks close and thanks_feedback_msg.
        if ((dirtyFlags & 0x6L) != 0) {
            ratingModePOSITIVERateMode = (ratingMode) == (RatingMode.POSITIVE_RATE_MODE);
            if((dirtyFlags & 0x6L) != 0) {
                if(ratingModePOSITIVERateMode) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            positiveTextViewAndroidStringNoThanksJavaLangStringClose = ratingModePOSITIVERateMode
                    ? positiveButton.getResources().getString(R.string.no_thanks) : positiveButton.getResources().getString(R.string.close);
            titleTextAndroidStringTakeMinuteToRateJavaLangStringThanksFeedbackMsg = ratingModePOSITIVERateMode
                    ? titleText.getResources().getString(R.string.take_minute_to_rate) : titleText.getResources().getString(R.string.thanks_feedback_msg);
        }
        // Bit 0x8 is added above only when the mode is not positive, so this comparison runs only
        // then and otherwise stays false.
        if((dirtyFlags & 0x8L) != 0) {
            ratingModeNEGATIVEThanks = (ratingMode)
                    == (RatingMode.NEGATIVE_THANKS);
        }
        // The root is visible for the positive mode or NEGATIVE_THANKS. A null mode makes both
        // checks false and hides it.
        if((dirtyFlags & 0x6L) != 0) {
            ratingModePOSITIVERateModeOrNEGATIVEThanks =
                    ratingModePOSITIVERateMode ? true : ratingModeNEGATIVEThanks;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewUtils.setVisible(root, ratingModePOSITIVERateModeOrNEGATIVEThanks);
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringTakeMinuteToRateJavaLangStringThanksFeedbackMsg);
            TextViewBindingAdapter.setText(this.positiveButton, positiveTextViewAndroidStringNoThanksJavaLangStringClose);
            // The negative button is visible only in the positive mode, which is also the only
            // state in which click id 2 can be reached.
            ViewUtils.setVisible(this.negativeButton, ratingModePOSITIVERateMode);
        }
        // Listeners are set only on a full refresh because both are final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.positiveButton.setOnClickListener(mCallback1);
            this.negativeButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted ids 84 and 99 match the ids that setCallback and setRatingMode notify; any
        // other id returns false.
        if (84 == variableId) {
            setCallback((AppRatingContract) variable);
        }
        else if (99 == variableId) {
            setRatingMode((RatingMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x2 redraws everything under mask 0x6.
     */
    public void setRatingMode(@Nullable RatingMode ratingMode) {
        this.ratingMode = ratingMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int callbackId, View viewRef) {
        // The stored callback is cast to AppRatingFeedBack, so it must be one. With no
        // callback set, clicks do nothing.
        switch(callbackId) {
            // Positive button: in the positive mode it calls onNoThanks, and in any other mode it
            // calls dismiss.
            case 1: {

                boolean ratingModePOSITIVERateMode = false;
                ratingModePOSITIVERateMode = (ratingMode)
                        == (RatingMode.POSITIVE_RATE_MODE);
                if (ratingModePOSITIVERateMode) {



                    {
                        boolean ratingModeViewModelNull = (ratingViewModel) != (null);
                        if (ratingModeViewModelNull) {

                            ((AppRatingFeedBack) ratingViewModel).onNoThanks();
                        }
                    }
                }
                else {



                    {
                        boolean ratingModeViewModelNull = (ratingViewModel) != (null);
                        if (ratingModeViewModelNull) {

                            ((AppRatingFeedBack) ratingViewModel).dismiss();
                        }
                    }
                }
                break;
            }
            // Negative button: calls launchPlayStore when a callback is set.
            case 2: {


                boolean ratingModeViewModelNull = (ratingViewModel) != (null);
                if (ratingModeViewModelNull) {

                    ((AppRatingFeedBack) ratingViewModel).launchPlayStore();
                }
                break;
            }
        }
    }


}
