/*
 * Lets a caller start dragging a RecyclerView row, given its holder.
 */
package app.norlera.shortcuts

import androidx.recyclerview.widget.RecyclerView

interface Dismissible {
    fun startDrag(holder: RecyclerView.ViewHolder?)
}
