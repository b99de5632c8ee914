/*
 * Shows one day of a profile's sleep: a total sleep time, a score against an age-based target, and
 * a chart with one bar per minute. onCreate reads the birth date from the arguments and derives
 * the age in months. onCreateView binds the views. onActivityCreated sets the earliest allowed
 * date and loads today, so loadDay needs both earlier steps to have run. Every date change goes
 * through loadDay: the picker, the arrows and the calendar view. loadDay updates selectedDate and
 * the arrow states, reads cached records from SleepDataCache and hands the minute bytes to
 * drawSleepChart.
 */
package app.sleep.history;

import app.util.ScreenTracker;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.norlera.profile.BabyAge;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.prefs.AppPreferences;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SleepDayHistoryFragment extends BaseHubbleFragment implements CalendarView.OnDateChangeListener,
		View.OnClickListener, Injectable {

	public BarChart sleepChart;

	/**
	 * Set in onCreate from the arguments, then replaced when the profile response arrives. It
	 * selects the optimal sleep target in loadDay.
	 */
	public int ageInMonths;
	public ImageView prevDateButton;
	public ImageView nextDateButton;
	/**
	 * The day on display. The picker and the arrows start from it.
	 */
	public Date selectedDate;
	public TextView dateText;
	public TextView totalSleepText;
	public TextView sleepScoreText;
	public TextView sleepScoreLabel;
	/**
	 * Axis labels, one per hour mark. drawSleepChart only appends, so HourAxisFormatter reads
	 * those added by the first draw.
	 */
	public ArrayList<String> hourLabels = new ArrayList<>();
	public String dobString;
	/**
	 * One day before the birth date. It is the lower bound for the picker and for enabling the
	 * previous arrow.
	 */
	public DateTime minDate;
	public k.a.u.a disposables = new k.a.u.a();
	/**
	 * loadDay picks this month-first format for the US country code and dayMonthFormat for all
	 * other countries.
	 */
	public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
	public SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

	public String profileId;
	public HubbleProfileViewModel profileViewModel;
	/**
	 * Lets the tracking event in onResume fire at most once per fragment instance.
	 */
	public boolean graphLoaded = false;

	@Inject
	public AppPreferences prefs;
	@Inject
	public AnalyticsLogger analyticsLogger;
	@Inject
	public ViewModelProvider.Factory viewModelFactory;

	public SleepDayHistoryFragment() {
		new SimpleDateFormat("", Locale.ENGLISH);
	}

	/**
	 * Static entry used by DatePickerListener. loadDay also records the date as selectedDate.
	 */
	public static void setDateFromPicker(SleepDayHistoryFragment fragment, Date date) {
		fragment.loadDay(date);
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		profileId = prefs.getString("selected_profile",
				"selected_profile");


		profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);

		// The observer runs asynchronously, so the first loadDay below may still use the age from
		// onCreate. A birth date 14 months ago gives ageInMonths = 14.
		profileViewModel.fetchProfile(profileId).observe(getViewLifecycleOwner(), hubbleResponse -> {
			if (hubbleResponse != null) {
				String dob1 = hubbleResponse.getDOB();
				SimpleDateFormat inputformat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				SimpleDateFormat outputFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				Date date1 = null;
				try {
					date1 = inputformat1.parse(dob1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Reformats the parsed date as a date-only string before Joda parses it.
				DateTime babyDate = DateTime.parse(outputFormat1.format(date1));
				DateTime currentDate = DateTime.now();
				ageInMonths = Months.monthsBetween(babyDate, currentDate).getMonths();
			}
		});

		Calendar calendar = Calendar.getInstance(Locale.getDefault());

		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
		// dobString comes from the fragment arguments read in onCreate. The step back by one day
		// keeps the birth date itself at or above the bound.
		minDate = fmt.parseDateTime(dobString);
		minDate = minDate.minusDays(1);

		// The first view is always today.
		loadDay(calendar.getTime());
	}


	@Override
	public void onClick(View view) {

		Calendar calendar;
		switch (view.getId()) {
			// Opens the picker on the shown day, limited to the range from minDate to now.
			case R.id.calendar_button:
				calendar = Calendar.getInstance(TimeZone.getDefault());
				calendar.setTime(selectedDate);
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog picker = new DatePickerDialog(getContext(), R.style.datepicker,
						new DatePickerListener(this, calendar), year, month, day);
				picker.getDatePicker().setMaxDate(System.currentTimeMillis());
				picker.getDatePicker().setMinDate(minDate.getMillis());
				picker.show();
				break;
			// Calendar.add handles month and year rollover, so the last day of a month plus one
			// becomes the first day of the next month.
			case R.id.next_date:
				calendar = Calendar.getInstance(TimeZone.getDefault());
				calendar.setTime(selectedDate);
				calendar.add(Calendar.DATE, 1);
				selectedDate = calendar.getTime();
				loadDay(calendar.getTime());
				break;
			case R.id.prev_date:
				calendar = Calendar.getInstance(TimeZone.getDefault());
				calendar.setTime(selectedDate);
				calendar.add(Calendar.DATE, -1);
				selectedDate = calendar.getTime();
				loadDay(calendar.getTime());
				break;
			case R.id.sleep_score_lable:
				startActivity(new Intent(getActivity() , SleepScoreInfoActivity.class));
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle b = getArguments();
		if (b != null) {
			dobString = b.getString("");
		}

		BabyAge babyAge = NorleRaUtil.calculateAgeFromString(dobString);

		int years = babyAge.getYears();
		int months = babyAge.getMonths();
		// Converts the age to months, so 1 year and 3 months gives 15.
		int totalMonths = years * 12;
		int ageInMonths = totalMonths + months;
		this.ageInMonths = ageInMonths;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.sleep_day_history_fragment, container, false);
		ImageView calenderButton = view.findViewById(R.id.calendar_button);
		sleepScoreText = view.findViewById(R.id.sleep_score_value);
		sleepScoreLabel = view.findViewById(R.id.sleep_score_lable);
		// The previous and next arrows get their listeners only in loadDay, which depends on the
		// date bounds.
		sleepScoreLabel.setOnClickListener(this);
		calenderButton.setOnClickListener(this);
		prevDateButton = view.findViewById(R.id.prev_date);
		nextDateButton = view.findViewById(R.id.next_date);
		dateText = view.findViewById(R.id.date_tv);
		totalSleepText = view.findViewById(R.id.total_sleep_value);

		sleepChart = view.findViewById(R.id.sleep_graph_24);

		return view;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		disposables.b();
	}

	@Override
	public void onResume() {
		super.onResume();
		analyticsLogger.logScreen(getActivity(), "Sleep Graph");

		// isVisible keeps the event from firing for a fragment that has resumed but is hidden.
		if(!graphLoaded && isVisible()){
			IterableManager.getInstance().trackNorleRaEvent(201,null,"day");
			graphLoaded = true;
		}

	}


	@Override
	public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		loadDay(calendar.getTime());
	}

	public final void loadDay(Date date) {
		String currentCountry = TrackerUtil.getCountryCode();
		String dateString;
		if (currentCountry.equals(Locale.US.getCountry())) {
			dateString = monthDayFormat.format(date);
		} else {
			dateString = dayMonthFormat.format(date);
		}

		selectedDate = date;
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		// Formatting drops the time, so daysBetween counts whole days from midnight of the chosen
		// date to now. Today gives 0 and disables the next arrow, while yesterday gives 1 and
		// enables it.
		DateTime inputDate = DateTime.parse(simpleDateFormat1.format(selectedDate));
		DateTime currentDate = DateTime.now();
		int dayDiff = Days.daysBetween(inputDate, currentDate).getDays();

		if (dayDiff > 0) {
			nextDateButton.setOnClickListener(this);
			nextDateButton.setImageResource(R.drawable.ic_path_black_reverse);
		} else {
			nextDateButton.setOnClickListener(null);
			nextDateButton.setImageResource(R.drawable.ic_path_grey);
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

		DateTime inputDate1 = DateTime.parse(simpleDateFormat.format(selectedDate));
		DateTime rightTimeStamp = minDate.withTimeAtStartOfDay();
		// The previous arrow stays enabled while the chosen day is not earlier than minDate's day.
		// Stepping below that gives -1 and disables it.
		int dayDiff1 = Days.daysBetween(rightTimeStamp, inputDate1).getDays();

		if (dayDiff1 >= 0) {
			prevDateButton .setOnClickListener(this);
			prevDateButton .setImageResource(R.drawable.ic_path_black);
		} else {
			prevDateButton.setOnClickListener(null);
			prevDateButton.setImageResource(R.drawable.ic_path_grey_reverse);
		}

		dateText.setText(dateString);

		List<SleepData> sleepDataList = SleepDataCache.getInstance().getSleepData(profileId);
		// Only the first array returned is used as the day's minute data.
		List<byte[]> sleepData = SleepUtil.getByteArrayForDay(sleepDataList, date, 1);

		if (sleepData != null && sleepData.size() > 0) {
			byte[] dayData = sleepData.get(0);
			int totalMinutes = 0;
			for (int aDayData : dayData) {
				// 3 marks a minute of sleep
				if (aDayData == 3) {
					totalMinutes++;
				}
			}

			int totalHours = 0;

			// For example, 545 minutes splits into 9 hours and 5 minutes.
			if (totalMinutes >= 60) {
				totalHours = totalMinutes / 60;
				totalMinutes = totalMinutes % 60;
			}

			String summaryToPrint="";
			// Three shapes: minutes only, whole hours only, or hours plus minutes.
			if(totalHours ==0){
				summaryToPrint = new StringBuilder().append(totalMinutes).append("").append(getString(R.string.min)).toString();
			}else if(totalMinutes == 0){
				summaryToPrint = new StringBuilder().append(totalHours).append("").append(getString(R.string.hour)).toString();
			}
			else{
				summaryToPrint = new StringBuilder().append(totalHours).append("").append(getString(R.string.hours)).append(" ").append(totalMinutes).append(" ").append(getString(R.string.min)).toString();
			}

			totalSleepText.setText(summaryToPrint);

			float optimalHours ;
			// Target hours by age band in months. Any age above 12, or a negative age, falls to
			// the default of 13.5.
			switch (ageInMonths) {
				case 0:
				case 1:
					optimalHours = 17f;
					break;
				case 2:
				case 3:
					optimalHours = 16f;
					break;
				case 4:
				case 5:
				case 6:
					optimalHours = 15f;
					break;
				case 7:
				case 8:
				case 9:
					optimalHours = 14.5f;
					break;
				case 10:
				case 11:
				case 12:
					optimalHours = 14.00f;
					break;
				default:
					optimalHours = 13.5f;
					break;
			}

			float actualSleep = totalHours + (totalMinutes / 100);
			// The score is a percentage of the target, so 12 hours against a 15-hour target shows
			// 80%.
			float sleepScore = (actualSleep / optimalHours) * 100;
			sleepScoreText.setText(Math.round(sleepScore) + "%");

			drawSleepChart(dayData);
		} else {
			// Without data, the chart is cleared rather than left showing the previous day.
			drawSleepChart((byte[]) null);
		}
	}

	/**
	 * X values are minutes, so value / 60 selects the hour label: 540 maps to index 9. The axis
	 * ends at 1440, which needs index 24, the 25th label.
	 */
	public class HourAxisFormatter extends b.g.b.a.e.d_2 {


		@Override
		public String c(float value) {
			return hourLabels.get((int) value / 60);
		}
	}


	public final void drawSleepChart(byte[] data) {


		if (data == null) {
			sleepChart.e();
			sleepChart.invalidate();
			return;
		}

		List<BarEntry> entries = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		// Midnight minus 25 hours, then 25 one-hour steps, gives 25 labels for the hour marks from
		// 0 to 1440 minutes.
		calendar.add(Calendar.HOUR_OF_DAY, -25);
		int minute = calendar.get(Calendar.MINUTE);
		for (int i = 1; i <= 25; i++) {
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			hourLabels.add(String.format(Locale.getDefault(), "", hour) + ":" + String.format(Locale.getDefault(), "", minute));
		}


		for (int i = 0; i < data.length; i++) {
			// One bar per minute, all of height 70, the same as the left axis maximum, so each bar
			// fills the chart. Color alone shows the state.
			entries.add(new BarEntry(i, 70f));
		}

		SleepBarDataSet dataSet = new SleepBarDataSet(entries, "", data);
		dataSet.a(new int[]{R.color.out_of_bed, R.color.colorBlueAccent}, getActivity());

		b.g.b.a.d.a barData = new b.g.b.a.d.a(dataSet);
		barData.b(1f);
		barData.a(false);
		int panToIndex = 0;

		// last minute marked as sleep decides which half of the chart is shown
		for (int i = data.length - 1; i >= 0; i--) {
			if (data[i] == 3) {
				panToIndex = i;
				break;
			}
		}


		sleepChart.setData(barData);
		sleepChart.getLegend().a(false);
		sleepChart.getAxisLeft().b(70f);
		sleepChart.getAxisLeft().c(0f);
		sleepChart.getAxisLeft().a(false);
		sleepChart.setScaleYEnabled(false);
		sleepChart.setScaleXEnabled(false);
		sleepChart.getAxisRight().a(false);
		sleepChart.setDescription(null);
		sleepChart.a(0f, 10f, 0f, 0f);
		sleepChart.setDrawBorders(true);
		sleepChart.setBorderColor(getResources().getColor(R.color.grey));
		// The renderer receives the 7sp text size converted to pixels for this display.
		sleepChart.setXAxisRenderer(new SleepXAxisRenderer(sleepChart.getViewPortHandler(), sleepChart.getXAxis(), sleepChart.a(YAxis.AxisDependency.LEFT), TypedValue.applyDimension
				(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics())));
		sleepChart.getXAxis().d(60f);
		sleepChart.getXAxis().b(true);
		sleepChart.getAxisLeft().b(true);
		sleepChart.getXAxis().a(9, true);
		sleepChart.getXAxis().a(new HourAxisFormatter());
		// Minimum and maximum are both fixed at 1440 and scaling is disabled, so exactly one full
		// day is in view.
		sleepChart.setVisibleXRangeMinimum(1440f);
		sleepChart.setVisibleXRangeMaximum(1440f);
		sleepChart.getXAxis().c(0f);
		sleepChart.getXAxis().b(1440f);
		// 720 is the middle of the 1440 minutes. A last sleep minute after midday passes 1440, and
		// any other case passes 0.
		if(panToIndex > 720){
			sleepChart.a(1440f);
		}else {
			sleepChart.a(0f);
		}

		sleepChart.invalidate();
	}

	/**
	 * Keeps the raw minute bytes next to the entries. There is one entry per byte, so every entry
	 * index is valid in data.
	 */
	public static class SleepBarDataSet extends b.g.b.a.d.b_2 {

		public byte[] data;

		public SleepBarDataSet(List<BarEntry> yVals, String label, byte[] data) {
			super(yVals, label);
			this.data = data;
		}

		/**
		 * Returns color entry 1 of a_4 for bytes equal to 3 and entry 0 for every other byte.
		 */
		@Override
		public int c(int index) {
			if (data[index] == 3) {
				return a_4.get(1);
			}
			return a_4.get(0);
		}


	}

}
