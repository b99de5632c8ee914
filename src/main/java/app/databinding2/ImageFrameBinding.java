/*
 * Gives typed access to an image, four frame layouts and the root ConstraintLayout. It declares no
 * bindable variables or setters, so it holds views only.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The two guidelines are accepted but not kept. Only the image, the four frames and the root
     * are reachable through fields.
     */
    public ImageFrameBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, Guideline verticalGuideline, Guideline horizontalGuideline, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.rootLayout = rootLayout;
    }
}
