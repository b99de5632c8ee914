/*
 * Connects fragments to the media repository. Remote fetches such as media pages, preloaded media,
 * upload URLs, downloaded media and thumbnails pass the session token from AppSettings. Local
 * record operations take a file type and a registration id. It also keeps two in-memory track
 * lists, downloadedItems and cachedItems, which live as long as the view model and are shared by
 * every fragment that obtains it from the same owner.
 */
package app.audio.upload;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.MediaRepository;
import app.storage.model.MediaEntry;
import app.util.AppSettings;

import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//ViewModel for the Fragments
public class LullabyViewModel extends ViewModel {

    public MediaRepository repository;
    public AppSettings config;
    public List<LullabyTrack> downloadedItems = new ArrayList<>();
    public List<LullabyTrack> cachedItems = new ArrayList<>();

    @Inject
    public LullabyViewModel(MediaRepository repository, Application application, AppSettings config) {
        this.repository = repository;
        this.config = config;
    }

    /**
     * mediaAssetType, pageNumber and itemsPerPage are passed through unchanged as strings. A null
     * query requests the unfiltered list.
     */
    public LiveData<MediaResponse> getMediaList(String mediaAssetType, String pageNumber, String itemsPerPage, String query) {
        return repository.fetchMedia(config.getSessionToken(), mediaAssetType, pageNumber, itemsPerPage, query);
    }

    public LiveData<List<PreloadedMediaResponse>> getPreloadedMedia(String filetype) {
        return repository.fetchPreloadedMedia(config.getSessionToken(), filetype);
    }

    /**
     * Reads stored media entries for one registration id and file type. The repository is called
     * without a session token.
     */
    public LiveData<List<MediaEntry>> getDeviceMedia(String regid, String mediaFiletype) {
        return repository.queryLocalMedia(regid, mediaFiletype);
    }

    public LiveData<String> getMediaUrl(String deviceName, String mediaName) {
        return repository.requestUploadUrl(config.getSessionToken(), deviceName, mediaName);
    }

    public LiveData<DownloadedMediaResponse> getDownloadedMedia(String deviceName) {
        return repository.fetchDownloadedMedia(config.getSessionToken(), deviceName);
    }

    /**
     * Despite its name, it only deletes the stored entries of that file type for the registration
     * id.
     */
    public void updateMediaRecord(String filetype, String regid) {
        repository.deleteByContentType(filetype, regid);
    }


    /**
     * Delete runs before insert, so the stored entries for this file type and registration id end
     * up being exactly the given list.
     */
    public void clearAndSave(List<MediaEntry> mediaEntryList, String filetype, String regId) {
        repository.deleteByContentType(filetype, regId);
        repository.insertAllMediaData(mediaEntryList);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getDownloadedItems.
     */
    public void setDownloadedItems(List<LullabyTrack> items) {
        downloadedItems = items;
    }

    /**
     * LullabyLibraryFragment reads this once in onViewCreated as its localTracks. An unset list is
     * empty, and then every track stays downloadable.
     */
    public List<LullabyTrack> getDownloadedItems() {
        return downloadedItems;
    }

    public LiveData<MediaThumbnailResponse> getThumbnail(String deviceName, DownloadThumbnailRequest downloadThumbnailRequest) {
        return repository.fetchThumbnail(config.getSessionToken(), deviceName, downloadThumbnailRequest);
    }

    public void setCachedItems(List<LullabyTrack> cachedItems) {
        this.cachedItems = cachedItems;
    }

    public List<LullabyTrack> getCachedItems() {
        return cachedItems;
    }

    public void setMediaState(String deviceName, String mediaItem) {
        repository.deleteMedia(deviceName, mediaItem);
    }

    public LiveData<Boolean> saveToFile(String url, File file) {
        // The token is read here, but only the URL and the file are passed to uploadFile.
        config.getSessionToken();
        return repository.uploadFile(url, file);
    }
}
