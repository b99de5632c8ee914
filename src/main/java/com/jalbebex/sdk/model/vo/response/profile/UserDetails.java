/*
 * Wraps the "data" object of a user reply in a nested RegisterResponse and adds getters that reach
 * into it without the caller checking for null. Each getter returns the nested value when that
 * object was parsed and a fallback otherwise: null for strings and -1 for the numeric id. The
 * roles array is parsed but no getter here returns it.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class UserDetails extends HubbleResponse {

    @SerializedName("data")
    public RegisterResponse mRegisterResponse;

    public String getAcceptedPolicy() {
        if(mRegisterResponse != null)
            return mRegisterResponse.mAcceptedPolicy;
        return null;
    }

    public String getAuthToken() {
        if(mRegisterResponse != null)
            return mRegisterResponse.authToken;
        return null;
    }

    public String getEmail() {
        if(mRegisterResponse != null)
            return mRegisterResponse.mEmail;
        return null;
    }

    /**
     * An int can't be null, so -1 marks a missing data object. If data is present but lacks "id",
     * Gson leaves the field at 0 and this method returns 0.
     */
    public int getId() {
        if(mRegisterResponse != null)
            return mRegisterResponse.id;
        return -1;
    }

    public String getName() {
        if(mRegisterResponse != null)
            return mRegisterResponse.mName;
        return null;
    }

    public String getRecurlyId() {
        if(mRegisterResponse != null && mRegisterResponse.mRecurlyId != null)
            return mRegisterResponse.mRecurlyId;
        return null;
    }

    public String getUUId() {
        if(mRegisterResponse != null && mRegisterResponse.uuid != null)
            return mRegisterResponse.uuid;
        return null;
    }

    public String getUniqueRegistrationNumber(){
        if(mRegisterResponse != null && mRegisterResponse.mUserRegistrationId != null)
            return mRegisterResponse.mUserRegistrationId;
        return null;
    }

    @Override
    public String toString() {
        // Returns null rather than a string when there is no data object, so concatenating this
        // object prints null. With data present, the text lists the id, email, name, policy,
        // registration id and recurly id, and leaves out the uuid, token and roles.
        if(mRegisterResponse != null)
            return "{ id: " + mRegisterResponse.id + ", Email:- " + mRegisterResponse.mEmail +
                    ", Name:-" + mRegisterResponse.mName + ", Policy:-" + mRegisterResponse.mAcceptedPolicy +
                    ", registration id:- "+mRegisterResponse.mUserRegistrationId + ", recurly id:- " + mRegisterResponse.mRecurlyId+"}";
        return null;
    }

    /**
     * Gson fills these fields from the "data" object, and only email and name have accessors here,
     * so the outer getters read the remaining fields directly.
     */
    public class RegisterResponse {
        @SerializedName("accepted_policy")
        public String mAcceptedPolicy;
        @SerializedName("authentication_token")
        public String authToken;
        @SerializedName("email")
        public String mEmail;
        @SerializedName("id")
        public int    id;
        @SerializedName("name")
        public String mName;
        @SerializedName("recurly_id")
        public String mRecurlyId;
        @SerializedName("roles")
        public String[] mRoles;
        @SerializedName("uuid")
        public String uuid;
        @SerializedName("unique_registration_id")
        public String mUserRegistrationId;

        public String getEmail() {
            return mEmail;
        }

        public String getName() {
            return mName;
        }

        public void setEmail(String email) {
            this.mEmail = email;
        }

        public void setName(String name) {
            this.mName = name;
        }

    }
}
