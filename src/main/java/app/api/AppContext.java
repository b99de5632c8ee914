/*
 * Holds one process-wide Context in a static field that is set and read from outside this class.
 */
package app.api;

import android.content.Context;

public class AppContext {

    public static Context appContext;
}
