/*
 * Photo click handler: with a stored imageDetail it shows that image's URL full screen over
 * babyImage, otherwise it calls showFullScreen with the fragment's context.
 */
package app.norlera.growth;

import android.view.View;

public class ImageClickListener implements View.OnClickListener {

    public final GrowthEditFragment fragment;

    public ImageClickListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.imageDetail != null) {
            fragment.imageUploader.showFullScreenImage(fragment.context, fragment.babyImage, fragment.imageDetail.url);
        } else {
            fragment.imageUploader.showFullScreen(fragment.context);
        }
    }
}
