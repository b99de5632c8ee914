/*
 * Abstract data-binding base for an image zoom layout. It holds six views (a title text, the
 * zoomable image, three icon views and a toolbar) and three bindable variables: a description
 * string, a hasProfile flag and the ImageZoomActivity. Their abstract setters are implemented by a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.image.ImageZoomActivity;

/**
 * Base for the image zoom screen: the zoomed image, its description, and the clear, delete and
 * reset icons shown while there is a profile.
 */
public abstract class AbstractImageZoomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView zoomImageView;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView resetIcon;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public String description;
    /**
     * Boxed Boolean, so besides true and false it can be null until setHasProfile is called.
     */
    @Bindable
    public Boolean hasProfile;
    @Bindable
    public ImageZoomActivity activity;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding before
     * assigning the six view fields, which are final and must all be set here.
     */
    public AbstractImageZoomBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatTextView titleView, AppCompatImageView zoomImageView,
                                    AppCompatImageView clearIcon, AppCompatImageView deleteIcon,
                                    AppCompatImageView resetIcon, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.zoomImageView = zoomImageView;
        this.clearIcon = clearIcon;
        this.deleteIcon = deleteIcon;
        this.resetIcon = resetIcon;
        this.toolbar = toolbar;
    }

    public abstract void setDescription(@Nullable String description);

    public abstract void setHasProfile(@Nullable Boolean hasProfile);

    public abstract void setActivity(@Nullable ImageZoomActivity activity);
}
