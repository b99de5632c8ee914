/*
 * Holds navigation arguments for the account settings screen in a raw map keyed by argument name,
 * with one boolean, isShow, read back through a typed getter that equals, hashCode and toString
 * all rely on.
 */
package app.account.settings;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountSettingsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The map value is unboxed, so a missing "isShow" key throws NullPointerException instead of
     * returning false.
     */
    public boolean isShow() {
        return (boolean) this.arguments.get("isShow");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AccountSettingsArgs.class != obj.getClass()) {
            return false;
        }
        AccountSettingsArgs accountSettingsFragmentArgs = (AccountSettingsArgs) obj;
        if (this.arguments.containsKey("isShow") != accountSettingsFragmentArgs.arguments.containsKey("isShow")) {
            return false;
        }
        if (isShow() != accountSettingsFragmentArgs.isShow()) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Yields 32 when isShow is true and 31 when false.
        return (isShow() ? 1 : 0) + 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountSettingsFragmentArgs{");
        sb.append("isShow=");
        sb.append(isShow());
        sb.append("}");
        return sb.toString();
    }
}
