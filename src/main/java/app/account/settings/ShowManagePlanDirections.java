/*
 * Navigation action to the manage-plan destination carrying an optional boolean,
 * isChangeBillingCycle, held in a raw map and copied into a Bundle on demand. equals, hashCode and
 * toString all read the flag through isChangeBillingCycle, so setChangeBillingCycle must be called
 * first.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class ShowManagePlanDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @NonNull
    public ShowManagePlanDirections setChangeBillingCycle(boolean isChangeBillingCycle) {
        // Returns this so the call can be chained after construction.
        this.arguments.put("isChangeBillingCycle", Boolean.valueOf(isChangeBillingCycle));
        return this;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowManagePlanDirections.class != obj.getClass()) {
            return false;
        }
        ShowManagePlanDirections showManagePlanFragment = (ShowManagePlanDirections) obj;
        if (this.arguments.containsKey("isChangeBillingCycle") != showManagePlanFragment.arguments.containsKey("isChangeBillingCycle")) {
            return false;
        }
        if (isChangeBillingCycle() != showManagePlanFragment.isChangeBillingCycle()) {
            return false;
        }
        if (getActionId() != showManagePlanFragment.getActionId()) {
            z = false;
        }
        return z;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // When the flag was never set, the Bundle carries no key, leaving the destination to its
        // own default.
        if (this.arguments.containsKey("isChangeBillingCycle")) {
            __result.putBoolean("isChangeBillingCycle", ((Boolean) this.arguments.get("isChangeBillingCycle")).booleanValue());
        }
        return __result;
    }

    public int getActionId() {
        return R.id.showManagePlanFragment;
    }

    public int hashCode() {
        // With the flag true this gives 31 * 32 + actionId, that is 992 plus the id; with false it
        // gives 961 plus the id.
        return (31 * (31 + (isChangeBillingCycle() ? 1 : 0))) + getActionId();
    }

    public boolean isChangeBillingCycle() {
        // Unboxes the stored Boolean, so an unset flag throws NullPointerException.
        return ((Boolean) this.arguments.get("isChangeBillingCycle")).booleanValue();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShowManagePlanFragment(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("isChangeBillingCycle=");
        sb.append(isChangeBillingCycle());
        sb.append("}");
        return sb.toString();
    }
}
