/*
 * Shows a growth chart for one baby: reference percentile curves, background bars and the baby's
 * own measurements, for weight, height or head size. onActivityCreated configures the chart and
 * observes the profile. Once a profile with a parseable date of birth arrives, loadGrowthData
 * fetches pages of records into growthRecords and then calls the show method for
 * selectedGraphType. Each show method highlights its label, sets up the left axis and calls
 * plotPercentileLines, which rebuilds all chart data from growthRecords, profile, dateOfBirth,
 * useImperial and isMale. The three label listeners change selectedGraphType and redraw at once,
 * reusing the records already loaded.
 */
package app.norlera.growth;

import app.util.ScreenTracker;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import app.norlera.profile.BabyAge;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.analytics.IterableManager;
import app.storage.PrefsStore;
import app.util.DeviceUtils2;
import b.g.b.a.d.e;
import b.g.b.a.d.j_2;
import b.g.b.a.d.k_2;
import b.g.b.a.d.p_2;
import b.g.b.a.d.q_2;
import b.g.b.a.g.b.f_2;
import b.g.b.a.i.b_2;
import b.g.b.a.i.c;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.jalbebex.android.app.bta.HubbleCombinedChart;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import k.a.n_2;
import k.a.u.a;

/**
 * The fragment passes itself to the chart's gesture and value-selected listener setters, which is
 * why it implements the single-letter interfaces; their callbacks further down are all empty.
 */
public class GrowthGraphFragment extends BaseHubbleFragment implements c, b_2, AddPumpingFragment, Injectable {
    /**
     * Both colours have alpha 204 of 255, about 80% opaque. They are handed to the bar data set in
     * plotPercentileLines for the background stripes.
     */
    public static final int[] barColors = new int[]{Color.argb(204, 247, 247, 247), Color.argb(204, 255, 255, 255)};
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Parsed in onCreateView from the "baby_profile_id" argument. It stays null when the fragment
     * has no arguments bundle.
     */
    public UUID babyProfileId;
    public HubbleCombinedChart growthChart;
    public HubbleProfileViewModel profileViewModel;
    public GrowthViewModel growthViewModel;
    /**
     * Receives every subscription handle produced in loadGrowthData; onDestroy calls b() on it.
     */
    public a disposables = new a();
    public ConstraintLayout rootView;
    public TextView yAxisTitle;
    /**
     * useImperial stays true unless the "unit_pref" preference equals "metric", ignoring case.
     * isMale chooses the male or female percentile tables in plotPercentileLines.
     */
    public boolean useImperial = true, isMale = true;
    /**
     * Set from the profile's DOB string. Loading starts only once it is non-null, and every
     * record's age is measured from it.
     */
    public Date dateOfBirth;
    public ProfileRegistrationResponse profile;
    /**
     * Accumulates the records of every fetched page. It is reversed once, after the last page, and
     * read on every redraw.
     */
    public List<GrowthData> growthRecords = new ArrayList<>();
    /**
     * Starting at -1 makes the first finished load always pass the 3000 ms check in
     * loadGrowthData.
     */
    public long lastRefreshTime = -1;
    //views for weight, height and head size
    public View weightLabel, heightLabel, headSizeLabel;
    /**
     * 0 is weight, 1 is height, 2 is head size. The label listeners write it, and a finished load
     * reads it to pick which graph to draw.
     */
    public int selectedGraphType = 0;
    /**
     * Blocks a second launch of the info screen while one is open; onResume clears it.
     */
    public boolean infoOpened=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growth_track_graph, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument must be a UUID string, because UUID.fromString throws on anything else.
            babyProfileId = UUID.fromString(bundle.getString("baby_profile_id"));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {

            // A missing preference defaults to "standard", which counts as imperial.
            if (PrefsStore.getInstance().getString("unit_pref", "standard").equalsIgnoreCase("metric"))
                useImperial = false;

            // Both view models come from the same injected factory and are scoped to this
            // fragment.
            profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
            growthViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
            getActivity().invalidateOptionsMenu();
        }

