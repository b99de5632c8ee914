/*
 * Navigation arguments holding one string, authToken, kept in the arguments map.
 */
package app.account.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ManageDevicesFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public String getAuthToken() {
        // HashMap.get yields null when there is no authToken entry.
        return (String)arguments.get("authToken");
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                ManageDevicesFragmentArgs that = (ManageDevicesFragmentArgs)object;
                // Two instances are equal when both lack the key, or when both hold it with equal
                // values, with null matching null.
                if (this.arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
                    return false;
                } else {
                    return this.getAuthToken() != null ? this.getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() == null;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: no token gives 31 * 1 + 0 = 31, and a token with hashCode h gives 31 + h.
        result = 31 * result + (this.getAuthToken() != null ? this.getAuthToken().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ManageDevicesFragmentArgs{" + "authToken=" + this.getAuthToken() + "}";
    }
}
