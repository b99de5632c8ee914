/*
 * Handles the single result of an event deletion for an event detail screen. A response with
 * status 200 shows a short confirmation and navigates back, while any other status or a null
 * response shows a long failure message. In every case the observer logs the response data when
 * present and dismisses the progress dialog.
 */
package app.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.dialog.SnackbarUtils;
import app.util.EventMedia;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class EventDeleteObserver implements Observer<EventDeleteResponse> {

    public final EventDetailFragment fragment;
    public final LiveData liveData;

    public EventDeleteObserver(EventDetailFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(EventDeleteResponse eventDeleteResponse) {
        // Detaching first makes this a one-shot observer, so a later value on the same LiveData
        // does not repeat the snackbar or the back navigation.
        liveData.removeObserver(this);
        if(eventDeleteResponse != null) {
            a.c.a(eventDeleteResponse.getData(), new Object[0]);
            if(eventDeleteResponse.getStatus() == 200) {
                SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_deleted, Snackbar.LENGTH_SHORT);
                fragment.requireActivity().onBackPressed();
            }
            else {
                SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
            }
        }
        else {
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.event_delete_failed, Snackbar.LENGTH_LONG);
        }
        EventMedia.dismissProgressDialog();
    }
}
