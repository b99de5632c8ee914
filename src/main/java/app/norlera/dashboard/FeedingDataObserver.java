/*
 * Shows how long ago the newest feeding entry was, on the dashboard fragment's
 * feedingLastDataView, from the FeedingDataList that arrives through a(Object). The class reads
 * the fragment's disposables, feedingLastDataView and getString directly. a(Disposable) passes
 * each subscription to fragment.disposables. a(Throwable) only prints the stack trace, so the view
 * keeps its previous text, and a() does nothing.
 */
package app.norlera.dashboard;

import android.text.TextUtils;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.hubbleconnected.hubbleready.R;

import k.a.n_2;
import k.a.u.Disposable;

public class FeedingDataObserver implements n_2 {
    public final NorleRaDashboardFragment fragment;

    public FeedingDataObserver(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Disposable d) {
        fragment.disposables.b(d);
    }

    @Override
    public void a(Object o) {
        // A null o casts to null without error and goes to the final else, which shows
        // start_tracker_text alone.
        FeedingDataList feedingDataList = (FeedingDataList) o;
        if (feedingDataList != null && feedingDataList.getFeedingDataList().size() > 0) {
            // Only element 0 is read, and its feedingType value is what gets passed to getTimeAgo
            // as the time.
            long endTime = ((FeedingData) feedingDataList.getFeedingDataList().get(0)).feedingType;
            String date = NorleRaUtil.getTimeAgo(endTime, false);
            // The text is the time-ago string, then a line break, then start_tracker_text and
            // again joined by one space.
            String tapFirstDataPoint = date + "\n" + fragment.getString(R.string.start_tracker_text) + " " +
                    fragment.getString(R.string.again);

            if (!TextUtils.isEmpty(tapFirstDataPoint)) {
                fragment.feedingLastDataView.setText(tapFirstDataPoint);
            } else {
                fragment.feedingLastDataView.setText(fragment.getString(R.string.start_tracker_text));
            }
        } else {
            fragment.feedingLastDataView.setText(fragment.getString(R.string.start_tracker_text));
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {}
}
