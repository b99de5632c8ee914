// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package b.h.c.s;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Shortened name of the task that applies config settings. */
public class f_2 implements Callable<Void> {
    private final g_2 config;
    private final FirebaseRemoteConfigSettings settings;

    public f_2(g_2 config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.a(settings);
        return null;
    }
}
