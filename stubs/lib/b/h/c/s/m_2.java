// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package b.h.c.s;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Shortened name of RemoteConfigComponent: keeps the app's one remote config. */
public class m_2 {
    private final Context context;
    private FirebaseRemoteConfig config;

    public m_2(Context context) {
        this.context = context;
    }

    /** get */
    public synchronized FirebaseRemoteConfig a() {
        if (config == null) {
            config = new FirebaseRemoteConfig(context);
        }
        return config;
    }
}
