// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Fetches config values. There is no config server here: a fetch completes with nothing new. */
public class ConfigFetchHandler {
    public long lastFetchMillis;

    /** fetch(minimumFetchIntervalInSeconds) */
    public Task<Void> a(long minimumFetchIntervalInSeconds) {
        lastFetchMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }
}
