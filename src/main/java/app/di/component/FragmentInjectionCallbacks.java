/*
 * Fragment lifecycle callbacks that inject each created fragment marked Injectable. The injector
 * is found by walking up from the fragment: first its ancestor fragments, then its activity, then
 * the application. The first holder implementing HasSupportFragmentInjector supplies the
 * AndroidInjector that injects the fragment, and fragments not marked Injectable are left
 * untouched.
 */
package app.di.component;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentInjectionCallbacks() {
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof Injectable) {
            Preconditions.checkNotNull(f, "fragment");

            // the nearest parent fragment that can inject wins, then the activity, then the application
            Fragment parentFragment = f;
            Object fragmentInjector = null;
            // The loop moves one level up before each test. For a fragment inside A inside B where
            // only B can inject, A is tested and skipped, then B is chosen.
            while ((parentFragment = ((Fragment) parentFragment).getParentFragment()) != null) {
                if (parentFragment instanceof HasSupportFragmentInjector) {
                    fragmentInjector = (HasSupportFragmentInjector) parentFragment;
                    break;
                }
            }

            if (fragmentInjector == null) {
                Activity activity = f.getActivity();
                if (activity instanceof HasSupportFragmentInjector) {
                    fragmentInjector = (HasSupportFragmentInjector) activity;
                } else {
                    // When neither an ancestor fragment nor the activity can inject, an
                    // application without an injector ends the search with an
                    // IllegalArgumentException naming the fragment class.
                    if (!(activity.getApplication() instanceof HasSupportFragmentInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s", f.getClass().getCanonicalName()));
                    }

                    fragmentInjector = (HasSupportFragmentInjector) activity.getApplication();
                }
            }

            // Level 3 is Log.DEBUG, so this message is built only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                Log.d("dagger.android.support",
                        String.format("An injector for %s was found in %s", f.getClass().getCanonicalName(), fragmentInjector.getClass().getCanonicalName()));
            }

            AndroidInjector<Fragment> fragmentInjectorA = ((HasSupportFragmentInjector) fragmentInjector).supportFragmentInjector();
            Preconditions.checkNotNull(fragmentInjectorA, "%s.supportFragmentInjector() returned null", fragmentInjector.getClass());
            fragmentInjectorA.inject(f);

        }
    }
}
