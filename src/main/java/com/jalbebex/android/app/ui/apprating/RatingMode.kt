/*
 * Enumerates five rating mode values, from RATING to NEGATIVE_THANKS.
 */
package com.jalbebex.android.app.ui.apprating

enum class RatingMode {
    RATING,
    POSITIVE_RATE_MODE,
    NEGATIVE_RATE_MODE,
    OTHERS_FEED_BACK,
    NEGATIVE_THANKS
}
