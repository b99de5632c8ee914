/*
 * Extends HubbleResponse with a "data" object that carries a unique registration id, which is read
 * through a getter that tolerates missing data.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class ResendEmailDetails extends HubbleResponse {

    @SerializedName("data")
    public ResendEmailResponse mResendEmailResponse;

    /**
     * Returns null when either the data object or its unique_registration_id is missing; otherwise
     * returns the id.
     */
    public String getUniqueRegistrationNumber() {
        if (mResendEmailResponse != null) {
            if (mResendEmailResponse.mUserRegistrationId != null)
                return mResendEmailResponse.mUserRegistrationId;
            else
                return null;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        if (mResendEmailResponse != null)
            return "{ registration_id: " + mResendEmailResponse.mUserRegistrationId + " }";
        else
            return null;
    }


    public class ResendEmailResponse {

        @SerializedName("unique_registration_id")
        public String mUserRegistrationId;

    } // end of inner class.

} // end of outside class.
