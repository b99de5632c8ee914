/*
 * Controls a rating panel that is made visible only for the negative rating mode, and whose submit
 * button forwards to the bound rating contract. setViewModel and setRatingMode store into fields
 * of the superclass and set dirty bits 0x1 and 0x2; invalidateAll sets 0x4. executeBindings
 * recomputes visibility when the mode or a full refresh is pending, and attaches the one click
 * listener only on a full refresh. The contract is read at click time, so replacing it needs no
 * view update.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.hubbleconnected.hubbleready.R;

public class RatingVideoStreamingBinding extends RatingSubmitBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();

    static {
        // The heading and the chip group have no binding tags, so they are found by id and put in
        // slots 2 and 3; slots 0 and 1 come from tags.
        sparseIntArray.put(R.id.heading_rating_video_streaming, 2);
        sparseIntArray.put(com.google.android.material.R.id.chip_group, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    public final android.view.View.OnClickListener onClickListener;
    public long dirtyFlags = -1L;

    public RatingVideoStreamingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }
    private RatingVideoStreamingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observer slots, because neither variable is observed for changes.
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.ChipGroup) bindings[3]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.submitButton.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which both masks in executeBindings include.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        if (84 == variableId) {
            setViewModel((app.rating.feedback.AppRatingContract) variable);
        }
        else if (99 == variableId) {
            setRatingMode((com.jalbebex.android.app.ui.apprating.RatingMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.rating.feedback.AppRatingContract ViewModel) {
        // Bit 0x1 is not tested in executeBindings; the new contract takes effect on the next
        // click.
        this.ratingListener = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setRatingMode(@Nullable com.jalbebex.android.app.ui.apprating.RatingMode RatingMode) {
        // Bit 0x2 falls in mask 0x6, so the next pass recomputes visibility from this mode.
        this.ratingMode = RatingMode;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalbebex.android.app.ui.apprating.RatingMode ratingMode = this.ratingMode;
        boolean viewUtilsApiIsFormFactor = false;

        // For example, NEGATIVE_RATE_MODE gives true and any other mode gives false. A null mode
        // skips the comparison and keeps false.
        if ((dirtyFlags & 0x6L) != 0) {


                if (ratingMode != null) {
                    // read ratingMode == RatingMode.NEGATIVE_RATE_MODE
                    viewUtilsApiIsFormFactor = (ratingMode) == (RatingMode.NEGATIVE_RATE_MODE);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh attaches the listener; later setter calls leave it in place.
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the mode changed or on a full refresh, passing the computed flag to
            // ViewUtils.setVisible for the whole root.
            app.callbacks.ViewUtils.setVisible(this.constraintRoot, viewUtilsApiIsFormFactor);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        app.rating.feedback.AppRatingContract ratingListener = this.ratingListener;
        // ratingListener != null
        boolean ratingListenerJavaLangObjectNull = false;


        // A null contract makes the click do nothing. Otherwise the value is cast to
        // AppRatingFeedBack, so a contract of any other type throws ClassCastException here.
        ratingListenerJavaLangObjectNull = (ratingListener) != (null);
        if (ratingListenerJavaLangObjectNull) {


            ((app.rating.feedback.AppRatingFeedBack) ratingListener).sendSelectedReasons();
        }
    }
}
