/*
 * Gson request body that applies one plan to a list of devices identified by their registration
 * IDs.
 */
package com.jalbebex.sdk.model.vo.request.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyDeviceListSubscription {

    @SerializedName("devices_registration_id")
    public List<String> mDeviceRegistrationId;

    @SerializedName("plan_id")
    public String mPlanId = null;

    public ApplyDeviceListSubscription(List<String> deviceRegistrationId, String planId) {
        mDeviceRegistrationId = deviceRegistrationId;
        mPlanId = planId;
    }

    /**
     * Appends to the list given to the constructor, which must be non-null and support add or this
     * call throws.
     */
    public void addRegistrationId(String registrationId) {
        mDeviceRegistrationId.add(registrationId);
    }
}
