/*
 * Looks up a subscription plan on the calling thread and copies its limits, price text and
 * capitalized name into the fragment's planDetails.
 */
package app.account.settings;

import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

public class PlanDetailsTask implements Runnable {
    public final String planId;
    public final PlanFragment fragment;

    public PlanDetailsTask(PlanFragment fragment, String planId) {
        this.fragment = fragment;
        this.planId = planId;
    }

    @Override
    public void run() {
        SubscriptionPlanInfo info = fragment.subscriptionDataSource.findByPlanId(planId);
        // Nothing is set when no stored plan matches the id.
        if (info != null) {
            fragment.planDetails.setCurrentStep(info.getMaxDevices());
            fragment.planDetails.setPageIndex(info.getCloudStorage());
            fragment.planDetails.setTabIndex(info.getSubRenewalPeriodMonth());
            int price = info.getSubPlanPriceCents();
            String id = planId;
            // planId must be non-empty; only the first letter is raised, e.g. "basic" becomes
            // "Basic".
            id = Character.toUpperCase(id.charAt(0)) + id.substring(1);
            // Price is in cents, so 999 gives 9.99 before formatting; periods other than 1 or 12
            // months set no period text.
            if (info.getSubRenewalPeriodMonth() == 1) {
                fragment.planDetails.setPlanPeriod(DeviceUtils2.formatPrice(price / 100f).concat(fragment.getResources().getString(R.string.monthly)));
            } else if (info.getSubRenewalPeriodMonth() == 12) {
                fragment.planDetails.setPlanPeriod(DeviceUtils2.formatPrice(price / 100f).concat(fragment.getResources().getString(R.string.yearly)));
            }
            fragment.planDetails.postPlanName(id);
        }

    }
}
