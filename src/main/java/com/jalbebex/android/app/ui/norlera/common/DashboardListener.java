package com.jalbebex.android.app.ui.norlera.common;

/**
 * Implemented by the tracker activities: sets the visibility of the toolbar's save button
 * (a View visibility constant).
 */
public interface DashboardListener {
    void setSaveVisibility(int visibility);
}
