/*
 * Moves the graph window seven days later and redraws it; updateChart then recomputes both week
 * buttons' visibility.
 */
package app.feeding;

import android.view.View;

public class NextWeekClickListener implements View.OnClickListener {

    public final FeedingGraphFragment graphFragment;

    public NextWeekClickListener(FeedingGraphFragment graphFragment) {
        this.graphFragment = graphFragment;
    }

    @Override
    public void onClick(View v) {
        graphFragment.selectedDate = graphFragment.selectedDate.plusDays(7);
        FeedingGraphFragment.updateChart(graphFragment);
    }
}
