/*
 * Abstract binding for a single-image layout whose only view is a PhotoView, a zoomable ImageView,
 * kept in imageView after the constructor forwards its other arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Base for the full-screen photo layout: one zoomable image.
 */
public abstract class ImageViewerBindingBase extends ViewDataBinding {
    @NonNull
    public final PhotoView imageView;

    public ImageViewerBindingBase(Object bindingComponent, View root, int localFieldCount, PhotoView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
