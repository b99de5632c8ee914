/*
 * Shows how long ago the first pumping entry was, on the dashboard fragment's pumpingLastDataView,
 * from a PumpingDataList given to a(Object). a(Disposable) passes each subscription to
 * fragment.disposables. a(Throwable) prints the stack trace without touching the view, and a()
 * does nothing.
 */
package app.norlera.dashboard;

import android.text.TextUtils;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.hubbleconnected.hubbleready.R;

import k.a.n_2;
import k.a.u.Disposable;

public class PumpingDataObserver implements n_2 {
    public final NorleRaDashboardFragment fragment;

    public PumpingDataObserver(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Disposable d) {
        fragment.disposables.b(d);
    }

    @Override
    public void a(Object o) {
        // A null o survives the cast as null and falls through to the plain start_tracker_text
        // text.
        PumpingDataList pumpingDataList = (PumpingDataList) o;
        if (pumpingDataList != null && pumpingDataList.getPumpingDataList().size() > 0) {
            // Only element 0 counts: its startTime goes to getTimeAgo with false, as in the
            // feeding tile.
            long startTime = ((PumpingData) pumpingDataList.getPumpingDataList().get(0)).startTime;
            String date = NorleRaUtil.getTimeAgo(startTime, false);
            // For example, the age string becomes its own first line, and start_tracker_text
            // followed by again makes the second.
            String tapFirstDataPoint = date + "\n" + fragment.getString(R.string.start_tracker_text) + " " +
                    fragment.getString(R.string.again);

            if (!TextUtils.isEmpty(tapFirstDataPoint)) {
                fragment.pumpingLastDataView.setText(tapFirstDataPoint);
            } else {
                fragment.pumpingLastDataView.setText(fragment.getString(R.string.start_tracker_text));
            }
        } else {
            fragment.pumpingLastDataView.setText(fragment.getString(R.string.start_tracker_text));
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {}
}
