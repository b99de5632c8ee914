/*
 * Waits for one emission of a media-entry list, detaches itself, and reports to the activity's
 * success or failure callback for its registration id. A non-empty list whose first entry's
 * mediaUrl equals the activity's fwVersion goes to onFailure. Every other outcome, including a
 * null or empty list, goes to onSuccess.
 */
package app.audio.upload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.storage.model.MediaEntry;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;

import java.util.List;

//removes itself after the first result
public class DeviceListObserver implements Observer {
    public final MediaListActivity activity;
    public final LiveData data;

    public DeviceListObserver(MediaListActivity activity, LiveData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        List<MediaEntry> audioEntryList = (List<MediaEntry>) o;
        // Removed before handling, so later emissions of the same LiveData never reach this
        // observer.
        data.removeObserver(this);
        if (audioEntryList!=null && audioEntryList.size() > 0) {
                if (audioEntryList.get(0).mediaUrl.equals(activity.fwVersion)) {
                    activity.onFailure(activity.registrationId, null);
                } else {
                    activity.onSuccess(activity.registrationId, (String) null);
                }
            } else {
                activity.onSuccess(activity.registrationId, (String) null);
            }
        }
    }
