/*
 * Drives paging through three fragment fields. maxPageSize marks the end of the window already
 * handled, isNetworkCallActive blocks paging while it is set, and isPendingDataUpdate stops paging
 * once the last page is reached.
 */
package app.sleep.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import java.util.List;
import java.util.UUID;

/**
 * Infinite-scroll listener. Near the end of the loaded window it requests the images of the
 * next page of up to 100 sleep entries.
 */
public class SleepScrollListener extends RecyclerView.OnScrollListener {

    public final SleepTrackerFragment fragment;
    public final LinearLayoutManager layoutManager;

    public SleepScrollListener(SleepTrackerFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (fragment.isNetworkCallActive || fragment.isPendingDataUpdate) {
            return;
        }
        // Nothing happens until the last visible row is within subPageSize rows of maxPageSize.
        if (lastVisible < fragment.maxPageSize - fragment.subPageSize) {
            return;
        }

        List<SleepMetaData> items = fragment.sleepAdapter.getSleepItems();
        // With no more items than maxPageSize, everything is already covered, so setting
        // isPendingDataUpdate stops paging for good.
        if (items.size() <= fragment.maxPageSize) {
            // No more items to load
            fragment.isPendingDataUpdate = true;
            return;
        }

        // Example: with maxPageSize 100 and 150 items, newPageSize becomes 200 and is cut to 149.
        // Items 100 to 148 are then checked, and this counts as the final page.
        int newPageSize = fragment.maxPageSize + 100;
        if (items.size() < newPageSize) {
            newPageSize = items.size() - 1;
            fragment.isPendingDataUpdate = true;
        }

        List<UUID> pending = fragment.collectPendingImageIds(items.subList(fragment.maxPageSize, newPageSize));
        fragment.maxPageSize = newPageSize;
        fragment.isNetworkCallActive = false;
        fragment.fetchFeedingImages(pending);
    }
}
