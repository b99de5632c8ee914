/*
 * Abstract Application base whose attachBaseContext override only delegates to the superclass,
 * adding no behavior.
 */
package com.jalbebex.android.app;

import android.app.Application;
import android.content.Context;

public abstract class FlavourApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
