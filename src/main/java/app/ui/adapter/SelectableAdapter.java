/*
 * Base RecyclerView adapter that records selected positions in a SparseBooleanArray and shows them
 * by marking each bound row's itemView as activated. Subclasses supply the data and rows.
 * Positions are plain indices and are not shifted when items are inserted or removed.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * Only true entries are stored, because deselecting deletes the key, so size() equals the
     * number of selected rows.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public void clearSelection() {
        if (this.selectedPositions.size() > 0) {
            this.selectedPositions.clear();
            // Rebinds all rows only when something was selected, so clearing an empty selection
            // costs nothing.
            notifyDataSetChanged();
        }
    }

    public void toggleSelection(int position) {
        if (this.selectedPositions.get(position, false)) {
            this.selectedPositions.delete(position);
        } else {
            this.selectedPositions.put(position, true);
        }
        // Rebinds just this row so its activated state follows the toggle.
        notifyItemChanged(position);
    }

    public List<Integer> getSelectedPositions() {
        // SparseBooleanArray returns keys in ascending order, so the list comes out sorted, e.g.
        // toggling 5 then 2 yields [2, 5].
        List<Integer> positions = new ArrayList<>(this.selectedPositions.size());
        for (int index = 0; index < this.selectedPositions.size(); index++) {
            positions.add(Integer.valueOf(this.selectedPositions.keyAt(index)));
        }
        return positions;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(H holder, int position) {
        holder.itemView.setActivated(this.selectedPositions.get(position, false));
    }

    public int getSelectedCount() {
        return this.selectedPositions.size();
    }
}
