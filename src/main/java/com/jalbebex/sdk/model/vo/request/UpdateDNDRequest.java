/*
 * Sends an array of DND session entries under the JSON key "settings"; the getter and setter share
 * the array itself rather than a copy.
 */
package com.jalbebex.sdk.model.vo.request;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

public class UpdateDNDRequest {
  @SerializedName("settings")
  public DndSessionInfo[] mDndSessionInfo;

  public DndSessionInfo[]  getDndSessionInfo() {
    return mDndSessionInfo;
  }

  public void setDndSessionInfo(DndSessionInfo[] dndSessionInfo) {
    this.mDndSessionInfo = dndSessionInfo;
  }

}
