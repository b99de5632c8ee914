/*
 * Holds the status, message, code and detail text common to server replies, parsed by Gson and
 * extended by typed responses that add their own "data" field; it also turns server timestamps
 * into dates.
 */
package com.jalbebex.sdk.model.vo;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import t.a.a;

public class HubbleResponse {

  @SerializedName("status")
  public int mStatus;

  @SerializedName("message")
  public String mMessage;

  @SerializedName("code")
  public int mCode;

  @SerializedName("more_info") public String mCodeDetail;

  public SimpleDateFormat mSimpleDateFormatter =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

  public int getCode() {
    return mCode;
  }

  public String getCodeDetail() {
    return mCodeDetail;
  }

  /**
   * Parses the text in the default time zone, then adds that zone's raw offset, which ignores
   * daylight saving: at a raw offset of +2 hours the result is the parsed instant plus 7,200,000
   * ms. Null input or text that fails to parse yields null.
   */
  public Date getLocaleTime(String strDateTime) {
    Date date = null;

    if (strDateTime != null) {
      try {
        date = mSimpleDateFormatter.parse(strDateTime);

        // this is to make sure you get your device local time zone
        date = new Date(date.getTime() + TimeZone.getDefault().getRawOffset());
      } catch (ParseException e) {

        a.c.b(e.getMessage(), new Object[0]);
      }
    }

    return date;
  }

  public String getMessage() {
    return mMessage;
  }

  public int getStatus() {
    return mStatus;
  }

  /**
   * Only status 200 counts as success; 201 or 204 return false.
   */
  public boolean isSucceed() {
    return mStatus == 200;
  }

  public void setCode(int code) {
    mCode = code;
  }

  public void setCodeDetail(String codeDetail) {
    mCodeDetail = codeDetail;
  }

  public void setMessage(String message) {
    mMessage = message;
  }

  public void setStatus(int status) {
    mStatus = status;
  }
}
