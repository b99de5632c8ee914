package com.jalbebex.android.app.ui.norlera.common;

/**
 * Implemented by the tracker activities: shows or hides the tips bottom sheet.
 */
public interface PagingControl {
    void setTipsVisible(boolean visible);
}
