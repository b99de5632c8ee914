/*
 * Handles the second step of an edit in SytalioTrackerFragment. It receives the Boolean result of
 * deleting the old entry. On success it passes the replacement entry to persistEntry and asks for
 * no new progress dialog, because the one shown before the delete is still open. On failure it
 * closes that dialog and shows an error snackbar, and the replacement entry is never saved.
 */
package app.sytalio.dashboard;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.sytalio.sync.SytalioEntry;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class SytalioDeleteObserver implements Observer {

    public final SytalioTrackerFragment fragment;
    public final SytalioEntry entry;

    public SytalioDeleteObserver(final SytalioTrackerFragment fragment, final SytalioEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        Boolean status = (Boolean) o;
        a.c.a("sytalio data deleted: %s", status);
        //created new entry only after old is successfully deleted
        if (status) {
            // Passing false skips a second progress dialog; the observer inside persistEntry
            // dismisses the one that is already showing.
            this.fragment.persistEntry(this.entry, false);
        } else {
            NorleRaUtil.dismissProgressDialog();
            NorleRaUtil.showStatusSnackbar(
                    this.fragment.getActivity(),
                    true,
                    this.fragment.activityCallback.getRootLayout(),
                    this.fragment.getString(R.string.sytalio_change_error),
                    null,
                    null);
        }
    }
}
