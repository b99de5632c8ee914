/*
 * Turns camera event data into user-facing text and local media files. Three formatters parse a
 * UTC timestamp such as 2019-05-03T10:30:00Z and render it again in a given zone.
 * downloadEventImage, downloadFiles and downloadRecording fetch event images, video and thumbnails
 * through MediaStorage into its per-user folders, then report, share or pass the paths to a
 * callback. The download paths share static state: one progress dialog that showProgressDialog
 * replaces and dismissProgressDialog closes, a completion counter for multi-file downloads, and a
 * weakly held DownloadCallback that, while set and alive, is used instead of the system share
 * chooser.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.TextView;

import app.events.EventRecord;
import app.network.connect.NeoFilePaths;
import app.ui.dialog.SnackbarUtils;

import b.k.a.e0.g_2;
import b.k.b.i_2;
import b.k.b.l_2;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;
import com.zenvivio.libm2m.manager.DeviceApi;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventMedia {
    /**
     * Only the most recently shown dialog is held here, because showProgressDialog overwrites this
     * field; dismissProgressDialog can therefore close only that latest one.
     */
    public static Dialog progressDialog;
    /**
     * Counts finished downloads for the current downloadFiles call. It is reset to zero at the
     * start of each call and compared with the list size to find the last completion. Because it
     * is static, overlapping calls share it.
     */
    public static int downloadCount;

    /**
     * Parses the timestamp as UTC and formats only the time of day in eventTimeZone. For example,
     * 2019-05-03T10:30:00Z shown in a GMT+2 zone gives 12:30:00, or 12:30:00 followed by the
     * default locale's AM/PM marker in 12-hour mode. A null timestamp, or one that does not match
     * the pattern, gives an empty string; a null zone means the device default.
     */
    public static String formatEventTime(String eventTimestamp, boolean is24hr, TimeZone eventTimeZone) {
        if (eventTimestamp == null) {
            return "";
        }

        if (eventTimeZone == null) {
            eventTimeZone = TimeZone.getDefault();
        }

        t.a.a.c.a("getLocalEventTime:" + eventTimestamp, new Object[0]);

        // The literal 'Z' is matched as plain text, not as a zone, so the zone comes only from the
        // UTC setTimeZone call below.
        final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        TimeZone utcTz = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utcTz);

        try {
            Date eventUtcTime = format.parse(eventTimestamp);

            SimpleDateFormat localFormat;
            if (is24hr) {
                localFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            } else {
                localFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
            }
            localFormat.setTimeZone(eventTimeZone);

            return localFormat.format(eventUtcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Parses the same way as formatEventTime but appends the date. The earlier example gives
     * 12:30:00,03 May 2019 in 24-hour mode (this pattern has no space after the comma) and
     * 12:30:00 PM, 03 May 2019 in 12-hour mode.
     */
    public static String formatEventDateTime(String eventTimestamp, boolean is24hr, TimeZone eventTimeZone) {
        if (eventTimestamp == null) {
            return "";
        }

        if (eventTimeZone == null) {
            eventTimeZone = TimeZone.getDefault();
        }

        t.a.a.c.a("getLocalEventTime:" + eventTimestamp, new Object[0]);

        final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        TimeZone utcTz = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utcTz);

        try {
            Date eventUtcTime = format.parse(eventTimestamp);

            SimpleDateFormat localFormat;
            if (is24hr) {
                localFormat = new SimpleDateFormat("HH:mm:ss,dd MMM yyyy", Locale.getDefault());
            } else {
                localFormat = new SimpleDateFormat("hh:mm:ss a, dd MMM yyyy", Locale.getDefault());
            }
            localFormat.setTimeZone(eventTimeZone);

            return localFormat.format(eventUtcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives the date only, with the weekday, such as Fri, 03 May 2019 in an English locale.
     * Converting into eventTimeZone can change the day compared with the UTC date:
     * 2019-05-03T23:30:00Z shown in GMT+2 becomes Sat, 04 May 2019.
     */
    public static String formatEventDate(String eventTimestamp, TimeZone eventTimeZone) {
        if (eventTimestamp == null) {
            return "";
        }

        if (eventTimeZone == null) {
            eventTimeZone = TimeZone.getDefault();
        }

        t.a.a.c.a("getLocalEventDate:" + eventTimestamp, new Object[0]);

        final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        TimeZone utcTz = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utcTz);

        try {
            Date eventUtcTime = format.parse(eventTimestamp);

            SimpleDateFormat localFormat;
            localFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
            localFormat.setTimeZone(eventTimeZone);

            return localFormat.format(eventUtcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a label from an hour offset by handling the sign first and then splitting the decimal
     * text at the point. For example, 2.0 gives GMT+2:00 and -3.25 gives GMT-3:25.
     */
    public static String formatGmtOffset(double gmtOffset) {
        String sign = "GMT+";
        if (gmtOffset < 0.0) {
            sign = "GMT-";
            gmtOffset = -gmtOffset;
        }
        String offset = String.valueOf(gmtOffset);
        if (offset.contains(".")) {
            String[] parts = offset.split("\\.");
            // A two-digit fraction is used as it is; otherwise a zero is appended to the fraction
            // text, which turns the 0 of 2.0 into 00.
            if (parts[1].length() == 2) {
                offset = "" + parts[0] + ":" + parts[1];
            } else {
                offset = parts[0] + ":" + parts[1] + 0;
            }
        }
        return sign + offset;
    }

    /**
     * Clears the referent, not the field. listener stays non-null, but get() then returns null, so
     * shareFile falls back to the share chooser.
     */
    public static void clearListener() {
        if (listener != null) {
            listener.clear();
        }
    }

    /**
     * Receives the absolute paths of files that are ready to share. shareFile calls it with one
     * path; downloadFiles calls it with all paths of a multi-file download, where an entry can be
     * null.
     */
    public interface DownloadCallback {
        void onDownloaded(String[] files);
    }

    /**
     * Set by downloadEventImage and downloadRecording and read at share time. Because the
     * reference is weak, the receiver can be garbage-collected, and the code then behaves as if no
     * callback had been given.
     */
    public static WeakReference<DownloadCallback> listener;

    /**
     * Saves the image of the event's first data item into the video directory, using the snapshot
     * name built from the device name and event time. download chooses what follows: 0 shares the
     * file, 1 shows a snackbar, and any other value only saves it. An event with a null or empty
     * data list returns before listener is changed.
     */
    public static void downloadEventImage(DeviceEventList.Events alert, int download, MediaStorage mediaStorage, Context context,
                                          WeakReference<DownloadCallback> l) {
        if (alert.getEventDataList() == null || alert.getEventDataList().size() == 0) {
            return;
        }

        listener = l;

        String imageUrl = alert.getEventDataList().get(0).getImage();

        String fileName = mediaStorage.buildSnapshotFileName(alert.getEventDevice().getDeviceName(), alert.getEventTime(), false, false);
        File folder = mediaStorage.getVideoDirectory();
        File imageFile = new File(folder, fileName);
        t.a.a.c.a("image download " + imageFile.getAbsolutePath(), new Object[0]);

        // An existing file is reused without downloading it again.
        if (imageFile.exists()) {
            switch (download) {
                case 0:
                    EventMedia.shareFile(context, imageFile, mediaStorage);
                    break;
                case 1:
                    SnackbarUtils.showSnackbar(context, R.string.file_already_exist, -1);
                    break;
            }
        } else {
            // The dialog is cancelable here, and the completion callback dismisses it whatever the
            // outcome.
            EventMedia.showProgressDialog(context, context.getString(R.string.downloading), true);
            mediaStorage.downloadToFile(imageUrl, imageFile, new g_2<File>() {
                @Override
                public void onCompleted(Exception e, File file) {
                    dismissProgressDialog();

                    // A null file counts as failure. On success, the media scan makes the new
                    // image visible to gallery apps.
                    if (file != null) {
                        if (download == 1) {
                            SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
                        } else if (download == 0) {
                            EventMedia.shareFile(context, file, mediaStorage);
                        }

                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                    } else {
                        SnackbarUtils.showSnackbar(context, R.string.download_failed, -1);
                    }

                }
            });
        }
    }

    /**
     * Downloads every URL of a recording into the video directory. The p-th item is named with
     * buildVideoFileName, so the first has no number suffix and later ones get _2, _3 and so on.
     * Files already present are shared or reported straight away. Missing files are all started in
     * the loop and finish through callbacks; only the completion that brings downloadCount up to
     * files.size() dismisses the dialog and reports. A null or empty list does nothing.
     */
    public static void downloadFiles(List<String> files, String timestamp, int download, Device device,
                                     Context context, MediaStorage mediaStorage) {
        List<File> downloadedFiles = new ArrayList<>();
        downloadCount = 0;

        String deviceVideoFolder = mediaStorage.getVideoFolderName();

        if (files != null && files.size() > 0) {
            int p = 0;
            for (String item : files) {
                p++;
                boolean isMp4 = item.contains(".mp4");
                // Passing true when the URL contains .flv makes buildVideoFileName use the .flv
                // extension; every other URL gets .mp4.
                String fileName = mediaStorage.buildVideoFileName(device.getDeviceData().getName(), timestamp, false, p, item.contains(".flv"));
                File folder = mediaStorage.getVideoDirectory();

                File videoFile = new File(folder, fileName);

                // An existing file also closes the progress dialog that downloadRecording opened.
                if (videoFile.exists()) {
                    EventMedia.dismissProgressDialog();
                    switch (download) {
                        case 0:
                            EventMedia.shareFile(context, videoFile, mediaStorage);
                            break;
                        case 1:
                            SnackbarUtils.showSnackbar(context, R.string.file_already_exist, -1);
                            break;
                    }
                } else {
                    mediaStorage.downloadToFile(item, videoFile, new g_2<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            t.a.a.c.a("File is downloaded " + file, new Object[0]);
                            // Every completion is counted, whether it failed or not.
                            // downloadedFiles fills in completion order, not in the order of the
                            // files list.
                            downloadCount++;
                            if (downloadCount < files.size()) {
                                downloadedFiles.add(file);
                            } else {
                                downloadedFiles.add(file);
                                dismissProgressDialog();

                                // The paths keep their completion order, and a null file leaves
                                // its slot null.
                                String[] imageUris = new String[downloadedFiles.size()];
                                for (int i = 0; i < imageUris.length; i++) {
                                    if (downloadedFiles.get(i) != null)
                                        imageUris[i] = downloadedFiles.get(i).getAbsolutePath();
                                }
                                // Only the exception of the last completion decides which message
                                // is shown. On failure that last file is removed, so a partial
                                // file will not be found by the exists check on a later call.
                                if (e != null) {
                                    if (1 == download) {
                                        SnackbarUtils.showSnackbar(context, R.string.download_firmware_error, -1);
                                    } else if (download == 0) {
                                        SnackbarUtils.showSnackbar(context, R.string.share_fail_error, -1);
                                    }

                                    //Delete downloaded file
                                    if (file != null && file.exists()) {
                                        file.delete();
                                    }
                                } else {
                                    if (1 == download) {
                                        SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
                                    } else if (download == 0) {
                                        // In share mode the paths go only to a live callback; when
                                        // none is set, nothing is shared here.
                                        if (listener != null && listener.get() != null) {
                                            listener.get().onDownloaded(imageUris);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates a new dialog from the horizontal progress layout, puts message into its
     * progress_text view and stores the dialog in progressDialog, replacing any earlier reference.
     */
    public static void showProgressDialog(Context context, String message, boolean cancelAble) {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView loadingText = progressDialog.findViewById(R.id.progress_text);
        loadingText.setText(message);

        progressDialog.setCancelable(cancelAble);
        progressDialog.show();

    }

    /**
     * Does nothing when no dialog has been created or the current one is already hidden. Using
     * cancel() instead of dismiss() also fires any cancel listener set on the dialog.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static void shareFile(Context context, File fileToShare, MediaStorage mediaStorage) {
        LullabyActionListener.onShareRequested();
        if (listener != null && listener.get() != null) {
            listener.get().onDownloaded(new String[]{fileToShare.getAbsolutePath()});
        } else {
            Uri uri = mediaStorage.getShareUri(fileToShare);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            Intent chooser = Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_image_using));
            ((Activity) context).startActivityForResult(chooser, 1017);
        }

    }

    /**
     * Packs an event into an EventRecord, taking the image, file path and checksum from its first
     * data item. Storage mode 1 adds an SD-card path, converted through the device when one is
     * given; other modes leave that path empty. tags then holds every item's file path in order.
     * The event needs at least one data item, since get(0) is called.
     */
    public static EventRecord buildFileInfo(DeviceEventList.Events event, Device device) {
        ArrayList<String> files = new ArrayList<>();
        for (DeviceEventList.EventData data : event.getEventDataList()) {
            files.add(data.getFilePath());
        }
        String pathInSdCard = new String();
        if (event.getStorageMode() == 1) {
            if (device != null) {
                pathInSdCard = device.getSDCardVideoFile(event.getEventDataList().get(0).getFilePath());
            } else {
                pathInSdCard = event.getEventDataList().get(0).getFilePath();
            }
        }

        EventRecord fileInfo = new EventRecord(event.getEventDataList().get(0).getImage(),
                event.getEventDataList().get(0).getFilePath(),
                pathInSdCard,
                event.getEventDataList().get(0).getMd5Sum(), event.getStorageMode(), event.getEventTime().toString(),
                event.getAlertMessage(), event.getEventDevice().getDeviceRegID());

        fileInfo.tags = files;
        return fileInfo;
    }

    /**
     * Compares era, year and day of year with the current time in the default zone and calendar,
     * so the fields of cal are taken as they stand; null gives false.
     */
    public static boolean isToday(Calendar cal) {
        if (cal == null) {
            return false;
        }

        Calendar today = Calendar.getInstance();
        return today.get(Calendar.ERA) == cal.get(Calendar.ERA) &&
                today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns true only when checking is strictly later than current. Both are read as UTC with
     * the same pattern the formatters use. Equal times, a null argument or an unparseable one give
     * false.
     */
    public static boolean isAfterTimestamp(String current, String checking) {
        final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        TimeZone utcTz = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utcTz);

        if (current != null && checking != null) {
            try {
                Date currentDateTime = format.parse(current);
                Date checkingDateTime = format.parse(checking);
                return checkingDateTime.after(currentDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Downloads a recording's media and then its thumbnail. For alertType 1, the names in tags are
     * turned into local URLs on ports the device API maps, and the result goes to
     * SdPlaybackCallback. Other types go through downloadFiles with the stored URLs. The progress
     * dialog is non-cancelable when sharing (download 0).
     */
    public static void downloadRecording(EventRecord recording, int download, MediaStorage mediaStorage, Context context, Device device,
                                         WeakReference<DownloadCallback> l, boolean isFromCamera) {
        if (download == 0) {
            showProgressDialog(context, context.getString(R.string.downloading), false);
        } else {
            showProgressDialog(context, context.getString(R.string.downloading), true);
        }

        listener = l;

        if (recording.alertType == 1) {
            List<String> list = new ArrayList<>();
            // tags is copied so that the loop below reads the original names while recording.tags
            // is replaced.
            if(recording.tags != null && recording.tags.size() > 0){
                for(String item : recording.tags){
                    list.add(item);
                }
            }

            // If the service is missing or has no API for the device's key, api is null and port
            // is -1, which is handled as camera offline.
            DeviceApi api = MainActivity.strConnectService == null ? null : MainActivity.strConnectService.deviceApis.get(device.getDeviceData().getHubbleStr().getKey());
            int port = api == null ? -1 : api.getLocalPort(8080);
            if (port != -1) {
                ArrayList<String> result = new ArrayList<>();
                for (String item : list) {
                    // String.format fills each stored name into the path pattern that NeoFilePaths
                    // returns for that port.
                    result.add(String.format(NeoFilePaths.buildLocalFilePath(String.valueOf(port)), item));
                }
                recording.tags = result;
                // A second port, looked up for 80, serves the status request. When it is missing,
                // the method returns before the thumbnail step.
                int sdCardPort = api == null ? -1 : api.getLocalPort(80);
                if (sdCardPort != -1) {
                    //try to download file status
                    String fileStatus = String.format(NeoFilePaths.buildSdcardFilePath(String.valueOf(sdCardPort)), recording.message);
                    String timestamp = recording.timestamp.toString();
                    final String deviceRegId = recording.deviceId;
                    t.a.a.c.a("Local file status url: " + fileStatus, new Object[0]);
                    l_2 builder = (l_2) i_2.c(context);
                    builder.a("GET", fileStatus);
                    builder.i = 4000;
                    builder.a().a(new SdPlaybackCallback(context, result, timestamp, download, device, mediaStorage));
                } else {
                    return;
                }
            } else {
                dismissProgressDialog();
                SnackbarUtils.showSnackbar(context, R.string.camera_offline, -1);
                return;
            }
        } else {
            downloadFiles(recording.tags, recording.timestamp, download, device, context, mediaStorage);
        }

        //download thumbnail
        boolean isShort = false;
        // The thumbnail is named like an event snapshot (.png, without the recording suffix). It
        // is fetched from recording.title only when missing, with no callback.
        String fileName = mediaStorage.buildSnapshotFileName(device.getDeviceData().getName(), recording.timestamp, isShort, false);

        File folder = mediaStorage.getThumbnailDir();
        File thumbnailFile = new File(folder, fileName);
        if (!thumbnailFile.exists()) {
            mediaStorage.downloadToFile(recording.title, thumbnailFile, null);
        }

        // Recordings that come from the camera also get a second copy downloaded into the video
        // directory, under the same snapshot naming that downloadEventImage uses there.
        if (isFromCamera) {
            fileName = mediaStorage.buildSnapshotFileName(device.getDeviceData().getName(), recording.timestamp, isShort, false);
            File videoFolder = mediaStorage.getVideoDirectory();
            File thumbnailFile1 = new File(videoFolder, fileName);
            if (!thumbnailFile1.exists()) {
                mediaStorage.downloadToFile(recording.title, thumbnailFile1, null);
            }
        }

    }

    /**
     * Removes every occurrence of the prefix followed by ": " and parses the rest, so prefix level
     * with data "level: 42" gives 42. Any parse failure returns Integer.MAX_VALUE. data must be
     * non-null, because replace runs outside the try.
     */
    public static int parseLabeledInt(String prefix, String data) {
        String stripped = data.replace(prefix + ": ", "");
        int num = Integer.MAX_VALUE;
        try {
            num = Integer.parseInt(stripped);
        } catch (Exception e) {
        }
        return num;
    }
}
