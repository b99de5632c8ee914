/*
 * Turns stored media entries into LullabyTrack rows for LibraryFragment. On a non-empty list it
 * detaches itself, appends each entry to uniqueMediaItems, copies those into mediaItems and hands
 * them to onMediaListLoaded. On a null or empty list it stops the refresh spinner and may show the
 * empty state.
 */
package app.audio.upload;

import androidx.lifecycle.Observer;

import app.storage.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;

public class MediaListObserver implements Observer<List<MediaEntry>> {

    public final LibraryFragment library;

    public MediaListObserver(LibraryFragment instance) {
        this.library = instance;
    }

    @Override
    public void onChanged(List<MediaEntry> mediaEntries) {
        if(mediaEntries!=null && mediaEntries.size()>0) {
            // Removes library.mediaObserver, which is expected to hold this observer.
            library.mediaLiveData.removeObserver(library.mediaObserver);
            library.loadingState.setValue(false);

            new ArrayList<>();
            for (MediaEntry entry : mediaEntries) {
                LullabyTrack newItem = new LullabyTrack();
                // Entry fields map crosswise: mediaTitle becomes the file and mediaPath the device
                // type.
                newItem.setFile(entry.mediaTitle);
                newItem.setTitle(entry.mediaName);
                newItem.setDeviceType(entry.mediaPath);
                newItem.setDownloadable(false);
                newItem.setHighlighted(true);
                library.uniqueMediaItems.add(newItem);
            }

            // mediaItems is rebuilt from uniqueMediaItems instead of being appended to.
            library.mediaItems.clear();
            library.mediaItems.addAll(library.uniqueMediaItems);

            library.onMediaListLoaded(library.mediaItems, "12");

        }else{
            library.adapter.setLoading(true);
            library.swipeRefreshLayout.setEnabled(true);
            library.swipeRefreshLayout.setRefreshing(false);
            library.refreshing = true;

            if(library.mediaItems.size()==0)
                library.emptyState.setValue(true);
        }

    }
}
