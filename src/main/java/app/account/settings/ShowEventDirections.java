/*
 * Navigation action to the showEvent destination carrying one required device event. getArguments
 * packs the event into a Bundle as a Parcelable or a Serializable, depending on what the event
 * type implements. equals, hashCode and toString work over the event and the fixed action id.
 */
package app.account.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.HashMap;

public class ShowEventDirections implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ShowEventDirections(
            @NonNull DeviceEventList.Events event, ShowEventNavMarker marker) {
        // Null events are rejected, so the constructor always stores a non-null event.
        if (event == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("event", event);
    }

    @NonNull
    public DeviceEventList.Events getEvent() {
        return (DeviceEventList.Events) this.arguments.get("event");
    }

    public int getActionId() {
        return R.id.showEvent;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ShowEventDirections.class == object.getClass()) {
            ShowEventDirections other = (ShowEventDirections) object;
            // Key presence is compared first, so a map missing the event never equals one that has
            // it.
            if (this.arguments.containsKey("event") != other.arguments.containsKey("event")) {
                return false;
            } else {
                return this.getEvent() != null ? this.getEvent().equals(other.getEvent()) : other.getEvent() == null;
            }
        } else {
            return false;
        }
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("event")) {
            DeviceEventList.Events event = (DeviceEventList.Events) this.arguments.get("event");
            // The type checks use the declared class, so every instance takes the same branch; a
            // null value goes through putParcelable, since Class.cast accepts null.
            if (Parcelable.class.isAssignableFrom(DeviceEventList.Events.class) || event == null) {
                __result.putParcelable("event", Parcelable.class.cast(event));
            } else if (Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
                __result.putSerializable("event", Serializable.class.cast(event));
            } else {
                // Reached only if the event type implements neither interface, which fails when
                // the arguments are packed rather than at construction.
                throw new UnsupportedOperationException(DeviceEventList.Events.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        // Worked example: with event hash h and action id A, the result is 31 * (31 + h) + A.
        result = 31 * result + (this.getEvent() != null ? this.getEvent().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ShowEvent(actionId=" + this.getActionId() + "){event=" + this.getEvent() + "}";
    }
}
