/*
 * Reports the result of one summary deletion. It observes the LiveData from the deletion call,
 * detaches on the first value, and shows a short success or failure snackbar in the fragment's
 * context.
 */
package app.ui.dailysummary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.dialog.SnackbarUtils;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.hubbleconnected.hubbleready.R;

public class DeletionObserver implements Observer<Boolean> {
    public final DailySummaryFragment fragment;
    public final LiveData data;

    public DeletionObserver(DailySummaryFragment fragment, LiveData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onChanged(Boolean deleteSuccessful) {
        // Removing itself first makes this a one-shot observer, so later emissions show no further
        // snackbars.
        data.removeObserver(this);
        if (deleteSuccessful) {
            SnackbarUtils.showSnackbar(fragment.requireContext(),
                    R.string.summary_deletion_successful, Snackbar.LENGTH_SHORT);
        } else {
            SnackbarUtils.showSnackbar(fragment.requireContext(),
                    R.string.summary_deletion_failure, Snackbar.LENGTH_SHORT);
        }
    }
}
