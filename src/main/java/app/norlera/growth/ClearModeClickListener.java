/*
 * Click handler on the graph screen that records graph type 0 on the fragment and redraws the
 * weight graph.
 */
package app.norlera.growth;

import android.view.View;

public class ClearModeClickListener implements View.OnClickListener {

    public final GrowthGraphFragment fragment;

    public ClearModeClickListener(GrowthGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedGraphType = 0;
        fragment.showWeightGraph();
    }
}
