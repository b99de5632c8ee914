package com.jalbebex.android.app.ui.norlera.common;

/**
 * Implemented by the tracker hub activity: goes back from the dashboard.
 */
public interface BabyTrackerNavigator {
    void navigateBack();
}