        // The view returned by onCreateView exists by now, so requireView does not throw here.
        View view = requireView();
        rootView = view.findViewById(R.id.root_view);

        TextView xAxisTitle = view.findViewById(R.id.growth_x_axis_title_tv);
        xAxisTitle.setText(getResources().getString(R.string.age_months));

        if(getActivity() != null) {
            TextView titleTV = getActivity().findViewById(R.id.growth_toolbar_title);
            if(titleTV != null) {
                titleTV.setText(getResources().getString(R.string.view_pattern_growth));
            }
        }

        yAxisTitle = view.findViewById(R.id.growth_y_axis_title_tv);

        weightLabel = view.findViewById(R.id.growth_weight_tv);
        // Each label's listener stores its graph type and redraws at once: the weight label sets
        // 0, the height label 1 and the head-size label 2.
        weightLabel.setOnClickListener(new ClearModeClickListener(this));
        heightLabel = view.findViewById(R.id.growth_height_tv);
        heightLabel.setOnClickListener(new ShowListClickListener(this));
        headSizeLabel = view.findViewById(R.id.growth_headsize_tv);
        headSizeLabel.setOnClickListener(new ShowGraphClickListener(this));

        //CombinedChart has all the acquired data, Lines representing percentile progression and Bars as background stripes
        growthChart = view.findViewById(R.id.growth_track_combined_chart);
        // The fragment is registered as both listeners, but every callback it implements is empty.
        growthChart.setOnChartGestureListener(this);
        growthChart.setOnChartValueSelectedListener(this);
        growthChart.setDrawGridBackground(true);

        //enabling user interactions with graph
        growthChart.setTouchEnabled(true);

        b.g.b.a.c.c description = new b.g.b.a.c.c();
        description.a(getResources().getString(R.string.empty));
        growthChart.setDescription(description);

        growthChart.setDrawBarShadow(false);

        //Disabling zoom for x axis
        growthChart.setScaleXEnabled(false);

        //no data setup
        growthChart.setNoDataTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        growthChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        growthChart.setNoDataTextSize(15f);
        growthChart.setNoDataText(getResources().getString(R.string.no_data_present));

