/*
 * Sends a single registration id under the JSON key "registrationId", stored and returned
 * unchanged.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class EnableNotification {
  @SerializedName("registrationId")
  public String registrationId;

  public String getRegistrationId() {
    return this.registrationId;
  }

  public void setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
  }

}
