/*
 * Callback for two events: an action chosen on a sleep record, and an image loaded into a view.
 */
package app.sleep.history;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

public interface HistoryMarker {
    void onActionSelected(int action, SleepMetaData sleepMetaData);

    void onImageLoaded(ImageView view, ImageDetail imageDetail, Bitmap bitmap);
}
