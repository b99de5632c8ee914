package com.jalbebex.android.app.ui.norlera.common;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

/**
 * Implemented by the tracker activities: shows a fragment in their content area and gives the
 * root layout that snackbars attach to.
 */
public interface FragmentNavigator {
    void showFragment(Fragment fragment, boolean addToBackStack, String name);

    CoordinatorLayout getRootLayout();
}
