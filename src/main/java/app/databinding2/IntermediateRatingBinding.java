/*
 * Shows either a still image or an animation with a close view, chosen from an observed integer
 * LiveData, and forwards clicks on the image and close views to a listener. setProgressData
 * registers the LiveData in local field slot 0, so replacing it and changing its value both set
 * bit 0x1 and request a rebind. executeBindings reads the current value. When it equals 2, the
 * animation and close view are shown and the image is hidden; any other value, including a missing
 * LiveData or a null value, does the reverse. Click listeners are attached only on a full refresh
 * (bit 0x4), which the constructor triggers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.listeners.ClickListener;
import app.live.stream.session.PlayerActionListener;

public class IntermediateRatingBinding extends LottieStateBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Read only when a click arrives, which is why its bit 0x2 has no branch in executeBindings.
     */
    private PlayerActionListener animationData;
    /**
     * Kept so that executeBindings can read the current value of the observed LiveData.
     */
    private LiveData<Integer> progress;

    // Static ------------------------------------------------------------------------------------------------------------------
    @Nullable
    public final static IncludedLayouts INCLUDES = null;
    @Nullable
    public final static SparseIntArray VIEWS_WITH_IDS = null;

    // ------------------------------------------------------------------------------------------------------------------------

    //local -------------------------------------------------------------------------------------------------------------------

    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * mCallback1 carries callback id 2 and goes on the close view; mCallback2 carries id 1 and
     * goes on the image view.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long                      mDirtyFlags = -1;


    // ------------------------------------------------------------------------------------------------------------------------

    public IntermediateRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // All four slots come from binding tags, since neither includes nor ids are given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and handed to the superclass constructor.
    private IntermediateRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings){

        // One local field: slot 0, which setProgressData uses for the LiveData.
        super(bindingComponent, root, 1,
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[1],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[3]);

        this.imageView                     .setTag(null);
        this.lottieView                    .setTag(null);
        this.container                     .setTag(null);
        this.closeView                     .setTag(null);
        setRootTag(root);

        // Each listener passes its own id to onClick2, which is how the two views are told apart.
        mCallback1                         = new ClickListener(this, 2);
        mCallback2                         = new ClickListener(this, 1);

        // The first pass runs with 0x4, so it sets both listeners and, through the 0x5 mask, the
        // initial visibility.
        invalidateAll();
    }

    @Override
    public void setAnimationViewModel(@Nullable PlayerActionListener viewModel) {
        this.animationData = viewModel;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings checks no mask for it; the new listener takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the progress LiveData, is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged( fieldId);
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressValue2BooleanTrue10 = 0;
        LiveData<Integer> progress = this.progress;
        int progressValue2BooleanFalse11 = 0;
        int progressValue = 0;
        boolean progressValue2INITIALIZEDBooleanTrue10 = false;
        boolean progressValue2 = false;

        // Mask 0x5 covers a progress change (0x1) and a full refresh (0x4). For example, a value
        // of 2 makes the image GONE and the animation and close view VISIBLE; a value of 0 makes
        // the image VISIBLE and the other two GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null LiveData or null value into 0, so an unset progress shows the
            // image rather than the animation.
            progressValue = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
            progressValue2INITIALIZEDBooleanTrue10 = (progressValue) != (2);
            progressValue2 = (progressValue) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(progressValue2INITIALIZEDBooleanTrue10) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(progressValue2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The two results are opposites, so exactly one of the image and the animation is
            // visible at a time.
            progressValue2BooleanTrue10 = progressValue2INITIALIZEDBooleanTrue10 ? View.VISIBLE : View.GONE;
            progressValue2BooleanFalse11 = progressValue2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full refresh because both are final and never replaced.
            this.imageView.setOnClickListener(mCallback2);
            this.closeView.setOnClickListener(mCallback1);
        }
        // Uses the same 0x5 mask as the computation above, so the visibility values are never the
        // untouched zero defaults here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(progressValue2BooleanTrue10);
            this.lottieView.setVisibility(progressValue2BooleanFalse11);
            this.closeView.setVisibility(progressValue2BooleanFalse11);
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
        if (93 == variableId) {
            setAnimationViewModel((PlayerActionListener) variable);
        }
        else if (71 == variableId) {
            setProgressData((LiveData<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressData(@Nullable LiveData<Integer> data) {
        // Registering before storing moves the observer from any previous LiveData to the new one,
        // so the old one no longer triggers rebinds.
        updateLiveDataRegistration(0, data);
        this.progress = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Called by onFieldChange for slot 0 when the observed value changes; it marks 0x1 so the next
     * pass reads the value again.
     */
    public final boolean onLiveDataChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Both callback ids do the same thing: they call onStop2 when a listener is set, and otherwise
     * the click is ignored.
     */
    @Override
    public final void onClick2(int callbackId, View viewRef) {
        switch(callbackId) {
            case 2: {

                boolean animationViewModelNull = (animationData) != (null);
                if (animationViewModelNull) {

                    animationData.onStop2();
                }
                break;
            }
            case 1: {


                boolean animationViewModelNull = (animationData) != (null);
                if (animationViewModelNull) {

                    animationData.onStop2();
                }
                break;
            }
        }
    }


}
