// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package com.google.firebase.remoteconfig;

/** Remote config settings: the least time between fetches. */
public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.interval;
    }

    public static class Builder {
        private long interval = 43200L;

        /** setMinimumFetchIntervalInSeconds */
        public Builder b(long seconds) {
            interval = seconds;
            return this;
        }

        /** build */
        public FirebaseRemoteConfigSettings a() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
