/*
 * Runnable that removes one event from the events adapter and clears the fragment's pending
 * registration and event ids, reached through the delete callback's fragment reference; it holds
 * no state beyond the callback and the event.
 */
package app.account.settings;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public class EventDeleteTask implements Runnable {
    public final EventsFragment.DeleteEventCallback fragment;

    public final DeviceEventList.Events event;

    public EventDeleteTask(EventsFragment.DeleteEventCallback myfragment, DeviceEventList.Events cloudEvent) {
        this.fragment = myfragment;
        this.event = cloudEvent;
    }

    @Override
    public void run() {
        fragment.fragment.eventAdapter.removeEvent(event);
        fragment.fragment.pendingRegId = null;
        fragment.fragment.pendingEventId = null;
    }
}
