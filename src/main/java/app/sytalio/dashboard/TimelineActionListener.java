/*
 * Callbacks the timeline adapter uses to report row actions to its host. The bitmap is null for
 * network-loaded images, and the adapter always passes a null date to onItemEdit.
 */
package app.sytalio.dashboard;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.sytalio.sync.SytalioEntry;

import com.jalbebex.android.app.ui.image.ImageDetail;

public interface TimelineActionListener {
    void onImageClick(ImageView imageView, ImageDetail imageDetail, Bitmap bitmap);

    void onItemClick(SytalioEntry entry);

    void onItemEdit(SytalioEntry entry, String date);

    void onItemDelete(SytalioEntry entry);
}
