/*
 * Gives read-only access to the phone verification screen's arguments (phone number, password,
 * country code, auth token and the is_primary flag), held in a map keyed by argument name. The
 * string getters cast entries, and isPrimary unboxes a Boolean that must be present. equals
 * compares key presence and then value for each entry in a fixed order, and hashCode combines the
 * same five with multiplier 31, so equal instances hash alike. toString prints all five values,
 * including password and authToken.
 */
package app.account.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import b.c.a.a.a;

import java.util.HashMap;

public class VerifyPhoneNumberFragmentArgs implements NavArgs {
    public final HashMap argumentMap = new HashMap();

    @NonNull
    public String getAuthToken() {
        return (String) this.argumentMap.get("authToken");
    }

    @NonNull
    public String getCountryCode() {
        return (String) this.argumentMap.get("countryCode");
    }

    public boolean isPrimary() {
        // The key is "is_primary", not the getter's name. An absent entry unboxes null and throws
        // NullPointerException, and hashCode, equals and toString inherit that.
        return ((Boolean) this.argumentMap.get("is_primary")).booleanValue();
    }

    @NonNull
    public String getPassword() {
        return (String) this.argumentMap.get("password");
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.argumentMap.get("phoneNumber");
    }

    @Override
    public int hashCode() {

        // A null string contributes 0. With all strings null and isPrimary true, the result is
        // 31^5 + 1 = 28629152. Large values wrap silently on int overflow.
        return ((((((((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0)) * 31) + (getCountryCode() != null ? getCountryCode().hashCode() : 0)) * 31) + (getAuthToken() != null ? getAuthToken().hashCode() : 0)) * 31 + (isPrimary() ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz3 = obj.getClass();
            if (VerifyPhoneNumberFragmentArgs.class == clazz3) {
                VerifyPhoneNumberFragmentArgs verifyPhoneNumberFragmentArgs = (VerifyPhoneNumberFragmentArgs) obj;
                // Key presence is checked before value for each entry, so an explicit null entry
                // and an absent key make two instances unequal.
                if (this.argumentMap.containsKey("phoneNumber") != verifyPhoneNumberFragmentArgs.argumentMap.containsKey("phoneNumber")) {
                    return false;
                }
                // Compares values in a null-safe way: two nulls match, and a null never matches a
                // non-null value.
                if (getPhoneNumber() != null ? !getPhoneNumber().equals(verifyPhoneNumberFragmentArgs.getPhoneNumber()) : verifyPhoneNumberFragmentArgs.getPhoneNumber() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("password") != verifyPhoneNumberFragmentArgs.argumentMap.containsKey("password")) {
                    return false;
                }
                if (getPassword() != null ? !getPassword().equals(verifyPhoneNumberFragmentArgs.getPassword()) : verifyPhoneNumberFragmentArgs.getPassword() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("countryCode") != verifyPhoneNumberFragmentArgs.argumentMap.containsKey("countryCode")) {
                    return false;
                }
                if (getCountryCode() != null ? !getCountryCode().equals(verifyPhoneNumberFragmentArgs.getCountryCode()) : verifyPhoneNumberFragmentArgs.getCountryCode() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("authToken") != verifyPhoneNumberFragmentArgs.argumentMap.containsKey("authToken")) {
                    return false;
                }
                if (getAuthToken() != null ? !getAuthToken().equals(verifyPhoneNumberFragmentArgs.getAuthToken()) : verifyPhoneNumberFragmentArgs.getAuthToken() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("is_primary") != verifyPhoneNumberFragmentArgs.argumentMap.containsKey("is_primary")) {
                    return false;
                }
                // Reached only after all four strings have matched. The flag alone then decides
                // the result.
                if (isPrimary() != verifyPhoneNumberFragmentArgs.isPrimary()) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(a.b("VerifyPhoneNumberFragmentArgs{phoneNumber="));
        stringBuilder.append(getPhoneNumber());
        stringBuilder.append(", password=");
        stringBuilder.append(getPassword());
        stringBuilder.append(", countryCode=");
        stringBuilder.append(getCountryCode());
        stringBuilder.append(", authToken=");
        stringBuilder.append(getAuthToken());
        stringBuilder.append(", isPrimary=");
        stringBuilder.append(isPrimary());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

}
