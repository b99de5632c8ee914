package com.jalbebex.android.app.ui.norlera.common;

/**
 * Implemented by the tracker activities that have a settings button in their toolbar: sets its
 * visibility (a View visibility constant).
 */
public interface BottomArticlesHost {
    void setSettingsVisibility(int visibility);
}
