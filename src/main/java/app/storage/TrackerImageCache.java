/*
 * Keeps a disk cache of tracker image thumbnails, capped at 20 names per tracker type. cacheImage
 * looks up the type's name list in TrackerImageDetail and evicts the oldest entry when the list is
 * full. It then writes a 45 by 45 thumbnail under a name built from tracker number, profile id and
 * epoch, appends that name and stores the list back, which persists it. Files live in the private
 * trackerImageDir directory with a real_ or th_ prefix.
 */
package app.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Log;

import app.storage.model.ImageTrackerEntity;
import app.tracker.cache.TrackerImageDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TrackerImageCache {
    public static final DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(Locale.ENGLISH);

    public static File getCacheFile(Context context, int type, String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("trackerImageDir", Context.MODE_PRIVATE);
        // type 1 selects the full-size image, any other value the thumbnail
        String prefix = (type == 1) ? "real" : "th";
        return new File(directory, prefix + "_" + imageName);
    }

    public static String buildFileName(String profileId, int epoch, int trackerNumber) {
        // profileId needs at least four characters; e.g. tracker 2, profile abcd1234 and epoch
        // 1234 give 2_abcd_1234.jpeg.
        String firstPart = trackerNumber + "_" + profileId.substring(0, 4) + "_";
        String lastPart = epoch + ".jpeg";

        return firstPart + lastPart;
    }

    public static void saveJpeg(Bitmap bitmap, File file, int quality) {
        FileOutputStream out = null;

        Log.d("testBug","sdk image save "+file.getAbsolutePath());

        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes both prefixed files for a name and removes the name from the list in place; files
     * that do not exist are skipped.
     */
    public static void deleteCachedImage(Context context, String realFileName, List<String> lines) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("trackerImageDir", Context.MODE_PRIVATE);

        File realImage = new File(directory, "real_" + realFileName);
        File thumbnail = new File(directory, "th_" + realFileName);

        if (realImage.exists()) {
            realImage.delete();
        }

        if (thumbnail.exists()) {
            thumbnail.delete();
        }

        lines.remove(realFileName);
    }

    public static void cacheImage(Context context, ImageTrackerEntity imageTrackerEntity, Bitmap bmp) {
        List<String> lines = TrackerImageDetail.getInstance().getImagesForTracker(imageTrackerEntity.trackerType);

        if (lines != null) {
            // Names are appended at the end, so index 0 is the oldest; with 20 names, one is
            // evicted and the new name brings the count back to 20.
            if (lines.size() >= 20) {
                Log.d("testPic","Cache size is more than 20 delete one entry");
                deleteCachedImage(context, lines.get(0), lines);
            }

            if (bmp !=null) {
                int trackerId = trackerTypeId(imageTrackerEntity.trackerType);
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bmp, 45, 45);
                if (thumbnail != null) {
                    // Type 0 selects the th_ prefix, so only the thumbnail is written, at JPEG
                    // quality 100.
                    File file = getCacheFile(context, 0, buildFileName(imageTrackerEntity.profileId.toString(), Integer.valueOf(imageTrackerEntity.imageEpochId), trackerId));

                    saveJpeg(thumbnail, file, 100);
                }
            
                // The name is recorded even when no thumbnail could be made.
                lines.add(buildFileName(imageTrackerEntity.profileId.toString(), Integer.valueOf(imageTrackerEntity.imageEpochId), trackerId));
            }
                        
        }
        // Runs even when lines is null, as for a tracker type with no list; the lists are then
        // saved unchanged.
        TrackerImageDetail.getInstance().setImagesForTracker(imageTrackerEntity.trackerType, lines);
    }

    public static int trackerTypeId(String trackerType) {
        // The numbers match TrackerImageDetail for sleep, growth, feeding and diaper; any unlisted
        // type, including the thermometer tracker, gives -1, so its names start with -1_.
        int trackerId = -1;

        switch (trackerType) {
            case "hubble_baby_growth_tracker": {
                trackerId = 1;
                break;
            }
            case "hubble_baby_feeding_tracker": {
                trackerId = 2;
                break;
            }
            case "hubble_baby_diaper_tracker": {
                trackerId = 3;
                break;
            }
            case "hubble_baby_sleep_tracker": {
                trackerId = 0;
                break;
            }
            case "hubble_pregnancy_tracker": {
                trackerId = 4;
                break;
            }
        }
        return trackerId;
    }
}
