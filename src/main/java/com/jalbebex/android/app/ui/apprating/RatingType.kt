/*
 * Enumerates the two rating types, STARS and SMILEY.
 */
package com.jalbebex.android.app.ui.apprating

enum class RatingType {
    STARS,
    SMILEY
}
