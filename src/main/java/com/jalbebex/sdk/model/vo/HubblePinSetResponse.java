/*
 * Wraps the PIN-set result under the JSON key "data", with status, message and code inherited from
 * HubbleResponse and read through its getters.
 */
package com.jalbebex.sdk.model.vo;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.response.PinSetResponse;

public class HubblePinSetResponse extends HubbleResponse {
    @SerializedName("data")
    public PinSetResponse mPinSetResponse;

    public PinSetResponse getPinSetResponse() {
        return mPinSetResponse;
    }

    public void setPinSetResponse(PinSetResponse pinSetResponse) {
        this.mPinSetResponse = pinSetResponse;
    }
}
