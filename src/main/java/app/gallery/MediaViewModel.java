/*
 * Lists saved image and video files on the disk executor and publishes them newest first through
 * LiveData, alongside a selected position for each list. Screens call loadImages or loadVideos,
 * observe the returned LiveData, and read the selection through getSelectedImage or
 * getSelectedVideo, which map the position onto the last published list. A file's type is decided
 * by its extension alone.
 */
package app.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.databinding.library.AppExecutors;
import app.util.MediaStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Snapshots and recordings saved by the live view and the event screens, read from the folders
 * MediaStorage writes them to. Shared by the gallery screens through the activity scope.
 */
public class MediaViewModel extends ViewModel {
    public final MediaStorage mediaStorage;
    public final AppExecutors appExecutors;
    /**
     * Set to true when storage permission is granted, so a screen that waited for it loads.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<List<MediaItem>> images = new MutableLiveData<>();
    public final MutableLiveData<List<MediaItem>> videos = new MutableLiveData<>();
    /**
     * -1 means nothing selected; itemAt turns it into null.
     */
    public final MutableLiveData<Integer> imagePosition = new MutableLiveData<>(-1);
    public final MutableLiveData<Integer> videoPosition = new MutableLiveData<>(-1);

    @Inject
    public MediaViewModel(MediaStorage mediaStorage, AppExecutors appExecutors) {
        this.mediaStorage = mediaStorage;
        this.appExecutors = appExecutors;
    }

    public String getFolderPath() {
        return mediaStorage.getVideoDirectory().getAbsolutePath();
    }

    /**
     * Scans again and answers through the same LiveData each time.
     */
    public LiveData<List<MediaItem>> loadImages() {
        // postValue lets the worker thread publish; the returned LiveData is the same object each
        // call, so observers see every new scan, and getImages stays null until the first one
        // arrives.
        appExecutors.diskIO().execute(() -> images.postValue(
                scan(new File[]{mediaStorage.getVideoDirectory()}, true)));
        return images;
    }

    public LiveData<List<MediaItem>> loadVideos() {
        // Videos from the video directory and the recording directory are merged into one list
        // before sorting.
        appExecutors.diskIO().execute(() -> videos.postValue(
                scan(new File[]{mediaStorage.getVideoDirectory(), mediaStorage.getRecordingDir()}, false)));
        return videos;
    }

    public List<MediaItem> getImages() {
        return images.getValue();
    }

    public List<MediaItem> getVideos() {
        return videos.getValue();
    }

    public MutableLiveData<Integer> getImagePosition() {
        return imagePosition;
    }

    /**
     * setValue must be called on the main thread, unlike the loads.
     */
    public void setImagePosition(int position) {
        imagePosition.setValue(position);
    }

    public MutableLiveData<Integer> getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(int position) {
        videoPosition.setValue(position);
    }

    public MediaItem getSelectedImage() {
        return itemAt(getImages(), imagePosition.getValue());
    }

    public MediaItem getSelectedVideo() {
        return itemAt(getVideos(), videoPosition.getValue());
    }

    public static MediaItem itemAt(List<MediaItem> items, Integer position) {
        // A missing list or position, or one outside 0 to size-1, gives null instead of throwing;
        // for example position 3 on a two-item list.
        if (items == null || position == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Newest first.
     */
    public static List<MediaItem> scan(File[] folders, boolean images) {
        List<File> files = new ArrayList<>();
        for (File folder : folders) {
            // A null folder, or one listFiles cannot read, is skipped rather than failing the
            // scan.
            File[] list = folder == null ? null : folder.listFiles();
            if (list == null) {
                continue;
            }
            for (File file : list) {
                String mime = mimeType(file.getName());
                if (file.isFile() && mime != null && mime.startsWith(images ? "image/" : "video/")) {
                    files.add(file);
                }
            }
        }
        // Sorted by lastModified descending: a file changed at 2000 ms comes before one at 1000
        // ms.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MediaItem> items = new ArrayList<>();
        for (File file : files) {
            // The absolute path is passed as both the first and the third MediaItem argument.
            items.add(new MediaItem(file.getAbsolutePath(), mimeType(file.getName()), file.getAbsolutePath(),
                    file.getName(), new Date(file.lastModified())));
        }
        return items;
    }

    public static String mimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        // Matching is case-insensitive, so "CLIP.MP4" gives "video/mp4"; any other extension gives
        // null and the file is left out of both lists.
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".flv")) return "video/x-flv";
        return null;
    }
}
