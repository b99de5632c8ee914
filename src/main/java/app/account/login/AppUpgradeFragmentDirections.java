/*
 * Packs two boolean navigation arguments, showDashboard and forceUpgrade, into a map when the
 * object is built, and hands them to the Navigation component as a Bundle along with a fixed
 * action id. The constructor always stores both flags, so getArguments always writes both keys and
 * the getters always find a value to unbox. equals, hashCode and toString are all built from the
 * same two map entries, so two instances with the same flags are equal and hash alike.
 */
package app.account.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import b.c.a.a.a;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class AppUpgradeFragmentDirections implements NavDirections {
    /**
     * Keys are the argument names, which are reused as Bundle keys. Values are boxed Booleans, and
     * the getters cast and unbox them.
     */
    public final HashMap argumentMap = new HashMap();

    /**
     * Both flags are boxed into the map under the same names that getArguments and the getters
     * read.
     */
    public AppUpgradeFragmentDirections(boolean showDashboard, boolean forceUpgrade, final SignUpPlaceholder id) {
        this.argumentMap.put("showDashboard", showDashboard);
        this.argumentMap.put("forceUpgrade", forceUpgrade);
    }

    public boolean getForceUpgrade() {
        return (boolean) ((boolean) this.argumentMap.get("forceUpgrade"));
    }

    @Override
    @NonNull
    public android.os.Bundle getArguments() {
        android.os.Bundle bundle;
        bundle = new android.os.Bundle();
        // Each key is copied only if it is present. This constructor always puts both keys, so the
        // Bundle always carries two booleans.
        if (this.argumentMap.containsKey("showDashboard")) {
            bundle.putBoolean("showDashboard", ((boolean) this.argumentMap.get("showDashboard")));
        }
        if (this.argumentMap.containsKey("forceUpgrade")) {
            bundle.putBoolean("forceUpgrade", ((boolean) this.argumentMap.get("forceUpgrade")));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.appUpgradeFragment;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 hash over both flags and then adds a fixed constant. For
        // example, showDashboard true and forceUpgrade false gives ((1+31)*31+0)*31 = 30752 before
        // the constant is added. Equal flag pairs always give equal hashes.
        return ((((getShowDashboard() ? 1 : 0) + 31) * 31) + (getForceUpgrade() ? 1 : 0)) * 31 + 2131361923;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz3 = obj.getClass();
            if (AppUpgradeFragmentDirections.class == clazz3) {
                AppUpgradeFragmentDirections appUpgradeFragmentDirections = (AppUpgradeFragmentDirections) obj;
                // Key presence is compared before the values, so two instances are equal only when
                // they hold the same keys with the same flag values.
                if (this.argumentMap.containsKey("showDashboard") != appUpgradeFragmentDirections.argumentMap.containsKey("showDashboard")) {
                    return false;
                }
                if (getShowDashboard() != appUpgradeFragmentDirections.getShowDashboard()) {
                    return false;
                }
                if (this.argumentMap.containsKey("forceUpgrade") != appUpgradeFragmentDirections.argumentMap.containsKey("forceUpgrade")) {
                    return false;
                }
                if (getForceUpgrade() != appUpgradeFragmentDirections.getForceUpgrade()) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    public boolean getShowDashboard() {
        return (boolean) ((boolean) this.argumentMap.get("showDashboard"));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(a.b("AppUpgradeFragment(actionId=", R.id.appUpgradeFragment, "){showDashboard="));
        // The two flags are appended in constructor order after the action id prefix, giving text
        // such as "...{showDashboard=true, forceUpgrade=false}".
        stringBuilder.append(getShowDashboard());
        stringBuilder.append(", forceUpgrade=");
        stringBuilder.append(getForceUpgrade());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
