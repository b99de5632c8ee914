/*
 * Loads feeding images in windows as the dashboard timeline scrolls, reading and updating paging
 * state kept on SytalioDashboardFragment. When the last visible row reaches pageSize minus
 * halfPageSize, the items from pageSize up to the window end have their expired image ids
 * collected. Those images are then loaded and pageSize advances to the window end.
 */
package app.sytalio.dashboard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sytalio.sync.SytalioEntry;

import java.util.List;
import java.util.UUID;

/**
 * This is the listener used by the @{@link androidx.recyclerview.widget.RecyclerView}
 * used in the Sytalio Dashboard Fragment to detect when user
 * scrolled down to trigger loading new data in a paged manner.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    private final SytalioDashboardFragment fragment;

    PagingScrollListener(SytalioDashboardFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
        // Paging runs only after the initial load and while isRefreshing is false, so setting
        // isRefreshing stops any further windows.
        if (!fragment.isInitialLoad
                && !fragment.isRefreshing
                && firstVisibleItemPosition
                >= (fragment.pageSize
                - fragment.halfPageSize)) {
            List<SytalioEntry> items = fragment.timelineAdapter.getItems();
            if (items.size() > fragment.pageSize) {
                // Each window holds up to 100 items. With pageSize 20 and 150 items, the first
                // window spans 20 to 120; the next ends at 149, because the list is shorter than
                // 220, and that window sets isRefreshing, which ends paging.
                int maxLimit = fragment.pageSize + 100;
                if (items.size() < maxLimit) {
                    maxLimit = items.size() - 1;
                    fragment.isRefreshing = true;
                }
                List<UUID> uuids = fragment.collectExpiredImageIds(items.subList(fragment.pageSize, maxLimit));
                fragment.pageSize = maxLimit;
                fragment.isInitialLoad = false;
                fragment.loadFeedingImages(uuids);

            } else {
                fragment.isRefreshing = true;
            }
        }
    }
}
