/*
 * Argument holder for the update-accounts fragment with one authToken entry, read from a public
 * map that starts empty. equals compares key presence and then the token, while hashCode and
 * toString use the token only.
 */
package app.account.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class UpdateAccountsFragmentArgs implements NavArgs {
    @NonNull
    public final HashMap arguments = new HashMap();

    public UpdateAccountsFragmentArgs() {

    }

    @NonNull
    public String getAuthToken() {
        // Map.get returns null when no authToken has been put in the map.
        return (String) this.arguments.get("authToken");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && UpdateAccountsFragmentArgs.class == object.getClass()) {
            UpdateAccountsFragmentArgs other = (UpdateAccountsFragmentArgs) object;
            if (this.arguments.containsKey("authToken") != other.arguments.containsKey("authToken")) {
                return false;
            } else {
                return this.getAuthToken() != null ? this.getAuthToken().equals(other.getAuthToken()) : other.getAuthToken() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Worked example: a token with hash h gives 31 + h, and an absent token gives 31; no
        // action id is mixed in.
        result = 31 * result + (this.getAuthToken() != null ? this.getAuthToken().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "UpdateAccountsFragmentArgs{authToken=" + this.getAuthToken() + "}";
    }
}
