/*
 * Holds the one photo picked for the entry being edited (imagePath, with its decoded preview in
 * thumbnail) and carries it through the cache and the image repository. The picked file is first
 * copied into the tracker image cache under a name built from profile, entry time and tracker
 * number. It is then uploaded or retagged with the tag "profileId:epoch" and the type string
 * chosen by trackerType. updateOrDeleteImage chooses between uploading, deleting and moving a
 * cached copy when an entry's time changes. The static helpers decode files sampled down by powers
 * of two and copy remote or local images for saving and sharing.
 */
package app.tracker.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.data.repository.ImageRepository;
import app.storage.TrackerImageCache;
import app.tracker.cache.TrackerImageDetail;
import app.util.MediaStorage;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The photo of one tracker entry: shows the picked (cropped) file, uploads it under the entry's
 * profile and time, keeps the local copies in the tracker image cache, zooms a timeline photo and
 * saves or shares it.
 */
public class ImageViewerManager {
    /** How long a fetched image link stays usable (24 hours). */
    public static long imageLinkExpiry = 24 * 60 * 60 * 1000L;

    /**
     * Indexed by trackerNumber: cache file names use the number, while the repository gets the
     * string.
     */
    public static final String[] TRACKER_TYPES = {"hubble_baby_sleep_tracker", "hubble_baby_growth_tracker",
            "hubble_baby_feeding_tracker", "hubble_baby_diaper_tracker", "hubble_pregnancy_tracker"};

    /**
     * Path of the picked file. It stays null until loadThumbnail runs, and uploadNewImage and
     * updateImage do nothing while it is null.
     */
    public String imagePath;
    public Bitmap thumbnail;

    public static String trackerType(int trackerNumber) {
        // Out-of-range numbers give an empty string: 3 gives the fourth entry, while 5 or -1 gives
        // "".
        return trackerNumber >= 0 && trackerNumber < TRACKER_TYPES.length ? TRACKER_TYPES[trackerNumber] : "";
    }

    /**
     * Decodes a file of the tracker image folder ("th_..." or "real_..." names), sampled down to
     * about size pixels. Null when the file is missing.
     */
    public static Bitmap loadLocalImage(Context context, String fileName, int size) {
        // The files live in the app-private directory "trackerImageDir".
        File file = new File(context.getDir("trackerImageDir", Context.MODE_PRIVATE), fileName);
        return file.exists() ? decode(file.getPath(), size) : null;
    }

    public static Bitmap loadBitmap(Context context, String fileName, int size) {
        return loadLocalImage(context, fileName, size);
    }

    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only pass that fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides stay at least size. For 1600x1200 and size
        // 300, the sample goes 1 to 2 to 4 (400x300 still fits) and stops at 4, since 200 < 300.
        // Size 0 keeps 1, the full resolution.
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Returns null when the file is missing or not an image.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Shows the picked file and keeps its path for the upload. */
    public void loadThumbnail(Context context, String path, ImageView imageView) {
        // Frees the previous preview before the new pick replaces it.
        recycleBitmaps();
        imagePath = path;
        // Sized to the view's width, or to 200 px when the view has not been laid out yet and
        // reports 0.
        thumbnail = decode(path, imageView.getWidth() > 0 ? imageView.getWidth() : 200);
        if (thumbnail != null) {
            imageView.setImageBitmap(thumbnail);
        }
    }

    public void recycleBitmaps() {
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
        thumbnail = null;
    }

    public void showFullScreenImage(Context context, ImageView imageView, String url) {
        // Started by class name; the same url goes into both the zoom and the thumbnail extras.
        Intent intent = new Intent().setClassName(context, "com.jalbebex.android.app.ui.image.ImageZoomActivity");
        intent.putExtra("image_url_zoom", url);
        intent.putExtra("image_thumb_nail", url);
        context.startActivity(intent);
    }

    /** The picked file, full screen; nothing when none is picked. */
    public void showFullScreen(Context context) {
        if (imagePath != null) {
            // A file: URI of the picked path, so the zoom screen loads the local file.
            showFullScreenImage(context, null, Uri.fromFile(new File(imagePath)).toString());
        }
    }

    /** Copies the picked file into the cache (full size and thumbnail) under the entry's name. */
    public final void cacheLocally(Context context, String profileId, int epoch, int trackerNumber, List<String> cached) {
        // The full-size and thumbnail copies share this name and differ only by cache kind: 1 for
        // full size, 0 for the thumbnail.
        String name = TrackerImageCache.buildFileName(profileId, epoch, trackerNumber);
        // Size 0 skips sampling, so the full-resolution file is decoded; imagePath must be set.
        Bitmap full = decode(imagePath, 0);
        if (full != null) {
            TrackerImageCache.saveJpeg(full, TrackerImageCache.getCacheFile(context, 1, name), 90);
            TrackerImageCache.saveJpeg(Bitmap.createScaledBitmap(full, 45, 45, true),
                    TrackerImageCache.getCacheFile(context, 0, name), 100);
        }
        // The name is recorded once, even when decoding failed and nothing was written.
        if (cached != null && !cached.contains(name)) {
            cached.add(name);
        }
        TrackerImageDetail.getInstance().save();
    }

