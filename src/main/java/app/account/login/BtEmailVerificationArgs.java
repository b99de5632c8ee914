/*
 * Holds the navigation arguments of an email verification screen in a string-keyed map and reads
 * them back through typed getters keyed by unique_registration_id, user_name, email, pwd and
 * change_email. Nothing in this class puts values into the public map; callers fill it. equals
 * treats two instances as equal when each of the five keys is present in both or in neither and
 * the values match. hashCode combines the same five values, so equal instances hash alike.
 */
package app.account.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BtEmailVerificationArgs implements NavArgs {
    /**
     * Raw map: each getter casts whatever is stored under its key, so a value of another type
     * fails with ClassCastException when it is read.
     */
    public final HashMap argumentMap = new HashMap();

    /**
     * Unboxes the stored Boolean, so change_email must hold a non-null value before this is
     * called; unboxing a missing entry throws NullPointerException.
     */
    public boolean getChangeEmail() {
        return (boolean)this.argumentMap.get("change_email");
    }

    @NonNull
    public String getEmail() {
        return (String)this.argumentMap.get("email");
    }

    @NonNull
    public String getPwd() {
        return (String)this.argumentMap.get("pwd");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String)this.argumentMap.get("unique_registration_id");
    }

    @NonNull
    public String getUserName() {
        return (String)this.argumentMap.get("user_name");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BtEmailVerificationArgs other = (BtEmailVerificationArgs)o;
            // Each string key is compared in two steps: first whether both maps contain it, then
            // null-safe equality of the values. A key mapped to null therefore differs from an
            // absent key.
            if (this.argumentMap.containsKey("unique_registration_id") != other.argumentMap.containsKey("unique_registration_id")) {
                return false;
            } else if (this.getUniqueRegistrationId() != null) {
                if (!this.getUniqueRegistrationId().equals(other.getUniqueRegistrationId())) {
                    return false;
                }
            } else if (other.getUniqueRegistrationId() != null) {
                return false;
            }

            if (this.argumentMap.containsKey("user_name") != other.argumentMap.containsKey("user_name")) {
                return false;
            } else if (this.getUserName() != null) {
                if (!this.getUserName().equals(other.getUserName())) {
                    return false;
                }
            } else if (other.getUserName() != null) {
                return false;
            }

            if (this.argumentMap.containsKey("email") != other.argumentMap.containsKey("email")) {
                return false;
            } else if (this.getEmail() != null) {
                if (!this.getEmail().equals(other.getEmail())) {
                    return false;
                }
            } else if (other.getEmail() != null) {
                return false;
            }

            if (this.argumentMap.containsKey("pwd") != other.argumentMap.containsKey("pwd")) {
                return false;
            } else if (this.getPwd() != null) {
                if (!this.getPwd().equals(other.getPwd())) {
                    return false;
                }
            } else if (other.getPwd() != null) {
                return false;
            }

            // The flag is compared last and as unboxed booleans, so it needs a value in both maps
            // whenever both contain the key.
            if (this.argumentMap.containsKey("change_email") != other.argumentMap.containsKey("change_email")) {
                return false;
            } else if (this.getChangeEmail() != other.getChangeEmail()) {
                result = false;
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Uses the multiply-by-31 scheme in the order uniqueRegistrationId, userName, email, pwd,
     * changeEmail. Null strings count as 0, and the flag counts as 1 or 0.
     */
    public int hashCode() {
        int userNameHash = 0;
        int uniqueRegistrationIdHash;
        if (this.getUniqueRegistrationId() != null) {
            uniqueRegistrationIdHash = this.getUniqueRegistrationId().hashCode();
        } else {
            uniqueRegistrationIdHash = 0;
        }

        if (this.getUserName() != null) {
            userNameHash = this.getUserName().hashCode();
        }

        byte changeEmailHash;
        if (this.getChangeEmail()) {
            changeEmailHash = 1;
        } else {
            changeEmailHash = 0;
        }

        // The flag enters last with weight 1, so switching only changeEmail from false to true
        // raises the result by exactly 1. Larger string hashes make the int arithmetic wrap around
        // without error.
        return ((((31 + uniqueRegistrationIdHash) * 31 + userNameHash) * 31
                + (this.getEmail() != null ? this.getEmail().hashCode() : 0)) * 31
                + (this.getPwd() != null ? this.getPwd().hashCode() : 0)) * 31 + changeEmailHash;
    }

    /**
     * Prints every argument in the same order as hashCode. It calls getChangeEmail, so the same
     * non-null requirement applies here.
     */
    public String toString() {
        return "BtEmailVerificationFragmentArgs{uniqueRegistrationId=" + this.getUniqueRegistrationId() + ", userName=" + this.getUserName() + ", email=" + this.getEmail() + ", pwd=" + this.getPwd() + ", changeEmail=" + this.getChangeEmail() + "}";
    }
}
