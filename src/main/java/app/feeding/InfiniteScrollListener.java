/*
 * Pages image-detail loading for the feeding dashboard list as the user scrolls. It reads and
 * updates the fragment's imageQuality index and its leftPaused and rightPaused flags, asking for
 * images of up to 100 more feedings each time the last visible row comes within imageQualityLow
 * rows of imageQuality.
 */
package app.feeding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.norlera.feeding.FeedingData;

import java.util.List;
import java.util.UUID;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final FeedingDashboardFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(FeedingDashboardFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Load the next page of image details once the list is scrolled near the loaded end
        if (!fragment.leftPaused && !fragment.rightPaused
                && lastVisibleItemPosition >= fragment.imageQuality - fragment.imageQualityLow) {
            List<FeedingData> feedings = fragment.feedingAdapter.getFeedings();
            int endIndex = fragment.imageQuality;
            // When imageQuality = 100 and there are 150 feedings, endIndex first becomes 200;
            // because the list is shorter, it is set to 149 and rightPaused stops later loads.
            if (feedings.size() > endIndex) {
                endIndex += 100;
                if (feedings.size() < endIndex) {
                    endIndex = feedings.size() - 1;
                    fragment.rightPaused = true;
                }
                // subList's end index is exclusive, so the slice runs from imageQuality up to
                // endIndex minus one.
                List<FeedingData> subList = feedings.subList(fragment.imageQuality, endIndex);
                List<UUID> imageIds = fragment.collectStaleImageIds(subList);

                // Advancing imageQuality before fetching means the next trigger point moves
                // forward by the size of this slice.
                fragment.imageQuality = endIndex;
                fragment.leftPaused = false;
                fragment.fetchImageDetails(imageIds);
            } else {
                // Once the list holds no rows past imageQuality, rightPaused blocks further
                // loading until something clears it.
                fragment.rightPaused = true;
            }
        }
    }
}
