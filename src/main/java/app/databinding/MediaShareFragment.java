/*
 * Converts a batch of picked media files one at a time, then shares the results through a
 * send-multiple intent. startConversion resets the lists and counters and calls conversionFile,
 * which advances currentIndex and either starts an asynchronous conversion or handles the file at
 * once. The listener callbacks increase processedCount and call shareFile again, which starts the
 * next file. When processedCount reaches totalCount, the existing output files become content URIs
 * and the share activity starts. The keep-screen-on flag is then cleared and converted originals
 * are deleted on a background thread. All these steps share the three lists and counters, and each
 * startConversion call resets them.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.events.EmptyHolder;
import common.util.KeyBuilder;

import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

public abstract class MediaShareFragment extends BasePlanPromoFragment implements FFMpeg.IFFMpegListener {

    public static final String TAG = MediaShareFragment.class.getSimpleName();

    /**
     * Null if construction failed in onCreate; conversionFile then counts each file as processed
     * without converting it.
     */
    public FFMpeg ffmpeg;

    /**
     * Created in onCreate, shown during asynchronous conversions and dismissed when the batch
     * finishes.
     */
    public Dialog progressDialog;

    /**
     * Size of the current batch, set by startConversion.
     */
    public int totalCount = 0;

    /**
     * Files finished, skipped or failed so far; shareFile shares once this equals totalCount.
     */
    public int processedCount = 0;

    /**
     * Position in sourceFiles of the next file conversionFile takes.
     */
    public int currentIndex = 0;

    /** Files picked for sharing. */
    public ArrayList<String> sourceFiles;

    /** Files handed to the share intent. */
    public ArrayList<String> shareFiles;

    /** Originals that were converted; deleted once sharing started. */
    public ArrayList<String> convertedSources;

    /**
     * Drives the batch: while files remain it starts the next one, and once all are counted it
     * shares them; when the fragment is detached it only deletes converted originals.
     */
    public final void shareFile() {
        if (isAdded()) {
            if (!(getActivity() == null || getActivity().getWindow() == null)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!(MediaShareFragment.this.getActivity() == null || MediaShareFragment.this.getActivity().getWindow() == null)) {
                            // FLAG_KEEP_SCREEN_ON while converting
                            MediaShareFragment.this.getActivity().getWindow().addFlags(128);
                        }
                    }
                });
            }
            int processed = this.processedCount;
            int total = this.totalCount;
            // Recurses while conversionFile returns false (file handled at once); a true return
            // means a listener callback will call back here later.
            if (processed != total) {
                if (processed < total && !conversionFile()) {
                    shareFile();
                }
            } else {
                // Example: sources a_p.mp4 and b.jpg give shareFiles a_w.mp4 and b_w.jpg; any
                // listed file missing on disk is left out of the intent.
                if (this.shareFiles != null && this.shareFiles.size() > 0) {
                    ArrayList arrayList = new ArrayList();
                    Iterator<String> it = this.shareFiles.iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        String next = it.next();
                        File file = new File(next);
                        if (file.exists()) {
                            if (isVideoFile(next)) {
                                z = true;
                            }
                            Context context = getContext();
                            if (context != null) {
                                // Content URIs from FileProvider let the receiving app read the
                                // files through the read grant set on the intent.
                                arrayList.add(FileProvider.getUriForFile(getContext().getApplicationContext(), "com.hubbleconnected.hubbleready.fileprovider", file));
                            }
                        }
                    }
                    if (arrayList.size() > 0) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.setType("video/*");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which the receiver needs to
                        // open the content URIs.
                        intent.setFlags(1);
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        if (getActivity() != null) {
                            // 1018 when a video is shared, 1017 otherwise
                            int requestCode = 1017;
                            if (z) {
                                requestCode = 1018;
                            }
                            getActivity().startActivityForResult(intent, requestCode);
                        }
                        if (!(getActivity() == null || getActivity().getWindow() == null)) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!(MediaShareFragment.this.getActivity() == null || MediaShareFragment.this.getActivity().getWindow() == null)) {
                                        MediaShareFragment.this.getActivity().getWindow().clearFlags(128);
                                    }
                                }
                            });
                        }
                        // Deletion runs off the UI thread after the share activity has been
                        // started.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MediaShareFragment.this.deleteFileAfterConversion();
                            }
                        }).start();
                    }
                }
                // Runs whenever every file is counted, even if nothing could be shared, so the
                // progress dialog is dismissed at the end of each batch.
                showProgressView(false);
            }
        } else {
            deleteFileAfterConversion();
        }
    }

    /**
     * Matches the extension anywhere in the path; null gives false.
     */
    public final boolean isVideoFile(String str) {
        return (str == null || (!str.contains(".mp4") && !str.contains(".flv"))) ? false : true;
    }

    /**
     * Removes the originals of converted files, skipping those already gone, then empties the
     * list.
     */
    public void deleteFileAfterConversion() {
        ArrayList<String> arrayList = this.convertedSources;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<String> it = this.convertedSources.iterator();
            while (it.hasNext()) {
                File file = new File(it.next());
                if (file.exists()) {
                    file.delete();
                }
            }
            this.convertedSources.clear();
        }
    }

    @Override
    public void onConversionCompleted(String str) {
        // Successes are counted here, and shareFile resumes the loop with the next file.
        this.processedCount++;
        shareFile();
    }

    @Override
    public void onConversionStarted() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.ffmpeg = new FFMpeg();
            this.ffmpeg.setListener(this);
        } catch (FFMpegException e) {
            Log.e(TAG, KeyBuilder.newBuilder("Error when initializing ffmpeg: ").append(e.getMessage()).toString());
        }
        // Lists are created before any conversion, and startConversion relies on them being
        // non-null.
        this.sourceFiles = new ArrayList<>();
        this.shareFiles = new ArrayList<>();
        this.convertedSources = new ArrayList<>();
        this.progressDialog = new Dialog(requireContext());
        r.c.a.c.d().c(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        r.c.a.c.d().d(this);
    }

    @Override
    public void onError(int i2) {
        // Errors also count as processed, so one failed conversion does not stall the batch; its
        // output path stays in shareFiles but is dropped at share time if the file does not exist.
        this.processedCount++;
        shareFile();
    }

    @Subscribe
    public void onEventMainThread(EmptyHolder emptyHolder) {
        if (emptyHolder != null) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * true shows a non-cancelable please-wait dialog; false cancels it only if it is showing.
     */
    public void showProgressView(boolean z) {
        if (z) {
            this.progressDialog.setContentView(R.layout.horizontal_progress_dialog);
            ((TextView) this.progressDialog.findViewById(R.id.progress_text)).setText(getString(com.amazonaws.mobile.client.R.string.please_wait));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }

    /**
     * Null or empty input leaves the lists cleared and the counters unchanged, and nothing is
     * shared.
     */
    public void startConversion(ArrayList<String> arrayList) {
        this.shareFiles.clear();
        this.sourceFiles.clear();
        this.convertedSources.clear();
        if (arrayList != null && arrayList.size() > 0) {
            this.totalCount = arrayList.size();
            this.sourceFiles.addAll(arrayList);
            this.currentIndex = 0;
            this.processedCount = 0;
            // If the first file is handled at once, shareFile carries on with the rest.
            if (!conversionFile()) {
                shareFile();
            }
        }
    }

    /**
     * Starts converting the next source file. Returns true while an asynchronous conversion runs,
     * false when the file was handled right away or the conversion could not start.
     */
    public final boolean conversionFile() {
        // No entry left to take, so nothing is counted.
        if (this.sourceFiles == null || this.currentIndex >= this.sourceFiles.size()) {
            return false;
        }
        String str = this.sourceFiles.get(this.currentIndex);
        this.currentIndex++;
        boolean isVideo = isVideoFile(str);
        String str2 = null;
        // Only preview videos named with _p.mp4 or _p.flv are converted, always to a _w.mp4
        // output; for example clip_p.flv becomes clip_w.mp4. Other videos go through the image
        // checks below and are shared unchanged.
        if (isVideo && str != null && (str.contains("_p.mp4") || str.contains("_p.flv"))) {
            if (str.contains(".flv")) {
                str2 = str.replace("_p.flv", "_w.mp4");
            } else if (str.contains(".mp4")) {
                str2 = str.replace("_p.mp4", "_w.mp4");
            }
            if (this.ffmpeg == null) {
                this.processedCount++;
                return false;
            }
            try {
                int result = this.ffmpeg.convertAsync(str, str2, true, false);
                // 0 means the conversion started; output and original are recorded now, and a
                // listener callback counts the file later.
                if (result == 0) {
                    this.shareFiles.add(str2);
                    this.convertedSources.add(str);
                    showProgressView(true);
                } else if (-102 == result) {
                    this.shareFiles.add(str2);
                    this.convertedSources.add(str);
                    this.processedCount++;
                    return false;
                } else {
                    this.processedCount++;
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, KeyBuilder.newBuilder("Exception ").append(Log.getStackTraceString(e)).toString());
                this.processedCount++;
                return false;
            }
            return true;
        }
        boolean isImage = str != null && (str.contains(".jpg") || str.contains(".png"));
        boolean isConvertedImage = str != null && (str.contains("_w.jpg") || str.contains("_w.png"));
        // Example: photo.jpg is converted to photo_w.jpg, while photo_w.jpg, clip.mp4 or a .txt
        // file is shared as it is.
        if (!isImage || isConvertedImage) {
            // Nothing to convert: share the file as it is
            if (str != null) {
                this.shareFiles.add(str);
            }
            this.processedCount++;
            return false;
        }
        if (str.contains(".jpg")) {
            str2 = str.replace(".jpg", "_w.jpg");
        } else if (str.contains(".png")) {
            str2 = str.replace(".png", "_w.png");
        }
        if (this.ffmpeg == null) {
            this.processedCount++;
            return false;
        }
        try {
            int result = this.ffmpeg.convertImageAsync(str, str2);
            if (result == 0) {
                this.shareFiles.add(str2);
                this.convertedSources.add(str);
                // A single-image batch shows no progress dialog, unlike video conversions.
                if (this.totalCount > 1) {
                    showProgressView(true);
                }
            } else if (-102 == result) {
                this.shareFiles.add(str2);
                this.convertedSources.add(str);
                this.processedCount++;
                return false;
            } else {
                this.processedCount++;
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, KeyBuilder.newBuilder("Exception ").append(Log.getStackTraceString(e)).toString());
            this.processedCount++;
            return false;
        }
        return true;
    }
}
