/*
 * Carries the navigation arguments for an email update screen in a raw map keyed by "authToken",
 * and derives equality, hashing and text form from that one entry.
 */
package app.account.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdateEmailFragmentArgs implements NavArgs {
    /**
     * Untyped map, so getAuthToken casts whatever is stored under "authToken", and a non-String
     * value there throws ClassCastException when read.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAuthToken() {
        return (String) arguments.get("authToken");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || UpdateEmailFragmentArgs.class != object.getClass()) {
            return false;
        }
        UpdateEmailFragmentArgs that = (UpdateEmailFragmentArgs) object;
        // An absent key and a key mapped to null both read as null, so key presence is compared
        // first. hashCode skips this check, so such a pair is unequal but shares a hash.
        if (arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
            return false;
        }
        if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateEmailFragmentArgs{"
                + "authToken=" + getAuthToken()
                + "}";
    }
}
