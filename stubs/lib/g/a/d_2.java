package g.a;

import android.app.Activity;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

/** Replaces dagger-android's HasActivityInjector under its shortened name; {@code c()} is activityInjector(). */
public interface d_2 extends HasActivityInjector {
    AndroidInjector<Activity> c();

    @Override
    default AndroidInjector<Activity> activityInjector() {
        return c();
    }
}
