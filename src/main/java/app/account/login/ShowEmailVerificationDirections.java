/*
 * Describes the navigation action to the email verification screen along with its arguments. The
 * constructor checks and stores the arguments in a HashMap; getArguments copies them into a Bundle
 * under the same keys for the navigation library, and getActionId names the action. equals,
 * hashCode and toString read the arguments through the getters, and hashCode and toString also
 * include the action id.
 */
package app.account.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowEmailVerificationDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The id is checked before the email, so with both null the exception names
     * unique_registration_id. pwd and username are stored even when null and isStayingTouch is
     * always boxed, so after construction all five keys are present and isStayingTouch never
     * unboxes null.
     */
    public ShowEmailVerificationDirections(@NonNull String uniqueRegistrationId, @NonNull String email, @Nullable String pwd, @Nullable String username, boolean isStayingTouch) {
        if (uniqueRegistrationId != null) {
            this.arguments.put("unique_registration_id", uniqueRegistrationId);
            if (email != null) {
                this.arguments.put("email", email);
                this.arguments.put("pwd", pwd);
                this.arguments.put("username", username);
                this.arguments.put("isStayingTouch", Boolean.valueOf(isStayingTouch));
                return;
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public boolean isStayingTouch() {
        return ((Boolean) this.arguments.get("isStayingTouch")).booleanValue();
    }

    @Nullable
    public String getPwd() {
        return (String) this.arguments.get("pwd");
    }

    @Nullable
    public String getUsername() {
        return (String) this.arguments.get("username");
    }

    @NonNull
    public String getUniqueRegistrationId() {
        return (String) this.arguments.get("unique_registration_id");
    }

    /**
     * Checks key presence and then value for each argument; the action id is not compared because
     * both sides are this class and share one fixed action.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowEmailVerificationDirections.class != object.getClass()) {
            return false;
        }
        ShowEmailVerificationDirections that = (ShowEmailVerificationDirections) object;
        if (this.arguments.containsKey("unique_registration_id") != that.arguments.containsKey("unique_registration_id")) {
            return false;
        }
        if (getUniqueRegistrationId() == null ? that.getUniqueRegistrationId() != null : !getUniqueRegistrationId().equals(that.getUniqueRegistrationId())) {
            return false;
        }
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? that.getEmail() != null : !getEmail().equals(that.getEmail())) {
            return false;
        }
        if (this.arguments.containsKey("pwd") != that.arguments.containsKey("pwd")) {
            return false;
        }
        if (getPwd() == null ? that.getPwd() != null : !getPwd().equals(that.getPwd())) {
            return false;
        }
        if (this.arguments.containsKey("username") != that.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() == null ? that.getUsername() != null : !getUsername().equals(that.getUsername())) {
            return false;
        }
        if (this.arguments.containsKey("isStayingTouch") != that.arguments.containsKey("isStayingTouch") || isStayingTouch() != that.isStayingTouch()) {
            return false;
        }
        return true;
    }

    /**
     * Keys are copied only when present; since the constructor stores all five, the Bundle always
     * holds all five, with pwd and username possibly null.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("unique_registration_id")) {
            __result.putString("unique_registration_id", (String) this.arguments.get("unique_registration_id"));
        }
        if (this.arguments.containsKey("email")) {
            __result.putString("email", (String) this.arguments.get("email"));
        }
        if (this.arguments.containsKey("pwd")) {
            __result.putString("pwd", (String) this.arguments.get("pwd"));
        }
        if (this.arguments.containsKey("username")) {
            __result.putString("username", (String) this.arguments.get("username"));
        }
        if (this.arguments.containsKey("isStayingTouch")) {
            // Written as a primitive boolean, unboxed from the map value.
            __result.putBoolean("isStayingTouch", ((Boolean) this.arguments.get("isStayingTouch")).booleanValue());
        }
        return __result;
    }

    public int hashCode() {
        // Uses the same 31-multiplier fold as the arguments class, ending with the action id, so
        // the hash also depends on R.id.showEmailVerification.
        return (((((((((((getUniqueRegistrationId() != null ? getUniqueRegistrationId().hashCode() : 0) + 31) * 31) + (getEmail() != null ? getEmail().hashCode() : 0)) * 31) + (getPwd() != null ? getPwd().hashCode() : 0)) * 31) + (getUsername() != null ? getUsername().hashCode() : 0)) * 31) + (isStayingTouch() ? 1 : 0)) * 31) + R.id.showEmailVerification;
    }

    public String toString() {
        return "ShowEmailVerification(actionId=" + R.id.showEmailVerification + "){uniqueRegistrationId=" + getUniqueRegistrationId() + ", email=" + getEmail() + ", pwd=" + getPwd() + ", username=" + getUsername() + ", isStayingTouch=" + isStayingTouch() + "}";
    }

    /**
     * The navigation library uses this id to pick the matching action from the navigation graph.
     */
    @Override
    public int getActionId() {
        return R.id.showEmailVerification;
    }
}
