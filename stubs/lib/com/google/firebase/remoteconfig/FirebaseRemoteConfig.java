// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package com.google.firebase.remoteconfig;

import android.content.Context;

import b.h.c.s.g_2;

/** FirebaseRemoteConfig under its own name. */
public class FirebaseRemoteConfig extends g_2 {
    public FirebaseRemoteConfig(Context context) {
        super(context);
    }
}
