/*
 * Handles a previous-week tap by moving the graph fragment's shared today field seven days back
 * and then asking PumpingGraphFragment to redraw its chart.
 */
package app.pumping;

import android.view.View;

public class PreviousWeekClickListener implements View.OnClickListener {
    public final PumpingGraphFragment mFrag;

    public PreviousWeekClickListener(PumpingGraphFragment frag) {
        mFrag = frag;
    }

    @Override
    public void onClick(View view) {
        mFrag.today = mFrag.today.minusDays(7);
        PumpingGraphFragment.refreshChart(mFrag);
    }
}
