package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

/**
 * Whether the phone can play the app's alert sounds, for the sound rows of the app settings.
 */
public final class SoundUtils {

    private SoundUtils() {
    }

    /** True when the device has an audio output. */
    public static boolean hasSoundSupport(Context context) {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    }

    /** True while the ringer is in normal mode, neither silent nor vibrate. */
    public static boolean isSoundEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
