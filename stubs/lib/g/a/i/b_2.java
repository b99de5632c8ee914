package g.a.i;

import dagger.android.support.HasSupportFragmentInjector;

/** Replaces dagger-android-support's HasSupportFragmentInjector under its shortened name. */
public interface b_2 extends HasSupportFragmentInjector {
}
