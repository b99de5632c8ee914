/*
 * Handles the Boolean result of a save started by SytalioTrackerFragment. It always dismisses the
 * progress dialog and logs the result. After that it acts only while the fragment's saved flag is
 * still false. On success it sets the flag, shows a success snackbar and goes back. On failure it
 * shows an error snackbar. The flag keeps a repeated emission from showing the snackbar and going
 * back twice, and the fragment clears it again in onResume.
 */
package app.sytalio.dashboard;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.hubbleconnected.hubbleready.R;

import t.a.a;

public class SytalioAddObserver implements Observer {

    public final SytalioTrackerFragment fragment;

    public SytalioAddObserver(final SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The emitted value is cast to Boolean and unboxed below only while saved is false, so a
        // null value there would throw instead of being treated as a failure.
        Boolean success = (Boolean) o;
        NorleRaUtil.dismissProgressDialog();
        a.c.a("sytalio add success: %s", success);
        //if entry successfully added, then finish the activity
        if (!fragment.saved) {
            if (success) {
                fragment.saved = true;
                NorleRaUtil.showStatusSnackbar(
                        fragment.getContext(),
                        false,
                        fragment.activityCallback.getRootLayout(),
                        AppContext.appContext.getString(R.string.sytalio_save_success),
                        null,
                        null);
                // Goes back through the host activity's back handling, which leaves the form once
                // the success snackbar has been shown.
                fragment.getActivity().onBackPressed();
            } else {
                NorleRaUtil.showStatusSnackbar(fragment.getActivity(), true, fragment.activityCallback.getRootLayout(), fragment.getString(R.string.sytalio_change_error), null, null);
            }
        }
    }
}
