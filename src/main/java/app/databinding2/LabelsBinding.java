/*
 * Declares the base binding for a layout with title, subtitle and footer text views and three
 * bindable strings; the concrete setters are left to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses pass the three views already looked up, and this constructor only stores them.
 */
public abstract class LabelsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    // variables
    @Bindable
    public String titleText;
    /**
     * Filled through setSubtitle in the implementing subclass.
     */
    @Bindable
    public String subtitleText;
    /**
     * Filled through setFooter in the implementing subclass.
     */
    @Bindable
    public String footerText;

    public LabelsBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView footerView
            , AppCompatTextView subtitleView
            , AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Each setter takes a nullable string; how null is shown is up to the implementation.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setFooter(@Nullable String Footer);
}
