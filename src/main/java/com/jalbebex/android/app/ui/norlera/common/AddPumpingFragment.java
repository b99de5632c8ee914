package com.jalbebex.android.app.ui.norlera.common;

/**
 * A tracker fragment that may handle the back key itself. The host activity asks it first and
 * goes back only when it returns false.
 */
public interface AddPumpingFragment {
    default boolean onBackPressed() {
        return false;
    }
}
