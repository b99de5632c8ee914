/*
 * Handles a next-week tap by moving the graph fragment's shared today field seven days forward and
 * then asking PumpingGraphFragment to redraw its chart.
 */
package app.pumping;

import android.view.View;

public class NextWeekClickListener implements View.OnClickListener {
    public final PumpingGraphFragment mFrag;

    public NextWeekClickListener(PumpingGraphFragment frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View view) {
        mFrag.today = mFrag.today.plusDays(7);
        PumpingGraphFragment.refreshChart(mFrag);
    }
}
