/*
 * Draws a stacked bar chart of daily feeding counts for one baby profile over a window of up to
 * seven days ending at selectedDate. Once the profile loads, loadFeedingData pages through cached
 * feedings 100 at a time, buckets them into dailyStats keyed by start-of-day millis, and
 * updateChart turns the buckets into bars, labels and week-button visibility. The week buttons and
 * horizontal flings move selectedDate by seven days and call updateChart again without refetching.
 * selectedDate is set in onStart and birthDate when the profile arrives, and loading waits for a
 * parsed birth date because updateChart reads it.
 */
package app.feeding;

import app.util.ScreenTracker;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import com.jalbebex.android.app.ui.norlera.common.BottomArticlesHost;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarRenderer;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.storage.PrefsStore;

import b.g.b.a.c.Description;
import b.g.b.a.d.BarData;
import b.g.b.a.d.BarDataSet;
import b.g.b.a.f.d_2;
import b.g.b.a.i.b_2;
import b.g.b.a.i.c;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarChart;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import k.a.j_2;
import k.a.n_2;
import k.a.u.CompositeDisposable;
import k.a.u.Disposable;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class FeedingGraphFragment extends BaseHubbleFragment implements c, b_2 , Injectable {

    /**
     * Receives the subscription from each paged fetch; onDestroy calls on it as the fragment goes
     * away.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Parsed from the "baby_profile_id" argument in onCreateView; stays null when the fragment has
     * no arguments.
     */
    public UUID babyProfileId;
    public ProfileRegistrationResponse babyProfile;
    /**
     * Host activity cast in onAttach(Context); onResume uses it to change the host's settings
     * visibility.
     */
    public BottomArticlesHost callback;
    /**
     * Cleared in onDetach; updateChart reads it for day labels and bar colors.
     */
    public Context context;
    /**
     * One FeedingDayStats per calendar day, keyed by that day's start-of-day millis.
     * LongSparseArray keeps its keys sorted ascending, so keyAt(0) is the earliest day with data.
     */
    public LongSparseArray<FeedingDayStats> dailyStats = new LongSparseArray<>();
    /**
     * Rebuilt from scratch on every updateChart call, with one entry per shown day and x position
     * 0 for the oldest day.
     */
    public List<BarEntry> barEntries = new ArrayList<>();
    /**
     * Accumulates every page returned by loadFeedingData in fetch order; the whole list is
     * reversed once the last page arrives.
     */
    public List<FeedingData> feedingDataList = new ArrayList<>();
    /**
     * Earliest day with data, or -1 when dailyStats is empty; updateChart compares it with the
     * window start to hide the previous-week button.
     */
    public long firstDayMillis = -1;
    /**
     * Set to selectedDate at load time, or to -1 when there is no data; the next-week button hides
     * once selectedDate reaches it.
     */
    public long lastDayMillis = -1;
    public ConstraintLayout rootView;
    public TrackerBarChart barChart;
    /**
     * Relative-day label of each bar, in the same order as barEntries.
     */
    public ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * Time of the last bucket rebuild; starting at -1 lets the first rebuild pass the 3000 ms
     * check.
     */
    public long lastUpdateMillis = -1;
    public boolean firstLoad = true;
    public HubbleProfileViewModel profileViewModel;
    public FeedingViewModel feedingViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsLogger analyticsLogger;
    public ImageView nextWeekButton;
    public ImageView previousWeekButton;
    public TextView yAxisTitle;
    /**
     * End day of the shown window; reset to now on every onStart and moved in seven-day steps by
     * the week buttons and flings.
     */
    public DateTime selectedDate;

    /**
     * True unless the "unit_pref" preference is "metric"; it selects quarter rounding over
     * rounding to five.
     */
    public boolean standardUnits = true;
    /**
     * Parsed from the profile's DOB and used as the earliest day the chart will show.
     */
    public Date birthDate;

    public FeedingGraphFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement BottomArticlesHost, or this cast throws ClassCastException.
        callback = (BottomArticlesHost) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comparison ignores case, so "Metric" also selects metric units; a missing preference
        // falls back to "standard".
        if (PrefsStore.getInstance().getString("unit_pref", "standard").equalsIgnoreCase("metric")) {
            standardUnits = false;
        } else {
            standardUnits = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_track_graph, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // UUID.fromString throws if the argument is missing or is not a UUID string.
            babyProfileId = UUID.fromString(args.getString("baby_profile_id"));
        }

        rootView = view.findViewById(R.id.root_view);

        if (getActivity() != null) {
            // The title view lives in the activity's toolbar, so it is looked up there and skipped
            // when that layout has no such view.
            TextView tvTitle = getActivity().findViewById(R.id.feeding_toolbar_title);
            if (tvTitle != null) {
                tvTitle.setText(getResources().getString(R.string.view_pattern_feeding));
            }
        }

        barChart = view.findViewById(R.id.feed_track_bar_chart);
        // This fragment listens for both gestures and value selection, but only the fling callback
        // acts.
        barChart.setOnChartGestureListener(this);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawGridBackground(true);
        barChart.setTouchEnabled(true);
        Description description = new Description();
        description.setText(getResources().getString(R.string.empty));
        barChart.setDescription(description);
        barChart.setDrawBarShadow(false);
        barChart.setScaleXEnabled(false);
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.b(20f);
        l.a(14f);
        l.c(true);
        barChart.getViewPortHandler().j(2f);
        barChart.getViewPortHandler().l(1f);
        barChart.getAxisRight().a(false);

        barChart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        barChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        barChart.setNoDataTextSize(15);
        barChart.setNoDataText(getResources().getString(R.string.no_data_present));
        // Bars are drawn by TrackerBarRenderer, which is built from the chart's own animator and
        // viewport handler.
        TrackerBarRenderer renderer = new TrackerBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler());

        barChart.setRenderer(renderer);

        XAxis xAxis = barChart.getXAxis();
        xAxis.d(1);
        xAxis.f(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);

        barChart.getXAxis().d(1);
        barChart.getXAxis().g(-30);
        barChart.getXAxis().a(10f);

        barChart.getAxisLeft().d(1);
        barChart.getAxisLeft().c(0f);

        nextWeekButton = view.findViewById(R.id.next_week_tv);
        // Each week button gets a listener holding this fragment; the listener shifts selectedDate
        // and redraws.
        nextWeekButton.setOnClickListener(new NextWeekClickListener(this));

        previousWeekButton = view.findViewById(R.id.previous_week_tv);
        previousWeekButton.setOnClickListener(new PreviousWeekClickListener(this));

        yAxisTitle = view.findViewById(R.id.feed_y_axis_title_tv);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models come from the injected factory and are scoped to this fragment.
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        feedingViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);

        // Loading the feedings is chained to the profile fetch because the chart range depends on
        // the birth date.
        profileViewModel.fetchProfile(String.valueOf(babyProfileId))
                .observe(getViewLifecycleOwner(), profileRegistrationResponse -> {
                    if (profileRegistrationResponse != null) {
                        babyProfile = profileRegistrationResponse;
                        birthDate = NorleRaUtil.parseDate(babyProfile.getDOB());
                        yAxisTitle.setText(String.format(getResources().getString(R.string.feed_detail), TrackerUtil.formatName(babyProfile.getName())));
                        // Without a parsable DOB nothing is loaded, because updateChart needs
                        // birthDate to bound the window.
                        if (birthDate != null)
                            loadFeedingData(babyProfileId.toString(), null);
                    }
                    else {
                        // A null profile response shows an error snackbar and leaves the chart
                        // empty.
                        NorleRaUtil.showStatusSnackbar(getActivity(), true, rootView, getResources().getString(R.string.internal_error_graph), null, null);
                    }
                });
    }

    /**
     * Fetches one cache-only page of up to 100 feedings and calls itself with each returned
     * nextToken until none remains; only the final page triggers the bucket rebuild and redraw.
     * Callers pass null as the token for the first page.
     */
    public final void loadFeedingData(String babyProfileId, String token) {
        j_2<FeedingDataList> remoteCall = feedingViewModel.fetchFeedingData(babyProfileId, false, 100, token, TrackerUtil.ResponseType.CACHE_ONLY);
        // A null call from the view model ends loading without any chart update.
        if (remoteCall == null) return;
        remoteCall.b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(new n_2() {
                    @Override
                    public void a(Disposable d) {
                        compositeDisposable.b(d);
                    }

                    @Override
                    public void a(Object result) {
                        FeedingDataList feedingDataList = (FeedingDataList) result;
                        if (feedingDataList != null) {
                            // Each page is appended before the token is checked, so the last page
                            // is included too.
                            FeedingGraphFragment.this.feedingDataList.addAll(feedingDataList.getFeedingDataList());
                            // Keep paging until no next token is returned
                            if (feedingDataList.getNextToken() != null) {
                                loadFeedingData(babyProfileId, feedingDataList.getNextToken());
                            } else {
                                if (FeedingGraphFragment.this.feedingDataList != null && FeedingGraphFragment.this.feedingDataList.size() > 0) {
                                    // Reverses the combined list in place; an empty list is
                                    // skipped.
                                    Collections.reverse(FeedingGraphFragment.this.feedingDataList);
                                }
                                // Rebuilds at most once per 3000 ms; a load that finishes within
                                // that time of the previous rebuild keeps the old buckets and
                                // chart.
                                if ((System.currentTimeMillis() - lastUpdateMillis) > 3000) {
                                    lastUpdateMillis = System.currentTimeMillis();
                                    // Buckets are recomputed from the full list on each rebuild,
                                    // so they are cleared first to avoid counting feedings twice.
                                    dailyStats.clear();
                                    for (int i = 0; i < FeedingGraphFragment.this.feedingDataList.size(); i++) {
                                        DateTime feedingDate = NorleRaUtil.toDateTime(FeedingGraphFragment.this.feedingDataList.get(i).startTime);
                                        
                                        // The key is the start of the feeding's day, so feedings
                                        // at 08:15 and 21:40 on the same day share one bucket.
                                        FeedingDayStats dayStats = dailyStats.get(feedingDate.withTimeAtStartOfDay().getMillis());
                                        if (dayStats == null) {
                                            dayStats = new FeedingDayStats();
                                        }
                                        String feedingType = FeedingGraphFragment.this.feedingDataList.get(i).feedingDetail;
                                        String subType = FeedingGraphFragment.this.feedingDataList.get(i).recordDate;
                                        float quantity = FeedingGraphFragment.this.feedingDataList.get(i).amount;
                                        // Each amount is rounded before it is summed, by
                                        // roundToQuarter in standard units and by roundToFive in
                                        // metric.
                                        if (standardUnits) {
                                            quantity = NorleRaUtil.roundToQuarter(quantity);
                                        } else {
                                            quantity = NorleRaUtil.roundToFive(Float.valueOf(quantity));
                                        }
                                        // Entries with a null feedingDetail are skipped and create
                                        // no bucket; any other value must match a FoodType name
                                        // exactly, because valueOf throws for unknown strings.
                                        if (feedingType != null) {
                                            if (NorleRaUtil.FoodType.valueOf(feedingType) == NorleRaUtil.FoodType.Breast) {
                                                dayStats.addBreast(quantity);
                                            } else if (NorleRaUtil.FoodType.valueOf(feedingType) == NorleRaUtil.FoodType.Bottle &&
                                                    NorleRaUtil.FoodSubType.valueOf(subType) == NorleRaUtil.FoodSubType.FormulaMilk) {
                                                dayStats.addFormula(quantity);
                                            } else if (NorleRaUtil.FoodType.valueOf(feedingType) == NorleRaUtil.FoodType.Bottle &&
                                                    NorleRaUtil.FoodSubType.valueOf(subType) == NorleRaUtil.FoodSubType.BreastMilk) {
                                                dayStats.addBottleMilk(quantity);
                                            } else if (NorleRaUtil.FoodType.valueOf(feedingType) == NorleRaUtil.FoodType.Solid) {
                                                dayStats.addSolid();
                                            }
                                            // The put runs for every non-null type, so a day whose
                                            // entries match no branch still gets a bucket with all
                                            // counts at zero.
                                            dailyStats.put(feedingDate.withTimeAtStartOfDay().getMillis(), dayStats);
                                        }
                                    }

                                    if (dailyStats.size() > 0) {
                                        // keyAt(0) is the smallest key, which is the earliest day
                                        // with data.
                                        firstDayMillis = dailyStats.keyAt(0);
                                        // The upper bound comes from selectedDate rather than from
                                        // the data, so the next-week button starts hidden on the
                                        // current window.
                                        lastDayMillis = selectedDate.getMillis();
                                    } else {
                                        // -1 marks that there is no data; updateChart then hides
                                        // both week buttons because dailyStats is empty.
                                        firstDayMillis = lastDayMillis = -1;
                                    }
                                    FeedingGraphFragment.updateChart(FeedingGraphFragment.this);

                                    if (firstLoad) {
                                        firstLoad = false;
                                        FeedingGraphFragment.updateChart(FeedingGraphFragment.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        // Errors are only printed; feedings gathered from earlier pages stay in
                        // feedingDataList and the chart is not redrawn.
                        e.printStackTrace();
                    }

                    @Override
                    public void a() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.b();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // updateChart reads this context for labels and colors, and it is null from this point on.
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsLogger.logScreen(getActivity(), "Feeding Graph");
        IterableManager.getInstance().trackNorleRaEvent(207, null, null);

        if (callback != null) {
            // 8 equals View.GONE, so the host's settings control is hidden while the graph is
            // shown.
            callback.setSettingsVisibility(8);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start resets the window to end today, so returning to the screen drops any earlier
        // week navigation.
        selectedDate = new DateTime();
    }

    @Override
    public void g() {

    }


    /**
     * Fling handling: a fling counts only when horizontal distance exceeds vertical distance and
     * both the horizontal distance and velocityX exceed 100. A rightward fling moves to the
     * previous week and a leftward one to the next; for example, deltaX 150, deltaY 40 and
     * velocityX 300 clicks the previous-week button.
     */
    @Override
    public void a(MotionEvent me, MotionEvent me2, float velocityX,
                  float velocityY) {
        try {
            float deltaY = me2.getY() - me.getY();
            float deltaX = me2.getX() - me.getX();

            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if ((Math.abs(deltaX) > 100 && Math.abs(velocityX) > 100)) {
                    if (deltaX > 0) {
                        // Only visible buttons are clicked, so flings obey the same range limits
                        // as the buttons.
                        if (previousWeekButton.getVisibility() == View.VISIBLE) {
                            previousWeekButton.performClick();
                        }
                    } else {
                        if (nextWeekButton.getVisibility() == View.VISIBLE) {
                            nextWeekButton.performClick();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the gesture handling is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, float vX, float vY) {

    }

    @Override
    public void b(MotionEvent me, float vX, float vY) {

    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(Entry e, d_2 h) {

    }

    /**
     * Rebuilds bars, labels and week-button visibility from dailyStats, selectedDate and
     * birthDate; the week listeners call it directly after moving selectedDate.
     */
    public static void updateChart(FeedingGraphFragment chartFragment) {

        chartFragment.barEntries.clear();
        chartFragment.dateLabels.clear();
        if (chartFragment.dailyStats.size() > 0) {
            if (chartFragment.firstDayMillis != -1) {
                // The previous-week button is hidden when the window's first day, six days before
                // selectedDate, is at or before the earliest data day, meaning the window already
                // shows the first recorded day.
                if (chartFragment.selectedDate.minusDays(6).withTimeAtStartOfDay().getMillis() <= chartFragment.firstDayMillis) {
                    chartFragment.previousWeekButton.setVisibility(View.GONE);
                } else {
                    chartFragment.previousWeekButton.setVisibility(View.VISIBLE);
                }
            }
            if (chartFragment.lastDayMillis != -1) {
                // The next-week button hides once selectedDate is at or past the day stored at
                // load time; moving back a week makes it visible again.
                if (chartFragment.selectedDate.getMillis() >= chartFragment.lastDayMillis) {
                    chartFragment.nextWeekButton.setVisibility(View.GONE);
                } else {
                    chartFragment.nextWeekButton.setVisibility(View.VISIBLE);
                }
            }

            DateTime startDate = chartFragment.selectedDate;
            // Show at most the last seven days, but never days before the baby's birth
            int duration = Days.daysBetween(new DateTime(chartFragment.birthDate).withTimeAtStartOfDay(), startDate.withTimeAtStartOfDay()).getDays();
            // Caps the window at seven days, with indices running from 6 down to 0. For example, a
            // birth 3 days before selectedDate gives duration 3 and four bars, and a birth on the
            // same day gives one bar. A birth date after selectedDate makes the duration negative,
            // so no bars are built.
            if (duration >= 6) {
                duration = 6;
            }
            // The axis top starts at 14 and becomes a day's total plus 2 when that total is
            // larger. Totals of 20 and then 21 both give 22, because 21 does not exceed 22.
            int maxInGroup = 14;
            int j = 0;
            for (int i = duration; i >= 0; i--) {
                // Steps back i whole days of 86,400,000 ms from the start of selectedDate's day to
                // match the dailyStats keys; for example, i = 6 subtracts 518,400,000 ms.
                long millis = startDate.withTimeAtStartOfDay().getMillis() - ((long) i * 24 * 60 * 60 * 1000);
                String date = NorleRaUtil.getRelativeDayLabel(chartFragment.context, millis);
                // Days without a bucket get a zero bar with null stats, so every day in the window
                // keeps its slot and label.
                FeedingDayStats dayStats = chartFragment.dailyStats.get(millis);
                if (dayStats != null) {
                    if(dayStats.getTotalCount() > maxInGroup) {
                        maxInGroup = dayStats.getTotalCount() + 2;
                    }
                    // Stack order is breast, bottle milk, solid, formula; the colors and stack
                    // labels below must follow the same order.
                    chartFragment.barEntries.add(new TrackerBarEntry(j, new float[]{dayStats.getBreastCount(), dayStats.getBottleMilkCount(), dayStats.getSolidCount(), dayStats.getFormulaCount()}, date, dayStats));
                } else {
                    chartFragment.barEntries.add(new TrackerBarEntry(j, new float[]{0, 0, 0, 0}, date, null));
                }
                j++;
                chartFragment.dateLabels.add(date);
            }

            // The list is empty only when the window has no days, as when the birth date falls
            // after selectedDate.
            if (chartFragment.barEntries.size() > 0) {
                BarDataSet set;
                set = new BarDataSet(chartFragment.barEntries, "");
                set.c(false);
                set.b(true);
                set.a(ContextCompat.getColor(chartFragment.context, R.color.feed_color_breast_milk),
                        ContextCompat.getColor(chartFragment.context, R.color.feed_color_bottle_milk),
                        ContextCompat.getColor(chartFragment.context, R.color.feed_color_solid),
                        ContextCompat.getColor(chartFragment.context, R.color.feed_color_bottle_formula));
                set.setStackLabels(new String[]{chartFragment.getResources().getString(R.string.breast_milk),
                        chartFragment.getResources().getString(R.string.bottle_milk),
                        chartFragment.getResources().getString(R.string.solid),
                        chartFragment.getResources().getString(R.string.formula)
                });

                BarData barData = new BarData(set);
                barData.b(0.5f);
                barData.b(false);
                // Value text comes from VolumeValueFormatter and x-axis text from
                // LabelAxisFormatter, and both formatters are given this fragment.
                set.a(new VolumeValueFormatter(chartFragment));
                chartFragment.barChart.setData(barData);
                // The computed maxInGroup is passed to the left axis.
                chartFragment.barChart.getAxisLeft().b((float) maxInGroup);
                chartFragment.barChart.getXAxis().a(new LabelAxisFormatter(chartFragment));
                chartFragment.barChart.setFitBars(true);
                chartFragment.barChart.invalidate();
            }
        } else {
            // With no data at all, both navigation buttons are hidden and the chart data is left
            // unchanged.
            chartFragment.previousWeekButton.setVisibility(View.GONE);
            chartFragment.nextWeekButton.setVisibility(View.GONE);
        }
    }
}
