/*
 * Chooses the GrowthTracker implementation for a database type; the result is either the
 * GrowthRepository singleton or null.
 */
package app.growth.tracker;

import android.app.Application;
import android.util.Log;

import app.data.repository.ImageRepository;

import com.jalbebex.sdk.utils.TrackerUtil;

public class GrowthTrackerFactory {

    public static GrowthTracker createTracker(Application application, TrackerUtil.DBType trackerType, ImageRepository imageRepository) {
        Log.d("b.a.b.f.b.p", "TrackerType:" + trackerType);
        // Switches on the enum ordinal: 0, and any ordinal other than 1, end in GrowthRepository;
        // only ordinal 1 yields null, which callers must handle.
        switch (trackerType.ordinal()) {
            case 0:
                return GrowthRepository.getInstance(application, imageRepository);
            case 1:
                // The second DB type has no growth tracker
                return null;
        }
        return GrowthRepository.getInstance(application, imageRepository);
    }
}
