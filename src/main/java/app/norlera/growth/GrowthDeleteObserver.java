/*
 * Finishes a growth entry deletion once the view model reports its result. On a true value it
 * drops the entry's image from the fragment's in-memory cache, the avatar image loader and the
 * cached tracker images. It then removes the entry from the fragment's list and shows the empty
 * state if nothing remains. A false value changes nothing.
 */
package app.norlera.growth;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.storage.TrackerImageCache;
import app.tracker.cache.TrackerImageDetail;

import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.utils.TrackerUtil;

/**
 * Observer finishing growth data deletion.
 */
public class GrowthDeleteObserver implements Observer {

    public final GrowthDashboardFragment fragment;
    public final GrowthData growthData;

    public GrowthDeleteObserver(GrowthDashboardFragment fragment, GrowthData growthData) {
        this.fragment = fragment;
        this.growthData = growthData;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        boolean isDeleted = (Boolean) o;
        if (isDeleted) {
            ImageDetail imageContained = fragment.imageDetailsCache
                    .get(growthData.growthId);
            if (imageContained != null) {
                fragment.avatarImageLoader.deleteImage(fragment.babyProfileId, imageContained.uuid);
                // The cached file name is built from the entry's profile id and growth id with a
                // fixed 1.
                TrackerUtil.deleteCachedImage(TrackerImageCache.buildFileName(growthData.profileId, growthData
                        .growthId, 1), TrackerImageDetail
                        .getInstance().getGrowthImages());
                fragment.imageDetailsCache.remove(Integer.valueOf(growthData.growthId));
            }
            Log.d(fragment.TAG, "growth delete success:" + isDeleted);
            fragment.growthDataList.getGrowthDataList().remove(growthData);
            // Only an empty list after the removal switches the screen to its empty state;
            // otherwise the remaining entries stay as they are.
            if (fragment.growthDataList.getGrowthDataList().size() == 0) {
                fragment.showEmptyState();
            }
        }
    }
}
