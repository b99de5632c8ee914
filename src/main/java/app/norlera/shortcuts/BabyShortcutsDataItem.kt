/*
 * Holds one shortcut tile's display data; ShortcutsAdapter uses tag as the view type that picks
 * its layout.
 */
package app.norlera.shortcuts

import android.graphics.drawable.Drawable

data class BabyShortcutsDataItem(
    val id: Int,
    val trackerName: String,
    var totalCounts: String? = null,
    var lastTiming: String? = null, //last time stamp
    var tag: Int = 0,
    val trackerImages: Drawable?,
    var isVisible:Boolean=false

)
