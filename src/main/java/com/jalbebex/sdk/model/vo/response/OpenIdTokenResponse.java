/*
 * Gson target for a "token" string and an "identityId" string. Both are stored and returned
 * unchanged, and either one is null if its key is absent.
 */
package com.jalbebex.sdk.model.vo.response;

import com.google.gson.annotations.SerializedName;

public class OpenIdTokenResponse {

    @SerializedName("token")
    public String mToken;

    @SerializedName("identityId")
    public String mIdentityID;

    public String getIdentityID() {
        return mIdentityID;
    }

    public String getToken() {
        return mToken;
    }

    public void setIdentityID(String pIdentityID) {
        this.mIdentityID = pIdentityID;
    }

    public void setToken(String pToken) {
        this.mToken = pToken;
    }

}
