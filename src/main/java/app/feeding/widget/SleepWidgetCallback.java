/*
 * Builds the last-sleep text and the start and end epoch values for the sleep widget from a
 * sleep-data result, then broadcasts them with the profile id to the sleep widget provider. The
 * Object overload sorts the latest metadata and uses the first entry. It formats that entry's
 * start and end as a date and a time, swaps the current date for a localized today label, and
 * drops the end date when both fall on the same day. On failure it sends the start-tracker text
 * through the service's user session repository instead, with no progress values. The other two
 * overloads do nothing.
 */
package app.feeding.widget;

import android.content.Context;
import android.content.Intent;

import app.api.AppContext;
import app.sleep.history.SleepDataHandler;
import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.hubbleconnected.hubbleready.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import k.a.n_2;
import k.a.u.b_2;

public class SleepWidgetCallback implements n_2 {
    public final TrackerWidgetJobIntentService service;
    public final String profileId;

    public SleepWidgetCallback(TrackerWidgetJobIntentService service, String profileId) {
        this.service = service;
        this.profileId = profileId;
    }


    @Override
    public void a(b_2 disposable) {

    }

    @Override
    public void a(Object o) {
        SleepDataList sleepDataList = (SleepDataList) o;
        // Both progress values stay zero when there is no usable sleep data, and the broadcast
        // carries those zeros.
        int endProgress = 0;
        int startProgress = 0;
        String text = service.getString(R.string.start_tracker_text);
        if(sleepDataList != null && sleepDataList.getSleepTrackerDataList().size() > 0) {
            List<SleepMetaData> sleepMetaDataList = SleepDataHandler.getLatestMetaData(sleepDataList.getSleepTrackerDataList());
            if (sleepMetaDataList != null && sleepMetaDataList.size() > 0) {
                // The comparator decides which entry ends up first, and only that entry feeds the
                // widget.
                Collections.sort(sleepMetaDataList, new SleepDataHandler.SleepMetaComparator());
                SleepMetaData selectedMetaData = sleepMetaDataList.get(0);
                startProgress = selectedMetaData.getStartEpochValue();
                endProgress = selectedMetaData.getEndEpochValue();

                // Formatting to day and month and then parsing back gives Dates with only those
                // fields set, so the equals checks below compare the calendar day and month and
                // ignore the hour.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                SimpleDateFormat timeFormatter = new SimpleDateFormat("", Locale.ENGLISH);

                String startTime = NorleRaUtil.formatEpochSeconds(startProgress, timeFormatter);
                String endTime = NorleRaUtil.formatEpochSeconds(endProgress, timeFormatter);

                String startDateStr = NorleRaUtil.formatEpochSeconds(startProgress, dateFormatter);
                String endDateStr = NorleRaUtil.formatEpochSeconds(endProgress, dateFormatter);


                Date startDate = null;
                Date endDate = null;
                Date currentDate = null;

                try {
                    startDate = dateFormatter.parse(startDateStr);
                    endDate = dateFormatter.parse(endDateStr);
                    // Today goes through the same format-and-parse round trip so it can match the
                    // parsed start and end dates.
                    currentDate = dateFormatter.parse(dateFormatter.format(new Date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example: a sleep that started on the current day and month shows the today label
                // in place of its day-and-month string.
                if (startDate != null && startDate.equals(currentDate)) {
                    startDateStr = AppContext.appContext.getString(R.string.today);
                }
                if (endDate != null && endDate.equals(currentDate)) {
                    endDateStr = AppContext.appContext.getString(R.string.today);
                }

                // Example: sleep from 03 Mar 21:00 to 04 Mar 06:00 gives two different parsed
                // dates, so the else branch puts a date before both times; a nap within one day
                // puts the date only before the start time.
                if (startDate.equals(endDate)) {
                    text = AppContext.appContext.getResources().getString(R.string.sleep_last_time, KeyBuilder.build(startDateStr, "", startTime), endTime);
                } else {
                    text = AppContext.appContext.getResources().getString(R.string.sleep_last_time, KeyBuilder.build(startDateStr, "", startTime), KeyBuilder.build(endDateStr, "", endTime));
                }
            }
        }
            // The broadcast is sent whether or not data was found, so an empty result still
            // refreshes the widget with the default text.
            Context context = AppContext.appContext;
            String profileId = this.profileId;

                Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
                // The receiver tells this update apart by its action and reads the four extras by
                // these keys.
                intent.setAction("action_view_update_time");
                intent.putExtra("widget_time_text", text);
                intent.putExtra("widget_profile_id_sleep", profileId);
                intent.putExtra("widget_start_progress", startProgress);
                intent.putExtra("widget_end_progress", endProgress);

                context.sendBroadcast(intent);
    }

    @Override
    public void a(Throwable e) {
        String text = service.getString(R.string.start_tracker_text);
        service.userSessionRepository.sendTimeUpdate(AppContext.appContext, text, profileId);
        e.printStackTrace();
    }

    @Override
    public void a() {

    }
}