        // Bars come first so they are drawn beneath the percentile lines and the measurement line.
        growthChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,CombinedChart.DrawOrder.LINE,CombinedChart.DrawOrder.LINE,CombinedChart.DrawOrder.LINE,CombinedChart.DrawOrder.LINE,CombinedChart.DrawOrder.SCATTER
        });

        Legend l = growthChart.getLegend();
        l.a(Legend.LegendForm.SQUARE);
        l.a(Legend.LegendVerticalAlignment.BOTTOM);
        l.a(Legend.LegendHorizontalAlignment.LEFT);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.b(8f);
        l.a(10f);
        l.c(true);

        XAxis xAxis = growthChart.getXAxis();
        xAxis.d(2f);
        xAxis.f(true);
        // X values across the chart are ages in months, from the percentile index and from
        // toAgeInMonths.
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.b(24f);
        xAxis.c(0f);
        xAxis.c(false);
        xAxis.a(12, true);

        growthChart.getViewPortHandler().j(2f);
        growthChart.getViewPortHandler().l(1f);

        //to disable Y axis on right side of Chart
        growthChart.getAxisRight().a(false);

        growthChart.invalidate();

        // A non-null profile is stored and its DOB parsed. The first page is requested only if
        // parsing succeeds. Otherwise nothing loads, and the chart keeps its no-data text.
        profileViewModel.fetchProfile(String.valueOf(babyProfileId)).observe(getViewLifecycleOwner(), profile -> {
            if (profile != null) {
                this.profile = profile;
                dateOfBirth = NorleRaUtil.parseDate(this.profile.getDOB());

                if (dateOfBirth != null) {
                    // A null lastKey requests the first page; later pages pass the token returned
                    // with the previous page.
                    loadGrowthData(babyProfileId.toString(), null);
                }

            } else {
                // A null profile only shows an error snackbar, and no growth data is requested.
                NorleRaUtil.showStatusSnackbar(getActivity(), true, rootView, getResources().getString(R.string.internal_error_graph), null, null);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets the info screen open again after the user returns from it.
        infoOpened = false;
        ScreenTracker.trackScreen(getActivity(),"Growth Graph");
        IterableManager.getInstance().trackNorleRaEvent(204, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs b() on the collected subscriptions when the fragment is destroyed.
        disposables.b();
    }

    /**
     * Loads records page by page with the CACHE_ONLY response type. Each page is appended to
     * growthRecords. If the page carries a next token, the method calls itself with that token;
     * otherwise the list is reversed and the selected graph is drawn. For example, pages of 100,
     * 100 and 40 records give 240 records, reversed once after the third page.
     */
    public final void loadGrowthData(String babyProfileId, String lastKey) {

        k.a.j_2<GrowthDataList> growthDataListRemoteCall = growthViewModel.fetchGrowthData(babyProfileId, false, 100, lastKey, TrackerUtil.ResponseType.CACHE_ONLY);

        // A null result means nothing is loaded or drawn, so the chart keeps showing its no-data
        // text.
        if(growthDataListRemoteCall == null) {
            return;
        }

        growthDataListRemoteCall.b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(new n_2() {
                    @Override
                    public void a(Object o) {
                        GrowthDataList growthDataList = (GrowthDataList) o;
                        if (growthDataList != null) {
                            // Pages are appended in the order they arrive. Reversing happens only
                            // after the last one.
                            growthRecords.addAll(growthDataList.getGrowthDataList());

                            if (growthDataList.getNextToken() != null) {
                                loadGrowthData(babyProfileId, growthDataList.getNextToken());
                            } else {
                                if (growthRecords != null) {
                                    if (growthRecords.size() > 0) {
                                        // Reversing once on the final page makes the plotted order
                                        // the reverse of the fetch order. An empty list is left as
                                        // it is.
                                        Collections.reverse(growthRecords);
                                    }
                                }
                                // Redraws only if more than 3000 ms have passed since the last
                                // redraw. If two loads finish 2 seconds apart, the second appends
                                // its records but draws nothing.
                                if (System.currentTimeMillis() - lastRefreshTime > 3000) {
                                    lastRefreshTime = System.currentTimeMillis();

                                    // Any value other than 0, 1 or 2 draws no graph.
                                    switch (selectedGraphType) {
                                        case 0:
                                            showWeightGraph();
                                            break;
                                        case 1:
                                            showHeightGraph();
                                            break;
                                        case 2:
                                            showHeadSizeGraph();
                                            break;
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void a(k.a.u.b_2 d) {
                        // The handle is stored so onDestroy can act on all subscriptions together.
                        disposables.b(d);
                    }

                    @Override
                    public void a(Throwable e) {
                        // Errors are only printed. Records already appended stay in growthRecords,
                        // and no graph is drawn.
                        e.printStackTrace();
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The info icon is inflated only when TrackerUtil enables graph info, so the info_button
        // branch below can run only in that case.
        if (TrackerUtil.isGraphInfoEnabled())
            inflater.inflate(R.menu.graph_growth_icon, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first tap opens the web page with JavaScript disabled and source 1, and sets
        // infoOpened. Later taps fall through to the superclass until onResume clears the flag.
        if (item.getItemId() == R.id.info_button) {
            if(!infoOpened) {
                infoOpened=true;
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://www.parent24.com/Baby/Development/Growth-charts-what-is-normal-20150826");
                intent.putExtra("java_script_enable", false);
                intent.putExtra("source", 1);
                if (getActivity() != null)
                    getActivity().startActivity(intent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These empty overrides satisfy the implemented interfaces. No touch, fling, scale or value
     * selection on the chart changes any state here.
     */
    @Override
    public void g() { }

    @Override
    public void b(MotionEvent me, float x, float y) {
    }

    @Override
    public void a(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void a(MotionEvent me, MotionEvent lastPerformedGesture, float velocityX, float velocityY) { }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    /**
     * Called when a value has been selected inside the chart.
     */
    @Override
    public void a(Entry e, b.g.b.a.f.d_2 h) {
    }

    /**
     * Always returns false and does no work of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Highlights the weight label, resets the other two and configures the left axis. The first
     * value passed in each branch, 40 or 20, is the same bar height plotPercentileLines uses for
     * weight, so the stripes match that value.
     */
    public final void showWeightGraph() {
        weightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) weightLabel).setTextColor(getResources().getColor(R.color.white));

        heightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) heightLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        headSizeLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) headSizeLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        YAxis yAxisLeft = growthChart.getAxisLeft();

        yAxisLeft.z();
        // useImperial is fixed in onActivityCreated, so a change of preference shows only when the
        // fragment is set up again.
        if (useImperial) {
            yAxisLeft.b(40f);
            yAxisLeft.c(0f);
            yAxisLeft.d(4f);
            yAxisLeft.a(10, true);
            yAxisTitle.setText(getResources().getString(R.string.weight_lb_unit));
        } else {
            yAxisLeft.b(20f);
            yAxisLeft.c(0f);
            yAxisLeft.d(2f);
            yAxisLeft.a(10, true);
            yAxisTitle.setText(getResources().getString(R.string.weight_kg_unit));
        }

        yAxisLeft.a(10f, 0f, 0f);
        yAxisLeft.g(false);
        yAxisLeft.f(true);
        yAxisLeft.e(true);
        yAxisLeft.c(true);
        yAxisLeft.b(getResources().getColor(R.color.gray_2));

        // plotPercentileLines must run first, because getData here returns the data object it sets
        // at its end.
        plotPercentileLines(0);
        ((j_2) growthChart.getData()).b(false);

        growthChart.a(250, b.g.b.a.a.b_2.a);
        growthChart.invalidate();
    }

    /**
     * Same steps as showWeightGraph with type 1. The first axis value of 42 or 110 equals the
     * height bar range in plotPercentileLines.
     */
    public final void showHeightGraph() {

        // setting selected view bg to primary
        weightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) weightLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        heightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) heightLabel).setTextColor(getResources().getColor(R.color.white));

        headSizeLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) headSizeLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        YAxis yAxisLeft = growthChart.getAxisLeft();

        yAxisLeft.z();
        if (useImperial) {
            yAxisLeft.b(42f);
            yAxisLeft.c(0f);
            yAxisLeft.d(2f);
            yAxisLeft.a(21, true);
            yAxisTitle.setText(getResources().getString(R.string.height_inch_unit));
        } else {
            yAxisLeft.b(110f);
            yAxisLeft.c(0f);
            yAxisLeft.d(10f);
            yAxisLeft.a(11, true);
            yAxisTitle.setText(getResources().getString(R.string.height_cm_unit));
        }

        yAxisLeft.a(10f, 0f, 0f);
        yAxisLeft.g(false);
        yAxisLeft.f(true);
        yAxisLeft.e(true);
        yAxisLeft.c(true);
        yAxisLeft.b(getResources().getColor(R.color.gray_2));

        // Rebuilds every data set, including the measurement line, for the height graph.
        plotPercentileLines(1);

        growthChart.a(500, b.g.b.a.a.b_2.a);
        growthChart.invalidate();
    }

    /**
     * Same steps as showWeightGraph with type 2. The first axis value of 24 or 60 equals the
     * head-size bar range in plotPercentileLines.
     */
    public final void showHeadSizeGraph() {
        // setting selected view bg to primary
        weightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) weightLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        heightLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_unselected));
        ((TextView) heightLabel).setTextColor(getResources().getColor(R.color.graph_text_primary_dark));

        headSizeLabel.setBackground(getResources().getDrawable(R.drawable.rectangle_growth_graph_selected));
        ((TextView) headSizeLabel).setTextColor(getResources().getColor(R.color.white));

        YAxis yAxisLeft = growthChart.getAxisLeft();

        yAxisLeft.z();
        if (useImperial) {
            yAxisLeft.b(24f);
            yAxisLeft.c(0f);
            yAxisLeft.d(1f);
            yAxisTitle.setText(getResources().getString(R.string.head_inch_unit));
        } else {
            yAxisLeft.b(60f);
            yAxisLeft.c(0f);
            yAxisLeft.d(4f);
            yAxisLeft.a(15, true);
            yAxisTitle.setText(getResources().getString(R.string.head_cm_unit));
        }

        yAxisLeft.a(10f, 0f, 0f);
        yAxisLeft.g(false);
        yAxisLeft.f(true);
        yAxisLeft.e(true);
        yAxisLeft.c(true);
        yAxisLeft.b(getResources().getColor(R.color.gray_2));

        plotPercentileLines(2);

        growthChart.a(500, b.g.b.a.a.b_2.a);
        growthChart.invalidate();
    }

    /**
     * @param type should be there to identify which type of graph has been selected (0 weight, 1 height, 2 head size)
     */
    public final void plotPercentileLines(int type) {
        int dayInt;

        double[] fiveValues = null, twentyFiveValues = null, fiftyValues = null, seventyFiveValues = null, ninetyFiveValues = null;

        // assigning value to 5 ,25,50,75,95 percentile list for each type on the basis of gender
        switch (type) {
            case 0:
                fiveValues = isMale ? DeviceUtils2.maleWeightP5 : DeviceUtils2.femaleWeightP5;
                twentyFiveValues = isMale ? DeviceUtils2.maleWeightP25 : DeviceUtils2.femaleWeightP25;
                fiftyValues = isMale ? DeviceUtils2.maleWeightP50 : DeviceUtils2.femaleWeightP50;
                seventyFiveValues = isMale ? DeviceUtils2.maleWeightP75 : DeviceUtils2.femaleWeightP75;
                ninetyFiveValues = isMale ? DeviceUtils2.maleWeightP95 : DeviceUtils2.femaleWeightP95;
                break;
            case 1:
                fiveValues = isMale ? DeviceUtils2.maleHeightP5 : DeviceUtils2.femaleHeightP5;
                twentyFiveValues = isMale ? DeviceUtils2.maleHeightP25 : DeviceUtils2.femaleHeightP25;
                fiftyValues = isMale ? DeviceUtils2.maleHeightP50 : DeviceUtils2.femaleHeightP50;
                seventyFiveValues = isMale ? DeviceUtils2.maleHeightP75 : DeviceUtils2.femaleHeightP75;
                ninetyFiveValues = isMale ? DeviceUtils2.maleHeightP95 : DeviceUtils2.femaleHeightP95;
                break;
            case 2:
                fiveValues = isMale ? DeviceUtils2.maleHeadP5 : DeviceUtils2.femaleHeadP5;
                twentyFiveValues = isMale ? DeviceUtils2.maleHeadP25 : DeviceUtils2.femaleHeadP25;
                fiftyValues = isMale ? DeviceUtils2.maleHeadP50 : DeviceUtils2.femaleHeadP50;
                seventyFiveValues = isMale ? DeviceUtils2.maleHeadP75 : DeviceUtils2.femaleHeadP75;
                ninetyFiveValues = isMale ? DeviceUtils2.maleHeadP95 : DeviceUtils2.femaleHeadP95;
                break;

        }

        //Adding values to plot Line dataset of 5'th percentile
        ArrayList<Entry> fiveVals = null;
        if (fiveValues != null) {
            fiveVals = new ArrayList<>();
            for (dayInt = 0; dayInt < 24 || dayInt < fiveValues.length; dayInt++) {
                // Table values go through convertUnit. For weight with useImperial, 10 kg becomes
                // about 22.0 lb; in metric the value passes through unchanged.
                double convertedUnit = convertUnit(type, useImperial, (float) fiveValues[dayInt]);
                float val = (float) convertedUnit;
                fiveVals.add(new Entry(dayInt, val));
            }
        }

        LineDataSet five = new LineDataSet(fiveVals, getResources().getString(R.string.five_percentage));

        //Adding values to plot Line dataset of 25'th percentile
        ArrayList<Entry> twentyfiveVals = null;
        if (twentyFiveValues != null) {
            twentyfiveVals = new ArrayList<>();
            // This stops at the smaller of 24 and the table length. A 30-value table gives 24
            // entries at x 0 to 23; a 10-value table gives 10 entries.
            for (dayInt = 0; dayInt < 24 && dayInt < twentyFiveValues.length; dayInt++) {
                double convertedUnit = convertUnit(type,useImperial, (float) twentyFiveValues[dayInt]);
                float val = (float) convertedUnit;
                twentyfiveVals.add(new Entry(dayInt, val));
            }
        }

        LineDataSet twentyFive = new LineDataSet(twentyfiveVals, getResources().getString(R.string.twenty_five_percentage));

        //Adding values to plot Line dataset of 50'th percentile
        ArrayList<Entry> fiftyVals = null;
        if (fiftyValues != null) {
            fiftyVals = new ArrayList<>();
            for (dayInt = 0; dayInt < 24 && dayInt < fiftyValues.length; dayInt++) {
                double convertedUnit = convertUnit(type,useImperial, (float) fiftyValues[dayInt]);
                float val = (float) convertedUnit;
                fiftyVals.add(new Entry(dayInt, val));
            }
        }

        LineDataSet fifty = new LineDataSet(fiftyVals, getResources().getString(R.string.fifty_percentage));

        //Adding values to plot Line dataset of 75'th percentile
        ArrayList<Entry> seventyfiveVals = null;
        if (seventyFiveValues != null) {
            seventyfiveVals = new ArrayList<>();
            for (dayInt = 0; dayInt < 24 && dayInt < seventyFiveValues.length; dayInt++) {
                double convertedUnit = convertUnit(type,useImperial, (float) seventyFiveValues[dayInt]);
                float val = (float) convertedUnit;
                seventyfiveVals.add(new Entry(dayInt, val));
            }
        }

        LineDataSet seventyFive = new LineDataSet(seventyfiveVals, getResources().getString(R.string.seventy_five_percentage));

        //Adding values to plot Line dataset of 95'th percentile
        ArrayList<Entry> ninetyfiveVals = null;
        if (ninetyFiveValues != null) {
            ninetyfiveVals = new ArrayList<>();
            for (dayInt = 0; dayInt < 24 || dayInt < ninetyFiveValues.length; dayInt++) {
                double convertedUnit = convertUnit(type,useImperial, (float) ninetyFiveValues[dayInt]);
                float val = (float) convertedUnit;
                ninetyfiveVals.add(new Entry(dayInt, val));
            }
        }

        LineDataSet ninetyFive = new LineDataSet(ninetyfiveVals, getResources().getString(R.string.ninety_five_percentage));

        //LineDataSet setup for plotting line for each percentile
        five.g(getResources().getColor(R.color.five_per));
        five.h(getResources().getColor(R.color.five_per));
        five.d(1f);
        five.h(false);
        five.a(9f);
        five.g(false);
        five.i(false);
        five.c(1f);
        five.a(5f, 3f, 0f);
        five.d(false);

        twentyFive.g(getResources().getColor(R.color.twenty_five_per));
        twentyFive.h(getResources().getColor(R.color.twenty_five_per));
        twentyFive.d(1f);
        twentyFive.h(false);
        twentyFive.a(9f);
        twentyFive.g(false);
        twentyFive.i(false);
        twentyFive.c(1f);
        twentyFive.a(5f, 3f, 0f);
        twentyFive.d(false);

        fifty.g(getResources().getColor(R.color.fifty_per));
        fifty.h(getResources().getColor(R.color.fifty_per));
        fifty.d(1f);
        fifty.h(false);
        fifty.a(9f);
        fifty.g(false);
        fifty.i(false);
        fifty.c(1f);
        fifty.a(5f, 3f, 0f);
        fifty.d(false);

        seventyFive.g(getResources().getColor(R.color.seventy_five_per));
        seventyFive.h(getResources().getColor(R.color.seventy_five_per));
        seventyFive.d(1f);
        seventyFive.h(false);
        seventyFive.a(9f);
        seventyFive.g(false);
        seventyFive.i(false);
        seventyFive.c(1f);
        seventyFive.a(5f, 3f, 0f);
        seventyFive.d(false);

        ninetyFive.g(getResources().getColor(R.color.ninety_five_per));
        ninetyFive.h(getResources().getColor(R.color.ninety_five_per));
        ninetyFive.d(1f);
        ninetyFive.h(false);
        ninetyFive.a(9f);
        ninetyFive.g(false);
        ninetyFive.i(false);
        ninetyFive.c(1f);
        ninetyFive.a(5f, 3f, 0f);
        ninetyFive.d(false);

        //Adding line sets to dataset list
        ArrayList<f_2> dataSets = new ArrayList<>();

        dataSets.add(five);
        dataSets.add(twentyFive);
        dataSets.add(fifty);
        dataSets.add(seventyFive);
        dataSets.add(ninetyFive);

        j_2 combinedData = new j_2();
        ArrayList<BarEntry> barData = new ArrayList<>();

        /*
         * each bar reaches the y axis maximum of the selected graph type and unit preference,
         * so the bars form background stripes from the bottom of the graph
         */
        float barRange = useImperial ? 40 : 20;
        switch (type) {
            case 0:
                barRange = useImperial ? 40 : 20;
                break;
            case 1:
                barRange = useImperial ? 42 : 110;
                break;
            case 2:
                barRange = useImperial ? 24 : 60;
                break;
        }

        // Bars go at x 0 through 24 inclusive, which is 25 bars, each as tall as barRange.
        for (int index = 0; index <= 24; index++)
            barData.add(new BarEntry(index, barRange));

        //data set for Bar
        b.g.b.a.d.b_2 set1 = new b.g.b.a.d.b_2(barData, getResources().getString(R.string.empty));
        set1.a(barColors);
        set1.a(Color.rgb(60, 220, 78));
        set1.a(10f);
        set1.a(YAxis.AxisDependency.LEFT);

        b.g.b.a.g.b.a[] barDataSets = {
                set1
        };

        //added Bars to list
        b.g.b.a.d.a bar = new b.g.b.a.d.a(barDataSets);
        bar.b(1f);
        combinedData.a(bar);

        //configuring Lines to plot percentile lines
        k_2 lineDataPercentile = new k_2(dataSets);
        combinedData.a(lineDataPercentile);

        /*
         * creating an Array of baby measurements to plot on top of the percentile lines
         */
        p_2 lineData = null;

        if (growthRecords != null) {
            List<Entry> entries = new ArrayList<>();
            for (dayInt = 0; dayInt < growthRecords.size(); dayInt++) {
                // Age is measured from dateOfBirth to the record's timestamp.
                BabyAge age = NorleRaUtil.calculateAge(dateOfBirth, growthRecords.get(dayInt).timestamp);
                GrowthData growthData = growthRecords.get(dayInt);
                // Null records, records with no computable age, and records aged 2 years or more
                // are skipped, so only ages under 24 months are plotted.
                if (growthData != null && age != null && age.getYears() < 2) {
                    switch (type) {
                        case 0:
                            float weight = (float) growthData.weight;
                            //converting weight from ounces to pounds when the unit preference is not metric
                            if (!PrefsStore.getInstance().getString("unit_pref", "standard").equalsIgnoreCase("metric")) {
                                weight = (float) growthData.weight / 16.0f;
                            }
                            // Zero or negative values count as missing, so such a record adds no
                            // point to the weight line.
                            if (weight > 0) {
                                float ageInMonths = toAgeInMonths(age);
                                entries.add(new Entry(ageInMonths, weight));
                            }
                            break;
                        case 1:
                            // Height is plotted as stored; unlike weight, it is not converted
                            // here.
                            float height = (float) growthData.height;
                            if (height > 0) {
                                float ageInMonths = toAgeInMonths(age);
                                entries.add(new Entry(ageInMonths, height));
                            }
                            break;
                        case 2:
                            float headSize = (float) growthData.headSize;
                            if (headSize > 0) {
                                float ageInMonths = toAgeInMonths(age);
                                entries.add(new Entry(ageInMonths, headSize));
                            }
                            break;
                    }
                }
            }
            //data set label from the baby's name
            String title = TrackerUtil.formatName(profile.getName());
            e<Entry> set = new q_2(entries, title);
            set.g(getResources().getColor(R.color.colorBluePrimaryDark));
            //Adding line data to dataset list
            List linesList = new ArrayList<>();
            linesList.add(set);
            lineData = new p_2(linesList);
            lineData.b(Color.rgb(60, 220, 78));
            lineData.a(10f);
        }

        // The measurement line data is added last. It may hold an empty entry list when no record
        // passed the filters.
        combinedData.a(lineData);
        // Replaces whatever the chart showed before, so switching graphs rebuilds everything from
        // growthRecords.
        growthChart.setData(combinedData);

    }

    //helper function to convert babyAge to months
    public final float toAgeInMonths(BabyAge babyAge) {
        // Converts years to months and adds the day count divided by 30. For example, 1 year 3
        // months gives 15 months before the day part is added.
        int months = babyAge.getYears() * 12 + babyAge.getMonths();
        return babyAge.getDays() / 30 + months;
    }

    /**
     * Type 0 (weight) uses the kilogram-to-pound factor, and every other type uses the
     * centimetre-to-inch factor. When useImperial is false the value is returned unchanged. For
     * example, 60 cm becomes about 23.6 in.
     */
    public static double convertUnit(int type, boolean useImperial, double val){
        if (type != 0) {
            // centimetres to inches
            return useImperial ? val * 0.3937000036239624 : val;
        }
        // kilograms to pounds
        return useImperial ? val * 2.200000047683716 : val;
    }

    /**
     * Despite its name, this listener is attached to the weight label; it selects type 0 and
     * redraws the weight graph.
     */
    class ClearModeClickListener implements View.OnClickListener {
        private GrowthGraphFragment growthGraphFragment;
        ClearModeClickListener(GrowthGraphFragment growthGraphFragment) {
            this.growthGraphFragment = growthGraphFragment;
        }

        @Override
        public void onClick(View view) {
            growthGraphFragment.selectedGraphType = 0;
            growthGraphFragment.showWeightGraph();
        }
    }

    /**
     * Attached to the height label; it selects type 1 and redraws the height graph.
     */
    class ShowListClickListener implements View.OnClickListener {
        private GrowthGraphFragment growthGraphFragment;
        ShowListClickListener(GrowthGraphFragment growthGraphFragment) {
            this.growthGraphFragment = growthGraphFragment;
        }

        @Override
        public void onClick(View view) {
            growthGraphFragment.selectedGraphType = 1;
            growthGraphFragment.showHeightGraph();
        }
    }


    /**
     * Attached to the head-size label; it selects type 2 and redraws the head-size graph.
     */
    class ShowGraphClickListener implements View.OnClickListener {
        private GrowthGraphFragment growthGraphFragment;
        ShowGraphClickListener(GrowthGraphFragment growthGraphFragment) {
            this.growthGraphFragment = growthGraphFragment;
        }

        @Override
        public void onClick(View view) {
            growthGraphFragment.selectedGraphType = 2;
            growthGraphFragment.showHeadSizeGraph();
        }
    }
}
