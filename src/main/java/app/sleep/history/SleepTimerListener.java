/*
 * Listens to the circular timer on the add/edit sleep screen and writes each change straight into
 * that fragment's fields and views: the picked end time and its epoch, a readable total duration,
 * and the start, tracker and end date labels.
 */
package app.sleep.history;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;
import com.hubbleconnected.hubbleready.R;

/**
 * Updates the add/edit sleep screen when the timer view changes.
 */
public class SleepTimerListener implements CircularProgressTimerView.TimeChangedListener {

    public final AddEditSleepFragment fragment;

    public SleepTimerListener(AddEditSleepFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the picked end time, keeps its epoch on the fragment, then hides the keyboard.
     */
    public void onTimeSelected(String time, int selectedTimeEpoch) {
        fragment.endText.setText(time);
        fragment.endEpoch = selectedTimeEpoch;
        fragment.hideKeyboard();
    }

    /**
     * Builds the duration from localized strings, using the singular word for exactly 1 and
     * leaving out a zero part; e.g. 1 hour and 30 minutes give "1 " + hour + " 30 " + mins. With
     * both parts zero, the view gets null.
     */
    public void onDurationChanged(int hours, int minutes) {
        String text = null;
        if (hours > 0) {
            text = hours + " " + AppContext.appContext
                    .getString(R.string.hours);
            if (1 == hours) {
                text = hours + " " + AppContext.appContext
                        .getString(R.string.hour);
            }
            text += " ";
        }

        if (minutes > 0) {
            String minsValue = AppContext.appContext
                    .getString(R.string.mins);
            if (1 == minutes) {
                minsValue = AppContext.appContext
                        .getString(R.string.min);
            }

            if (TextUtils.isEmpty(text)) {
                text = minutes + " " + minsValue;
            } else {
                text += minutes + " " + minsValue;
            }
        }
        fragment.totalSleepText.setText(text);
    }

    /**
     * Epochs are seconds and are turned into milliseconds for formatting; the end date label is
     * shown only when the selected date differs from the start epoch.
     */
    public void onDateChanged(int startEpoch, int selectedDate) {
        Log.d("testtimechange", " datechangetrue in sleep " + "mStartDate" + fragment.startDateText + " menddate " + selectedDate);
        fragment.startDateText.setText(NorleRaUtil.formatMillis(1000L * (long) startEpoch, fragment.shortDateFormat));
        fragment.trackerDateText.setText(NorleRaUtil.formatMillis(1000L * (long) startEpoch, fragment.dateFormat));
        if (startEpoch == selectedDate) {
            fragment.endDateText.setVisibility(View.GONE);
        } else {
            fragment.endDateText.setVisibility(View.VISIBLE);
            fragment.endDateText.setText(NorleRaUtil.formatMillis((1000L * (long) selectedDate), fragment.shortDateFormat));
        }
    }

}
