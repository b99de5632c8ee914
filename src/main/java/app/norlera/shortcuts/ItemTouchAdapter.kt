/*
 * Receives drag-move and dismiss events by adapter position; SwipeCallback forwards its onMove and
 * onSwiped here.
 */
package app.norlera.shortcuts

interface ItemTouchAdapter {
    fun onItemDismiss(position: Int)
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
