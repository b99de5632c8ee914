/*
 * Moves the graph window seven days earlier and redraws it; updateChart then recomputes both week
 * buttons' visibility.
 */
package app.feeding;

import android.view.View;

public class PreviousWeekClickListener implements View.OnClickListener {

    public final FeedingGraphFragment graphFragment;

    public PreviousWeekClickListener(FeedingGraphFragment graphFragment) {
        this.graphFragment = graphFragment;
    }

    @Override
    public void onClick(View v) {
        graphFragment.selectedDate = graphFragment.selectedDate.minusDays(7);
        FeedingGraphFragment.updateChart(graphFragment);
    }
}
