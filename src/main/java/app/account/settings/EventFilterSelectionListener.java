/*
 * Reacts to picks in the camera filter list of the events screen: the entry with key "0" switches
 * to events from all devices, and any other key switches to events from that single device.
 */
package app.account.settings;

import android.view.View;
import android.widget.AdapterView;

import app.events.SelectionItem;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

public class EventFilterSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EventsFragment fragment;

    public EventFilterSelectionListener(final EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes cameraFilters directly, so that list has to follow the spinner's
        // item order.
        SelectionItem item = fragment.cameraFilters.get(position);
        if ("0".equals(item.key)) {
            // Events are reloaded only if the selection changed; picking the current entry again
            // does nothing. Both branches reset paging to page 0, clear isEndReached and empty the
            // adapter before loading, so new results do not mix with the old list.
            if (fragment.selectedRegId != null) {
                fragment.selectedRegId = null;
                fragment.moreButton.setVisibility(View.GONE);
                fragment.isEndReached = false;
                fragment.pageNo = 0;
                fragment.eventAdapter.clearEvents();
                EventsFragment.loadAllDevicesEvents(fragment);
            }

        } else {
            if (!item.key.equals(fragment.selectedRegId)) {
                fragment.selectedRegId = item.key;
                fragment.moreButton.setVisibility(View.VISIBLE);
                fragment.isEndReached = false;
                fragment.pageNo = 0;
                fragment.eventAdapter.clearEvents();
                EventsFragment.loadSelectedDeviceEvents(fragment);
                fragment.showFreeTrialDialogIfNeeded();
            }
        }
    }

    @Override public void onNothingSelected(final AdapterView<?> parent) {

    }
}
