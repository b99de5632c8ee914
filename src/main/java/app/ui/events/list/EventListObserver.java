/*
 * Handles one page of events for EventListFragment and removes itself after the first value. On a
 * 200 status it clears both loading flags and re-enables swipe refresh. It then replaces
 * fragment.events with the page and hands that page to the adapter with the current pageIndex. A
 * null response or other status clears the loading flags but leaves swipe refresh as it was. On
 * every path, the load-more footer is shown exactly when endReached is false.
 */
package app.ui.events.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import t.a.a;

public class EventListObserver implements Observer {
    public final EventListFragment fragment;

    public final LiveData liveData;

    public EventListObserver(EventListFragment eventListFragment, LiveData liveData) {
        this.fragment = eventListFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        DeviceEventList deviceEventList = (DeviceEventList) o;

        this.liveData.removeObserver(this);

        if (deviceEventList != null && deviceEventList.getStatus() == 200) {
            a.c.a("event resp:" + deviceEventList.getDeviceEventResponse(),
                    new Object[]{});
            this.fragment.isLoading.setValue(false);
            this.fragment.isLoadingMore.setValue(false);
            this.fragment.swipeRefreshLayout.setEnabled(true);
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            // This replaces the previous page's list rather than appending to it. The adapter
            // receives the page index to place the new items.
            this.fragment.events = deviceEventList.getDeviceEventResponse().getEventResponse();
            if (this.fragment.events != null) {
                this.fragment.totalPages = deviceEventList.getDeviceEventResponse().getTotalPages();
                // endReached is set on the last page. With totalPages 3, pageIndex 2 gives 2 >= 2,
                // so it is set. With totalPages 0, any index of 0 or more is at least -1, so it is
                // set too. It is never reset here.
                if (this.fragment.pageIndex >= this.fragment.totalPages - 1) {
                    this.fragment.endReached = true;
                }
                // isFetching becomes true only when this page and the adapter are both empty. A
                // blank later page over earlier items keeps it false.
                if (this.fragment.events.size() == 0 && this.fragment.eventAdapter.getItemCount() == 0) {
                    this.fragment.isFetching.setValue(true);
                } else {
                    this.fragment.isFetching.setValue(false);
                }
            }
            // This is reached even when the page list is null, so the adapter then gets null.
            this.fragment.eventAdapter.setEvents(this.fragment.events, this.fragment.pageIndex);
        } else {
            a.c.a("error in fetching events:response empty", new Object[0]);
            // On failure, isFetching is raised only if nothing is displayed yet.
            if (this.fragment.eventAdapter.getItemCount() == 0) {
                this.fragment.isFetching.setValue(true);
            }
            this.fragment.isLoading.setValue(false);
            this.fragment.isLoadingMore.setValue(false);
        }
        this.fragment.eventAdapter.setLoadMoreVisible(!this.fragment.endReached);
    }

}
