/*
 * Abstract binding base for an overlay layout with one bindable Boolean, visible, whose setter
 * subclasses implement. The constructor takes the overlay's views but forwards only the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageOverlayBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can be null and must not be unboxed directly by code that reads it.
     */
    @Bindable
    public Boolean visible;


    public ImageOverlayBinding(Object obj, View view, int localFieldCount, ImageView buttonBabyVideo, ImageView buttonBabyMilestone, ImageView divider10, ImageView divider29, ImageView divider9, LottieAnimationView sleepAnimationView, TextView buttonBabyPhotoOverlay, ConstraintLayout clWalkthrough, TextView tvWalkthroughMilestone, TextView textView13, TextView tvWalkthroughPhoto, TextView tvWalkthroughScheduleMoment, TextView tvWalkthroughSkip, TextView tvWalkthroughVideo, View viewMilestoneAlpha, View viewPhotoAlpha, View viewVideoAlpha, View viewWalkthroughAlpha) {
        super(obj, view, localFieldCount);
    }

    /**
     * Sets the given {@code @Nullable Boolean}.
     */
    public abstract void setVisible(@Nullable Boolean visible);

}
