/*
 * Chooses a sleep repository from a TrackerUtil.DBType after logging the type at debug level. AWS
 * and any unlisted type get AWSSleepTrackerRepository.getInstance, and ROOM gets null.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;
import android.util.Log;

import app.data.repository.ImageRepository;

import com.jalbebex.sdk.utils.TrackerUtil;

public class SleepTrackerRepoFactory {

    public static final String TAG = SleepTrackerRepoFactory.class.getName();

    public static SleepTrackerRepository getSleepTrackerRepo(Application application, TrackerUtil.DBType trackerType, ImageRepository imageTrackerRepository) {

        Log.d(TAG, "TrackerType:" + trackerType);
        // A null trackerType throws NullPointerException at this switch, after the log line has
        // already run.
        switch (trackerType) {
            case AWS:
                return AWSSleepTrackerRepository.getInstance(application, imageTrackerRepository);
            // Callers passing ROOM receive null and must check it before use.
            case ROOM:
                // No Room-backed repository is provided
                return null;
            default:
                return AWSSleepTrackerRepository.getInstance(application, imageTrackerRepository);
        }

    }
}
