/*
 * Handles the first "02" media list for a LibraryFragment and then starts the "12" request. It
 * turns each MediaEntry into a LullabyTrack, merges the tracks into the fragment's
 * uniqueMediaItems and hands the refreshed mediaItems to onMediaListLoaded.
 */
package app.audio.upload;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.storage.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;

public class MediaListObserver2 implements Observer<List<MediaEntry>> {
    public final LibraryFragment fragment;
    public final LiveData liveData;


    public MediaListObserver2(LibraryFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;

    }

    @Override
    public void onChanged(@Nullable List<MediaEntry> data) {

        // Removing itself first makes this a one-shot handler even if the LiveData emits again.
        liveData.removeObserver(this);
        if (data != null && data.size() > 0) {
            List<LullabyTrack> playingItems = new ArrayList<>();
            for (MediaEntry item : data) {
                LullabyTrack mediaItem = new LullabyTrack();
                mediaItem.setFile(item.mediaTitle);
                mediaItem.setTitle(item.mediaName);
                mediaItem.setDeviceType(item.mediaPath);
                mediaItem.setHighlighted(false);

                fragment.uniqueMediaItems.add(mediaItem);
            }
            fragment.mediaItems.clear();
            fragment.mediaItems.addAll(fragment.uniqueMediaItems);
            fragment.onMediaListLoaded(fragment.mediaItems, "02");
        }
        // Runs even for a null or empty list, so the "12" pass always starts; the observer is
        // stored on the fragment so onDetach can remove it.
        fragment.mediaLiveData = fragment.viewModel.getDeviceMedia("12", fragment.registrationId);
        fragment.mediaObserver = new MediaListObserver(fragment);
        fragment.mediaLiveData.observe(fragment.getViewLifecycleOwner(), fragment.mediaObserver);

    }
}
