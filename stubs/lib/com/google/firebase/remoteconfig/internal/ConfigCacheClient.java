// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package com.google.firebase.remoteconfig.internal;

/** Holds one config container (the defaults, the fetched or the activated values). */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized ConfigContainer get() {
        return container;
    }

    /** setContainer */
    public synchronized void b(ConfigContainer container) {
        this.container = container;
    }

    /** put(container, updateInMemory) */
    public synchronized void a(ConfigContainer container, boolean updateInMemory) {
        this.container = container;
    }
}
