package com.jalbebex.sdk.model.vo.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import b.h.d.p.c;

@Entity
public class StatusResponse {

    @c("status")
    @PrimaryKey(autoGenerate = true)
    public Integer mStatus;

    @c("data")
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
