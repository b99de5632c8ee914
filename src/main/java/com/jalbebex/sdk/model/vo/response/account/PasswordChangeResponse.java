/*
 * Parses a reply made of a "status" and a free-form "data" value, and stores it as a Room row
 * keyed by the status.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class PasswordChangeResponse {
    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    public Integer mStatus;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a list, a
     * string or a number.
     */
    @SerializedName("data")
    public Object mData;

    public Object getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(Object data) {
        mData = data;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

}
