/*
 * Navigation directions for the numberValidation action. The constructor checks that phone number,
 * password, country code and auth token are non-null, then stores them with the isPrimary flag in
 * a key-to-value map. getArguments copies that map into a Bundle under the same keys for the
 * destination screen. The typed getters read back from the map, and equals, hashCode and toString
 * all go through those getters, so two directions built from equal values compare equal and hash
 * alike.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class NumberValidationDirections implements NavDirections {
  /**
   * Keys are the argument names also used in the Bundle; the constructor fills all five.
   */
  public final HashMap arguments = new HashMap();

  public NumberValidationDirections(@NonNull String phoneNumber, @NonNull String password,
      @NonNull String countryCode, @NonNull String authToken, boolean isPrimary, NumberValidationParams params) {
    // The explicit checks are needed because @NonNull is not enforced at runtime. Each one throws
    // IllegalArgumentException naming the argument, so a null value means no object is built.
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phoneNumber", phoneNumber);
    if (password == null) {
      throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("password", password);
    if (countryCode == null) {
      throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("countryCode", countryCode);
    if (authToken == null) {
      throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("authToken", authToken);
    // The boolean is autoboxed to Boolean when stored in the map.
    this.arguments.put("is_primary", isPrimary);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAuthToken() {
    return (String) arguments.get("authToken");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public boolean isPrimary() {
    // Unboxing would throw if is_primary were absent, but the constructor always sets it.
    return (boolean) arguments.get("is_primary");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPassword() {
    return (String) arguments.get("password");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Comparing classes exactly, not with instanceof, means an object of a subclass never equals
    // one of this class.
    if (object == null || NumberValidationDirections.class != object.getClass()) {
      return false;
    }
    NumberValidationDirections that = (NumberValidationDirections) object;
    // For each argument, presence must match in both maps before values are compared; a null value
    // on both sides counts as equal.
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
      return false;
    }
    if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
      return false;
    }
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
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

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // A key is copied only when present; every key exists after construction, so the Bundle
    // carries all five values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.putString("password", password);
    }
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("authToken")) {
      String authToken = (String) arguments.get("authToken");
      __result.putString("authToken", authToken);
    }
    if (arguments.containsKey("is_primary")) {
      boolean isPrimary = (boolean) arguments.get("is_primary");
      __result.putBoolean("is_primary", isPrimary);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Combines the five values and the action ID with the multiply-by-31 scheme. Nulls add 0 and
    // isPrimary adds 1 or 0. Example: starting from 1 with a null phone number gives 31*1+0 = 31
    // after the first step.
    int result = 1;
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    result = 31 * result + (getAuthToken() != null ? getAuthToken().hashCode() : 0);
    result = 31 * result + (isPrimary() ? 1 : 0);
    // The action ID is the same for every instance, so including it keeps hashCode consistent with
    // equals.
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Lists the action ID followed by all five argument values read through the getters.
    return "NumberValidation(actionId=" + getActionId() + "){"
        + "phoneNumber=" + getPhoneNumber()
        + ", password=" + getPassword()
        + ", countryCode=" + getCountryCode()
        + ", authToken=" + getAuthToken()
        + ", isPrimary=" + isPrimary()
        + "}";
  }

  @Override
  public int getActionId() {
    // Resource ID of the navigation action, the same for every instance.
    return R.id.numberValidation;
  }

}