    public void uploadNewImage(Application application, String token, ImageRepository repository, String profileId,
                               int epoch, int trackerNumber, List<String> cached) {
        if (imagePath == null) {
            return;
        }
        // Caches first, so the local copies exist before the repository call.
        cacheLocally(application, profileId, epoch, trackerNumber, cached);
        repository.uploadImage(token, profileId, epoch, imagePath, trackerType(trackerNumber));
    }

    /** Puts the picked file in place of the entry's image imageId. */
    public void updateImage(ImageRepository repository, String token, Application application, String profileId,
                            int epoch, int trackerNumber, String imageId) {
        if (imagePath == null) {
            return;
        }
        // The list is the one TrackerImageDetail keeps for this tracker type, so the new name
        // lands in it.
        cacheLocally(application, profileId, epoch, trackerNumber,
                TrackerImageDetail.getInstance().getImagesForTracker(trackerType(trackerNumber)));
        // For example, profile "p1" at epoch 1234 gives the tag "p1:1234".
        repository.updateImageTag(token, imagePath, trackerType(trackerNumber), profileId + ":" + epoch, imageId);
    }

    public void replaceImage(ImageRepository repository, String token, Application application, String profileId,
                             int epoch, int trackerNumber, String imageId) {
        updateImage(repository, token, application, profileId, epoch, trackerNumber, imageId);
    }

    /**
     * After an entry was edited: a newly picked photo replaces the old one; a removed photo is
     * deleted; a moved entry (new time) takes its cached photo along under the new time.
     */
    public void updateOrDeleteImage(Application application, String token, ImageRepository repository, String profileId,
                                    int epoch, int oldEpoch, int trackerNumber, List<String> cached,
                                    boolean imageChanged, String url, UUID imageId) {
        String oldName = TrackerImageCache.buildFileName(profileId, oldEpoch, trackerNumber);
        if (imageChanged) {
            // When the time changed as well, the copy under the old name is dropped first.
            if (oldEpoch != epoch && cached != null) {
                TrackerImageCache.deleteCachedImage(application, oldName, cached);
            }
            if (imagePath != null) {
                updateImage(repository, token, application, profileId, epoch, trackerNumber, imageId.toString());
            } else {
                repository.deleteImage(token, imageId);
                TrackerImageDetail.getInstance().save();
            }
        } else if (oldEpoch != epoch) {
            // Only the full-size copy (kind 1) is looked for; if none is cached, nothing happens.
            File old = TrackerImageCache.getCacheFile(application, 1, oldName);
            if (old.exists()) {
                // Reusing the old file as imagePath lets cacheLocally write both copies under the
                // new name before the old ones are deleted.
                imagePath = old.getPath();
                cacheLocally(application, profileId, epoch, trackerNumber, cached);
                // Retags the same image id with the new "profileId:epoch".
                repository.updateImageTag(token, imagePath, trackerType(trackerNumber), profileId + ":" + epoch, imageId.toString());
                TrackerImageCache.deleteCachedImage(application, oldName, cached);
                TrackerImageDetail.getInstance().save();
            }
        }
    }

    /** Shows a timeline photo enlarged over the list. */
    public void zoomIntoImage(Activity activity, View thumbView, View expandedImage, View expandedLayout, View container,
                              View imageContainer, ImageDetail imageDetail) {
        // Picasso loads only when the target is an ImageView and a url exists; the views are shown
        // either way.
        if (expandedImage instanceof ImageView && imageDetail != null && imageDetail.url != null) {
            Picasso.get().load(imageDetail.url).into((ImageView) expandedImage);
        }
        imageContainer.setVisibility(View.VISIBLE);
        expandedLayout.setVisibility(View.VISIBLE);
        expandedImage.setVisibility(View.VISIBLE);
    }

    public void zoomOutOfImage(View expandedImage, View expandedLayout, View container, View imageContainer) {
        expandedImage.setVisibility(View.GONE);
        expandedLayout.setVisibility(View.GONE);
        imageContainer.setVisibility(View.GONE);
        // Hides the three zoom views and makes the list container visible.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the photo at url into the app folder, then shares it (action 0) or tells where it
     * was saved (action 1).
     */
    public void downloadImage(String babyName, Context context, View rootLayout, String profileId, int trackerNumber,
                              int quality, String url, int action, MediaStorage storage) {
        // For example "Ava_ab12_3_<millis>.jpg": the sanitized name, the first four characters of
        // profileId (which must have at least four), the tracker number and the current time.
        File file = new File(storage.getAppDirectory(), storage.sanitizeName(babyName) + "_" + profileId.substring(0, 4)
                + "_" + trackerNumber + "_" + System.currentTimeMillis() + ".jpg");
        // The copy runs off the main thread; the result is posted to the main looper because the
        // toast, chooser and snackbar need it.
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean saved = copy(url, file);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!saved) {
                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                } else if (action == 0) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, storage.getShareUri(file));
                    // The read grant lets the receiving app open the shared URI, and NEW_TASK
                    // allows starting from a non-activity context.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(share, babyName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (rootLayout != null) {
                    Snackbar.make(rootLayout, file.getPath(), Snackbar.LENGTH_LONG).show();
                }
            });
        });
    }

    public static boolean copy(String url, File file) {
        // A leading "/" means a local path; anything else is opened as a URL.
        try (InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Stops at end of stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
