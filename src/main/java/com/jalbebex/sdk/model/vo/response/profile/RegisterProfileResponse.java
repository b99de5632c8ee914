/*
 * Wraps the "data" array of a profile registration reply, with each element a
 * ProfileRegistrationResponse, and the array is null when "data" is absent.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import com.google.gson.annotations.SerializedName;

public class RegisterProfileResponse {

    @SerializedName("data")
    public ProfileRegistrationResponse[] mProfileListArray;

    public ProfileRegistrationResponse[] getProfileRegistrationResponseArray(){
        return mProfileListArray;
    }

    public void setProfileRegistrationResponseArray(ProfileRegistrationResponse[] profileList){
        mProfileListArray = profileList;
    }
}
