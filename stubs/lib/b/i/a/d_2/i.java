// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a.d_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Shortened name of IterableActivityMonitor: tells its callbacks when the app comes to the foreground. */
public final class i {
    /** AppStateCallback */
    public interface a_2 {
        void onSwitchToForeground();
    }

    private static final List<a_2> callbacks = new ArrayList<>();
    private static boolean registered;
    private static int started;

    private i() {
    }

    /** registerLifecycleCallbacks */
    public static synchronized void a(Context context) {
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (started++ == 0) {
                            for (a_2 callback : new ArrayList<>(callbacks)) callback.onSwitchToForeground();
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        started = Math.max(0, started - 1);
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /** addCallback */
    public static synchronized void a(a_2 callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }
}
