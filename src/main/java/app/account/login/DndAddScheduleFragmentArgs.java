/*
 * Reads one optional DndSessionInfo argument under the key "dndsessionsInfo", the same key
 * AddScheduleDirections writes. The map starts empty and nothing in this class fills it, so
 * getDndsessionsInfo returns null until an entry is put into the public arguments map.
 */
package app.account.login;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.HashMap;

public class DndAddScheduleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @Nullable
    public DndSessionInfo getDndsessionsInfo() {
        return (DndSessionInfo) this.arguments.get("dndsessionsInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DndAddScheduleFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DndAddScheduleFragmentArgs dndAddScheduleFragmentArgs = (DndAddScheduleFragmentArgs) obj;
        // Key presence is compared first, so a key mapped to null is not equal to a missing key.
        if (this.arguments.containsKey("dndsessionsInfo") != dndAddScheduleFragmentArgs.arguments.containsKey("dndsessionsInfo")) {
            return false;
        }
        return getDndsessionsInfo() != null ? getDndsessionsInfo().equals(dndAddScheduleFragmentArgs.getDndsessionsInfo()) : dndAddScheduleFragmentArgs.getDndsessionsInfo() == null;
    }

    @Override
    public int hashCode() {
        // Unlike the directions class, no action id is added; null info hashes to 31.
        return 31 + (getDndsessionsInfo() != null ? getDndsessionsInfo().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DndAddScheduleFragmentArgs{dndsessionsInfo=" + getDndsessionsInfo() + "}";
    }
}
