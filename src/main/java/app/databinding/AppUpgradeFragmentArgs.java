/*
 * Holds two boolean navigation arguments, showDashboard and forceUpgrade, in a string-keyed map
 * and gives them value semantics. Equality compares both key presence and value, hashCode mixes
 * both booleans, and toString prints them.
 */
package app.databinding;

import androidx.navigation.NavArgs;

import common.util.KeyBuilder;

import java.util.HashMap;

public class AppUpgradeFragmentArgs implements NavArgs {

    /**
     * Filled outside this class; both getters unbox the stored Boolean, so each key must be
     * present before a getter, equals, hashCode or toString runs.
     */
    public final HashMap arguments = new HashMap<>();

    public boolean getForceUpgrade() {
        return ((Boolean) this.arguments.get("forceUpgrade")).booleanValue();
    }

    public boolean getShowDashboard() {
        return ((Boolean) this.arguments.get("showDashboard")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AppUpgradeFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AppUpgradeFragmentArgs appUpgradeFragmentArgs = (AppUpgradeFragmentArgs) obj;
        if (this.arguments.containsKey("showDashboard") != appUpgradeFragmentArgs.arguments.containsKey("showDashboard") || getShowDashboard() != appUpgradeFragmentArgs.getShowDashboard() || this.arguments.containsKey("forceUpgrade") != appUpgradeFragmentArgs.arguments.containsKey("forceUpgrade") || getForceUpgrade() != appUpgradeFragmentArgs.getForceUpgrade()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: showDashboard true and forceUpgrade false give (1 + 31) * 31 + 0 = 992.
        return (((getShowDashboard() ? 1 : 0) + 31) * 31) + (getForceUpgrade() ? 1 : 0);
    }

    @Override
    public String toString() {
        return KeyBuilder.newBuilder("AppUpgradeFragmentArgs{showDashboard=").append(getShowDashboard())
                .append(", forceUpgrade=").append(getForceUpgrade()).append("}").toString();
    }
}
