/*
 * Navigation action to R.id.addSchedule that carries one optional DndSessionInfo under the key
 * "dndsessionsInfo". The constructor stores the value even when it is null, so the key is present
 * in every instance. getArguments turns that map entry into a Bundle. It uses putParcelable when
 * the type is Parcelable or the value is null, and putSerializable otherwise. equals and hashCode
 * work from the stored info, and hashCode also adds the action id.
 */
package app.account.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.HashMap;

public class AddScheduleDirections implements NavDirections {
    /**
     * Raw map from argument key to value. The key string must match what the receiver reads;
     * DndAddScheduleFragmentArgs reads the same "dndsessionsInfo" key.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.addSchedule;
    }

    @Nullable
    public DndSessionInfo getDndsessionsInfo() {
        return (DndSessionInfo) this.arguments.get("dndsessionsInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddScheduleDirections.class != obj.getClass()) {
            return false;
        }
        AddScheduleDirections addScheduleDirections = (AddScheduleDirections) obj;
        // Key presence is compared before the values, so an instance holding the key with a null
        // value differs from one without the key.
        if (this.arguments.containsKey("dndsessionsInfo") != addScheduleDirections.arguments.containsKey("dndsessionsInfo")) {
            return false;
        }
        return getDndsessionsInfo() != null ? getDndsessionsInfo().equals(addScheduleDirections.getDndsessionsInfo()) : addScheduleDirections.getDndsessionsInfo() == null;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("dndsessionsInfo")) {
            DndSessionInfo dndSessionInfo = (DndSessionInfo) this.arguments.get("dndsessionsInfo");
            // A null value always takes this branch, whatever the type implements. The exception
            // below is reached only for a non-null value whose type implements neither interface.
            if (Parcelable.class.isAssignableFrom(DndSessionInfo.class) || dndSessionInfo == null) {
                bundle.putParcelable("dndsessionsInfo", (Parcelable) Parcelable.class.cast(dndSessionInfo));
            } else if (Serializable.class.isAssignableFrom(DndSessionInfo.class)) {
                bundle.putSerializable("dndsessionsInfo", (Serializable) Serializable.class.cast(dndSessionInfo));
            } else {
                throw new UnsupportedOperationException(DndSessionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // With null info this gives (31 + 0) * 31 + actionId, which is 961 + actionId.
        return ((31 + (getDndsessionsInfo() != null ? getDndsessionsInfo().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "AddSchedule(actionId=" + getActionId() + "){dndsessionsInfo=" + getDndsessionsInfo() + "}";
    }

    /**
     * Stores the info as given, null included, so getArguments always writes the key into the
     * Bundle.
     */
    public AddScheduleDirections(@Nullable DndSessionInfo dndSessionInfo, AddScheduleDirectionsMarker addScheduleDirectionsMarker) {
        this.arguments.put("dndsessionsInfo", dndSessionInfo);
    }
}
