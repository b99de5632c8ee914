/*
 * Handles a click in the popup menu built by MediaListAdapter.MediaViewHolder.showPopupMenu. When
 * the chosen item has id 1, which is the delete entry added there, it passes the stored row
 * position to the adapter's ItemActionListener, provided that weak reference has not been cleared.
 */
package app.ui.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.audio.upload.ItemActionListener;

public class DeleteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MediaListAdapter.MediaViewHolder owner;
    public final int position;

    public DeleteMenuItemListener(MediaListAdapter.MediaViewHolder mediaViewHolder, int position) {
        this.owner = mediaViewHolder;
        this.position = position;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            ItemActionListener itemActionListener = this.owner.adapter.callbackRef.get();
            // The listener is held weakly and may already be gone, in which case the click is
            // dropped.
            if (itemActionListener != null) {
                itemActionListener.onDeleteItem(this.position);
            }
        }
        // Returns true for every item, so the click counts as handled even when nothing was
        // deleted.
        return true;
    }
}
