/*
 * Sends list actions to SleepTrackerFragment. Option 0 passes the entry to prepareImageCallback
 * with a null second argument, option 1 passes it to saveSleepMetaData, and any option outside 0
 * to 2 does nothing.
 */
package app.sleep.history;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

/**
 * Image-option and image-tap callback of the sleep history list. Option 2 remembers the entry
 * and opens the image cropper.
 */
public class SleepImageActionListener implements HistoryMarker {

    public final SleepTrackerFragment fragment;

    public SleepImageActionListener(SleepTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionSelected(int option, SleepMetaData sleepMetaData) {
        if (option == 0) {
            fragment.prepareImageCallback(sleepMetaData, null);
        } else if (option == 1) {
            fragment.saveSleepMetaData(sleepMetaData);
        } else if (option == 2) {
            fragment.sleepMetaData = sleepMetaData;
            CropImage.a().a(fragment.getContext(), fragment, true);
        }
    }

    @Override
    public void onImageLoaded(ImageView view, ImageDetail list, Bitmap bitmap) {
        // The tapped image's detail and its view are stored on the fragment before the zoom
        // starts, together with the fragment's expanded-view containers.
        fragment.imageDetail = list;
        fragment.expandedView = view;
        fragment.shareImageHelper.zoomIntoImage(fragment.getActivity(), view, fragment.expandedImageView,
                fragment.expandedImageContainer, fragment.fragmentContainer, fragment.imageContainer, list);
    }
}
