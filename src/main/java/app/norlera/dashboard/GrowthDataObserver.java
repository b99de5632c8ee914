/*
 * Shows how long ago the first growth entry was, on the dashboard fragment's growthLastDataView,
 * from a GrowthDataList delivered through a(Object). a(Disposable) passes each subscription to
 * fragment.disposables. a(Throwable) prints the trace and leaves the view text unchanged, and a()
 * does nothing. A null or empty list shows only start_tracker_text.
 */
package app.norlera.dashboard;

import android.text.TextUtils;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.hubbleconnected.hubbleready.R;

import k.a.n_2;
import k.a.u.Disposable;

public class GrowthDataObserver implements n_2 {
    public final NorleRaDashboardFragment fragment;

    public GrowthDataObserver(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Disposable d) {
        fragment.disposables.b(d);
    }

    @Override
    public void a(Object o) {
        // Casting a null o gives null, which the check below routes to the plain
        // start_tracker_text branch.
        GrowthDataList growthDataList = (GrowthDataList) o;
        if (growthDataList != null && growthDataList.getGrowthDataList().size() > 0) {
            // Only element 0 is used, through its startTime field. Unlike the feeding, pumping and
            // sleep tiles, getTimeAgo is called with true here.
            long startTime = ((GrowthData) growthDataList.getGrowthDataList().get(0)).startTime;
            String date = NorleRaUtil.getTimeAgo(startTime, true);
            // The text is the age, a newline, then start_tracker_text and again separated by a
            // space.
            String tapFirstDataPoint = date + "\n" + fragment.getString(R.string.start_tracker_text) + " " +
                    fragment.getString(R.string.again);

            if (!TextUtils.isEmpty(tapFirstDataPoint)) {
                fragment.growthLastDataView.setText(tapFirstDataPoint);
            } else {
                fragment.growthLastDataView.setText(fragment.getString(R.string.start_tracker_text));
            }
        } else {
            fragment.growthLastDataView.setText(fragment.getString(R.string.start_tracker_text));
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {}
}
