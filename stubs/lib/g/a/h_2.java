package g.a;

import android.app.Service;
import dagger.android.AndroidInjector;
import dagger.android.HasServiceInjector;

/** Replaces dagger-android's HasServiceInjector under its shortened name; {@code b()} is serviceInjector(). */
public interface h_2 extends HasServiceInjector {
    AndroidInjector<Service> b();

    @Override
    default AndroidInjector<Service> serviceInjector() {
        return b();
    }
}
