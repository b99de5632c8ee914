/*
 * Handles a pick from the duration popup: it closes the popup, shows the chosen label, saves the
 * delay for the current profile, and reschedules the reminder.
 */
package app.feeding;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;

/**
 * Class to handle list item click in the options list.
 */

public class ReminderItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedingReminderFragment fragment;

    public ReminderItemClickListener(FeedingReminderFragment reminderFragment) {
        fragment = reminderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.timePopup.dismiss();
        fragment.reminderTimeView.setText(fragment.reminderLabels[position]);
        // Converts minutes to milliseconds; for example, position 1 gives 90 × 60 × 1000 =
        // 5,400,000.
        long reminderDuration = fragment.reminderDurations[position] * 60 * 1000L;
        fragment.preferences.putLong("feeding_reminder_duration_" + fragment.profileName, reminderDuration);
        // Reschedules at once with the new delay, using the entry time and baby name held by the
        // fragment.
        NorleRaUtil.scheduleFeedingJob(reminderDuration, fragment.latestEntryTime, fragment.profileName, fragment.babyName);
    }
}
