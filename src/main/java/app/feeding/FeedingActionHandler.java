/*
 * Carries out the actions chosen on a feeding timeline entry and opens image zoom, working
 * directly on the dashboard fragment's fields and view model. Action codes 0, 1 and 2 edit,
 * delete, or attach a cropped image; any other code does nothing.
 */
package app.feeding;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.feeding.FeedingData;

public class FeedingActionHandler implements FeedingTimelineHandler {
    public final FeedingDashboardFragment fragment;

    public FeedingActionHandler(FeedingDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleAction(int action, FeedingData feedingData) {
        if (action == 0) {
            FeedingDashboardFragment.openEditScreen(fragment, feedingData, null);
        } else if (action == 1) {
            // Deletion is asynchronous: the view model returns LiveData, and the fragment gets the
            // success flag through deleteFeedingEntry once it emits, scoped to the fragment's
            // lifecycle.
            fragment.feedingViewModel
                    .removeFeedingData(feedingData.profileId, feedingData.feedingType)
                    .observe(fragment, success -> fragment.deleteFeedingEntry(feedingData, success));
        } else if (action == 2) {
            // The entry is stored on the fragment before the cropper starts, and the fragment is
            // passed to the cropper.
            fragment.pendingFeedingData = feedingData;
            CropImage.builder().start(fragment.getContext(), fragment, true);
        }
    }

    @Override
    public void showImageDetail(ImageView imageView, ImageDetail imageDetail, Bitmap bitmap) {
        // Both the detail and the tapped view are kept on the fragment before zooming, so later
        // fragment code can reach the zoomed image.
        fragment.imageDetail = imageDetail;
        fragment.expandedImageView = imageView;
        fragment.imageSaveHelper.zoomIntoImage(
                fragment.getActivity(),
                imageView,
                fragment.expandedImage,
                fragment.expandedImageLayout,
                fragment.navContainer,
                fragment.imageContainer,
                imageDetail
        );
    }
}
