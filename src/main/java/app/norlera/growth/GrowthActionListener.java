/*
 * Routes per-entry actions from the growth list back to the dashboard fragment. Edits open the
 * detail screen, deletes go through the view model with a GrowthDeleteObserver finishing the work,
 * and image additions start the crop flow. loadImage stores the tapped image and its view on the
 * fragment before zooming into it.
 */
package app.norlera.growth;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.growth.GrowthData;

/**
 * Handles share, delete and add-image actions on growth entries, and zooming into their images.
 */
public class GrowthActionListener implements GrowthActionHandler {

    public final GrowthDashboardFragment fragment;

    public GrowthActionListener(GrowthDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Action codes: 0 edits, 1 deletes, 2 adds an image. Any other value is ignored.
     */
    @Override
    public void onGrowthAction(int type, GrowthData growthData) {
        if (type == 0) {
            fragment.openGrowthDetail(growthData, null);
        } else if (type == 1) {
            fragment.trackerViewModel.deleteGrowthData(growthData.profileId, growthData.growthId)
                    .observe(fragment, new GrowthDeleteObserver(fragment, growthData));
        } else if (type == 2) {
            // The chosen entry is stored on the fragment before the crop flow starts, since
            // CropImage is given only the context and the fragment, not the entry.
            fragment.selectedGrowthData = growthData;
            CropImage.builder().start(fragment.getContext(), fragment, true);
        }
    }


    @Override
    public void loadImage(ImageView imageView, ImageDetail imageDetail, Bitmap image) {
        // The tapped image detail and its view are kept on the fragment, while zoomIntoImage
        // itself is handed only the views and the image detail.
        fragment.selectedImageDetail = imageDetail;
        fragment.backActionView = imageView;
        fragment.shareHelper.zoomIntoImage(fragment.getActivity(), imageView, fragment
                .expandedImage, fragment.expandedImageLayout, fragment.navContainer,
                fragment.imageContainer, imageDetail);
    }
}
