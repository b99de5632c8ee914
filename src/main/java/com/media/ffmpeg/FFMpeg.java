/*
 * Drives a native ffmpeg entry point loaded from four native libraries, and overlays a logo on
 * images in Java. convertAsync and generateVideoAsync each start a worker thread stored in
 * mThread, and so does convertImageAsync when a logo file exists. That thread reports start,
 * completion or an error code through IFFMpegListener. Media jobs build one ffmpeg command string,
 * split it on spaces and pass it to native_ffmpeg, while images are combined with Bitmap and
 * Canvas and written as PNG or JPEG. The calling thread writes mThread, the codec-copy flag and
 * the logo path, and the worker reads them, so the listener must be set before a job starts and
 * waitOnEnd only waits for the latest job.
 */
package com.media.ffmpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.jalbebex.android.app.HubbleApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The FFMpeg class to be used for conversions.
 */
public class FFMpeg {
    /**
     * Called on the worker thread, except convertImageAsync without a logo, which reports
     * completion on the calling thread.
     */
    public IFFMpegListener mListener;

    public static final String TAG = FFMpeg.class.getSimpleName();
    public static final String RECORDED_VIDEO = "_record";
    public static final String FFMPEG_INPUT_COMMAND = "ffmpeg -i";
    /**
     * Format pattern that adds the logo as a second input and overlays it 15 px from the right and
     * bottom edges; its leading and trailing spaces let it sit between the input and output paths.
     */
    public static final String FFMPEG_WATERMARK_LOGO = " -i %s -filter_complex overlay=x=(main_w-overlay_w-15):y=(main_h-overlay_h-15) ";
    public static final String FFMPEG_TRANSCODE_VIDEO_CODEC_COPY = "-vcodec copy";
    public static final String SPACE = " ";
    /**
     * Audio output at a 16000 Hz sample rate, 2 channels and 64 kbit/s.
     */
    public static final String AUDIO_PROPERTIES = "-ar 16000 -ac 2 -b:a 64k";

    public static final String[] EXTENSIONS = new String[]{".3gp", ".mp4", ".flv", ".sdp"};
    /**
     * Loaded in this order by loadLibs.
     */
    public static final String[] LIBS = new String[]{"yuv", "ffmpeg", "mediaplayer",
            "ffmpeg_jni"};
    /**
     * Static, so it is shared by all instances; it becomes true only after a pass in which every
     * library loaded.
     */
    public static boolean sLoaded = false;
    public Thread mThread;
    public boolean mConverting;

    /**
     * Set by each convertAsync call and read by its worker thread when building the command.
     */
    public boolean isRequiredCopyVideoCodec;

    // watermark logo file path, null when no logo is applied
    public String mInternalLogoFilePath = null;

    // success status of convert job
    public final static int TRANSCODE_SUCCESS = 0;

    // fail status of convert job
    public final static int TRANSCODE_FAIL = -1;

    // fail because of invalid output file
    public final static int TRANSCODE_INVALID_OUTPUT_FILE = -2;

    // fail because of invalid argument
    public final static int TRANSCODE_INVALID_ARGUMENT = -3;

    // convert job started successfully
    public final static int TRANSCODE_STARTED = 0;

    // fail because of file not present
    public final static int TRANSCODE_INPUT_FILE_NOT_PRESENT = -100;

    // fail because of output file not specified
    public final static int TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED = -101;

    /**
     * The output path already exists; the async methods return this without starting any work.
     */
    public final static int TRANSCODE_OUTPUT_FILE_PRESENT = -102;

    /**
     * Passed to onError when a worker thread catches a RuntimeException.
     */
    public final static int TRANSCODE_EXCEPTION = -103;

    public FFMpeg() throws FFMpegException {
        if (!loadLibs()) {
            throw new FFMpegException(TRANSCODE_FAIL, "Couldn't load native libs");
        }
        mConverting = false;
    }

