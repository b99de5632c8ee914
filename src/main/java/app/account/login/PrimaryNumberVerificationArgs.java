/*
 * Reads navigation arguments for a primary number verification screen from a raw HashMap keyed by
 * argument name. Getters cast the stored values to String or Boolean, and equals, hashCode and
 * toString all go through those getters. The boolean getters unbox their values, so
 * change_primary_number, device_available and isLogin must be in the map before hashCode or
 * toString is called, and before equals compares two objects whose string arguments match;
 * otherwise a NullPointerException is thrown.
 */
package app.account.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PrimaryNumberVerificationArgs implements NavArgs {
    /**
     * Maps argument key to value; a value of the wrong type surfaces as a ClassCastException in
     * its getter.
     */
    public final HashMap arguments = new HashMap();

    public boolean isChangePrimaryNumber() {
        return ((Boolean) this.arguments.get("change_primary_number")).booleanValue();
    }

    public boolean isDeviceAvailable() {
        return ((Boolean) this.arguments.get("device_available")).booleanValue();
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public boolean isLogin() {
        return ((Boolean) this.arguments.get("isLogin")).booleanValue();
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    /**
     * Compares key presence and then value for each argument in turn, so an absent key and a key
     * mapped to null count as different.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PrimaryNumberVerificationArgs.class != object.getClass()) {
            return false;
        }
        PrimaryNumberVerificationArgs that = (PrimaryNumberVerificationArgs) object;
        if (this.arguments.containsKey("unique_registration_id") != that.arguments.containsKey("unique_registration_id")) {
            return false;
        }
        if (getUniqueRegistrationId() == null ? that.getUniqueRegistrationId() != null : !getUniqueRegistrationId().equals(that.getUniqueRegistrationId())) {
            return false;
        }
        if (this.arguments.containsKey("user_name") != that.arguments.containsKey("user_name")) {
            return false;
        }
        if (getUserName() == null ? that.getUserName() != null : !getUserName().equals(that.getUserName())) {
            return false;
        }
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? that.getEmail() != null : !getEmail().equals(that.getEmail())) {
            return false;
        }
        if (this.arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() == null ? that.getPhoneNumber() != null : !getPhoneNumber().equals(that.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("sec_phone_number") != that.arguments.containsKey("sec_phone_number")) {
            return false;
        }
        if (getSecPhoneNumber() == null ? that.getSecPhoneNumber() != null : !getSecPhoneNumber().equals(that.getSecPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("pwd") != that.arguments.containsKey("pwd")) {
            return false;
        }
        if (getPwd() == null ? that.getPwd() != null : !getPwd().equals(that.getPwd())) {
            return false;
        }
        // If only one side holds the key the result is false before any unboxing; if neither side
        // holds it, the getter throws NullPointerException.
        if (this.arguments.containsKey("change_primary_number") != that.arguments.containsKey("change_primary_number") || isChangePrimaryNumber() != that.isChangePrimaryNumber()) {
            return false;
        }
        if (this.arguments.containsKey("device_available") != that.arguments.containsKey("device_available") || isDeviceAvailable() != that.isDeviceAvailable()) {
            return false;
        }
        if (this.arguments.containsKey("isLogin") != that.arguments.containsKey("isLogin") || isLogin() != that.isLogin()) {
            return false;
        }
        return true;
    }

    @NonNull
    public String getPwd() {
        return (String) this.arguments.get("pwd");
    }

    @Nullable
    public String getSecPhoneNumber() {
        return (String) this.arguments.get("sec_phone_number");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.arguments.get("unique_registration_id");
    }

    /**
     * Folds each argument into a running value with multiplier 31, booleans counting as 1 or 0; an
     * absent id and user name give (0 + 31) * 31 + 0 = 961 after two steps, and later steps wrap
     * around on int overflow.
     */
    public int hashCode() {
        return (((((((((((((((((getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0) + 31) * 31) + (getUserName() != null ? getUserName().hashCode() : 0)) * 31) + (getEmail() != null ? getEmail().hashCode() : 0)) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0)) * 31) + (getSecPhoneNumber() != null ? getSecPhoneNumber().hashCode() : 0)) * 31) + (getPwd() != null ? getPwd().hashCode() : 0)) * 31) + (isChangePrimaryNumber() ? 1 : 0)) * 31) + (isDeviceAvailable() ? 1 : 0)) * 31) + (isLogin() ? 1 : 0);
    }

    @NonNull
    public String getUserName() {
        return (String) this.arguments.get("user_name");
    }

    /**
     * Prints every argument through its getter, so the three boolean keys must be present here
     * too.
     */
    public String toString() {
        return "BtPrimaryNumberVerificationFragmentArgs{uniqueRegistrationId=" + getUniqueRegistrationId() + ", userName=" + getUserName() + ", email=" + getEmail() + ", phoneNumber=" + getPhoneNumber() + ", secPhoneNumber=" + getSecPhoneNumber() + ", pwd=" + getPwd() + ", changePrimaryNumber=" + isChangePrimaryNumber() + ", deviceAvailable=" + isDeviceAvailable() + ", isLogin=" + isLogin() + "}";
    }
}
