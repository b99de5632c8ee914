/*
 * The constructor registers a lifecycle callback on the fragment's FragmentManager. When that
 * fragment's view is destroyed, the callback nulls value and unregisters itself, so value is
 * cleared only at the first view destruction.
 */
package app.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Holds a value that is cleared when the fragment's view is destroyed */
public class FragmentScopedHolder<T> {
    public T value;

    public FragmentScopedHolder(final Fragment fragment, T value) {
        // getFragmentManager can be null for a fragment that is not attached, so build the holder
        // only after attachment.
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager
                .registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                                // The manager reports every fragment it holds, so identity is
                                // checked to react only to the owning one.
                                if (f == fragment) {
                                    FragmentScopedHolder.this.value = null;
                                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                                }
                            }
                        },
                        false);

        this.value = value;
    }
}
