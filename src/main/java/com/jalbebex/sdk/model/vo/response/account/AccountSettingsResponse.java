package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class AccountSettingsResponse {

    @PrimaryKey(autoGenerate = true)
    public int mID;

    /**
     * Embedded without a prefix, so the nested prefixes alone name the columns, for example
     * email_mContactValue and number_isVerified.
     */
    @SerializedName("contactDetails")
    @Embedded
    public ContactDetails mContactDetails;

    public ContactDetails getContactDetails() {
        return mContactDetails;
    }

    public int getID() {
        return mID;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        mContactDetails = contactDetails;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public static class ContactDetails {

        /**
         * All three values embed the same ContactDetailsValue type. The distinct prefixes keep
         * their mContactValue and isVerified columns from having the same name.
         */
        @SerializedName("EMAIL")
        @Embedded(prefix = "email_")
        public ContactDetailsValue mEmailValue;

        @SerializedName("PRIMARY_NUMBER")
        @Embedded(prefix = "number_")
        public ContactDetailsValue mPrimaryNumberValue;

        @SerializedName("SECONDARY_NUMBER")
        @Embedded(prefix = "secondarynumber_")
        public ContactDetailsValue mSecondaryNumberValue;

        /**
         * Both branches yield the field, so the result is null exactly when the JSON had no EMAIL
         * object or none was set.
         */
        public ContactDetailsValue getEmailValue() {
            if (mEmailValue != null)
                return mEmailValue;
            else
                return null;
        }

        public ContactDetailsValue getPrimaryNumberValue() {
            return mPrimaryNumberValue;
        }

        public ContactDetailsValue getSecondaryNumberValue() {
            return mSecondaryNumberValue;
        }

        public void setEmailValue(ContactDetailsValue emailValue) {
            mEmailValue = emailValue;
        }

        public void setPrimaryNumberValue(ContactDetailsValue primaryNumberValue) {
            mPrimaryNumberValue = primaryNumberValue;
        }

        public void setSecondaryNumberValue(ContactDetailsValue secondaryNumberValue) {
            mSecondaryNumberValue = secondaryNumberValue;
        }

    }

    public static class ContactDetailsValue {

        @SerializedName("contactValue")
        public String mContactValue;

        /**
         * A primitive boolean, so a missing "verified" key parses as false.
         */
        @SerializedName("verified")
        public boolean isVerified;

        public String getContactValue() {
            return mContactValue;
        }

        public boolean isVerified() {
            return isVerified;
        }

        public void setContactValue(String contactValue) {
            mContactValue = contactValue;
        }

        public void setVerified(boolean verified) {
            isVerified = verified;
        }
    }

}
