/*
 * Builds a body with a status, an e-mail address and a nested MergeFields object under
 * "merge_fields", so the names appear as FNAME and LNAME inside that object.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class RedeemDiscount {

  @SerializedName("status")
  public String status;
  @SerializedName("email_address")
  public String emailAddress;
  /**
   * Null until setMergeFields is called; with Gson's defaults the key is then left out.
   */
  @SerializedName("merge_fields")
  public MergeFields MergeFieldsObject;

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public MergeFields getMergeFields() {
    return MergeFieldsObject;
  }

  public void setMergeFields(MergeFields mergeFields) {
    this.MergeFieldsObject = mergeFields;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

}
