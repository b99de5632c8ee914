/*
 * Works through a list of file paths one entry at a time so they can be shared, turning each path
 * containing .wav into an .mp3 through the FFMpeg converter and passing other paths through
 * unchanged. convertFile resets the counters and starts the first entry, and conversionFile
 * consumes one entry per call. The converter's callbacks, or a direct call when no async job
 * started, lead into shareFile, which either starts the next entry or finishes the run. The shared
 * state is the input list, the next-index counter mSharedFileConvertCount, the done counter
 * numberOfConvertFile and the output list mConvertFileList. A run ends when the done counter
 * equals the list size.
 */
package com.media.ffmpeg;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.events.EmptyHolder;

import java.io.File;
import java.util.ArrayList;

import r.c.a.c;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply showProgressView, and the fragment registers itself as its converter's
 * listener, so the callbacks below drive the queue.
 */
public abstract class BaseAudioFFMpegFragment extends Fragment implements FFMpeg.IFFMpegListener {
    public static final String TAG = BaseAudioFFMpegFragment.class.getSimpleName();

    /**
     * Stays null when the native libraries fail to load in onCreate, and conversionFile then
     * counts each .wav entry as done without converting it.
     */
    public FFMpeg mFFMpeg;
    /**
     * mShareFileList holds the entries being processed, and mConvertFileList collects the paths to
     * share: produced .mp3 paths and untouched non-.wav paths.
     */
    public ArrayList<String> mShareFileList, mConvertFileList;

    /**
     * Total number of entries in the current run, compared with numberOfConvertFile to detect the
     * end.
     */
    public int numberOfSharedFile = 0;
    /**
     * Entries finished so far, whether converted, skipped or failed.
     */
    public int numberOfConvertFile = 0;
    /**
     * Index of the next entry conversionFile will take from mShareFileList.
     */
    public int mSharedFileConvertCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor throws when the native libraries can't be loaded, so the error is only
        // logged and the fragment keeps working with a null converter.
        try {
            mFFMpeg = new FFMpeg();
            mFFMpeg.setListener(this);
        } catch (FFMpegException e) {
            Log.e(TAG, "Error when initializing ffmpeg: " + e.getMessage());
        }

        // Created after the try so both lists exist even when the converter failed.
        mShareFileList = new ArrayList<>();
        mConvertFileList = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        c.d().c(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        c.d().d(this);
    }

    @Subscribe
    public void onEventMainThread(EmptyHolder event) {
    }

    public abstract void showProgressView(boolean isVisible);

    /**
     * A null or empty list only clears both lists. Example: for ["a.wav", "b.txt"] the first call
     * starts an async job for a.wav. Its completion raises done to 1, shareFile then takes b.txt
     * synchronously, raising done to 2, and the run finishes.
     */
    public void convertFile(ArrayList<String> fileList) {
        mConvertFileList.clear();
        mShareFileList.clear();
        if (fileList != null && fileList.size() > 0) {
            numberOfSharedFile = fileList.size();
            // The caller's list is used directly, not copied, so a later convertFile call clears
            // it.
            mShareFileList = fileList;
            mSharedFileConvertCount = 0;
            numberOfConvertFile = 0;
            if (!conversionFile()) {
                shareFile();
            }
        }
    }

    // starts converting the next shared file; returns true if an async conversion was started
    private boolean conversionFile() {
        boolean isConverting = false;
        // Each call consumes at most one entry. Every outcome except a started async job
        // increments numberOfConvertFile immediately, and a started job is counted later by
        // onConversionCompleted or onError.
        if (mShareFileList != null && mSharedFileConvertCount < mShareFileList.size()) {
            String filePath = mShareFileList.get(mSharedFileConvertCount);
            mSharedFileConvertCount++;
            // Any path containing .wav matches, and replace swaps every occurrence, e.g.
            // /rec/a.wav becomes /rec/a.mp3.
            if (filePath.contains(".wav")) {
                String outputPath = filePath.replace(".wav", ".mp3");

                if (mFFMpeg != null) {
                    try {
                        File output = new File(outputPath);
                        // An existing output is removed first, since convertAsync refuses to start
                        // with TRANSCODE_OUTPUT_FILE_PRESENT when the target exists.
                        if (output.exists()) {
                            output.delete();
                        }
                        // Arguments: no video codec copy, and audio conversion, so FFMpeg builds
                        // its audio command line.
                        int ret = mFFMpeg.convertAsync(filePath, outputPath, false, true);
                        if (ret == 0) {
                            isConverting = true;
                            mConvertFileList.add(outputPath);
                            showProgressView(true);
                        } else if (FFMpeg.TRANSCODE_OUTPUT_FILE_PRESENT == ret) {
                            mConvertFileList.add(outputPath);
                            numberOfConvertFile++;
                        } else {
                            // Other codes, such as a missing input, leave the entry out of the
                            // shared list but still count it as done.
                            numberOfConvertFile++;
                        }
                    } catch (Exception err) {
                        Log.e(TAG, "Exception " + Log.getStackTraceString(err));
                        numberOfConvertFile++;
                    }
                } else {
                    // No converter: the entry fails and counts as done.
                    numberOfConvertFile++;
                }
            } else {
                mConvertFileList.add(filePath);
                numberOfConvertFile++;
            }
        }

        return isConverting;
    }

    @Override
    public void onConversionStarted() {

    }

    @Override
    public void onConversionCompleted(String outputPath) {
        numberOfConvertFile++;
        shareFile();
    }

    @Override
    public void onError(int errorCode) {
        numberOfConvertFile++;
        shareFile();
    }

    /**
     * Reached from convertFile, from both callbacks and from itself. When done equals total it
     * finishes, otherwise it starts the next entry and recurses while entries complete
     * synchronously, so a run of N non-.wav paths nests about N calls deep.
     */
    private void shareFile() {
        // When the fragment is no longer added, no screen or progress changes are made.
        if (isAdded()) {

            // keep the screen on while files are being converted
            if (getActivity() != null && getActivity().getWindow() != null) {
                // Window flags are changed through runOnUiThread because shareFile may run on the
                // converter's worker thread. The check is repeated inside run because the activity
                // can be gone by then.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getActivity().getWindow() != null)
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
            }
            // all files handled: release the screen and clean up
            if (numberOfConvertFile == numberOfSharedFile) {
                if (getActivity() != null && getActivity().getWindow() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && getActivity().getWindow() != null)
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    });
                }
                // The deletions run on a new thread so file I/O stays off the calling thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        deleteFileAfterConversion();
                    }
                }).start();

                showProgressView(false);
            } else if (numberOfConvertFile < numberOfSharedFile) {
                if (!conversionFile()) {
                    shareFile();
                }
            }
        } else {
            // fragment detached: just clean up temp files
            deleteFileAfterConversion();
        }
    }

    // delete temp wav file
    public void deleteFileAfterConversion() {
        // For each listed path that contains .mp3 and exists, deletes the .wav at the same path,
        // e.g. /rec/a.mp3 removes /rec/a.wav. A .wav whose .mp3 is missing is kept.
        if (mConvertFileList != null && mConvertFileList.size() > 0) {
            for (String fileTemp : mConvertFileList) {
                File outputFile = new File(fileTemp);
                if (outputFile != null && outputFile.exists() && fileTemp.contains(".mp3")) {
                    String fileTempName = fileTemp.replace(".mp3", ".wav");
                    File fileWav = new File(fileTempName);
                    if (fileWav != null && fileWav.exists()) {
                        fileWav.delete();
                    }
                }
            }
        }
    }
}
