/*
 * Opens the adapter's shared popup menu below a row's menu icon and wires the popup's edit and
 * delete entries to the row this listener was built for. The popup is shared by all rows, so both
 * entries get new listeners on every tap and act on the row whose menu was tapped last.
 */
package app.norlera.growth;

import android.view.View;
import android.widget.TextView;

import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.hubbleconnected.hubbleready.R;

public class GrowthItemMenuClickListener implements View.OnClickListener {
    public final GrowthTimelineAdapter adapter;
    public final GrowthData data;

    public GrowthItemMenuClickListener(GrowthTimelineAdapter adapter, GrowthData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The offsets of -150 and -50 pixels move the popup left and up from the anchor's
        // bottom-left corner.
        adapter.popupWindow.showAsDropDown(view, -150, -50);
        View layout =  this.adapter.popupWindow.getContentView();
        TextView edit = layout.findViewById(R.id.growth_edit);
        edit.setOnClickListener(new EditMenuClickListener(this));
        TextView delete = layout.findViewById(R.id.growth_delete);
        delete.setOnClickListener(new DeleteMenuClickListener(this));
    }
}
