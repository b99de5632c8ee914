/*
 * Draws a seven-day stacked bar chart of one baby profile's records, counted per day as pee, poo
 * or mixed, with buttons and horizontal swipes that page between weeks. The profile id comes from
 * the fragment arguments. Once the profile view model returns a profile with a parseable birth
 * date, loadSytalioData pulls every cached page, buckets the records into dayCounts by
 * start-of-day millis and calls updateChart. updateChart combines dayCounts, weekEndDate,
 * birthDate and the first and last day bounds to build the bars, the labels and the button
 * visibility. weekEndDate is reset to now in onStart and moved seven days at a time by the
 * buttons.
 */
package app.sytalio.dashboard;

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

import app.analytics.IterableManager;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.sytalio.sync.SytalioEntry;
import b.g.b.a.i.b_2;
import b.g.b.a.i.c;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.util.SytalioBarChart;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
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
import k.a.u.a;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * A simple {@link Fragment} subclass.
 */
public class SytalioGraphFragment extends BaseHubbleFragment
        implements b_2,
        c, Injectable {
    /**
     * updateChart toggles the visibility of these week buttons, and the swipe handler clicks them
     * only while they are visible, so a hidden button also blocks swiping past the data range.
     */
    ImageView nextWeekButton;
    ImageView previousWeekButton;
    private ConstraintLayout rootView;
    /**
     * Bars for the week on screen and their x-axis labels, both rebuilt by each updateChart; the
     * label at index n belongs to the bar at x = n.
     */
    private List<BarEntry> entries = new ArrayList<>();
    /**
     * Every record fetched across all pages. Pages are appended in arrival order, and the whole
     * list is reversed once the last page arrives.
     */
    private List<SytalioEntry> sytalioList = new ArrayList<>();
    private ArrayList<String> parentList = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach. updateChart reads it for day labels and bar colors,
     * so charting needs an attached fragment.
     */
    private Context context;
    private SytalioBarChart sytalioChart;
    private ProfileRegistrationResponse babyProfile;
    private UUID babyProfileId;
    private a compositeDisposable = new a();
    /**
     * Time of the last rebuild of the counts; -1 lets the first completed load always pass the
     * 3000 ms throttle.
     */
    private long lastRefreshTime = -1;
    /**
     * Last day of the week on screen; the window is this day plus the six before it. It is null
     * until onStart, and both the button handlers and updateChart dereference it.
     */
    private DateTime weekEndDate;
    /**
     * Bounds used to hide the week buttons: firstDayMillis is the earliest day with records and
     * lastDayMillis is the week end at load time. -1 means there are no records.
     */
    private long firstDayMillis = -1, lastDayMillis = -1;
    /**
     * Per-day tallies keyed by start-of-day millis. LongSparseArray keeps its keys sorted, so
     * keyAt(0) is the earliest day.
     */
    private LongSparseArray<SytalioDayCounts> dayCounts = new LongSparseArray<SytalioDayCounts>();
    private HubbleProfileViewModel profileViewModel;
    private SytalioViewModel sytalioViewModel;
    /**
     * Parsed date of birth. The chart shows no days before it, and loading starts only once it
     * parses.
     */
    private Date birthDate;
    /**
     * Makes the first completed load draw the chart a second time.
     */
    private boolean firstLoad = true;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SytalioGraphFragment() {
        // Required empty public constructor
    }

    /**
     * Static helper that lets the anonymous load observer trigger a redraw through an explicit
     * fragment reference.
     */
    private static void refreshChart(SytalioGraphFragment fragment) {
        fragment.updateChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads store the host as context, so context is set whichever callback
        // the platform calls.
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sytalio_track_graph, container, false);
        // args.getString returns null for a missing key, and UUID.fromString throws for both null
        // and non-UUID text; with no arguments at all, babyProfileId stays null.
        Bundle args = getArguments();
        if (args != null) {
            babyProfileId = UUID.fromString(args.getString("baby_profile_id"));
        }
        rootView = view.findViewById(R.id.root_view);
        // The title view lives in the host activity's layout, not this fragment's, so it is looked
        // up on the activity and may be absent.
        if (getActivity() != null) {
            final TextView textView = getActivity().findViewById(R.id.sytalio_title);
            if (textView != null) {
                textView.setText(getResources().getString(R.string.view_sytalio_pattern));
            }
        }

        sytalioChart = view.findViewById(R.id.sytalio_track_bar_chart);

        // This fragment serves as both gesture listener and value-selection listener. Only the
        // gesture method that takes two MotionEvents and two velocities does any work.
        sytalioChart.setOnChartGestureListener(this);

        sytalioChart.setOnChartValueSelectedListener(this);

        sytalioChart.setDrawGridBackground(true);

        // enable touch gestures
        sytalioChart.setTouchEnabled(true);
        b.g.b.a.c.c description = new b.g.b.a.c.c();
        description.a(getResources().getString(R.string.empty));
        sytalioChart.setDescription(description);
        sytalioChart.setDrawBarShadow(false);

        sytalioChart.setScaleXEnabled(false);


        Legend l = sytalioChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.b(20f);
        l.a(14f);
        l.c(true);
        sytalioChart.getViewPortHandler().j(2);
        sytalioChart.getViewPortHandler().l(1);
        sytalioChart.getAxisRight().a(false);

        // The no-data styling set here is what the chart shows while setData has never been
        // called, which is the case when dayCounts stays empty.
        sytalioChart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        sytalioChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        sytalioChart.setNoDataTextSize(15);
        sytalioChart.setNoDataText(getResources().getString(R.string.no_data_present));
        XAxis xAxis = sytalioChart.getXAxis();

        xAxis.d(1f);
        xAxis.f(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.c(false);
        sytalioChart.getXAxis().d(1f);

        sytalioChart.getXAxis().g(-30f);
        sytalioChart.getXAxis().a(10f);

        sytalioChart.getAxisLeft().d(1f);
        sytalioChart.getAxisLeft().c(0f);

        nextWeekButton = view.findViewById(R.id.next_week_tv);
        // Each press shifts the window by a full week and redraws from the dayCounts already
        // loaded; no new data is fetched.
        nextWeekButton.setOnClickListener(view1 -> {
            weekEndDate = weekEndDate.plusDays(7);
            updateChart();
        });
        previousWeekButton = view.findViewById(R.id.previous_week_tv);
        previousWeekButton.setOnClickListener(view12 -> {
            weekEndDate = weekEndDate.minusDays(7);
            updateChart();
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.b();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), "Sytalio Graph");

        // Records a screen view and an analytics event on every resume, not only on first display.
        IterableManager.getInstance().trackNorleRaEvent(210,
                null,
                null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the window to end now each time the fragment starts. This is also the value
        // loadSytalioData copies into lastDayMillis as the forward paging bound.
        weekEndDate = new DateTime();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().invalidateOptionsMenu();
        if (getActivity() != null) {
            profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
            sytalioViewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioViewModel.class);
        }
        // Loading waits for the profile because updateChart needs the birth date to limit the
        // window and the name to label the data set. A profile whose birth date does not parse
        // leaves the chart empty, and a null response shows an error snackbar instead.
        profileViewModel.fetchProfile(String.valueOf(babyProfileId)).observe(getViewLifecycleOwner(), profileRegistrationResponse -> {
            if (profileRegistrationResponse != null) {
                babyProfile = profileRegistrationResponse;
                birthDate = NorleRaUtil.parseDate(babyProfile.getDOB());
                if (birthDate != null)
                    loadSytalioData(babyProfileId.toString(), null);
            } else {
                NorleRaUtil.showStatusSnackbar(getActivity(), true,
                        rootView,
                        getResources().getString(R.string.internal_error_graph),
                        null, null);
            }
        });
    }

    /**
     * Rebuilds the bars for the seven days ending at weekEndDate from dayCounts, sets the week
     * buttons' visibility, and pushes a new data set to the chart.
     */
    private void updateChart() {
        entries.clear();
        parentList.clear();
        // Minimum height for the left axis. A day whose total exceeds it raises it to that total
        // plus 2: totals 9 then 12 give 11 then 14, while totals up to 8 keep it at 8.
        int maxValue = 8;
        if (dayCounts.size() > 0) {

            // Previous is hidden once the window's first day is at or before the earliest recorded
            // day. For example, a week ending three days after that day already starts before it.
            if (firstDayMillis != -1) {
                //First navigate to start date
                DateTime startDateTime = weekEndDate.minusDays(6).withTimeAtStartOfDay();
                if (startDateTime.getMillis() <= firstDayMillis) {
                    previousWeekButton.setVisibility(View.GONE);
                } else {
                    previousWeekButton.setVisibility(View.VISIBLE);
                }
            }
            if (lastDayMillis != -1) {

                // Next is hidden while the window end is at or past the week end captured at load
                // time. Right after a load the two are equal, so Next starts hidden and one step
                // back makes it visible.
                if (weekEndDate.getMillis() >= lastDayMillis) {
                    nextWeekButton.setVisibility(View.GONE);
                } else {
                    nextWeekButton.setVisibility(View.VISIBLE);
                }
            }

            DateTime now = weekEndDate;
            // Sets the number of bars: the days from birth to the window end, capped at 6 and
            // counted down to 0. A baby born two days before weekEndDate gets 3 bars; an older one
            // gets 7.
            int days = Days.daysBetween(new DateTime(birthDate).withTimeAtStartOfDay(), now.withTimeAtStartOfDay()).getDays();
            if (days >= 6) {
                days = 6;
            }
            int dayLabelCount = 0;
            while (days >= 0) {

                // Bar x counts up from 0 while days counts down, so bars run from oldest to
                // newest. The key is the window end's start of day minus whole 24-hour days, which
                // matches the start-of-day keys in dayCounts; a day without records gets an
                // all-zero bar.
                long endOfDayMillis = now.withTimeAtStartOfDay().getMillis() - (long) days * (24 * 3600 * 1000);
                String mDate = NorleRaUtil.getRelativeDayLabel(context,
                        endOfDayMillis);
                SytalioDayCounts counts = dayCounts.get(endOfDayMillis);
                if (counts != null) {
                    if (counts.getTotal() > maxValue) {
                        maxValue = counts.getTotal() + 2;
                    }
                    // The stacked values follow the same order as the colors and stack labels set
                    // below: pee, poo, mixed. The day label is carried as the entry's data.
                    entries.add(new BarEntry(
                            dayLabelCount,
                            new float[]{counts.getPeeCount(), counts.getPooCount(), counts.getMixedCount()}
                            , mDate));

                } else {
                    entries.add(new BarEntry(
                            dayLabelCount,
                            new float[]{0, 0, 0}
                            , mDate));
                }
                dayLabelCount++;
                parentList.add(mDate);
                days--;
            }

            // entries stays empty only when birthDate falls after the window end: days is then
            // negative, the loop never runs, and the chart keeps its previous data.
            if (entries.size() > 0) {
                b.g.b.a.d.b_2 mSet1 = new b.g.b.a.d.b_2(entries,
                        TrackerUtil.formatName(babyProfile.getName()));
                mSet1.c(false);
                mSet1.b(false);
                // These colors map to the stack positions of each BarEntry in the order pee, poo,
                // mixed.
                mSet1.a(new int[]{ContextCompat.getColor(context, R.color.baby_graph_pee),
                        ContextCompat.getColor(context, R.color.baby_graph_poo),
                        ContextCompat.getColor(context, R.color.baby_graph_mixed)});

                mSet1.a(new String[]{getResources().getString(R.string.pee),
                        getResources().getString(R.string.poo),
                        getResources().getString(R.string.sytalio_mixed)});
                b.g.b.a.d.a data = new b.g.b.a.d.a(mSet1);
                data.b(0.5f);

                data.b(false);


                sytalioChart.setData(data);

                sytalioChart.getAxisLeft().b((float) maxValue);

                // Maps an x value to the label at that index in parentList, so the axis labels
                // line up with the bars; any value past the end gets the empty string.
                sytalioChart.getXAxis().a(new b.g.b.a.e.d_2() {
                    @Override
                    public String c(float value) {

                        if (value < parentList.size()) {
                            return parentList.get((int) value);
                        }
                        return getString(R.string.empty);
                    }
                });
                sytalioChart.setFitBars(true);

                sytalioChart.invalidate();
            }
        } else {
            // With no records at all, both buttons are hidden and the chart is left untouched, so
            // it keeps showing the no-data text.
            previousWeekButton.setVisibility(View.GONE);
            nextWeekButton.setVisibility(View.GONE);
        }
    }

    /**
     * This Method is used to load the Sytalio records
     *
     * @param profileId Use to load the profile id
     * @param nextToken Use Pagging
     */
    private void loadSytalioData(String profileId,
                               String nextToken) {
        // Fetches 100 records per page from the cache only. Each page is appended to sytalioList.
        j_2<SytalioDataList> sytalioSingle =
                sytalioViewModel.fetchSytalioData(profileId,
                        false, 100, nextToken,
                        TrackerUtil.ResponseType.CACHE_ONLY);
        if (sytalioSingle == null) {
            return;
        }
        // Each page's result arrives in the observer below. A page that carries a next token
        // starts the next fetch from inside this callback, so pages load one after another.
        sytalioSingle.b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(new n_2() {
                    @Override
                    public void a(Object data) {
                        SytalioDataList sytalioDataList = (SytalioDataList) data;
                        //Add the sytalio list to cache list
                        if (sytalioDataList != null) {
                            sytalioList.addAll(sytalioDataList.getSytalioDataList());
                            //if there is a next token available
                            if (sytalioDataList.getNextToken() != null) {
                                //Recursive call
                                loadSytalioData(profileId, sytalioDataList.getNextToken());
                            } else {
                                // The reversal runs only after the final page, over the whole
                                // accumulated list.
                                if (sytalioList != null && sytalioList.size() > 0) {
                                    Collections.reverse(sytalioList);
                                }
                                //refresh
                                long timeInMillis = System.currentTimeMillis();
                                // Rebuilds the counts at most once per 3000 ms. A second full load
                                // that finishes sooner leaves dayCounts and the chart as they
                                // were.
                                if (timeInMillis - lastRefreshTime > 3000) {
                                    lastRefreshTime = System.currentTimeMillis();
                                    dayCounts.clear();
                                    for (int i = 0; i < sytalioList.size(); i++) {
                                        // Each record lands in the bucket for the start of its
                                        // day, so all records from one day share a key.
                                        DateTime dateTime = NorleRaUtil.toDateTime(sytalioList.get(i).epochTime);
                                        SytalioDayCounts counts = dayCounts.get(dateTime.withTimeAtStartOfDay().getMillis());
                                        if (counts == null) {
                                            counts = new SytalioDayCounts();
                                        }
                                        // "Pee" and "Poopy" must match exactly, and any other
                                        // non-null type counts as mixed. A record with a null type
                                        // is skipped, and a day's bucket is stored only after a
                                        // typed record has been counted.
                                        String type = sytalioList.get(i).type;
                                        if (type != null) {
                                            if (type.compareTo("Pee") == 0) {
                                                counts.incrementPee();
                                            } else if (type.compareTo("Poopy") == 0) {
                                                counts.incrementPoo();
                                            } else {
                                                counts.incrementMixed();
                                            }
                                            dayCounts.put(dateTime.withTimeAtStartOfDay().getMillis(), counts);
                                        }
                                    }
                                    if (dayCounts.size() > 0) {
                                        // The smallest key is the earliest recorded day.
                                        // lastDayMillis takes the current week end, which bounds
                                        // forward paging.
                                        firstDayMillis = dayCounts.keyAt(0);
                                        lastDayMillis = weekEndDate.getMillis();
                                    } else {
                                        firstDayMillis = lastDayMillis = -1;
                                    }
                                    refreshChart(SytalioGraphFragment.this);
                                    if (firstLoad) {
                                        firstLoad = false;
                                        refreshChart(SytalioGraphFragment.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void a(k.a.u.b_2 disposable) {
                        // Each fetch's subscription is collected in compositeDisposable, the same
                        // object onDestroy calls b on.
                        compositeDisposable.b(disposable);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        // A failed page only prints its stack trace. Pages already appended stay
                        // in sytalioList, and the chart is not refreshed.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void a() {
                    }
                });
    }


    @Override
    public void a(Entry e, b.g.b.a.f.d_2 h) {
    }

    /**
     * Turns a mostly horizontal gesture into week paging. The horizontal distance must exceed both
     * the vertical distance and 100, and the horizontal velocity must exceed 100. A rightward move
     * goes to the previous week and a leftward move to the next; for example, a move of 250 right
     * and 40 down clicks previous if that button is visible.
     */
    @Override
    public void a(MotionEvent me,
                  MotionEvent me2,
                  float velocityX,
                  float velocityY) {
        // Any exception in the gesture math or the button clicks is printed and swallowed.
        try {
            float diffY = me2.getY() - me.getY();
            float diffX = me2.getX() - me.getX();

            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                if (diffX > 0) {
                    if (previousWeekButton.getVisibility() == View.VISIBLE) {
                        previousWeekButton.performClick();
                    }
                } else {
                    if (nextWeekButton.getVisibility() == View.VISIBLE) {
                        nextWeekButton.performClick();
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void g() {
    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void a(MotionEvent me, float dX, float dY) {
    }
}
