/*
 * Navigation action to the manageDevices destination carrying one required authToken argument. The
 * token is kept in the arguments map and copied into a Bundle by getArguments. equals and hashCode
 * are defined over the token, and hashCode also mixes in the fixed action id.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ManageDevicesDirections implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * A null token is rejected here, so instances built through this constructor hold a non-null
     * token.
     */
    public ManageDevicesDirections(@NonNull String authToken, ManageDevicesNavMarker marker) {
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("authToken", authToken);
    }

    @NonNull
    public String getAuthToken() {
        return (String) this.arguments.get("authToken");
    }

    public int getActionId() {
        return R.id.manageDevices;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ManageDevicesDirections.class == object.getClass()) {
            ManageDevicesDirections other = (ManageDevicesDirections) object;
            // Two instances differ if only one of them has the key at all, before the values are
            // compared.
            if (this.arguments.containsKey("authToken") != other.arguments.containsKey("authToken")) {
                return false;
            } else {
                return this.getAuthToken() != null ? this.getAuthToken().equals(other.getAuthToken()) : other.getAuthToken() == null;
            }
        } else {
            return false;
        }
    }

    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Only a present key is copied, so an empty map yields an empty Bundle.
        if (this.arguments.containsKey("authToken")) {
            result.putString("authToken", (String) this.arguments.get("authToken"));
        }

        return result;
    }

    public int hashCode() {
        int result = 1;
        // Worked example: with action id A and token hash h, the result is 31 * (31 + h) + A; a
        // null token counts as hash 0, giving 961 + A.
        result = 31 * result + (this.getAuthToken() != null ? this.getAuthToken().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ManageDevices(actionId=" + this.getActionId() + "){authToken=" + this.getAuthToken() + "}";
    }
}
