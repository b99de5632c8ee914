/*
 * Carries a contact type and its new value for a contact change, sent as "contactType" and
 * "newValue"; neither value is checked here.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class Contact {
  @SerializedName("contactType")
  public String mContactType;

  @SerializedName("newValue")
  public String mNewValue;

  public String getContactType() {
    return mContactType;
  }

  public String getNewValue() {
    return mNewValue;
  }

  public void setContactType(String contactType) {
    this.mContactType = contactType;
  }

  public void setNewValue(String newValue) {
    this.mNewValue = newValue;
  }
}
