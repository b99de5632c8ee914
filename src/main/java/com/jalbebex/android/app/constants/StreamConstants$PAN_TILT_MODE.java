/*
 * Directions a pan/tilt control can take, plus NONE and CENTER.
 */
package com.jalbebex.android.app.constants;

public enum StreamConstants$PAN_TILT_MODE {
    NONE,
    LEFT,
    RIGHT,
    FORWARD,
    BACKWARD,
    CENTER
}
