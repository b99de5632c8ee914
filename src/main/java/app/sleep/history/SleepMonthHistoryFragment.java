/*
 * Shows a month of sleep history as a bar chart of daily sleep, plus a detail chart, a total and a
 * score for one chosen day. onActivityCreated reads the profile id and birth date, then calls
 * showMonth for today. showMonth sets currentDate, turns the month arrows on or off against the
 * birth month and the current month, and fills dailyAverages from the cached month data. It then
 * calls showDaySleep for the last day with sleep. Bar taps, the arrows and the calendar dialog all
 * lead back into showMonth or showDaySleep, which share currentDate, profileId and the views bound
 * in onCreateView; sleep time is the count of bytes equal to 3 in a day's array, read as minutes.
 */
package app.sleep.history;

import app.util.ScreenTracker;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.norlera.profile.BabyAge;
import app.norlera.profile.common.DatePickerDialog;
import app.databinding.BaseHubbleFragment;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.di.component.Injectable;
import app.prefs.AppPreferences;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;

public class SleepMonthHistoryFragment extends BaseHubbleFragment
        implements View.OnClickListener, Injectable {
    public ImageView calendarButton, prevDateButton, nextDateButton;
    public TextView dateText, avgSleepText, sleepScoreValue, sleepScoreLabel, dayGraphDateText;
    public BarChart avgSleepChart;
    public BarChart sleepChart24;
    public String babyId;
    public TextView totalSleepText;
    /**
     * Keyed by 0-based day of the month; values are hours plus minutes divided by 100, so 7 h 30
     * min is stored as 7.30 rather than 7.5.
     */
    public HashMap<Integer, Float> dailyAverages = new HashMap<>();
    public SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    /**
     * Keeps the Iterable event in onResume to once per fragment instance.
     */
    public boolean analyticsLogged = false;

    public String profileId;
    /**
     * Age in whole months from onCreate; showDaySleep picks the score's reference hours from it.
     */
    public int babyAgeMonths;
    public DateTime birthDate;
    /**
     * Date whose month is on screen; showDaySleep takes its year and month, and the arrows and
     * picker start from it, so showMonth must run before any of them.
     */
    public Date currentDate;


    @Inject
    public AppPreferences preferences;

    @Inject
    public AnalyticsLogger analyticsLogger;

    /**
     * Static entry point that just forwards to showMonth on the given fragment.
     */
    public static void refreshMonth(SleepMonthHistoryFragment fragment, Date date) {
        fragment.showMonth(date);
    }

    /**
     * Static entry point that forwards a 1-based day of the current month to showDaySleep.
     */
    public static void refreshDay(SleepMonthHistoryFragment fragment, int day) {
        fragment.showDaySleep(day);
    }

    /**
     * Fills the one-day panel for a 1-based day in currentDate's month: the date caption, the
     * total sleep text, the score against an age-based reference, and a per-entry bar chart of
     * that day's bytes.
     */
    public final void showDaySleep(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate.getTime());
        // Keeps the year and month of currentDate and replaces only the day, so showMonth's index
        // + 1 maps back to the same day.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Date dateToShow = calendar.getTime();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        dayGraphDateText.setText(simpleDateFormat1.format(dateToShow));
        List<byte[]> sleepByte = SleepUtil.getByteArrayForDay(
                SleepDataCache.getInstance().getSleepData(profileId), dateToShow, 1);

        // Only the first array returned for the day is used, both for the total and for the chart
        // bars.
        byte[] centralBodyTemp = sleepByte.get(0);
        int number3 = 0;
        for (int i = 0; i < centralBodyTemp.length; i++) {
            if (centralBodyTemp[i] == 3) {
                number3++;
            }
        }
        int hour = 0, min = 0;
        // The count is read as minutes and split into hours and minutes, e.g. 450 gives 7 h 30 min
        // and 45 gives 0 h 45 min.
        if (number3 >= 60) {
            hour = number3 / 60;
            min = number3 % 60;
        } else {
            min = number3;
        }
        String totalSleeptime;
        // Drops the zero part: 0 h 45 min shows minutes only, 8 h 0 min shows hours only,
        // otherwise both parts are shown.
        if (hour == 0)
            totalSleeptime = min + "" + getString(R.string.min);
        else if (min == 0)
            totalSleeptime = hour + "" + getString(R.string.hour);
        else
            totalSleeptime = hour + "" + getString(R.string.hours) + " " + min + " " + getString(R.string.min);

        totalSleepText.setText(totalSleeptime);
        float totalHour = hour + (min / 100);
        float maxHr = 0;
        // Reference hours fall in steps with age in months; any age over 12 months, and any value
        // outside 0 to 12, takes the default of 13.5.
        switch (babyAgeMonths) {
            case 0:
            case 1:
                maxHr = 17f;
                break;
            case 2:
            case 3:
                maxHr = 16f;
                break;
            case 4:
            case 5:
            case 6:
                maxHr = 15f;
                break;
            case 7:
            case 8:
            case 9:
                maxHr = 14.5f;
                break;
            case 10:
            case 11:
            case 12:
                maxHr = 14f;
                break;
            default:
                maxHr = 13.5f;
                break;
        }
        // Percentage of the reference, rounded for display; for example 10 h 0 min at 5 months
        // gives 10 / 15 * 100 = 66.7, shown as 67%.
        float score = (totalHour / maxHr) * 100;
        sleepScoreValue.setText(Math.round(score) + "%");
        List<BarEntry> entries = new ArrayList<>();


        // hh:mm
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);

        // Starts 25 hours back from today's midnight so that the 25 one-hour steps below end on
        // that midnight.
        cal.add(Calendar.HOUR_OF_DAY, -25);
        int mm = cal.get(Calendar.MINUTE);

        ArrayList<String> labels = new ArrayList<>();
        // Builds 25 labels, one per hour step; HourValueFormatter picks among them by minute / 60,
        // so x values 0 to 1440 need indexes 0 to 24.
        for (int i = 1; i <= 25; i++) {
            cal.add(Calendar.HOUR_OF_DAY, 1);
            int hh = cal.get(Calendar.HOUR_OF_DAY);

            Object[] values;
            values = new Object[]{hh};
            String h = String.format(Locale.getDefault(), "", values);


            values = new Object[]{mm};
            String m = String.format(Locale.getDefault(), "", values);

            labels.add(h + ":" + m);
        }
        // Every entry gets the same height of 70, which matches the 70 passed to the left axis
        // below; the byte array itself goes to the data set with the two colours.
        for (int i = 0; i < centralBodyTemp.length; i++) {
            float val = 70f;
            entries.add(new BarEntry(i, val));

        }

        SleepDayHistoryFragment.SleepBarDataSet barDataSet = new SleepDayHistoryFragment.SleepBarDataSet(entries, "", centralBodyTemp);
        barDataSet.a(
                new int[]{R.color.out_of_bed, R.color.colorBlueAccent}, getActivity());

        b.g.b.a.d.a barData = new b.g.b.a.d.a(barDataSet);
        barData.b(1f);
        barData.a(false);
        sleepChart24.setData(barData);
        sleepChart24.getLegend().a(false);
        sleepChart24.getAxisLeft().b(70f);
        sleepChart24.getAxisLeft().c(0f);
        sleepChart24.getAxisLeft().a(false);
        sleepChart24.setScaleYEnabled(false);
        sleepChart24.setScaleXEnabled(false);
        sleepChart24.getAxisRight().a(false);
        sleepChart24.setDescription(null);
        sleepChart24.a(0f, 10f, 0f, 0f);
        sleepChart24.setDrawBorders(true);
        sleepChart24.setBorderColor(getResources().getColor(R.color.grey));

        sleepChart24.setXAxisRenderer(new SleepXAxisRenderer(sleepChart24.getViewPortHandler(), sleepChart24.getXAxis(),
                sleepChart24.a(YAxis.AxisDependency.LEFT),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7,
                        getResources().getDisplayMetrics())));

        sleepChart24.getXAxis().d(60f);
        sleepChart24.getXAxis().b(true);
        sleepChart24.getAxisLeft().b(true);

        sleepChart24.getXAxis().a(9, true);
        sleepChart24.getXAxis().a(new HourValueFormatter(labels));
        // The visible range is pinned to 1440 at both ends, and the x axis runs from 0 to 1440, so
        // the whole range fits on screen and cannot be zoomed.
        sleepChart24.setVisibleXRangeMinimum(1440);
        sleepChart24.setVisibleXRangeMaximum(1440);
        sleepChart24.getXAxis().c(0f);
        sleepChart24.getXAxis().b(1440f);

        sleepChart24.invalidate();
    }

    /**
     * Reads babyId from the arguments and turns it into babyAgeMonths, e.g. 1 year 3 months gives
     * 12 + 3 = 15.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            babyId = bundle.getString("");
        }
        // Runs even when there are no arguments, so babyId is then still null when it is passed
        // on.
        BabyAge ba = NorleRaUtil.calculateAgeFromString(babyId);
        int agemonths = ba.getYears() * 12;
        babyAgeMonths = agemonths + ba.getMonths();
    }

    /**
     * Runs after onCreateView, so the views showMonth writes to already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // profileId keys the sleep cache lookups in showMonth and showDaySleep.
        profileId = preferences.getString("selected_profile", "selected_profile");
        // The same babyId string is parsed as a yyyy-MM-dd birth date, which sets the earliest
        // month the arrows and picker allow.
        birthDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(babyId);
        Calendar now = Calendar.getInstance(java.util.Locale.getDefault());
        showMonth(now.getTime());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sleep_month_history_fragment, container, false);
        calendarButton = root.findViewById(R.id.calendar_button);

        calendarButton.setOnClickListener(this);

        dateText = root.findViewById(R.id.date_tv);
        dayGraphDateText = root.findViewById(R.id.day_graph_date);
        avgSleepChart = root.findViewById(R.id.avg_sleep_graph);
        sleepChart24 = root.findViewById(R.id.sleep_graph_24);
        avgSleepText = root.findViewById(R.id.avg_time_sleep);
        sleepScoreValue = root.findViewById(R.id.sleep_score_value);
        sleepScoreLabel = root.findViewById(R.id.sleep_score_lable);
        totalSleepText = root.findViewById(R.id.total_sleep_value);
        sleepScoreLabel.setOnClickListener(this);
        prevDateButton = root.findViewById(R.id.prev_date);
        nextDateButton = root.findViewById(R.id.next_date);
        return root;
    }

    /**
     * Routes taps from the calendar button, the two month arrows and the score label; showMonth
     * attaches and detaches the arrow listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_button:
                // The picker opens on currentDate's month and year.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(currentDate);
                int maxMonth = calendar.get(Calendar.MONTH);
                int maxYear = calendar.get(Calendar.YEAR);
                DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(getActivity(),
                        new DatePickerDialog.DatePickerDialogBuilder.OnDayPickListener() {
                            @Override
                            public void onDayPicked(Calendar selectedDate) {
                                // showMonth also assigns currentDate, so this assignment only
                                // repeats it.
                                currentDate = selectedDate.getTime();
                                showMonth(selectedDate.getTime());
                            }
                        }, maxYear, maxMonth);
                        // The same Calendar is reused to read today's month and year and then the
                        // birth month and year, which become the picker's upper and lower bounds.
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        int currentMonth = calendar.get(Calendar.MONTH);
                        int currentYear = calendar.get(Calendar.YEAR);
                        calendar.setTimeInMillis(birthDate.getMillis());
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minYear = calendar.get(Calendar.YEAR);

                        if (minMonth < Calendar.JANUARY || minMonth > Calendar.DECEMBER || currentMonth < Calendar.JANUARY || currentMonth > Calendar.DECEMBER) {
                            throw new IllegalArgumentException("Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
                        }
                        builder.minMonth = minMonth;
                        builder.maxMonth = currentMonth;

                        // A birth year later than the current year is rejected before any bounds
                        // are set on the picker.
                        if (minYear > currentYear) {
                            throw new IllegalArgumentException("Minimum year should be less then Maximum year");
                        }

                        builder.minYear = minYear;
                        builder.maxYear = currentYear;
                        builder.dialog = new DatePickerDialog(builder.context, builder.listener, builder.year, builder.month, null);
                        // Hiding the year zeroes the year bounds; the month bounds are zeroed only
                        // when the year is shown and the month is hidden.
                        if (builder.yearDisabled) {
                            builder.dialog.datePicker.hideYear();
                            builder.minYear = 0;
                            builder.maxYear = 0;
                            builder.year = 0;
                        } else if (builder.monthDisabled) {
                            builder.dialog.datePicker.hideMonth();
                            builder.minMonth = 0;
                            builder.maxMonth = 0;
                            builder.month = 0;
                        }
                        // Bounds and the activated month and year are set before build() is
                        // called.
                        builder.dialog.datePicker.setMinMonth(builder.minMonth);
                        builder.dialog.datePicker.setMaxMonth(builder.maxMonth);
                        builder.dialog.datePicker.setMinYear(builder.minYear);
                        builder.dialog.datePicker.setMaxYear(builder.maxYear);
                        builder.dialog.datePicker.setActivatedMonth(builder.month);
                        builder.dialog.datePicker.setActivatedYear(builder.year);
                        builder.dialog.datePicker.build();
                        // A title, when present, is trimmed before it is set.
                        if (builder.title != null) {
                            String title = builder.title.trim();
                            builder.dialog.datePicker.setTitle(title);
                        }
                builder.dialog.show();
                break;
            // Moves one month forward; Calendar.add clamps the day, so the 31st moved into a
            // 30-day month lands on the 30th.
            case R.id.next_date:
                Calendar calendarNext = Calendar.getInstance(TimeZone.getDefault());
                calendarNext.setTime(currentDate);
                calendarNext.add(Calendar.MONTH, 1);
                currentDate=calendarNext.getTime();
                showMonth(calendarNext.getTime());
                break;
            // Moves one month back with the same day clamping.
            case R.id.prev_date:
                Calendar calendarPrevious = Calendar.getInstance(TimeZone.getDefault());
                calendarPrevious.setTime(currentDate);
                calendarPrevious.add(Calendar.MONTH, -1);
                currentDate=(calendarPrevious.getTime());
                showMonth(calendarPrevious.getTime());
                break;
            case R.id.sleep_score_lable:
                startActivity(new Intent(getActivity(), SleepScoreInfoActivity.class));
                break;
        }
    }

    /**
     * Redraws everything for the month of date and makes it the current month; the day panel then
     * follows through showDaySleep.
     */
    public final void showMonth(Date date) {
        String currentMonth = monthYearFormat.format(date);
        dateText.setText(currentMonth);
        currentDate = date;
        // Month cannot be greater than to current month
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String current = sdfParse.format(currentDate);
        String today = sdfParse.format(DateTime.now().toDate());
        // monthsBetween is positive only when the shown month is before this month: one month
        // earlier gives 1 and enables Next, the current month gives 0 and disables it.
        boolean greater = Months.monthsBetween(DateTime.parse(current), DateTime.parse(today)).getMonths() > 0;
        if (greater) {
            nextDateButton.setOnClickListener(this);
            nextDateButton.setImageResource(R.drawable.ic_path_black_reverse);
        } else {
            nextDateButton.setOnClickListener(null);
            nextDateButton.setImageResource(R.drawable.ic_path_grey);
        }
        // Month cannot be less than birth month
        sdfParse = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String currentPrev = sdfParse.format(currentDate);
        String dob = sdfParse.format(birthDate.toDate());
        // Previous is enabled only when the shown month is after the birth month; the birth month
        // itself gives 0 and disables it.
        boolean less = Months.monthsBetween(DateTime.parse(dob), DateTime.parse(currentPrev)).getMonths() > 0;
        if (less) {
            prevDateButton.setOnClickListener(this);
            prevDateButton.setImageResource(R.drawable.ic_path_black);
        } else {
            prevDateButton.setOnClickListener(null);
            prevDateButton.setImageResource(R.drawable.ic_path_grey_reverse);
        }
        List<byte[]> sleepByte = SleepUtil.getByteArrayForMonth(
                SleepDataCache.getInstance().getSleepData(profileId), date, 1);

        // With no data the month chart is cleared and "--" is shown, and the method returns early:
        // dailyAverages and the day panel keep their earlier contents.
        if (sleepByte == null || sleepByte.size() == 0) {
            avgSleepChart.e();
            avgSleepChart.invalidate();
            avgSleepText.setText("--");
            return;
        }
        dailyAverages.clear();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(currentDate);
        // Seeds a 0 for every day of the month, so days without data still get a bar and the x
        // axis spans the full month.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int j = 0; j < max; j++) {
            dailyAverages.put(j, 0f);
        }
        int count = 0;
        int avgSum = 0;
        float value;
        int i = 0;
        // The i-th array is stored under key i, so the arrays are taken as day 1, day 2 and so on
        // in order.
        for (byte[] centralBodyTemp : sleepByte) {
            int number3 = 0;
            for (int m = 0; m < centralBodyTemp.length; m++) {
                if (centralBodyTemp[m] == 3) {
                    number3++;

                }
            }
            int hour = 0, min = 0;
            if (number3 >= 60) {
                hour = number3 / 60;
                min = number3 % 60;

            } else {
                min = number3;

            }
            // Encodes minutes as hundredths on top of whole hours, e.g. 7 h 30 min gives 7.30, and
            // the axes run 0 to 24.
            value = (min * 1f / 100f) + hour;
            int west = i;
            dailyAverages.put(west, value);
            avgSum += number3;
            i++;
            // Only days with nonzero sleep count toward the average, while avgSum adds every day.
            if (number3 != 0)
                count++;

        }
        if (count != 0) {
            // Integer average in minutes, e.g. days of 420 and 480 plus a zero day give 900 / 2 =
            // 450, which splits into 7 h 30 min.
            int avg = avgSum / count;
            int hrs = avg / 60;
            int mins = avg % 60;
            avgSleepText.setText(Html.fromHtml(hrs + "" + mins + ""));
        } else avgSleepText.setText(Html.fromHtml(""));


        List<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        // One bar per key, at x = index and labelled index + 1, so the labels read 1 to the number
        // of days.
        for (int j = 0; j < dailyAverages.size(); j++) {
            entries.add(new BarEntry(j, dailyAverages.get(j)));
            labels.add(Integer.toString(j + 1));
        }

        SleepBarDataSet barDataSet = new SleepBarDataSet(entries, "");
        barDataSet.a(
                new int[]{R.color.colorBlueAccent}, getActivity());

        b.g.b.a.d.a barData = new b.g.b.a.d.a(barDataSet);
        barData.b(0.4f);
        barData.a(false);
        avgSleepChart.setData(barData);
        avgSleepChart.getLegend().a(false);
        avgSleepChart.setScaleYEnabled(false);
        avgSleepChart.setScaleXEnabled(false);
        avgSleepChart.getAxisLeft().b(24f);
        avgSleepChart.getAxisLeft().c(0f);
        avgSleepChart.getAxisLeft().g(true);
        avgSleepChart.getAxisLeft().b(true);
        avgSleepChart.getAxisRight().b(24f);
        avgSleepChart.getAxisRight().c(0f);
        avgSleepChart.getAxisRight().b(true);
        avgSleepChart.getAxisRight().a(true);
        avgSleepChart.getAxisRight().d(false);
        avgSleepChart.getXAxis().c(false);
        avgSleepChart.getXAxis().c(dailyAverages.size());
        avgSleepChart.getXAxis().a(new SleepXAxisValueFormatter(labels));
        avgSleepChart.getXAxis().d(1F);
        // Fixing the visible range at 15 shows about half a month at a time.
        avgSleepChart.setVisibleXRangeMinimum(15);
        avgSleepChart.setVisibleXRangeMaximum(15);
        avgSleepChart.setDescription(null);
        // Last day (after the first) with recorded sleep
        int currentStep = 0;
        // Searches downward from the last day and stops before index 0, so currentStep stays 0
        // both when only day 1 has sleep and when no day does.
        for (int n = dailyAverages.size() - 1; n > 0; n--) {
            if (dailyAverages.get(n) > 0f) {
                currentStep = n;
                break;
            }
        }
        // The chart gets 30 when that day is past the 15th, i.e. beyond the first visible window,
        // and 0 otherwise.
        if (currentStep + 1 > 15)
            avgSleepChart.a(30f);
        else
            avgSleepChart.a(0f);
        avgSleepChart.invalidate();
        // Opens the day panel on that day, converting the 0-based index to a day of the month.
        showDaySleep(currentStep + 1);
        avgSleepChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A tapped bar's x is its 0-based index, so adding 1 gives the day of the month.
                showDaySleep((int) e.getX() + 1);

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The screen is logged on every resume; the Iterable event is sent only on the first resume
     * when the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logScreen(getActivity(), "Sleep Graph");
        if (!analyticsLogged && isVisible()) {
            IterableManager.getInstance().trackNorleRaEvent(201, null, "month");
            analyticsLogged = true;
        }

    }

    /**
     * Labels the month chart by casting the axis value to an index into the labels list, so x = 0
     * yields "1".
     */
    public class SleepXAxisValueFormatter extends b.g.b.a.e.d_2 {

        public ArrayList<String> labels;

        public SleepXAxisValueFormatter(ArrayList<String> labels) {
            this.labels = labels;
        }

        @Override
        public String c(float value) {
            return labels.get((int) value);
        }
    }

    /**
     * Turns a minute-based x value into an hourly label index, e.g. 90 gives 1 and 1440 gives 24,
     * the last of the 25 labels.
     */
    public class HourValueFormatter extends b.g.b.a.e.d_2 {

        public ArrayList<String> labels;

        public HourValueFormatter(ArrayList<String> labels) {
            this.labels = labels;
        }

        @Override
        public String c(float value) {

            int val = (int) value;
            val = val / 60;
            return labels.get(val);
        }
    }

    /**
     * Data set for the month chart; its c override ignores the index and always returns the first
     * element of the inherited a_4 list, so every index gets the same value.
     */
    public class SleepBarDataSet extends b.g.b.a.d.b_2 {

        public SleepBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        @Override
        public int c(int index) {
            return a_4.get(0);
        }
    }
}
