/*
 * Binds the free-trial feedback dialog layout. It finds the dialog's views once, then on each
 * binding pass sets the title text from a feedback-enabled Boolean and attaches one click listener
 * to the submit button. Each setter stores its variable, marks a dirty bit and requests a rebind;
 * executeBindings later takes those bits and refreshes only the views whose inputs changed. The
 * submit listener is built with this binding as its callback, and onClick2 reads the current
 * dialog and calls submitFeedback on it when one is set.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

public class FreeTrialFeedbackDialogBinding extends FreeTrialFeedbackBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0, 1
        // and 2 are not listed because those views are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_mask_group_subscription_iv, 3);
        sViewsWithIds.put(R.id.feedback_title_tv, 4);
        sViewsWithIds.put(R.id.rg_free_trial_expiry_dialog_feedback, 5);
        sViewsWithIds.put(R.id.rb_free_trial_dialog_feedback_one, 6);
        sViewsWithIds.put(R.id.rb_free_trial_expiry_dialog_feedback_two, 7);
        sViewsWithIds.put(R.id.rb_free_trial_expiry_dialog_feedback_three, 8);
        sViewsWithIds.put(R.id.rb_free_trial_expiry_dialog_feedback_four, 9);
        sViewsWithIds.put(R.id.rb_free_trial_expiry_dialog_feedback_five, 10);
        sViewsWithIds.put(R.id.edittext_free_trial_dialog_feedback, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FreeTrialFeedbackDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11 used by the private constructor, so the superclass
        // receives views that are already found and cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FreeTrialFeedbackDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why the switch
        // in onFieldChange is empty.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.titleLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // Sets the invalidate-all bit so the first binding pass sets both the title and the submit
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. The 0x4 bit alone is enough
                // because every mask tested in executeBindings (0x5, 0x5, 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not consumed it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 148 selects feedbackEnabled and 229 selects dialog. A value of the wrong type fails the
        // cast with ClassCastException, and an unknown id returns false so the caller can tell
        // that nothing was set.
        if (148 == variableId) {
            setFeedbackEnabled((java.lang.Boolean) variable);
        }
        else if (229 == variableId) {
            setDialog((com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackEnabled(@Nullable java.lang.Boolean FeedbackEnabled) {
        this.mFeedbackEnabled = FeedbackEnabled;
        synchronized(this) {
            // Only bit 0x1 is marked, so the next pass recomputes the title but does not touch the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so changing the dialog updates no view.
            // onClick2 reads the dialog at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean feedbackEnabled = mFeedbackEnabled;
        boolean feedbackEnabledUnboxed = false;
        java.lang.String promptText = null;

        // Mask 0x5 means a feedbackEnabled change (0x1) or invalidate-all (0x4). safeUnbox turns
        // null into false, so a null value gives the expire prompt and TRUE gives the offer
        // prompt.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(feedbackEnabled)
                feedbackEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(feedbackEnabled);
            if ((dirtyFlags & 0x5L) != 0) {
                // Records in the local copy which string branch was taken; mDirtyFlags itself is
                // not changed.
                if(feedbackEnabledUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read feedbackEnabled ? @string/free_trial_offer_feedback_test : @string/free_trial_expire_feedback_test
                promptText = ((feedbackEnabledUnboxed) ? (titleLabel.getResources().getString(R.string.free_trial_offer_feedback_test)) : (titleLabel.getResources().getString(R.string.free_trial_expire_feedback_test)));
        }
        // Uses the same mask as the block that computed promptText. Outside that block promptText
        // stays null and must not reach the title.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, promptText);
        }
        // Only invalidate-all attaches the listener, which the constructor triggers; mCallback3 is
        // final and never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // dialog
        com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;


        // sourceId is not checked because this binding creates a single listener. When no dialog
        // is set, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.submitFeedback();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackEnabled
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): feedbackEnabled ? ... : @string/free_trial_expire_feedback_test
        flag 4 (0x10L): feedbackEnabled ? @string/free_trial_offer_feedback_test : ...
    flag mapping end*/
    //end
}
