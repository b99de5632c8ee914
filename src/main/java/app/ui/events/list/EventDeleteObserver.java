/*
 * One-shot handler for the result of deleting events in EventListFragment. On a 200 status it
 * reports success, then empties the fragment's event list and its adapter. It then sets isFetching
 * to true. A null response or any other status only shows the failure message. The progress dialog
 * is dismissed on every path.
 */
package app.ui.events.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.dialog.SnackbarUtils;
import app.util.EventMedia;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class EventDeleteObserver implements Observer {
    public final EventListFragment fragment;
    public final LiveData liveData;


    public EventDeleteObserver(EventListFragment eventListFragment, LiveData liveData) {
        this.fragment = eventListFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        EventDeleteResponse eventDeleteResponse = (EventDeleteResponse) o;
        // Detaching before handling means this instance reacts to a single emission. Later values
        // from the same LiveData never reach it.
        liveData.removeObserver(this);
        if (eventDeleteResponse != null) {
            // Only a non-null response gets here, so its data is logged before the status is
            // checked.
            a.c.a(eventDeleteResponse.getData(), new Object[0]);
            if (eventDeleteResponse.getStatus() == 200) {
                SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_deleted, -1);
                this.fragment.events.clear();
                this.fragment.eventAdapter.clearEvents();
                // This runs after both the list and the adapter are emptied, so whatever reacts to
                // isFetching sees no events.
                this.fragment.isFetching.setValue(true);
            } else {
                SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_delete_failed, 0);
            }
        } else {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.event_delete_failed, 0);
        }
        // This is outside the branches, so a failed delete still closes the dialog.
        EventMedia.dismissProgressDialog();
    }

}
