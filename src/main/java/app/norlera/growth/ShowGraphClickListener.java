/*
 * Click handler on the graph screen that records graph type 2 on the fragment and redraws the head
 * size graph.
 */
package app.norlera.growth;

import android.view.View;

public class ShowGraphClickListener implements View.OnClickListener {

    public final GrowthGraphFragment fragment;

    public ShowGraphClickListener(GrowthGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedGraphType = 2;
        fragment.showHeadSizeGraph();
    }
}
