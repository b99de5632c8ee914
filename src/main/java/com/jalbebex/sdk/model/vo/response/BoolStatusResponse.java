/*
 * Gson target for an integer "status" and a boolean "data". The status is boxed and stays null
 * when its key is absent, but a missing "data" reads as false.
 */
package com.jalbebex.sdk.model.vo.response;

import com.google.gson.annotations.SerializedName;

public class BoolStatusResponse {

    @SerializedName("status")
    public Integer mStatus;

    @SerializedName("data")
    public boolean mData;

    public boolean getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(boolean pData) {
        this.mData = pData;
    }

    public void setStatus(Integer pStatus) {
        this.mStatus = pStatus;
    }

}
