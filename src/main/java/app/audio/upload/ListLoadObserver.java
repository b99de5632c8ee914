/*
 * One-time loader that turns the first cached media entry into a highlighted LullabyTrack. It then
 * rebuilds the fragment's media list with that track and any new recording, and redraws the views.
 */
package app.audio.upload;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.storage.model.MediaEntry;

import java.util.List;

public class ListLoadObserver implements Observer<List<MediaEntry>> {

    public final RecordingsFragment fragment;
    public final LiveData source;

    public ListLoadObserver(RecordingsFragment fragment, LiveData source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onChanged(@Nullable List<MediaEntry> mediaEntries) {
        // Detaching first means later emissions from the same LiveData cannot rebuild the list
        // again.
        source.removeObserver(this);
        // On a null or empty result the list keeps its current contents, but the views are still
        // refreshed below.
        if (mediaEntries != null && mediaEntries.size() > 0) {
            MediaEntry cachedMediaEntry = mediaEntries.get(0);
            fragment.preloadedMedia = new LullabyTrack();
            fragment.preloadedMedia.setFile(cachedMediaEntry.mediaTitle);
            fragment.preloadedMedia.setTitle(cachedMediaEntry.mediaName);
            fragment.preloadedMedia.setDeviceType(cachedMediaEntry.mediaPath);
            fragment.preloadedMedia.setHighlighted(true);
            // Clearing first leaves the list with only the preloaded track and, if present, the
            // new recording.
            fragment.mediaList.clear();
            fragment.mediaList.add(fragment.preloadedMedia);
            if (fragment.newRecording != null) {
                fragment.mediaList.add(fragment.newRecording);
            }
        }
        fragment.refreshMediaViews();
    }
}
