/*
 * One-shot observer that applies fetched thumbnail URLs to LibraryFragment's tracks. The response
 * is used only when its content count equals the size of the items list it was built with. The
 * i-th URL then goes to the track in mediaItems equal to the i-th item, and the adapter is
 * redrawn.
 */
package app.audio.upload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;

import java.util.List;

import app.logging.Logger;

public class ThumbnailObserver implements Observer<MediaThumbnailResponse> {

    public final LibraryFragment library;
    public final LiveData liveData;
    public final List items;

    public ThumbnailObserver(LibraryFragment instance, LiveData data, List mediaItems) {
        this.library = instance;
        this.liveData = data;
        this.items = mediaItems;
    }

    @Override
    public void onChanged(MediaThumbnailResponse mediaThumbnailResponse) {
        // Removed before anything else, so later emissions are ignored even after an error.
        liveData.removeObserver(this);
        Logger.tree.log("success in fetching thumbnail url",new Object[0]);
        if(mediaThumbnailResponse != null) {
            MediaThumbnailResponse.Content contents[] = mediaThumbnailResponse.getContents();
            // Example: three URLs for three items are applied in order, while three URLs for four
            // items are skipped and only logged.
            if(contents!=null && contents.length>0 && contents.length == items.size()) {

                for(int i =0;i<contents.length;i++) {
                    LullabyTrack item = (LullabyTrack) items.get(i);
                    int index = 0;
                    // Finds the item in library.mediaItems by equals, with index tracking its position.
                    // An item with no match is left unchanged.
                    for(LullabyTrack innerItem : library.mediaItems) {
                        if(!innerItem.equals(item)){
                            index++;
                            continue;
                        }
                        library.mediaItems.get(index).setThumbnailUrl(contents[i].getUrl());
                        // Removing and re-adding moves the updated track to the end of
                        // uniqueMediaItems, dropping the first equal entry.
                        library.uniqueMediaItems.remove(library.mediaItems.get(index));
                        library.uniqueMediaItems.add(library.mediaItems.get(index));
                        break;
                    }
                }
                library.adapter.notifyDataSetChanged();
            }else{
                Logger.tree.log("contents empty", new Object[0]);
            }
        }else{
            Logger.tree.log("Error in fetching thumbnails", new Object[0]);
        }
    }
}
