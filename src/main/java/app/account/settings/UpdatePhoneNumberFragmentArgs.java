/*
 * Navigation arguments for the phone-number update screen, kept in a key-to-value map and read
 * back as an auth token and an isPrimary flag. equals, hashCode and toString all go through those
 * two getters.
 */
package app.account.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class UpdatePhoneNumberFragmentArgs implements NavArgs {
  /**
   * No method here writes to the map; it is public, so entries under authToken and is_primary are
   * added from outside.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public String getAuthToken() {
    return (String) arguments.get("authToken");
  }

  @SuppressWarnings("unchecked")
  public boolean isPrimary() {
    // Unboxing throws NullPointerException when is_primary is absent from the map.
    return (boolean) arguments.get("is_primary");
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || UpdatePhoneNumberFragmentArgs.class != object.getClass()) {
      return false;
    }
    UpdatePhoneNumberFragmentArgs that = (UpdatePhoneNumberFragmentArgs) object;
    // Key presence must match before the values are compared; two null auth tokens count as equal.
    if (arguments.containsKey("authToken") != that.arguments.containsKey("authToken")) {
      return false;
    }
    if (getAuthToken() != null ? !getAuthToken().equals(that.getAuthToken()) : that.getAuthToken() != null) {
      return false;
    }
    if (arguments.containsKey("is_primary") != that.arguments.containsKey("is_primary")) {
      return false;
    }
    return isPrimary() == that.isPrimary();
  }

  @Override
  public int hashCode() {
    // Same multiply-by-31 scheme over the two values. Example: with no token and isPrimary true,
    // 31*1+0 = 31, then 31*31+1 = 962.
    int result = 1;
    result = 31 * result + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
    result = 31 * result + (isPrimary() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "UpdatePhoneNumberFragmentArgs{"
        + "authToken=" + getAuthToken()
        + ", isPrimary=" + isPrimary()
        + "}";
  }

}
