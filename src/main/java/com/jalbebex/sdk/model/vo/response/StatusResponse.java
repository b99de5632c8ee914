/*
 * Read from JSON through Gson and stored by Room in one table, where "status" doubles as the row's
 * primary key.
 */
package com.jalbebex.sdk.model.vo.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class StatusResponse {

    /**
     * Because autoGenerate is on a boxed Integer, a null status lets Room assign a new key on
     * insert. A status taken from JSON becomes the key itself, so two responses with equal status
     * collide.
     */
    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    public Integer mStatus;

    @SerializedName("data")
    public String mData;

    public String getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(String pData) {
        this.mData = pData;
    }

    public void setStatus(Integer pStatus) {
        this.mStatus = pStatus;
    }

}
