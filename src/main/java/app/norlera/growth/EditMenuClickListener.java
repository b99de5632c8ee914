/*
 * Handles a tap on the popup menu's edit entry: it sends the menu's row to the adapter's listener
 * with action code 0, then closes the shared popup.
 */
package app.norlera.growth;

import android.view.View;

public class EditMenuClickListener implements View.OnClickListener {
    public final GrowthItemMenuClickListener itemMenu;

    public EditMenuClickListener(GrowthItemMenuClickListener itemMenu) {
        this.itemMenu = itemMenu;
    }

    @Override
    public void onClick(View view) {
        ((GrowthActionHandler) itemMenu.adapter.listener).onGrowthAction(0, itemMenu.data);
        itemMenu.adapter.popupWindow.dismiss();
    }
}
