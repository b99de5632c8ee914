/*
 * Forwards each injection call to dagger-android's AndroidInjection.inject.
 */
package g.a;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import dagger.android.AndroidInjection;

/** Replaces dagger-android's AndroidInjection under its shortened name; {@code a} is inject. */
public final class a {
    private a() {
    }

    public static void a(Activity activity) {
        AndroidInjection.inject(activity);
    }

    public static void a(Service service) {
        AndroidInjection.inject(service);
    }

    public static void a(BroadcastReceiver receiver, Context context) {
        AndroidInjection.inject(receiver, context);
    }
}
