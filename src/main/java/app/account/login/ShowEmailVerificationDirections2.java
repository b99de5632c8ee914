/*
 * Navigation action to R.id.showEmailVerification carrying five arguments: a unique registration
 * id, an email, an optional pwd and username, and a boolean isStayingTouch flag. The constructor
 * rejects a null id or email with IllegalArgumentException and then stores all five, so every key
 * is present. getArguments copies each present key into a Bundle as a string or a boolean. equals
 * checks presence and then value for each argument in a fixed order. hashCode folds the same
 * values together with the action id.
 */
package app.account.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowEmailVerificationDirections2 implements NavDirections {
    /**
     * Values are Strings except "isStayingTouch", which holds a Boolean; the getters cast without
     * checking.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.showEmailVerification;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public boolean getIsStayingTouch() {
        // Unboxing needs the key to be present. The constructor always stores it, so constructed
        // instances satisfy this.
        return ((Boolean) this.arguments.get("isStayingTouch")).booleanValue();
    }

    @Nullable
    public String getPwd() {
        return (String) this.arguments.get("pwd");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.arguments.get("unique_registration_id");
    }

    @Nullable
    public String getUsername() {
        return (String) this.arguments.get("username");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowEmailVerificationDirections2.class != obj.getClass()) {
            return false;
        }
        ShowEmailVerificationDirections2 showEmailVerificationDirections2 = (ShowEmailVerificationDirections2) obj;
        // Each argument is checked the same way: presence of the key first, then null-safe
        // equality of the value.
        if (this.arguments.containsKey("unique_registration_id") != showEmailVerificationDirections2.arguments.containsKey("unique_registration_id")) {
            return false;
        }
        if (getUniqueRegistrationId() != null ? !getUniqueRegistrationId().equals(showEmailVerificationDirections2.getUniqueRegistrationId()) : showEmailVerificationDirections2.getUniqueRegistrationId() != null) {
            return false;
        }
        if (this.arguments.containsKey("email") != showEmailVerificationDirections2.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(showEmailVerificationDirections2.getEmail()) : showEmailVerificationDirections2.getEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("pwd") != showEmailVerificationDirections2.arguments.containsKey("pwd")) {
            return false;
        }
        if (getPwd() != null ? !getPwd().equals(showEmailVerificationDirections2.getPwd()) : showEmailVerificationDirections2.getPwd() != null) {
            return false;
        }
        if (this.arguments.containsKey("username") != showEmailVerificationDirections2.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() != null ? !getUsername().equals(showEmailVerificationDirections2.getUsername()) : showEmailVerificationDirections2.getUsername() != null) {
            return false;
        }
        if (this.arguments.containsKey("isStayingTouch") != showEmailVerificationDirections2.arguments.containsKey("isStayingTouch")) {
            return false;
        }
        // The flag is compared last, as a primitive, once every string argument has matched.
        return getIsStayingTouch() == showEmailVerificationDirections2.getIsStayingTouch();
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each put is guarded by containsKey. Because the constructor sets all five keys, the
        // Bundle receives all five, and pwd and username may be null strings.
        if (this.arguments.containsKey("unique_registration_id")) {
            bundle.putString("unique_registration_id", (String) this.arguments.get("unique_registration_id"));
        }
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        if (this.arguments.containsKey("pwd")) {
            bundle.putString("pwd", (String) this.arguments.get("pwd"));
        }
        if (this.arguments.containsKey("username")) {
            bundle.putString("username", (String) this.arguments.get("username"));
        }
        if (this.arguments.containsKey("isStayingTouch")) {
            bundle.putBoolean("isStayingTouch", ((Boolean) this.arguments.get("isStayingTouch")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Folds the id, email, pwd, username, flag (1 or 0) and action id, multiplying by 31
        // between terms; int arithmetic wraps on overflow. If every string hashed to 0 and the
        // flag were false, the result would be 31^6 + actionId, which is 887503681 + actionId.
        return (((((((((((getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0) + 31) * 31) + (getEmail() != null ? getEmail().hashCode() : 0)) * 31) + (getPwd() != null ? getPwd().hashCode() : 0)) * 31) + (getUsername() != null ? getUsername().hashCode() : 0)) * 31) + (getIsStayingTouch() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ShowEmailVerification(actionId=" + getActionId() + "){uniqueRegistrationId=" + getUniqueRegistrationId() + ", email=" + getEmail() + ", pwd=" + getPwd() + ", username=" + getUsername() + ", isStayingTouch=" + getIsStayingTouch() + "}";
    }

    public ShowEmailVerificationDirections2(@NonNull String str, @NonNull String str2, @Nullable String str3, @Nullable String str4, boolean z, ShowEmailVerificationMarker showEmailVerificationMarker) {
        // The id is checked before the email, so when both are null the id message is the one
        // thrown. No argument is stored unless both checks pass.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
        } else if (str2 != null) {
            this.arguments.put("unique_registration_id", str);
            this.arguments.put("email", str2);
            this.arguments.put("pwd", str3);
            this.arguments.put("username", str4);
            // The flag is boxed so it can sit in the raw map beside the strings.
            this.arguments.put("isStayingTouch", Boolean.valueOf(z));
        } else {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
    }
}
