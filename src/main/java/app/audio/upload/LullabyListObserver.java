/*
 * Handles the first emission of the "00" media list for LullabyFragment. It turns the entries into
 * unhighlighted, non-downloadable tracks, merges them into the fragment's mediaSet and shows them,
 * then starts the "10" load.
 */
package app.audio.upload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.storage.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;

public class LullabyListObserver implements Observer<List<MediaEntry>> {

    public final LiveData liveData;
    public final LullabyFragment parentFragment;

    public LullabyListObserver(LullabyFragment parentFragment, LiveData liveData) {
        this.parentFragment = parentFragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(List<MediaEntry> mediaEntries) {

        // Removes itself first, so the merge runs once; observeDownloadedMedia is called even for
        // a null or empty list, so the second load always starts.
        liveData.removeObserver(this);

        if (mediaEntries != null && mediaEntries.size() > 0) {

            List<LullabyTrack> preloadedTracks = new ArrayList<>();
            for (MediaEntry r : mediaEntries) {
                LullabyTrack l = new LullabyTrack();
                l.setFile(r.mediaTitle);
                l.setTitle(r.mediaName);
                l.setDeviceType(r.mediaPath);
                l.setDownloadable(false);
                l.setHighlighted(false);
                parentFragment.mediaSet.add(l);
            }
            parentFragment.mediaList.clear();

            parentFragment.mediaList.addAll(parentFragment.mediaSet);
            parentFragment.showMediaList(parentFragment.mediaList, "00");
        }
        parentFragment.observeDownloadedMedia();
    }
}
