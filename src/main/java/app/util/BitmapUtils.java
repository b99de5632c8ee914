package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Helpers for loading down-sampled bitmaps from files
 * and locating stored profile images.
 */
public class BitmapUtils {


    /**
     * Get Down sampled bitmap image from device
     * @param path image file path
     * @param sampleSize size in pixels the halved dimensions must stay at or above
     * @return the decoded bitmap, or null if it could not be read
     */

    public static Bitmap decodeSampledBitmap(String path, int sampleSize) {
        // First decode with inJustDecodeBounds=true to check dimensions
        if (path == null)
        {
            return null;
        }
        Bitmap bmp = null;
        File bitmapFile = new File(path);
        if(bitmapFile.exists()) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This pass reads only the dimensions into options; it allocates no pixels and
                // returns null.
                options.inJustDecodeBounds = true;
                FileInputStream stream = new FileInputStream(bitmapFile);
                BitmapFactory.decodeStream(stream, null, options);

                // Calculate inSampleSize
                int height = options.outHeight;
                int width = options.outWidth;
                int inSampleRate = 1;

                // Example: 4000x3000 with sampleSize 1000 halves to 2000x1500; rate 1 passes, rate
                // 2 gives 1000 and 750, so decoding uses 2.
                if (height > sampleSize || width > sampleSize) {

                    int halfHeight = height / 2;
                    int halfWidth = width / 2;

                    while ((halfHeight / inSampleRate) >= sampleSize
                            && (halfWidth / inSampleRate) >= sampleSize) {
                        inSampleRate *= 2;
                    }
                }

                // The rate is always a power of two, and 1 when either dimension is at most
                // sampleSize or the bounds could not be read.
                options.inSampleSize = inSampleRate;
                options.inJustDecodeBounds = false;
                // Reopened because the bounds pass consumed the first stream.
                stream = new FileInputStream(bitmapFile);
                // Stays null when the file is not a decodable image.
                bmp = BitmapFactory.decodeStream(stream, null, options);
            } catch (FileNotFoundException ignored) {

            }
        }
        return bmp;
    }


    public static String getProfileImagePath(Context context,String deviceId) {
        if (context != null) {
            ContextWrapper cw = new ContextWrapper(context);
            // getDir creates the directory when missing, so null results only if it still does not
            // exist.
            File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);
            if (!directory.exists()) {
                return null;
            }
            // The path is returned whether or not the file exists; a null deviceId gives
            // "null_profile.png".
            File profilePath = new File(directory, deviceId + "_profile.png");
            return profilePath.getAbsolutePath();

        }
        return null;
    }

}
