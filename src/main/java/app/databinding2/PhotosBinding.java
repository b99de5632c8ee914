/*
 * Adds nothing to AbstractContentStatusBinding: the title, icon, subtitle and list views of the
 * photos layout go straight to that parent, which owns them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the photos list layout, shaped as the other empty-state lists.
 */
public abstract class PhotosBinding extends AbstractContentStatusBinding {
    public PhotosBinding(Object bindingComponent, View root, int localFieldCount,
                         TextView titleView, AppCompatImageView iconView, TextView subtitleView,
                         RecyclerView recyclerView) {
        // The arguments keep the parent's order, so subclasses must pass the views exactly as
        // listed.
        super(bindingComponent, root, localFieldCount, titleView, iconView, subtitleView, recyclerView);
    }
}
