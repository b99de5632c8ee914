/*
 * Describes one navigation action to the primary number verification screen together with its nine
 * arguments, stored in a string-keyed map. The constructor checks and fills the map, getArguments
 * copies it into a Bundle for the navigation library, and getActionId names the action. Typed
 * getters read the map back. equals, hashCode and toString are built from those getters and visit
 * the same nine values in the same order: registration id, user name, email, phone number,
 * secondary phone number, pwd, and the three flags.
 */
package app.account.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

/**
 * The map is filled once in the constructor but stays public, so anything written to it later
 * shows up in every getter, in getArguments, equals and hashCode.
 */
public class ShowPrimaryNumberVerificationDirections implements NavDirections {

    /**
     * Raw map from argument name to value: strings for the six text arguments and boxed Booleans
     * for the three flags. Its keys are also the Bundle keys that getArguments writes.
     */
    public final HashMap argumentMap = new HashMap();

    /**
     * Each argument is stored under a snake_case key, except isLogin, which is stored under its
     * own name.
     */
    public ShowPrimaryNumberVerificationDirections(String uniqueRegistrationId, String userName, String email, String phoneNumber, String secPhoneNumber, String pwd, boolean changePrimaryNumber, boolean deviceAvailable, boolean isLogin, NavArgsMarker marker) {
        // Required strings are checked in argument order, so a null phone number is reported only
        // after the id, user name and email were accepted and stored. The half-filled object never
        // reaches the caller because the constructor throws.
        if (uniqueRegistrationId == null) {
            throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
        } else {
            this.argumentMap.put("unique_registration_id", uniqueRegistrationId);
            if (userName == null) {
                throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
            } else {
                this.argumentMap.put("user_name", userName);
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                } else {
                    this.argumentMap.put("email", email);
                    if (phoneNumber == null) {
                        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
                    } else {
                        this.argumentMap.put("phone_number", phoneNumber);
                        // sec_phone_number is the one optional string. It is stored even when
                        // null, so the key is always present and getSecPhoneNumber may return
                        // null.
                        this.argumentMap.put("sec_phone_number", secPhoneNumber);
                        if (pwd == null) {
                            throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
                        } else {
                            this.argumentMap.put("pwd", pwd);
                            // The flags are autoboxed to Boolean when stored, so for objects built
                            // here the flag getters can always unbox them.
                            this.argumentMap.put("change_primary_number", changePrimaryNumber);
                            this.argumentMap.put("device_available", deviceAvailable);
                            this.argumentMap.put("isLogin", isLogin);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unboxes the stored flag; for any object built by the constructor the key is present and
     * non-null.
     */
    public boolean getChangePrimaryNumber() {
        return (Boolean) this.argumentMap.get("change_primary_number");
    }

    public boolean getDeviceAvailable() {
        return (Boolean) this.argumentMap.get("device_available");
    }

    @NonNull
    public String getEmail() {
        return (String) this.argumentMap.get("email");
    }

    public boolean getIsLogin() {
        return (Boolean) this.argumentMap.get("isLogin");
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.argumentMap.get("phone_number");
    }

    /**
     * Compares field by field in a fixed order and returns false at the first difference. Each
     * field must agree both on whether its key is present and on its value.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ShowPrimaryNumberVerificationDirections other = (ShowPrimaryNumberVerificationDirections) o;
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

            if (this.argumentMap.containsKey("phone_number") != other.argumentMap.containsKey("phone_number")) {
                return false;
            } else if (this.getPhoneNumber() != null) {
                if (!this.getPhoneNumber().equals(other.getPhoneNumber())) {
                    return false;
                }
            } else if (other.getPhoneNumber() != null) {
                return false;
            }

            // For constructed objects this is the field where the null branches matter, since it
            // is the only one allowed to be null.
            if (this.argumentMap.containsKey("sec_phone_number") != other.argumentMap.containsKey("sec_phone_number")) {
                return false;
            } else if (this.getSecPhoneNumber() != null) {
                if (!this.getSecPhoneNumber().equals(other.getSecPhoneNumber())) {
                    return false;
                }
            } else if (other.getSecPhoneNumber() != null) {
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

            // Flags are compared as unboxed booleans, each after its own presence check.
            if (this.argumentMap.containsKey("change_primary_number") != other.argumentMap.containsKey("change_primary_number")) {
                return false;
            } else if (this.getChangePrimaryNumber() != other.getChangePrimaryNumber()) {
                return false;
            } else if (this.argumentMap.containsKey("device_available") != other.argumentMap.containsKey("device_available")) {
                return false;
            } else if (this.getDeviceAvailable() != other.getDeviceAvailable()) {
                return false;
            } else if (this.argumentMap.containsKey("isLogin") != other.argumentMap.containsKey("isLogin")) {
                return false;
            } else if (this.getIsLogin() != other.getIsLogin()) {
                return false;
            } else {
                // Reached only when all nine arguments match.
                return true;
            }
        } else {
            return false;
        }
    }

    @NonNull
    public String getPwd() {
        return (String) this.argumentMap.get("pwd");
    }

    /**
     * Nullable, because the constructor accepts a null secondary number.
     */
    @Nullable
    public String getSecPhoneNumber() {
        return (String) this.argumentMap.get("sec_phone_number");
    }

    /**
     * Copies each present map entry into a new Bundle under the same key, strings with putString
     * and flags with putBoolean, so the receiving screen reads the same names.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.argumentMap.containsKey("unique_registration_id")) {
            bundle.putString("unique_registration_id", (String) this.argumentMap.get("unique_registration_id"));
        }

        if (this.argumentMap.containsKey("user_name")) {
            bundle.putString("user_name", (String) this.argumentMap.get("user_name"));
        }

        if (this.argumentMap.containsKey("email")) {
            bundle.putString("email", (String) this.argumentMap.get("email"));
        }

        if (this.argumentMap.containsKey("phone_number")) {
            bundle.putString("phone_number", (String) this.argumentMap.get("phone_number"));
        }

        // The constructor always stores this key, so a null secondary number reaches the Bundle as
        // a null string entry rather than being left out.
        if (this.argumentMap.containsKey("sec_phone_number")) {
            bundle.putString("sec_phone_number", (String) this.argumentMap.get("sec_phone_number"));
        }

        if (this.argumentMap.containsKey("pwd")) {
            bundle.putString("pwd", (String) this.argumentMap.get("pwd"));
        }

        // putBoolean takes a primitive, so the stored Boolean is unboxed here.
        if (this.argumentMap.containsKey("change_primary_number")) {
            bundle.putBoolean("change_primary_number", (Boolean) this.argumentMap.get("change_primary_number"));
        }

        if (this.argumentMap.containsKey("device_available")) {
            bundle.putBoolean("device_available", (Boolean) this.argumentMap.get("device_available"));
        }

        if (this.argumentMap.containsKey("isLogin")) {
            bundle.putBoolean("isLogin", (Boolean) this.argumentMap.get("isLogin"));
        }

        // A new Bundle is built on every call, so changes to it do not reach this object's map.
        return bundle;
    }

    /**
     * Returns the resource id of the navigation action; toString prints the same id.
     */
    @Override
    public int getActionId() {
        return R.id.showPrimaryNumberVerificationFragment;
    }

    /**
     * Combines the nine arguments with the multiply-by-31 scheme, in the same order that equals
     * checks them. Null strings count as 0 and flags as 1 or 0, and a fixed constant is folded in
     * last.
     */
    public int hashCode() {
        int uniqueRegistrationIdHash;
        if (this.getUniqueRegistrationId() != null) {
            uniqueRegistrationIdHash = this.getUniqueRegistrationId().hashCode();
        } else {
            uniqueRegistrationIdHash = 0;
        }

        byte changePrimaryNumberHash;
        if (this.getChangePrimaryNumber()) {
            changePrimaryNumberHash = 1;
        } else {
            changePrimaryNumberHash = 0;
        }

        byte deviceAvailableHash;
        if (this.getDeviceAvailable()) {
            deviceAvailableHash = 1;
        } else {
            deviceAvailableHash = 0;
        }

        byte isLoginHash;
        if (this.getIsLogin()) {
            isLoginHash = 1;
        } else {
            isLoginHash = 0;
        }

        int userNameHash;
        if (this.getUserName() != null) {
            userNameHash = this.getUserName().hashCode();
        } else {
            userNameHash = 0;
        }

        int emailHash;
        if (this.getEmail() != null) {
            emailHash = this.getEmail().hashCode();
        } else {
            emailHash = 0;
        }

        int phoneNumberHash;
        if (this.getPhoneNumber() != null) {
            phoneNumberHash = this.getPhoneNumber().hashCode();
        } else {
            phoneNumberHash = 0;
        }

        int secPhoneNumberHash;
        if (this.getSecPhoneNumber() != null) {
            secPhoneNumberHash = this.getSecPhoneNumber().hashCode();
        } else {
            secPhoneNumberHash = 0;
        }

        int pwdHash = 0;
        if (this.getPwd() != null) {
            pwdHash = this.getPwd().hashCode();
        }

        // The isLogin bit is multiplied by 31 once, deviceAvailable by 31 squared and
        // changePrimaryNumber by 31 cubed. Switching only isLogin from false to true therefore
        // raises the result by 31. Real string hashes soon overflow int and wrap around without
        // error.
        return (((((((((31 + uniqueRegistrationIdHash) * 31 + userNameHash) * 31 + emailHash) * 31 + phoneNumberHash) * 31
                + secPhoneNumberHash) * 31 + pwdHash) * 31 + changePrimaryNumberHash) * 31 + deviceAvailableHash) * 31
                + isLoginHash) * 31 + 2131363632;
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.argumentMap.get("unique_registration_id");
    }

    @NonNull
    public String getUserName() {
        return (String) this.argumentMap.get("user_name");
    }

    /**
     * Builds one line that starts with the action id and then lists each argument in the same
     * order as equals and hashCode; a null secondary number prints as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ShowPrimaryNumberVerificationFragment(actionId=");
        builder.append(R.id.showPrimaryNumberVerificationFragment);
        builder.append("){uniqueRegistrationId=");
        builder.append(this.getUniqueRegistrationId());
        builder.append(", userName=");
        builder.append(this.getUserName());
        builder.append(", email=");
        builder.append(this.getEmail());
        builder.append(", phoneNumber=");
        builder.append(this.getPhoneNumber());
        builder.append(", secPhoneNumber=");
        builder.append(this.getSecPhoneNumber());
        builder.append(", pwd=");
        builder.append(this.getPwd());
        builder.append(", changePrimaryNumber=");
        builder.append(this.getChangePrimaryNumber());
        builder.append(", deviceAvailable=");
        builder.append(this.getDeviceAvailable());
        builder.append(", isLogin=");
        builder.append(this.getIsLogin());
        builder.append("}");
        return builder.toString();
    }
}
