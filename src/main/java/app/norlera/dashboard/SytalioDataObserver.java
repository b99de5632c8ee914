package app.norlera.dashboard;

import android.text.TextUtils;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.hubbleconnected.hubbleready.R;

import app.sytalio.sync.SytalioEntry;
import k.a.n_2;
import k.a.u.Disposable;

/**
 * Fills the dashboard's sytalio tile with the age of the first entry, taken from its epochTime field,
 * followed by the start-tracking prompt.
 */
public class SytalioDataObserver implements n_2 {
    public final NorleRaDashboardFragment fragment;

    public SytalioDataObserver(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Disposable d) {
        fragment.disposables.b(d);
    }

    @Override
    public void a(Object o) {
        SytalioDataList sytalioDataList = (SytalioDataList) o;
        // A null or empty list falls back to the bare start-tracking prompt.
        if (sytalioDataList != null && sytalioDataList.getSytalioDataList().size() > 0) {
            // Element 0 is cast to SytalioEntry, so an element of any other type throws
            // ClassCastException here.
            long tracker2 = ((SytalioEntry) sytalioDataList.getSytalioDataList().get(0)).epochTime;
            String date = NorleRaUtil.getTimeAgo(tracker2, false);
            String tapFirstDataPoint = date + "\n" + fragment.getString(R.string.start_tracker_text) + " " +
                    fragment.getString(R.string.again);

            if (!TextUtils.isEmpty(tapFirstDataPoint)) {
                fragment.sytalioLastDataView.setText(tapFirstDataPoint);
            } else {
                fragment.sytalioLastDataView.setText(fragment.getString(R.string.start_tracker_text));
            }
        } else {
            fragment.sytalioLastDataView.setText(fragment.getString(R.string.start_tracker_text));
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {}
}
