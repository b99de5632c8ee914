/*
 * Pages image loading for the growth list. Once the last visible row comes within loadThreshold of
 * the fragment's pageSize, the listener takes the next slice of up to 100 entries past pageSize,
 * asks the fragment which of their images are stale and fetches them. pageSize, hasPendingChange
 * and hasPendingRefresh live on the fragment and gate further loads.
 */
package app.norlera.growth;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.norlera.growth.GrowthData;

import java.util.List;
import java.util.UUID;

/**
 * Loads images for the next page of growth entries as the list is scrolled.
 */
public class GrowthScrollListener extends RecyclerView.OnScrollListener {

    public final GrowthDashboardFragment fragment;
    public final LinearLayoutManager layoutManager;


    public GrowthScrollListener(GrowthDashboardFragment fragment, LinearLayoutManager
            layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (!fragment.hasPendingChange && !fragment.hasPendingRefresh && lastVisiblePosition >=
                fragment.pageSize - fragment.loadThreshold) {
            List<GrowthData> growthData = fragment.growthAdapter.getGrowthData();
            if (growthData.size() > fragment.pageSize) {
                // With pageSize 100 and 150 entries, page starts at 200 and is cut to 149. The
                // slice then covers entries 100 to 148, and hasPendingRefresh stops further
                // paging.
                int page = fragment.pageSize + 100;
                if (growthData.size() < page) {
                    page = growthData.size() - 1;
                    fragment.hasPendingRefresh = true;
                }
                List<GrowthData> growthImageList = growthData.subList(fragment.pageSize, page);
                List<UUID> imageIds = fragment.getStaleImageIds(growthImageList);

                fragment.pageSize = page;
                fragment.hasPendingChange = false;
                fragment.fetchImages(imageIds);
            } else {
                // With no entries past pageSize, the flag is set so later scroll events stop
                // checking.
                fragment.hasPendingRefresh = true;
            }
        }
    }
}
