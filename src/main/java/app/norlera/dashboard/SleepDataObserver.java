/*
 * Fills the dashboard's sleep tile from a SleepDataList. SleepDataHandler picks the latest
 * metadata entries, which are then sorted with its comparator. The end epoch of the first sorted
 * entry becomes a time-ago line, followed by the start-tracking prompt. Null or empty input at
 * either stage shows start_tracker_text alone. a(Disposable) passes each subscription to
 * fragment.disposables, a(Throwable) prints the trace and leaves the text unchanged, and a() does
 * nothing.
 */
package app.norlera.dashboard;

import android.text.TextUtils;

import app.sleep.history.SleepDataHandler;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.hubbleconnected.hubbleready.R;

import java.util.Collections;
import java.util.List;

import k.a.n_2;
import k.a.u.Disposable;

public class SleepDataObserver implements n_2 {
    public final NorleRaDashboardFragment fragment;

    public SleepDataObserver(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Disposable d) {
        fragment.disposables.b(d);
    }

    @Override
    public void a(Object o) {
        SleepDataList sleepDataList = (SleepDataList) o;

        if (sleepDataList != null && sleepDataList.getSleepTrackerDataList().size() > 0) {
            // This result gets its own null and empty check below, which falls back to
            // start_tracker_text.
            List<SleepMetaData> sleepMetaDataList =
                    SleepDataHandler.getLatestMetaData(sleepDataList.getSleepTrackerDataList());

            if (sleepMetaDataList != null && sleepMetaDataList.size() > 0) {
                // Sorts the list in place; which entry lands at index 0 depends only on
                // SleepMetaComparator.
                Collections.sort(sleepMetaDataList, new SleepDataHandler.SleepMetaComparator());
                // The shown time is the end epoch of the first sorted entry, not its start.
                long endTime = sleepMetaDataList.get(0).getEndEpochValue();
                String date = NorleRaUtil.getTimeAgo(endTime, false);
                String tapFirstDataPoint = date + "\n" + fragment.getString(R.string.start_tracker_text) + " "
                        + fragment.getString(R.string.again);

                if (!TextUtils.isEmpty(tapFirstDataPoint)) {
                    fragment.sleepLastDataView.setText(tapFirstDataPoint);
                } else {
                    fragment.sleepLastDataView.setText(fragment.getString(R.string.start_tracker_text));
                }
            } else {
                fragment.sleepLastDataView.setText(fragment.getString(R.string.start_tracker_text));
            }
        } else {
            fragment.sleepLastDataView.setText(fragment.getString(R.string.start_tracker_text));
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {}
}
