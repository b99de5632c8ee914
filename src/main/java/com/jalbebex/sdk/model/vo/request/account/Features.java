/*
 * Stores one feature consent as a Room row keyed by the feature name, using the same names for
 * JSON keys and column names; the empty constructor lets Room and Gson create an instance before
 * filling its fields.
 */
package com.jalbebex.sdk.model.vo.request.account;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(primaryKeys = {"feature"})
public class Features implements Serializable {
  @SerializedName(value = "feature")
  @ColumnInfo(name = "feature")
  @NonNull
  public String mFeature;

  // A boxed Boolean, so consent can be unknown: isConsent then returns null, and unboxing that
  // result throws NullPointerException.
  @SerializedName(value = "consent")
  @ColumnInfo(name = "consent")
  public Boolean mConsent;

  // Primitive longs read as 0 when the JSON lacks the key.
  @SerializedName(value = "createdAt")
  @ColumnInfo(name = "createdAt")
  public long mCreatedAt;

  @SerializedName(value = "updatedAt")
  @ColumnInfo(name = "updatedAt")
  public long mUpdatedAt;

  public Features() {}

  public long getCreatedAt() {
    return mCreatedAt;
  }

  public String getFeature() {
    return mFeature;
  }

  public long getUpdatedAt() {
    return mUpdatedAt;
  }

  public Boolean isConsent() {
    return mConsent;
  }

  public void setConsent(Boolean consent) {
    this.mConsent = consent;
  }

  public void setCreatedAt(long createdAt) {
    this.mCreatedAt = createdAt;
  }

  public void setFeature(String feature) {
    this.mFeature = feature;
  }

  public void setUpdatedAt(long updatedAt) {
    this.mUpdatedAt = updatedAt;
  }
}
