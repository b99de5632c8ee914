/*
 * Chooses a pumping tracker for a TrackerUtil.DBType by its ordinal.
 */
package app.norlera.pumping;

import android.app.Application;
import android.util.Log;

import com.jalbebex.sdk.utils.TrackerUtil;

public class PumpingTrackerFactory {
    public static PumpingTracker createTracker(Application application, TrackerUtil.DBType type) {
        Log.d("b.a.b.f.e.i", "TrackerType:" + type);
        PumpingTracker tracker;

        // only the second DB type has no pumping tracker
        switch (type.ordinal()) {
            // Ordinal 1 yields null, so callers must handle a missing tracker.
            case 1:
                tracker = null;
                break;
            // Every other ordinal, e.g. 0 or 2, returns AwsPumpingRepository.getInstance for the
            // application.
            default:
                tracker = AwsPumpingRepository.getInstance(application);
                break;
        }

        return tracker;
    }
}
