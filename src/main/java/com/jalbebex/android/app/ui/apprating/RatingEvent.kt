/*
 * Enumerates nine rating event values, ending with OTHERS.
 */
package com.jalbebex.android.app.ui.apprating

enum class RatingEvent {
    STREAMING,
    THERMOMETER,
    ROO,
    SLEEP_TRACKER,
    GROWTH_TRACKER,
    FEEDING_TRACKER,
    SYTALIO_TRACKER,
    PUMPING_TRACKER,
    OTHERS
}
