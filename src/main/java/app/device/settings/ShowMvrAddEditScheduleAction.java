/*
 * A navigation action to the add/edit schedule destination that carries an optional schedule. The
 * constructor always stores the "schedule" key, even for null, and getArguments turns it into a
 * Bundle entry. Equality compares only that argument, while hashCode also mixes in the action id.
 */
package app.device.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.HashMap;

public class ShowMvrAddEditScheduleAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowMvrAddEditScheduleAction(@Nullable MvrSchedule schedule, MvrAddEditScheduleFragmentDirections directions) {
        arguments.put("schedule", schedule);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("schedule")) {
            MvrSchedule schedule = (MvrSchedule) arguments.get("schedule");
            // A null schedule is stored with putParcelable whatever its class. A non-null schedule
            // goes in as Parcelable when MvrSchedule implements it, otherwise as Serializable. A
            // class that is neither makes this throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MvrSchedule.class) || schedule == null) {
                __result.putParcelable("schedule", Parcelable.class.cast(schedule));
            } else
            if (Serializable.class.isAssignableFrom(MvrSchedule.class)) {
                __result.putSerializable("schedule", Serializable.class.cast(schedule));
            } else {
                throw new UnsupportedOperationException(MvrSchedule.class.getName() + " must " + "implement Parcelable or Serializable or must be an" + " Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.showMVRAddEditScheduleFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MvrSchedule getSchedule() {
        return (MvrSchedule) arguments.get("schedule");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowMvrAddEditScheduleAction.class != object.getClass()) {
            return false;
        }
        ShowMvrAddEditScheduleAction that = (ShowMvrAddEditScheduleAction) object;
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
        result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        // For a null schedule this gives 31 * 31 plus the action id, that is 961 plus the id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ShowMVRAddEditScheduleFragment(actionId=" + getActionId() + "){" +
            "schedule=" + getSchedule() +
            "}";
    }
}
