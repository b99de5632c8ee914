/*
 * Click handler on the graph screen that records graph type 1 on the fragment and redraws the
 * height graph.
 */
package app.norlera.growth;

import android.view.View;

public class ShowListClickListener implements View.OnClickListener {

    public final GrowthGraphFragment fragment;

    public ShowListClickListener(GrowthGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedGraphType = 1;
        fragment.showHeightGraph();
    }
}
