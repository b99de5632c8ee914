/*
 * Maps the app's media onto external storage and fetches remote files into it. Each location sits
 * under a brand-named folder at the storage root and a per-user subfolder named after the stored
 * user email, or Videos when none is stored; the .thumbnails and recording folders sit inside that
 * subfolder. The directory getters create missing levels on every call. File names are built from
 * a sanitized device name, an @, the event timestamp and suffixes. The download methods request a
 * URL with GET into such a file and report through the callback they are given.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import b.k.a.e0.f_2;
import b.k.a.e0.g_2;
import b.k.b.a0;
import b.k.b.i_2;
import b.k.b.l_2;
import b.k.b.r_2;

import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;
import javax.net.ssl.TrustManager;

public class MediaStorage {
    public Context context;
    public AppSettings settings;

    /**
     * Both collaborators are supplied by dependency injection. settings is read on every folder
     * lookup, so a change of the stored email sends later files to a different folder.
     */
    @Inject
    public MediaStorage(Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Get the app brand directory.
     */
    public File getAppDirectory() {
        // mkdir creates one level only and its result is ignored, so the File is returned whether
        // or not creation succeeded.
        File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_brand));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Get the directory supposedly to put video snapshots.
     * &lt;app brand&gt;/&lt;video folder&gt;/.thumbnails/
     *
     * @return directory created file object.
     */
    public File getThumbnailDir() {
        File appDirectory = getAppDirectory();
        if (appDirectory.exists()) {
            return getThumbnailDirIn(appDirectory);
        } else {
            appDirectory.mkdir();
            return getThumbnailDirIn(appDirectory);
        }
    }

    /**
     * Builds <appDirectory>/<video folder>/.thumbnails. mkdir on a folder that already exists just
     * returns false, so calling this repeatedly leaves the tree unchanged.
     */
    public final File getThumbnailDirIn(File appDirectory) {
        File folder1 = new File(appDirectory, getVideoFolderName());
        if (!folder1.exists()) {
            folder1.mkdir();
        }
        File folder = new File(folder1, ".thumbnails");
        folder.mkdir();
        return folder;
    }

    /**
     * Get the directory to put event media.
     * &lt;app brand&gt;/&lt;video folder&gt;/
     *
     * @return directory created file object.
     */
    public File getVideoDirectory() {
        File appDirectory = getAppDirectory();
        File folder;
        if (appDirectory.exists()) {
            folder = new File(appDirectory, getVideoFolderName());
            if (!folder.exists()) {
                folder.mkdir();
            }
        } else {
            appDirectory.mkdir();
            folder = new File(appDirectory, getVideoFolderName());
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
        return folder;
    }

    /**
     * A null or empty email gives Videos; otherwise the email text itself is the folder name, so
     * each signed-in user gets separate folders.
     */
    public String getVideoFolderName() {
        String videoFolder = settings.getUserEmail();
        if (TextUtils.isEmpty(videoFolder)) {
            videoFolder = "Videos";
        }
        return videoFolder;
    }

    public void trustAllCertificates() {
        i_2.b(context).a_4.b_5.a(new TrustManager[]{new SystemTrustManager()});
    }

    public String toMp4FileName(String fileName) {
        if (fileName.contains(".flv")) {
            return fileName.replaceAll(".flv", ".mp4");
        }

        return null;
    }

    //Recording download
    public File getRecordingDir() {
        File appDirectory = getAppDirectory();
        if (appDirectory.exists()) {
            return getRecordingDirIn(appDirectory);
        } else {
            appDirectory.mkdir();
            return getRecordingDirIn(appDirectory);
        }
    }

    /**
     * Uses the same layout as the thumbnail folder, but the last level is named recording.
     */
    public final File getRecordingDirIn(File appDirectory) {
        File folder1 = new File(appDirectory, getVideoFolderName());
        if (!folder1.exists()) {
            folder1.mkdir();
        }
        File folder = new File(folder1, "recording");
        folder.mkdir();
        return folder;
    }

    /**
     * A null regId gives null without touching storage. Otherwise the path is <app
     * directory>/latest_snapshot_<regId>.png, and the app directory is created as a side effect.
     */
    public String getLatestSnapshotPath(String regId) {
        String filePath = null;
        if (regId != null) {
            File folder = getAppDirectory();

            filePath = folder + File.separator + "latest_snapshot_" + regId + ".png";
        }

        return filePath;
    }

    /**
     * The authority must match the FileProvider declared in the manifest, and the file must lie
     * under one of that provider's configured paths; otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    public Uri getShareUri(File file) {
        return FileProvider.getUriForFile(context, "com.hubbleconnected.hubbleready.fileprovider", file);
    }

    /**
     * Writes the bitmap into the thumbnail or video folder and returns its path. It returns null
     * when snapshot is null or any step throws. A path containing .jpg, as buildSnapshotFileName
     * produces for short names, selects JPEG at quality 90; any other path uses PNG, which ignores
     * the quality value.
     */
    public final String saveSnapshot(Bitmap snapshot, String fileName, boolean isThumbnail) {
        String savedFileName = null;
        try {
            File tempFile;
            if (isThumbnail) {
                tempFile = new File(getThumbnailDir().getAbsolutePath() + File.separator + fileName);
            } else {
                tempFile = new File(getVideoDirectory().getAbsolutePath() + File.separator + fileName);
            }

            if (snapshot != null) {
                FileOutputStream out = new FileOutputStream(tempFile);

                if (tempFile.getAbsolutePath().contains(".jpg")) {
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    snapshot.compress(Bitmap.CompressFormat.PNG, 90, out);
                }

                out.close();

                savedFileName = tempFile.getPath();

                // The scan registers the new file with the media store so that it shows up in
                // gallery apps.
                MediaScannerConnection.scanFile(context, new String[]{tempFile.getPath()}, null, null);
            }
        } catch (Exception e) {
            t.a.a.c.b("exception in saving snapshot to gallery", new Object[0]);
            t.a.a.c.b(DialogUtils.class.getSimpleName(), new Object[]{e.getMessage()});
        }

        return savedFileName;
    }

    /**
     * Shows if a local file picture is found.
     */
    public boolean isLatestSnapshotAvailable(String regId) {
        // Returns false for a null regId or when no file exists at the latest-snapshot path.
        String filePath = getLatestSnapshotPath(regId);
        boolean found = filePath != null && new File(filePath).exists();
        t.a.a.c.d("isLatestSnapshotAvailable, regId? " + regId + ", isAvailable? " + found, new Object[0]);
        return found;
    }

    /**
     * Returns the video-folder file whose name buildVideoFileName gives for the same arguments,
     * which matches what downloadFiles writes for that device name, timestamp and position.
     */
    public File getVideoFile(String deviceName, String eventTimestamp, boolean isShort, int fileNumber, boolean isMP4) {
        if (isShort) {
            return new File(getVideoDirectory(),
                    buildVideoFileName(deviceName, eventTimestamp, isShort, fileNumber, isMP4));
        } else {
            if (fileNumber <= 1) {
                return new File(getVideoDirectory(),
                        buildVideoFileName(deviceName, eventTimestamp, isShort, fileNumber, isMP4));
            } else {
                return new File(getVideoDirectory(),
                        buildVideoFileName(deviceName, eventTimestamp, isShort, fileNumber, isMP4));
            }
        }

    }

    /**
     * Download URL as bytes, bypassing the cache.
     */
    public b.k.b.j0.a<byte[]> downloadBytes(String url) {
        // Requests url with GET and a Cache-Control: no-cache header, and gives the caller the
        // value returned by the chained call.
        l_2 builder = (l_2) i_2.c(context);
        builder.a("GET", url);
        builder.g = true;
        builder.b().b("Cache-Control", "no-cache");
        builder.i = 90000;
        builder.q = "Download";
        builder.r = 2;
        return builder.a(new r_2(builder));
    }

    /**
     * isShort selects .jpg, otherwise .png; isFromRecording inserts _record before the extension.
     * Living Room with 2019-05-03T10:30:00Z and both flags false gives
     * Living_Room@2019-05-03T10:30:00Z.png.
     */
    public String buildSnapshotFileName(String deviceName, String eventTimestamp, boolean isShort, boolean isFromRecording) {
        String tailExt;
        if (!isShort) {
            tailExt = ".png";
        } else {
            tailExt = ".jpg";
        }

        if (isFromRecording) {
            //example "Living_Room_Camera@2019-05-03T10:30:00Z_record.jpg"
            return sanitizeName(deviceName) + "@" + eventTimestamp + "_record" + tailExt;
        } else {
            return sanitizeName(deviceName) + "@" + eventTimestamp + tailExt;
        }
    }

    /**
     * Only spaces become underscores. Every other character passes through, including the colons
     * of the timestamp that callers append. A null name stays null and is then concatenated as the
     * text null.
     */
    public final String sanitizeName(String name) {
        if (name != null) {
            return name.replace(" ", "_");
        }

        return name;
    }
    public String buildVideoFileName(String deviceName, String eventTimestamp, boolean isShort, int fileNumber, boolean isMP4) {
        String tailExt;
        if (!isMP4) {
            tailExt = ".mp4";
        } else {
            tailExt = ".flv";
        }
        //example "Living_Room_Camera@2019-05-03T10:30:00Z_2_p.mp4"
        if (isShort) {
            return sanitizeName(deviceName) + "@" + eventTimestamp + "_p" + tailExt;
        } else {
            if (fileNumber <= 1) {
                return sanitizeName(deviceName) + "@" + eventTimestamp + "_p" + tailExt;
            } else {
                return sanitizeName(deviceName) + "@" + eventTimestamp + "_" + fileNumber + "_p" + tailExt;
            }
        }
    }

    /**
     * Download URL to file.
     */
    public void downloadToFile(String url, File file, g_2<File> callback) {
        // Requests url with GET into file and passes the result to callback. downloadRecording
        // passes null for thumbnails whose result it does not use.
        l_2 builder = (l_2) i_2.c(context);
        builder.a("GET", url);
        builder.i = 90000;
        builder.q = "Download";
        builder.r = 6;
        builder.a(file).a(callback);
    }

    /**
     * Looks in <app directory>/<folderName>, not in the per-user video folder. If the file exists,
     * or its .mp4 counterpart exists for a .flv name, callback is called at once with that file
     * and a null exception. Otherwise the URL is downloaded under the original name. callback must
     * be non-null whenever a file is already present.
     */
    public void downloadIntoFolderIfMissing(String url, String fileName, String folderName, g_2<File> callback) {
        File folder = getAppDirectory();
        File videoFolder = new File(folder, folderName);
        if (!videoFolder.exists()) {
            videoFolder.mkdir();
        }

        File snapshotFile = new File(videoFolder, fileName);

        String mp4FileName = toMp4FileName(fileName);
        File mp4File = null;
        if (mp4FileName != null) {
            mp4File = new File(videoFolder, mp4FileName);
        }

        if (snapshotFile.exists()) {
            callback.onCompleted(null, snapshotFile);
        } else if (mp4File != null && mp4File.exists()) {
            callback.onCompleted(null, mp4File);
        } else {
            l_2 builder = (l_2) i_2.c(context);
            builder.a("GET", url);
            builder.i = 90000;
            builder.q = "Download";
            builder.r = 6;
            builder.a(snapshotFile).a(callback);
        }
    }

    /**
     * Downloads into the per-user video folder and shows the progress in the given notification,
     * then returns the value of the chained call to the caller.
     */
    public f_2<File> downloadWithProgressNotification(String fileUrl, String fileName, g_2<File> callback, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder, int notificationId) {
        File folder = getAppDirectory();
        File videoFolder = new File(folder, getVideoFolderName());
        if (!videoFolder.exists()) {
            videoFolder.mkdir();
        }

        File videoFile = new File(videoFolder, fileName);

        l_2 builder = (l_2) i_2.c(context);
        builder.a("GET", fileUrl);
        builder.i = 90000;
        builder.q = "FileDownload";
        builder.r = 6;

        // Set up the ProgressCallback
        a0 progressCallback = (current, total) -> {
            // Calculate progress as a percentage
            int progress = (int) (current * 100 / total);

            // Update the notification with the progress value
            notificationBuilder.setProgress(100, progress, false);
            // Each progress step rebuilds the notification and posts it again under the same id,
            // so it updates in place; for example, 512 of 2048 units shows 25.
            notificationManager.notify(notificationId, notificationBuilder.build());
        };
        builder.o = progressCallback;
        return builder.a(videoFile).a(callback);
    }

}
