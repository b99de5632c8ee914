/*
 * Handles a tap on the popup menu's delete entry by asking the owning adapter to confirm deletion
 * of that menu's growth row.
 */
package app.norlera.growth;

import android.view.View;

public class DeleteMenuClickListener implements View.OnClickListener {
    public final GrowthItemMenuClickListener itemMenu;

    public DeleteMenuClickListener(GrowthItemMenuClickListener itemMenu) {
        this.itemMenu = itemMenu;
    }

    @Override
    public void onClick(View v) {
        itemMenu.adapter.showDeleteDialog(itemMenu.data);
    }
}
