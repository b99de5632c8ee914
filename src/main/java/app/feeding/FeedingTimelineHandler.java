package app.feeding;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.feeding.FeedingData;

/**
 * What the feeding timeline asks of its host: action 0 edits an entry, 1 deletes it, 2 picks its
 * photo; a tapped photo opens enlarged.
 */
public interface FeedingTimelineHandler extends FeedingCallbacks {
    void handleAction(int action, FeedingData feedingData);

    void showImageDetail(ImageView imageView, ImageDetail imageDetail, Bitmap bitmap);
}
