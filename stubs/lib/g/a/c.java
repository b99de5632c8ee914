package g.a;

import dagger.android.AndroidInjector;

/** Replaces dagger-android's AndroidInjector under its shortened name. */
public interface c<T> extends AndroidInjector<T> {
}
