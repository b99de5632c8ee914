/*
 * Carries the navigation argument for an event detail screen in a raw map under the "event" key.
 * Equality, hash and text form all come from that single entry.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.HashMap;

public class EventDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceEventList.Events getEvent() {
        return (DeviceEventList.Events) arguments.get("event");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EventDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        EventDetailFragmentArgs that = (EventDetailFragmentArgs) object;
        // Key presence is compared before the value because a missing key and a key stored with
        // null both make getEvent return null.
        if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
            return false;
        }
        if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts at 1 and folds in the event's hash, or 0 for null. Key presence is left
        // out, so equal hashes do not imply equal args.
        result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventDetailFragmentArgs{"
                + "event=" + getEvent()
                + "}";
    }

}
