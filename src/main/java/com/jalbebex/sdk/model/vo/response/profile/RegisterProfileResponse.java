package com.jalbebex.sdk.model.vo.response.profile;

import b.h.d.p.c;

/**
 * Wraps the "data" array of profiles. The array is returned and stored as is, and may be null.
 */
public class RegisterProfileResponse {

    @c("data")
    public ProfileRegistrationResponse[] mProfileListArray;

    public ProfileRegistrationResponse[] getProfileRegistrationResponseArray(){
        return mProfileListArray;
    }

    public void setProfileRegistrationResponseArray(ProfileRegistrationResponse[] profileList){
        mProfileListArray = profileList;
    }
}
