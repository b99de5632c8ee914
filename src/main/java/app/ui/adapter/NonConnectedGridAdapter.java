/*
 * Shows a fixed array of TrackerItem entries as grid cells using the non_connected_grid_item_new
 * layout. The array length is the cell count. Each cell binds the item's id, the
 * EventsFragmentCallback, its label and a badge image. Only the cell at index 0 is marked
 * selected.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.settings.EventsFragmentCallback;
import app.databinding2.ItemMediaBinding;
import app.device.TrackerItem;

import common.util.KeyBuilder;

import com.hubbleconnected.hubbleready.R;

public class NonConnectedGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TrackerItem[] items;
    public EventsFragmentCallback presenter;

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public ItemMediaBinding binding;

        public GridViewHolder(ItemMediaBinding itemMediaBinding) {
            super(itemMediaBinding.getRoot());
            this.binding = itemMediaBinding;
        }
    }

    public NonConnectedGridAdapter(TrackerItem[] items, EventsFragmentCallback eventsFragmentCallback) {
        this.items = items;
        this.presenter = eventsFragmentCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        // The binding gets the item's id, not its adapter position, so the value the layout sees
        // names the item regardless of where it sits.
        gridViewHolder.binding.setPosition(Integer.valueOf(this.items[position].id));
        gridViewHolder.binding.setMedia(this.presenter);
        gridViewHolder.binding.title.setText(this.items[position].label);
        // Selection is tied to position: at bind time only index 0 is marked selected.
        gridViewHolder.binding.setSelected(Boolean.valueOf(position == 0));
        // The count field is used as a drawable resource id for the badge, so it must hold a valid
        // resource.
        gridViewHolder.binding.badge.setImageResource(this.items[position].count);
        // Applies the bound values now rather than on the next frame, so a recycled cell does not
        // briefly show the previous item.
        gridViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new GridViewHolder((ItemMediaBinding) KeyBuilder.inflate(viewGroup, R.layout.non_connected_grid_item_new, viewGroup, false));
    }
}
