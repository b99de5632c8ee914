/*
 * Navigation directions for the showCameraView action, carrying one required string argument,
 * deviceRegId, which getArguments copies into a Bundle for the destination. Equality and hashing
 * depend only on that argument, since the action id is fixed for the class.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class CameraViewDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public CameraViewDirections(@NonNull String deviceRegId, NavArgsMarker marker) {
        // Null is rejected here explicitly because the @NonNull annotation is not enforced at run
        // time.
        if (deviceRegId == null) {
            throw new IllegalArgumentException("Argument \"deviceRegId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("deviceRegId", deviceRegId);
    }

    @NonNull
    public String getDeviceRegId() {
        return (String)this.arguments.get("deviceRegId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is always present after construction, so the Bundle always holds deviceRegId.
        if (this.arguments.containsKey("deviceRegId")) {
            String deviceRegId = (String)this.arguments.get("deviceRegId");
            __result.putString("deviceRegId", deviceRegId);
        }

        return __result;
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                CameraViewDirections that = (CameraViewDirections)object;
                // Two instances are equal when both hold the key and the ids match by equals, or
                // when both ids are null.
                if (this.arguments.containsKey("deviceRegId") != that.arguments.containsKey("deviceRegId")) {
                    return false;
                } else {
                    return this.getDeviceRegId() != null ? this.getDeviceRegId().equals(that.getDeviceRegId()) : that.getDeviceRegId() == null;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getDeviceRegId() != null ? this.getDeviceRegId().hashCode() : 0);
        // Example: an id whose hashCode is h gives (31 + h) * 31 + R.id.showCameraView.
        result = 31 * result + R.id.showCameraView;
        return result;
    }

    public String toString() {
        return "ShowCameraView(actionId=" + R.id.showCameraView + "){deviceRegId=" + this.getDeviceRegId() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.showCameraView;
    }
}
