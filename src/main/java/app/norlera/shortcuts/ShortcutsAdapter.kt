/*
 * Shows shortcut tiles in a RecyclerView and lets the user reorder them by dragging. Each item's
 * tag picks one of three layouts, and each layout is bound through data binding to the shared
 * click listener. submitList replaces the whole list. Drag steps arrive through onItemMove, which
 * swaps items in place and reports the new order to the ready-state listener. editMode is read at
 * bind time.
 */
package app.norlera.shortcuts

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemStatusBinding
import app.databinding2.LinearContainerBinding
import app.databinding2.SelectableItemBinding
import com.jalbebex.android.app.ui.norlera.shortcuts.NorleRaShortcuts
import com.hubbleconnected.hubbleready.R
import java.util.Collections

class ShortcutsAdapter constructor(
    private val mDragStartListener: Dismissible,
    private val mListChangedListener: ReadyState,
    var mClickBabyShortCuts : ShortcutsClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

    /**
     * Entries are nullable in type, but getItemViewType dereferences each one with !!, so a null
     * entry throws when its row is laid out.
     */
    private val items: MutableList<BabyShortcutsDataItem?> = mutableListOf()
    private var editMode: Boolean = false

    /**
     * Only stores the flag; rows show it after their next bind, such as the one submitList
     * triggers.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * SwipeCallback turns the row light gray through onCancel when a drag starts, and back to
     * transparent through onConfirm when the drag ends.
     */
    inner class ShortcutsViewHolder(var itemRowBinding: ItemStatusBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root), ActionCallbacks {
        override fun onConfirm() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onCancel() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    inner class EmptyShortcutsViewHolder(var itemRowBinding: SelectableItemBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root), ActionCallbacks {
        override fun onConfirm() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onCancel() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    inner class AddShortcutsViewHolder(var itemRowBinding: LinearContainerBinding) : RecyclerView.ViewHolder(itemRowBinding.root)


    /**
     * The tag is the view type: 0 gives the add tile, 1 the empty tile and any other value the
     * tracker tile, as mapped in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position]!!.tag
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ShortcutsViewHolder -> {
                holder.itemRowBinding.item = items[position]
                holder.itemRowBinding.selected = editMode
                // Returning false leaves the long press unconsumed after startDrag has been asked
                // to begin the drag.
                holder.itemView.setOnLongClickListener {
                    mDragStartListener.startDrag(holder)
                    return@setOnLongClickListener false
                }
            }
            is EmptyShortcutsViewHolder -> {
                holder.itemRowBinding.selectedItem = items[position]
                holder.itemRowBinding.checkedFlag = editMode
                holder.itemView.setOnLongClickListener {
                    mDragStartListener.startDrag(holder)
                    return@setOnLongClickListener false
                }
            }

            is AddShortcutsViewHolder -> {
                // Example: an item with id 0 sets flag true; any other id, or a null item, sets it
                // false.
                holder.itemRowBinding.flag = items[position]?.id == 0
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding: LinearContainerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_baby_add_shortcuts,
                    parent,
                    false
                )
                binding.clickListener = mClickBabyShortCuts
                AddShortcutsViewHolder(binding)
            }
            1 -> {
                val binding2: SelectableItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_baby_tracker_empty_shortcuts,
                    parent,
                    false
                )
                binding2.clickListener = mClickBabyShortCuts
                // Also set in onBindViewHolder, which overwrites it with the current editMode on
                // every bind.
                binding2.checkedFlag = editMode
                EmptyShortcutsViewHolder(binding2)
            }
            else -> {
                val binding: ItemStatusBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_baby_tracker_shortcuts,
                    parent,
                    false
                )
                binding.clickListener = mClickBabyShortCuts
                ShortcutsViewHolder(binding)
            }
        }
    }

    /**
     * Copies the entries into the adapter's own list and refreshes every row; an empty input
     * clears the grid.
     */
    fun submitList(shortcutsDataItems: List<BabyShortcutsDataItem?>) {
        items.clear()
        items.addAll(shortcutsDataItems)
        notifyDataSetChanged()
    }

    interface ShortcutsClickListener {
        fun openTracker(item: BabyShortcutsDataItem?)
        fun handleEmptyAction(isSyncEnabled: Boolean)
        fun toggleSelection(item: BabyShortcutsDataItem?)
    }


    /**
     * Swaps only the two given positions, so [A, B, C] moved from 0 to 2 becomes [C, B, A], not
     * [B, C, A]. The listener must be a NorleRaShortcuts or the cast throws. The new order is
     * reported before the move animation is requested.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        @Suppress("UNCHECKED_CAST")
        (mListChangedListener as NorleRaShortcuts).onOrderChanged(items as List<BabyShortcutsDataItem>)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
    }
}
