package app.norlera.shortcuts

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Drag-to-reorder callback. The adapter gets each step through onItemMove.
 */
class SwipeCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {

    companion object {}

    /**
     * ItemTouchHelper starts a drag on long press by itself, and the adapter also calls startDrag
     * from its long-click listener.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }
    /**
     * With this false, a touch never starts a swipe, so onSwiped and the swipe branch of
     * onChildDraw are not reached that way.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Restores full opacity in case the swipe branch faded the view.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Called by the ItemTouchHelper when the user interaction with an element is over and it also completed its animation
        super.clearView(recyclerView, viewHolder)
        // Item view is available as itemView property of ViewHolder
        viewHolder.itemView.alpha = 1.0f
        (viewHolder as? ActionCallbacks)?.onConfirm()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // let ItemTouchHelper know about the direction of the available drag and drop
        return if (recyclerView.layoutManager is GridLayoutManager) {
            // In a grid, drag works in all four directions and swipe flags are 0.
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        } else {
            // Otherwise drag is horizontal only, with START/END given as swipe directions.
            makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // Called for every child view during a dragging or swiping
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: width 400 and dX 100 give alpha 0.75. A full-width swipe gives 0.
            val alpha = 1 - abs(dX) / viewHolder.itemView.width
            // Fade out the view as it is swiped out of the parent's bounds
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        // Called when ItemTouchHelper wants to move the dragged item from its old position to the new position
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        // True tells ItemTouchHelper the move is accepted. The adapter has already swapped and
        // notified by this point.
        return true
    }


    /**
     * Any non-idle state (drag start) greys the row. The idle call may pass a null viewHolder, and
     * the grey is cleared by clearView.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // When the state of a selected view changes.

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ActionCallbacks)?.onCancel()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Called when a view has been swiped away.
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }
}
