/*
 * Shows a bar chart of pumping sessions per day for one baby profile, over a window of up to seven
 * days that ends on the day held in today. Once the view exists, it sets up the chart and fetches
 * the profile. After the date of birth parses, loadPumpingData pages through the user's pumping
 * records and collects them in pumpingDataList. When the last page arrives, each record is grouped
 * into dailyTotals by start of day, and refreshChart turns those groups into bar entries, x labels
 * and arrow visibility. Bar height is the session count, while PumpingValueFormatter labels each
 * bar with the day's amount.
 */
package app.pumping;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarRenderer;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.storage.PrefsStore;
import b.g.b.a.i.b_2;
import b.g.b.a.i.c;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.google.gson.Gson;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarChart;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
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
import k.a.u.a;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Registered in onActivityCreated as both the chart's gesture listener and its value-selected
 * listener.
 */
public class PumpingGraphFragment extends BaseHubbleFragment implements c, b_2, Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences repository;
    @Inject
    public AnalyticsLogger analyticsLogger;
    public Context context;
    /**
     * Set to the current time in onStart; refreshChart uses its calendar day as the last column
     * and compares against it to decide whether the arrows show.
     */
    public DateTime today;
    /**
     * Holds the handle of each subscription made in loadPumpingData; onDestroy calls b() on it.
     */
    public a disposables = new a();

    public HubbleProfileViewModel profileViewModel;

    public PumpingViewModel pumpingViewModel;

    // for the pumping histogram
    public LongSparseArray<PumpingTotals> dailyTotals = new LongSparseArray<>();
    public TrackerBarChart barChart;
    public List<BarEntry> barEntries = new ArrayList<>();
    public List<PumpingData> pumpingDataList = new ArrayList<>();
    /**
     * firstDayStart is the start-of-day millis of the earliest day with data, and latestTimeMillis
     * is today's millis at rebuild time; both fall back to -1 when there are no records, and
     * refreshChart treats -1 as unknown.
     */
    public long firstDayStart = -1, latestTimeMillis = -1;
    public ArrayList<String> xLabels = new ArrayList<>();
    /**
     * Defaults to imperial; onCreate switches to metric only when the stored preference equals
     * metric, ignoring case.
     */
    public boolean imperialUnits = true;
    /**
     * Starts at -1 so the first completed load always passes the three-second throttle.
     */
    public long lastRefreshMillis = -1;
    /**
     * Cleared after the first rebuild; while it is true, loadPumpingData calls refreshChart a
     * second time.
     */
    public boolean firstLoad = true;
    public UUID babyProfileId;
    public ProfileRegistrationResponse profile;
    public ConstraintLayout rootView;
    public ImageView nextWeekView, previousWeekView;
    public Date birthDate;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pumping_graph, container, false);
        // With no arguments bundle, babyProfileId stays null; a bundle whose id is missing or
        // malformed makes UUID.fromString throw.
        if (getArguments() != null) {
            babyProfileId = UUID.fromString(getArguments().getString("baby_profile_id"));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models come from the injected factory and are scoped to this fragment.
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        pumpingViewModel = new ViewModelProvider(this, viewModelFactory).get(PumpingViewModel.class);
        View view = requireView();
        rootView = view.findViewById(R.id.root_view);
        // The title belongs to the host activity's toolbar, so it is looked up there and skipped
        // when absent.
        if (getActivity() != null) {
            TextView title = getActivity().findViewById(R.id.pumping_toolbar_title);
            if (title != null)
                title.setText(getResources().getString(R.string.view_pattern_pumping));
        }
        barChart = view.findViewById(R.id.pumping_track_bar_chart);
        barChart.setOnChartGestureListener(this);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawGridBackground(true);
        // enable touch gestures
        barChart.setTouchEnabled(true);
        b.g.b.a.c.c desc = new b.g.b.a.c.c();
        desc.a(getResources().getString(R.string.empty));
        barChart.setDescription(desc);
        barChart.setDrawBarShadow(false);
        barChart.setScaleXEnabled(false);
        Legend l = barChart.getLegend();
        l.a(Legend.LegendForm.SQUARE);
        l.a(Legend.LegendVerticalAlignment.BOTTOM);
        l.a(Legend.LegendHorizontalAlignment.LEFT);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.b(20f);
        l.a(14f);
        l.c(true);
        barChart.getViewPortHandler().j(2);
        barChart.getViewPortHandler().l(1f);
        barChart.getAxisRight().a(false);
        barChart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        barChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        barChart.setNoDataTextSize(15);
        barChart.setNoDataText(getResources().getString(R.string.no_data_present));
        XAxis xAxis = barChart.getXAxis();
        xAxis.d(1f);
        xAxis.f(true);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);
        xAxis.d(true);
        barChart.setDrawValueAboveBar(true);
        barChart.getXAxis().d(1f);
        barChart.getXAxis().g(-30f);
        barChart.getXAxis().a(10.0f);
        barChart.getAxisLeft().d(1f);
        barChart.getAxisLeft().c(0f);
        barChart.setRenderer(new TrackerBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        nextWeekView = view.findViewById(R.id.next_week_tv);
        // Both arrow listeners receive this fragment; the fling handler below triggers them with
        // performClick, but only when they are visible.
        nextWeekView.setOnClickListener(new NextWeekClickListener(this));
        previousWeekView = view.findViewById(R.id.previous_week_tv);
        previousWeekView.setOnClickListener(new PreviousWeekClickListener(this));
        // A null babyProfileId reaches the view model as the text null, because String.valueOf is
        // used.
        LiveData<ProfileRegistrationResponse> liveData = profileViewModel.fetchProfile(String.valueOf(babyProfileId));
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Loading starts
        // only when the date of birth parses, because refreshChart needs birthDate to size the
        // window. A null response shows the error snackbar instead.
        liveData.observe(getViewLifecycleOwner(), profileRegistrationResponse -> {
            if (profileRegistrationResponse != null) {
                profile = profileRegistrationResponse;
                birthDate = NorleRaUtil.parseDate(profile.getDOB());
                t.a.a.c.b("Baby Data: %s", new Gson().toJson(profileRegistrationResponse));
                t.a.a.c.b("Baby DOB: %s", birthDate);
                if (birthDate != null) {
                    loadPumpingData(profile.getUserID(), null);
                }
            } else {
                NorleRaUtil.showStatusSnackbar(getActivity(), true, rootView, getResources().getString(R.string.internal_error_graph), null, null);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to standard when no unit is stored, which keeps imperial units.
        String unit = PrefsStore.getInstance().getString("unit_pref", "standard");
        if (unit.equalsIgnoreCase("metric")) {
            imperialUnits = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.b();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start, so the window is measured from the current day when loading
        // finishes.
        today = new DateTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        analyticsLogger.logScreen(getActivity(), "Pumping Graph");
        IterableManager.getInstance().trackNorleRaEvent(213, null, null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Requests one page of at most 100 cached records for userId, starting at nextToken (null for
     * the first page). Each page is appended to pumpingDataList, and the next page is requested
     * recursively until a response has no token; only then is dailyTotals rebuilt and the chart
     * refreshed. Returns without doing anything when the view model gives no observable.
     */
    public final void loadPumpingData(String userId, @Nullable String nextToken) {
        j_2<PumpingDataList> observable = pumpingViewModel.fetchPumpingList(userId, false, 100, nextToken, TrackerUtil.ResponseType.CACHE_ONLY);
        if (observable == null) {
            return;
        }
        observable.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a())
                .a(new k.a.n_2() {
                    @Override
                    public void a(k.a.u.b_2 d) {
                        disposables.b(d);
                    }

                    @Override
                    public void a(Object o) {
                        PumpingDataList pumpingDataResource = (PumpingDataList) o;
                        if (pumpingDataResource != null) {
                            // Pages accumulate into the same list, so by the final page it holds
                            // every record fetched.
                            pumpingDataList.addAll(pumpingDataResource.getPumpingDataList());
                            if (pumpingDataResource.getNextToken() != null) {
                                loadPumpingData(userId, pumpingDataResource.getNextToken());
                            } else {
                                if (pumpingDataList != null && pumpingDataList.size() > 0) {
                                    // Reversed once, after the last page, over all accumulated
                                    // records.
                                    Collections.reverse(pumpingDataList);
                                }

                                // A rebuild is skipped when the previous one ran less than three
                                // seconds ago, so a load that finishes quickly after another
                                // leaves the chart as it was.
                                if (System.currentTimeMillis() - lastRefreshMillis > 3000) {
                                    // perform graph update only every 3 seconds

                                    lastRefreshMillis = System.currentTimeMillis();
                                    // Cleared before regrouping, because the list holds every page
                                    // and regrouping on top of old totals would count records
                                    // twice.
                                    dailyTotals.clear();
                                    for (int i = 0; i < pumpingDataList.size(); i++) {
                                        DateTime dt = NorleRaUtil.toDateTime(pumpingDataList.get(i).time);
                                        // Records from the same calendar day in the default time
                                        // zone share one key and so one PumpingTotals.
                                        PumpingTotals pumpingTotals = dailyTotals.get(dt.withTimeAtStartOfDay().getMillis());
                                        if (pumpingTotals == null) {
                                            pumpingTotals = new PumpingTotals();
                                        }

                                        double left = pumpingDataList.get(i).leftAmount;
                                        double right = pumpingDataList.get(i).rightAmount;
                                        double total, l, r;
                                        // Each side is rounded with the unit's helper before the
                                        // two are added, so daily totals sum rounded amounts, not
                                        // raw ones.
                                        if (imperialUnits) {
                                            l = NorleRaUtil.roundToQuarter(left);
                                            r = NorleRaUtil.roundToQuarter(right);
                                            total = l + r;
                                        } else {
                                            l = NorleRaUtil.roundToFive((float) left);
                                            r = NorleRaUtil.roundToFive((float) right);
                                            total = l + r;
                                        }
                                        // The amount and one session are added; put is needed
                                        // because a freshly created PumpingTotals is not yet in
                                        // the map.
                                        pumpingTotals.add(total);
                                        pumpingTotals.increment();
                                        dailyTotals.put(dt.withTimeAtStartOfDay().getMillis(), pumpingTotals);
                                    }

                                    if (dailyTotals.size() > 0) {
                                        // LongSparseArray keeps keys in ascending order, so
                                        // keyAt(0) is the earliest day that has data.
                                        firstDayStart = dailyTotals.keyAt(0);
                                        // Pinned to today's millis, so right after a load
                                        // refreshChart hides the next-week arrow.
                                        latestTimeMillis = today.getMillis();
                                    } else {
                                        latestTimeMillis = firstDayStart = -1;
                                    }
                                    refreshChart(PumpingGraphFragment.this);

                                    if (firstLoad) {
                                        firstLoad = false;
                                        refreshChart(PumpingGraphFragment.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        // Errors are only printed; the chart keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void a() {

                    }
                });
    }

    /**
     * Rebuilds barEntries and xLabels from dailyTotals for the window ending on today's calendar
     * day, sets arrow visibility, and gives the chart a new data set. It needs birthDate, profile,
     * context and the views to be set, which holds when it is reached through loadPumpingData
     * after the profile observer.
     */
    public static void refreshChart(PumpingGraphFragment pumpingGraphFragment) {
        pumpingGraphFragment.barEntries.clear();
        pumpingGraphFragment.xLabels.clear();
        if (pumpingGraphFragment.dailyTotals.size() > 0) {

            if (pumpingGraphFragment.firstDayStart != -1) {
                // The previous arrow hides when the earliest data lies inside the window. For
                // example, with data from 4 days ago, the window start 6 days ago is not later
                // than it, so the arrow hides; with data from 9 days ago, the arrow shows.
                if (pumpingGraphFragment.today.minusDays(6).withTimeAtStartOfDay().getMillis() <= pumpingGraphFragment.firstDayStart) {
                    pumpingGraphFragment.previousWeekView.setVisibility(View.GONE);
                } else {
                    pumpingGraphFragment.previousWeekView.setVisibility(View.VISIBLE);
                }
            }

            if (pumpingGraphFragment.latestTimeMillis != -1) {
                if (pumpingGraphFragment.today.getMillis() >= pumpingGraphFragment.latestTimeMillis) {
                    pumpingGraphFragment.nextWeekView.setVisibility(View.GONE);
                } else {
                    pumpingGraphFragment.nextWeekView.setVisibility(View.VISIBLE);
                }
            }

            DateTime baseJoda = pumpingGraphFragment.today;
            DateTime birth = new DateTime(pumpingGraphFragment.birthDate).withTimeAtStartOfDay();
            // Column count is the age in days capped at 6, plus one for today. For example, a baby
            // born 3 days ago gives d = 3, so days runs 3, 2, 1, 0 and there are four columns at x
            // 0 to 3; born 10 days ago gives seven columns. If the birth date is after today, d is
            // negative, the loop never runs and the chart keeps its old data.
            int d = Days.daysBetween(birth, baseJoda.withTimeAtStartOfDay()).getDays();
            int days = d < 6 ? d : 6;
            int xIndex = 0;
            // The axis ceiling starts at 14 and becomes count + 2 whenever a day's count exceeds
            // the current ceiling. For example, counts 15 and then 16 give 17, and 16 leaves it
            // there.
            int maxY = 14;
            while (days >= 0) {
                // The key subtracts whole 24-hour days from today's start, and it must equal a
                // dailyTotals key for that day's bar to be filled.
                long daysAgo = baseJoda.withTimeAtStartOfDay().getMillis() - (long) days * 86400000L;
                String label = NorleRaUtil.getRelativeDayLabel(pumpingGraphFragment.context, daysAgo);
                PumpingTotals pumpingTotals = pumpingGraphFragment.dailyTotals.get(daysAgo);
                if (pumpingTotals != null) {
                    if (pumpingTotals.getCount() > maxY) {
                        maxY = pumpingTotals.getCount() + 2;
                    }
                    // Bar height is the session count; the totals go along with the entry so the
                    // formatter can show the amount.
                    pumpingGraphFragment.barEntries.add(new TrackerBarEntry(xIndex, new float[]{pumpingTotals.getCount()}, label, pumpingTotals));
                } else {
                    // Days without records still get a zero-height bar and a label, so the x
                    // positions stay contiguous.
                    pumpingGraphFragment.barEntries.add(new TrackerBarEntry(xIndex, new float[]{0f}, label, null));
                }
                xIndex++;
                days--;
                pumpingGraphFragment.xLabels.add(label);
            }

            if (pumpingGraphFragment.barEntries.size() > 0) {
                // One data set covers all columns, coloured with pumping_color, and its value
                // labels come from PumpingValueFormatter.
                b.g.b.a.d.b_2 depositSet = new b.g.b.a.d.b_2(pumpingGraphFragment.barEntries, TrackerUtil.b(pumpingGraphFragment.profile.getName()));
                depositSet.c(false);
                depositSet.b(true);
                depositSet.a(new int[]{ContextCompat.getColor(pumpingGraphFragment.context, R.color.pumping_color)});
                depositSet.a(new PumpingValueFormatter(pumpingGraphFragment));
                b.g.b.a.d.a data = new b.g.b.a.d.a(depositSet);
                data.b(0.5f);
                data.b(false);
                pumpingGraphFragment.barChart.setData(data);
                // Applies the ceiling worked out in the loop so the tallest bar and its label fit.
                pumpingGraphFragment.barChart.getAxisLeft().b((float) maxY);
                pumpingGraphFragment.barChart.getXAxis().a(new AxisLabelFormatter(pumpingGraphFragment));
                pumpingGraphFragment.barChart.setFitBars(true);
                pumpingGraphFragment.barChart.invalidate();
            }
        } else {
            // With no data, both arrows hide and the chart gets no new data set.
            pumpingGraphFragment.previousWeekView.setVisibility(View.GONE);
            pumpingGraphFragment.nextWeekView.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining chart callbacks have empty bodies; only the four-argument fling handler acts.
     */
    @Override
    public void g() {

    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    /**
     * Handles a fling that moves mostly sideways, covering more than 100 pixels with velocity
     * above 100. Moving right clicks the previous-week arrow and moving left clicks the next-week
     * arrow, each only if visible. For example, a fling from x 400 to x 150 with 30 pixels of
     * vertical drift gives diffX = -250, which selects next week.
     */
    @Override
    public void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        try {
            float diffY = me2.getY() - me1.getY();
            float diffX = me2.getX() - me1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        // Previous Week
                        if (previousWeekView.getVisibility() == View.VISIBLE) {
                            previousWeekView.performClick();
                        }
                    } else {
                        // Next
                        if (nextWeekView.getVisibility() == View.VISIBLE) {
                            nextWeekView.performClick();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures while handling the gesture are printed and the fling is ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void a(Entry e, b.g.b.a.f.d_2 h) {

    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void a(MotionEvent me, float dX, float dY) {

    }
}
