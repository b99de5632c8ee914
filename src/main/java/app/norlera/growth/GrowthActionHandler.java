package app.norlera.growth;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.growth.GrowthData;

/**
 * Receives the growth timeline's actions: 0 edit or share, 1 delete, 2 add an image; and a tap on
 * an entry's image.
 */
public interface GrowthActionHandler extends GrowthActionListener2 {
    void onGrowthAction(int type, GrowthData growthData);

    void loadImage(ImageView imageView, ImageDetail imageDetail, Bitmap image);
}
