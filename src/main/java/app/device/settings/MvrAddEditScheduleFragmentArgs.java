/*
 * Holds the navigation arguments for the add/edit schedule screen: one optional "schedule" entry
 * in a raw map. Two instances are equal when both have or both lack the key and their schedules
 * are equal or both null.
 */
package app.device.settings;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

import java.util.HashMap;

public class MvrAddEditScheduleFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked" )
    public final HashMap arguments = new HashMap();

    @Nullable
    @SuppressWarnings("unchecked")
    public MvrSchedule getSchedule() {
        // Returns null both when the key is absent and when it holds null.
        return (MvrSchedule) arguments.get("schedule");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MvrAddEditScheduleFragmentArgs.class != object.getClass()) {
            return false;
        }
        MvrAddEditScheduleFragmentArgs that = (MvrAddEditScheduleFragmentArgs) object;
        if (arguments.containsKey("schedule") != that.arguments.containsKey("schedule")) {
            return false;
        }
        if (getSchedule() != null ? !getSchedule().equals(that.getSchedule())
                : that.getSchedule() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash uses only the schedule, so a null schedule gives 31.
        result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MVRAddEditScheduleFragmentArgs{" +
            "schedule=" + getSchedule() +
            "}";
    }
}
