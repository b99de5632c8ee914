/*
 * Holds direct references to a camera playback screen's views for concrete subclasses, which
 * supply the binding logic. The constructor receives every view of the layout from the subclass
 * and passes the binding component, root and observer-slot count to ViewDataBinding. It then keeps
 * five of those views as public final fields. The bindable cameraModel listener is a plain mutable
 * field with no setter here, so any change notification for it is left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.live.stream.session.PlayerActionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

/**
 * Declared abstract so a concrete subclass can implement executeBindings and the other
 * ViewDataBinding hooks. Callers can hold this type and reach the kept views through its fields
 * without looking them up by id.
 */
public abstract class CameraPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @Bindable
    public PlayerActionListener cameraModel;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeIcon;

    /**
     * Arguments arrive in the layout's view order, each already found in the inflated hierarchy,
     * so nothing is looked up again here. Only the five parameters copied below stay reachable
     * after construction.
     */
    public CameraPreviewBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                AppCompatImageView arrow2,
                                View chevronView3,
                                Group arrowGroup4,
                                ImageView leftIcon,
                                View arrowGroup5,
                                TextView arrowGroup6,
                                LinearLayout arrowGroup7,
                                AppCompatImageView chevronView8,
                                CardView arrowGroup9,
                                AppCompatImageView arrowGroup10,
                                AppCompatImageView arrowGroup11,
                                TextView chevronView12,
                                Guideline group13,
                                AppCompatImageView arrowGroup14,
                                Group arrowGroup15,
                                AppCompatImageView arrow16,
                                TextView arrowGroup17,
                                View guideline18,
                                Group chevronView19,
                                ImageView rightIcon,
                                View arrowGroup20,
                                TextView arrowGroup21,
                                View group22,
                                AppCompatImageView arrowGroup23,
                                AppCompatImageView arrowGroup24,
                                ImageView chevronView25,
                                AppCompatImageView arrowGroup26,
                                AppCompatImageView arrowGroup27,
                                Group chevronView28,
                                ImageView playIcon,
                                AppCompatImageView frameLayout118,
                                AppCompatImageView frameLayout119,
                                AppCompatImageView muteIcon2,
                                AppCompatImageView muteIcon22,
                                AppCompatImageView header2,
                                AppCompatImageView loadingBg,
                                LottieAnimationView loadIcon,
                                AppCompatImageView menuIcon,
                                TextView guideline1,
                                ConstraintLayout contentLayout,
                                AppCompatImageView progress2,
                                FFMpegMovieViewAndroid movieView,
                                AppCompatImageView contentLayout12,
                                View loading,
                                ImageView header3,
                                Group loadIcon3,
                                View loadIcon4,
                                AppCompatImageView loadIcon5,
                                TextView progressContainer,
                                SeekBar progress5) {
        // Must run first: ViewDataBinding records the root view and allocates localFieldCount
        // observer slots before any field here is used.
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.playIcon = playIcon;
        this.contentLayout = contentLayout;
        // closeIcon is filled from the header3 parameter, not from a parameter of the same name,
        // so any change to the parameter list must keep header3 feeding this field.
        this.closeIcon = header3;
    }
}
