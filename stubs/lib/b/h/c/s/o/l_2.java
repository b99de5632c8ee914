// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package b.h.c.s.o;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.regex.Pattern;

/** Shortened name of ConfigGetParameterHandler: reads a value from the activated, then the default, values. */
public class l_2 {
    /** values that read as true */
    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** values that read as false */
    public static final Pattern d = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** activated values */
    public final ConfigCacheClient a;
    /** default values */
    public final ConfigCacheClient b;

    public l_2(ConfigCacheClient activated, ConfigCacheClient defaults) {
        a = activated;
        b = defaults;
    }

    /** getStringFromCache */
    public static String b(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.get();
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    /** getLongFromCache */
    public static Long a(ConfigCacheClient cache, String key) {
        String value = b(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** logParameterValueDoesNotExist */
    public static void a(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
