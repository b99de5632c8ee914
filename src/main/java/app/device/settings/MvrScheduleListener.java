/*
 * A callback contract that hands a changed MvrSchedule to its implementer.
 */
package app.device.settings;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

public interface MvrScheduleListener {
    void onScheduleChanged(MvrSchedule schedule);
}