    /**
     * Tries every library even after one fails and logs each failure. Because sLoaded is set only
     * when none failed, a partial load is retried on the next call.
     */
    public static boolean loadLibs() {
        if (sLoaded) {
            return true;
        }
        boolean err = false;
        for (int i = 0; i < LIBS.length; i++) {
            try {
                // Trying to load a library
                System.loadLibrary(LIBS[i]);
            } catch (UnsatisfiedLinkError e) {
                String message = "Couldn't load lib: " + LIBS[i] + " - " + e.getMessage();
                t.a.a.c.d(message);
                err = true;
            }
        }
        if (!err) {
            sLoaded = true;
        }
        return sLoaded;
    }

    public void setListener(IFFMpegListener listener) {
        mListener = listener;
    }

    @Override
    public void finalize() {
        // Clearing the static flag makes the next loadLibs call, from any instance, run
        // System.loadLibrary for every library again.
        sLoaded = false;
    }

    /**
     * Block until conver finish or any error
     *
     * @throws InterruptedException
     */
    public void waitOnEnd() throws InterruptedException {
        // Returns at once when no job has been started on this instance.
        if (mThread == null) return;
        mThread.join();
    }

    public boolean isConverting() {
        return mConverting;
    }

    /**
     * Run ffmpeg program asynchronously
     *
     * @param inputFileName  input filename
     * @param outPutFileName outputfile path
     * @param isAudioConversion
     */
    public int convertAsync(final String inputFileName, final String outPutFileName, boolean isRequiredCopyVideoCodec, final boolean isAudioConversion) {

        // The checks run in order: input present, output given, output absent. Only then is a
        // thread started and TRANSCODE_STARTED returned, and the real result arrives only through
        // the listener.
        if (null != inputFileName && new File(inputFileName).exists()) {
            if (outPutFileName == null) {
                return TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED;
            }
            File fOutput = new File(outPutFileName);
            if (fOutput != null && fOutput.exists()) {
                return TRANSCODE_OUTPUT_FILE_PRESENT;
            }

            // add logo watermark if needed.
            String logoFilePath = HubbleApplication.getLogoPath();
            // Audio jobs leave mInternalLogoFilePath untouched, and the audio branch of convert
            // ignores the logo in any case.
            File logoFile = new File(logoFilePath);

            if (isAudioConversion == false) {
                if (logoFile != null && logoFile.exists()) {
                    mInternalLogoFilePath = logoFilePath;
                } else {
                    mInternalLogoFilePath = null;
                }
            }
            // Kept on the instance for the worker, but an input path containing _record always
            // forces re-encoding.
            this.isRequiredCopyVideoCodec = isRequiredCopyVideoCodec;
            // recorded videos are always re-encoded
            if (inputFileName.contains(RECORDED_VIDEO)) {
                this.isRequiredCopyVideoCodec = false;
            }

            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        int rc = TRANSCODE_FAIL;
                        mConverting = true;
                        if (mListener != null) {
                            mListener.onConversionStarted();
                        }
                        // rc is the native result; only 0 counts as success, and any other value
                        // is handed to onError.
                        rc = convert(inputFileName, outPutFileName, FFMpeg.this.isRequiredCopyVideoCodec, mInternalLogoFilePath, isAudioConversion);
                        mConverting = false;
                        if (mListener != null) {
                            if (rc == TRANSCODE_SUCCESS)
                                mListener.onConversionCompleted(outPutFileName);
                            else {
                                mListener.onError(rc);
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        if (mListener != null) {
                            mListener.onError(TRANSCODE_EXCEPTION);
                        }
                    }

                }
            };

            mThread.start();
            return TRANSCODE_STARTED;
        }
        return TRANSCODE_INPUT_FILE_NOT_PRESENT;
    }

    /**
     * Run ffmpeg program to convert image
     *
     * @param inputFileName  input filename
     * @param outPutFileName outputfile path
     */
    public int convertImageAsync(final String inputFileName, final String outPutFileName) {

        // Uses the same validation order and return codes as convertAsync.
        if (null != inputFileName && new File(inputFileName).exists()) {
            if (outPutFileName == null) {
                return TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED;
            }

            File fOutput = new File(outPutFileName);

            if (fOutput != null && fOutput.exists()) {
                return TRANSCODE_OUTPUT_FILE_PRESENT;
            }

            // add logo watermark if needed.
            String logoFilePath = HubbleApplication.getLogoPath();
            File logoFile = new File(logoFilePath);

            // Without a logo file no thread is started and no output file is written: the listener
            // gets onConversionCompleted with the input path, synchronously, and TRANSCODE_STARTED
            // is returned.
            if (logoFile != null && logoFile.exists()) {
                mInternalLogoFilePath = logoFilePath;
            } else {
                // not valid logo file
                mInternalLogoFilePath = null;
                // send "on conversion complete" event to inform the finish of job
                if (mListener != null) {
                    mListener.onConversionCompleted(inputFileName);
                }
                return TRANSCODE_STARTED;
            }

            // The worker decodes, watermarks and writes the image, then reports to the listener.
            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        int rc = TRANSCODE_FAIL;
                        mConverting = true;
                        if (mListener != null) {
                            mListener.onConversionStarted();
                        }
                        rc = convertImage(inputFileName, outPutFileName, mInternalLogoFilePath);
                        mConverting = false;
                        if (mListener != null) {
                            if (rc == TRANSCODE_SUCCESS)
                                mListener.onConversionCompleted(outPutFileName);
                            else {
                                mListener.onError(rc);
                            }
                        }

                    } catch (RuntimeException err) {
                        t.a.a.c.b(Log.getStackTraceString(err));
                        if (mListener != null) {
                            mListener.onError(TRANSCODE_EXCEPTION);
                        }
                    }

                }
            };

            mThread.start();
            return TRANSCODE_STARTED;
        }
        return TRANSCODE_INPUT_FILE_NOT_PRESENT;
    }

    /**
     * Run ffmpeg program to generate video from path file
     *
     * @param commandLine generate video from path file
     */
    public int generateVideoAsync(final String commandLine) {

        // The command is not checked here; success is reported with an empty path, since no single
        // output is known.
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    int rc = TRANSCODE_FAIL;
                    mConverting = true;
                    if (mListener != null) {
                        mListener.onConversionStarted();
                    }
                    rc = generateVideo(commandLine);
                    mConverting = false;
                    if (mListener != null) {
                        if (rc == TRANSCODE_SUCCESS)
                            mListener.onConversionCompleted("");
                        else {
                            mListener.onError(rc);
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.onError(TRANSCODE_EXCEPTION);
                    }
                }

            }
        };

        mThread.setName("VideoConversion");
        mThread.start();
        return TRANSCODE_STARTED;
    }

    /**
     * Splits on single spaces, so no path may contain a space, e.g. "ffmpeg -i a.wav out.mp3"
     * becomes four arguments with "ffmpeg" first. A null or empty command returns success without
     * running anything.
     */
    private int executeCommand(String commandLine) {

        if (commandLine != null && !commandLine.isEmpty()) {
            String[] array = commandLine.split(SPACE);
            return native_ffmpeg(array.length, array);
        }

        return TRANSCODE_SUCCESS;

    }

    /**
     * Function to convert a media file.
     *
     * @param input   input file path
     * @param output  output file path
     * @param logoFilePath change logo file path
     * @return convert status
     */
    private int convert(String input, String output, boolean isRequiredCopyCode, String logoFilePath, boolean isAudioConvertion) {

        // A single space stands for "no watermark" and is compared against in the branch for codec
        // copy.
        String modifyLogoCommand = " ";

        if (null != logoFilePath) {
            modifyLogoCommand = String.format(Locale.ENGLISH, FFMPEG_WATERMARK_LOGO, logoFilePath);
        }
        // ignore watermark logo when no need

        String commandLine;
        // Audio example: ffmpeg -i /rec/a.wav -ar 16000 -ac 2 -b:a 64k /rec/a.mp3, with any logo
        // ignored.
        if (isAudioConvertion) {
            commandLine = FFMPEG_INPUT_COMMAND + SPACE + input + SPACE + AUDIO_PROPERTIES + SPACE + output;
        } else {
            // With a logo the codec copy option is left out, because the overlay filter needs
            // decoded frames and so the video is re-encoded.
            if (isRequiredCopyCode && !modifyLogoCommand.equals(" ")) {
                commandLine = FFMPEG_INPUT_COMMAND + SPACE + input + modifyLogoCommand + output;
            } else if (isRequiredCopyCode) {
                // Without a logo the video stream is copied, e.g. ffmpeg -i in.mp4 -vcodec copy
                // out.mp4.
                commandLine = FFMPEG_INPUT_COMMAND + SPACE + input + modifyLogoCommand + FFMPEG_TRANSCODE_VIDEO_CODEC_COPY + SPACE + output;
            } else {
                // Default: re-encode, with the overlay when a logo path was given.
                commandLine = FFMPEG_INPUT_COMMAND + SPACE + input + modifyLogoCommand + output;
            }
        }

        t.a.a.c.d("Convert File - %s", commandLine);
        return executeCommand(commandLine);
    }

    private int generateVideo(String commandLine) {

        return executeCommand(commandLine);
    }


    /**
     * Function to convert image.
     *
     * @param input   input file path
     * @param output  output file path
     * @param inputbm watermark logo file path
     * @return convert status
     */
    private int convertImage(String input, String output, String inputbm) {

        // The logo's sample size depends on the photo's width: narrower photos get a larger value,
        // so the logo is shrunk more; e.g. a photo 400 px wide gives 5 and one 1500 px wide gives
        // 2.
        Bitmap faceBitmap = BitmapFactory.decodeFile(input);

        // resize logo if needed
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        if (faceBitmap.getWidth() < 510) {
            o2.inSampleSize = 5;
        } else if (faceBitmap.getWidth() < 1020) {
            o2.inSampleSize = 3;
        } else if (faceBitmap.getWidth() < 2040) {
            o2.inSampleSize = 2;
        } else {
            o2.inSampleSize = 1;
        }
        Bitmap logoBitmap = BitmapFactory.decodeFile(inputbm, o2);


        Bitmap product = addImageWaterMark(faceBitmap, logoBitmap);

        // product is null when either bitmap failed to decode; nothing is written, and
        // TRANSCODE_SUCCESS is returned regardless.
        if (product != null) {
            File mOutputFile = new File(output);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(mOutputFile);
                // The format is chosen by substring; an output path with neither .png nor .jpg
                // gets an empty file.
                if (output.contains(".png")) {
                    product.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } else if (output.contains(".jpg")) {
                    product.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }

                fos.close();
            } catch (FileNotFoundException err) {
                t.a.a.c.b(Log.getStackTraceString(err));
            } catch (IOException err) {
                t.a.a.c.b("error found %s", Log.getStackTraceString(err));
            }
        }
        return TRANSCODE_SUCCESS;
    }


    private native int native_ffmpeg(int length, String[] array);

    /**
     * Returns a copy the same size and config as the photo, with the logo drawn 15 px from the
     * right edge and 10 px from the top, or null when either bitmap is null.
     */
    private Bitmap addImageWaterMark(Bitmap inputBitmap, Bitmap inputWaterMarkBitmap) {

        Bitmap resultBitmap = null;
        if (inputBitmap != null && inputWaterMarkBitmap != null) {
            // create new blank bitmap with same size of original
            // bitmap(...,...,..) : new bitmap width = original bitmap width
            resultBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            // draw original bitmap to blank bitmap
            canvas.drawBitmap(inputBitmap, 0, 0, null);
            //draw watermark image to blank bitmap
            canvas.drawBitmap(inputWaterMarkBitmap, inputBitmap.getWidth() - inputWaterMarkBitmap.getWidth() - 15, 10, null);
        }
        return resultBitmap;
    }

    /**
     * Receives job events, normally from the worker thread that runs the job.
     */
    public interface IFFMpegListener {
        /**
         * On conversion started.
         */
        public void onConversionStarted();

        /**
         * On conversion completed
         */
        public void onConversionCompleted(String outputPath);

        /**
         * On error.
         */
        public void onError(int rc);
    }

    /**
     * Returns a new FFMpegUtils on every call.
     */
    public FFMpegUtils getUtils() {
        return new FFMpegUtils();
    }

}
