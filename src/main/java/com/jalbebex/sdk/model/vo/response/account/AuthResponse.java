/*
 * Wraps a JSON reply whose "data" object carries an authentication token and a unique registration
 * id, and exposes both through getters that tolerate a missing data object.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("data")
    public AuthenticationResponse mAuthenticationResponse;

    /**
     * Returns null when either the data object or its unique_registration_id is absent, so callers
     * check one value instead of two levels.
     */
    public String getUniqueRegistrationNumber() {
        if (mAuthenticationResponse != null) {
            if (mAuthenticationResponse.mUniqueRegistrationID != null)
                return mAuthenticationResponse.mUniqueRegistrationID;
            else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Returns null if no "data" object was parsed; otherwise returns the token as received, which
     * may itself be null.
     */
    public String getUserAuthToken() {
        if (mAuthenticationResponse != null)
            return mAuthenticationResponse.mAuthToken;
        else
            return null;
    }

    @Override
    public String toString() {
        if (mAuthenticationResponse != null)
            return "{ auth-token: "+mAuthenticationResponse.mAuthToken+", unique_registration_id:"+
                    mAuthenticationResponse.mUniqueRegistrationID+" }";
        else
            return null;
    }


    /**
     * The type Authentication response.
     */
    public class AuthenticationResponse {

        @SerializedName("authentication_token")
        public String mAuthToken;

        @SerializedName("unique_registration_id")
        public String mUniqueRegistrationID;

    } // end of inner class.

} // end of outside class.
