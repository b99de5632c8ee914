/*
 * Navigation action to the showEvent destination carrying one argument under the key "event". The
 * constructor rejects a null event with IllegalArgumentException and ignores its second parameter,
 * so every instance holds the key. getArguments turns the event into a Bundle entry, as Parcelable
 * or Serializable according to the event's class. equals and hashCode both depend only on the
 * stored event, so two actions for equal events compare equal and hash alike.
 */
package app.ui.events.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.HashMap;

public class ShowEventDirections implements NavDirections {
    public final HashMap arguments;

    public ShowEventDirections(DeviceEventList.Events events, EventArgsPlaceholder fragmentSettingsDirections) {
        if (events != null) {
            this.arguments = new HashMap();
            this.arguments.put("event", events);
            return;
        }
        throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return R.id.showEvent;
    }

    @NonNull
    public DeviceEventList.Events getEvent() {
        return (DeviceEventList.Events) this.arguments.get("event");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("event")) {
            DeviceEventList.Events events = (DeviceEventList.Events) this.arguments.get("event");
            // The test is on the declared class, not the instance. If the class is Parcelable,
            // every value takes the first branch. A null value also takes it and is stored as a
            // null Parcelable.
            if (Parcelable.class.isAssignableFrom(DeviceEventList.Events.class) || events == null) {
                bundle.putParcelable("event", Parcelable.class.cast(events));
            } else if (Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
                bundle.putSerializable("event", Serializable.class.cast(events));
            } else {
                // This throws only when the event class is neither Parcelable nor Serializable and
                // the value is not null.
                throw new UnsupportedOperationException(DeviceEventList.Events.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowEventDirections showEventDirections = (ShowEventDirections) obj;
        // Both instances always hold the key here, so this test does not reject objects from this
        // constructor. Equality then rests on the events alone.
        if (this.arguments.containsKey("event") != showEventDirections.arguments.containsKey("event")) {
            return false;
        }
        if (getEvent() != null) {
            if (getEvent().equals(showEventDirections.getEvent())) {
                return true;
            }
            return false;
        } else if (showEventDirections.getEvent() == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With an event hash of 0, this gives (0 + 31) * 31 + the action id, which is 961 plus the
        // id.
        return (((getEvent() != null ? getEvent().hashCode() : 0) + 31) * 31) + R.id.showEvent;
    }

    @Override
    public String toString() {
        return "ShowEvent(actionId=" + R.id.showEvent + "){event=" + getEvent() + "}";
    }
}
