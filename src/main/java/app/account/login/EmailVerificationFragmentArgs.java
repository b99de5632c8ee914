/*
 * Gives read-only access to the arguments of the email verification screen, held in a map keyed by
 * argument name. The string getters cast entries and return null for absent keys, while
 * isStayingTouch unboxes a Boolean. equals checks key presence and then the value for each of the
 * five entries in a fixed order, and hashCode combines the same five with multiplier 31, so equal
 * instances hash alike. toString lists all five values, including pwd.
 */
package app.account.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import b.c.a.a.a;

import java.util.HashMap;

public class EmailVerificationFragmentArgs implements NavArgs {
    /**
     * No method in this class writes to the map, so it holds only what was put into it from
     * outside.
     */
    public final HashMap argumentMap = new HashMap();

    @NonNull
    public String getEmail() {
        return (String) this.argumentMap.get("email");
    }

    public boolean isStayingTouch() {
        // Needs the key to be present: an absent entry unboxes null and throws
        // NullPointerException. hashCode, equals and toString all call this method, so they throw
        // in that case too.
        return ((Boolean) this.argumentMap.get("isStayingTouch")).booleanValue();
    }

    @Nullable
    public String getPwd() {
        return (String) this.argumentMap.get("pwd");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.argumentMap.get("unique_registration_id");
    }

    @Nullable
    public String getUsername() {
        return (String) this.argumentMap.get("username");
    }

    @Override
    public int hashCode() {
        // Each null string contributes 0. With all four strings null and isStayingTouch false, the
        // result is 31^5 = 28629151. Large values wrap silently on int overflow.
        return ((((((((getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0) + 31) * 31) + (getEmail() != null ? getEmail().hashCode() : 0)) * 31) + (getPwd() != null ? getPwd().hashCode() : 0)) * 31) + (getUsername() != null ? getUsername().hashCode() : 0)) * 31 + (isStayingTouch() ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz2 = obj.getClass();
            if (EmailVerificationFragmentArgs.class == clazz2) {
                EmailVerificationFragmentArgs emailVerificationFragmentArgs = (EmailVerificationFragmentArgs) obj;
                // Presence is compared before value, so a key mapped to null is not equal to an
                // absent key, even though both getters return null.
                if (this.argumentMap.containsKey("unique_registration_id") != emailVerificationFragmentArgs.argumentMap.containsKey("unique_registration_id")) {
                    return false;
                }
                // Compares values in a null-safe way: two nulls match, and a null never matches a
                // non-null value.
                if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(emailVerificationFragmentArgs.getUniqueRegistrationId()) : emailVerificationFragmentArgs.getUniqueRegistrationId() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("email") != emailVerificationFragmentArgs.argumentMap.containsKey("email")) {
                    return false;
                }
                if (getEmail() != null ? !getEmail().equals(emailVerificationFragmentArgs.getEmail()) : emailVerificationFragmentArgs.getEmail() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("pwd") != emailVerificationFragmentArgs.argumentMap.containsKey("pwd")) {
                    return false;
                }
                if (getPwd() != null ? !getPwd().equals(emailVerificationFragmentArgs.getPwd()) : emailVerificationFragmentArgs.getPwd() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("username") != emailVerificationFragmentArgs.argumentMap.containsKey("username")) {
                    return false;
                }
                if (getUsername() != null ? !getUsername().equals(emailVerificationFragmentArgs.getUsername()) : emailVerificationFragmentArgs.getUsername() != null) {
                    return false;
                }
                if (this.argumentMap.containsKey("isStayingTouch") != emailVerificationFragmentArgs.argumentMap.containsKey("isStayingTouch")) {
                    return false;
                }
                // isStayingTouch is compared last and only after all four strings have matched.
                if (isStayingTouch() != emailVerificationFragmentArgs.isStayingTouch()) {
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
        stringBuilder.append(a.b("EmailVerificationFragmentArgs{uniqueRegistrationId="));
        stringBuilder.append(getUniqueRegistrationId());
        stringBuilder.append(", email=");
        stringBuilder.append(getEmail());
        stringBuilder.append(", pwd=");
        stringBuilder.append(getPwd());
        stringBuilder.append(", username=");
        stringBuilder.append(getUsername());
        stringBuilder.append(", isStayingTouch=");
        stringBuilder.append(isStayingTouch());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

}
