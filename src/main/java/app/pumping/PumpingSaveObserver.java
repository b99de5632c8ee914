/*
 * Receives the result of a pumping save on PumpingFragment and always dismisses the progress
 * dialog first. On success it clears the adapter, reloads entries from the cache only, resets the
 * tracker, shows a success snackbar and logs the event. On failure it only shows an error
 * snackbar.
 */
package app.pumping;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

public class PumpingSaveObserver implements Observer<Boolean> {
    public final PumpingFragment owner;

    public PumpingSaveObserver(PumpingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        NorleRaUtil.dismissProgressDialog();
        if (success) {
            // Clearing is skipped when the owner has no adapter.
            if (null != owner.adapter) {
                owner.adapter.clearItems();
            }
            owner.loadPumpingData(owner.userId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
            owner.resetTracker();
            NorleRaUtil.showStatusSnackbar(owner.context, false, owner.navigator.getRootLayout(), AppContext.appContext.getString(R.string.pumping_success_msg), null, null);
            owner.analyticsLogger.logEvent("tracker_pumping");
        } else {
            NorleRaUtil.showStatusSnackbar(owner.context, true, owner.navigator.getRootLayout(), AppContext.appContext.getString(R.string.pumping_error_msg), null, null);
        }
    }
}
