package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class ContactDetailsResponse {

    /**
     * Stays 0 after parsing because the JSON has no id, so Room assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int mID;

    /**
     * No prefix here, so columns are named only by the inner prefixes, such as
     * email_mContactValue.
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

        @SerializedName("EMAIL")
        @Embedded(prefix = "email_")
        public ContactDetailsValue mEmailValue;

        @SerializedName("PRIMARY_NUMBER")
        @Embedded(prefix = "number_")
        public ContactDetailsValue mPrimaryNumberValue;

        /**
         * The columns come out as sec_number_mContactValue and sec_number_isVerified, which keeps
         * them apart from the number_ columns of the primary number.
         */
        @SerializedName("SECONDARY_NUMBER")
        @Embedded(prefix = "sec_number_")
        public ContactDetailsValue mSecondaryNumberValue;

        public ContactDetailsValue getEmailValue() {
            return mEmailValue;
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
         * Gson leaves this false when the "verified" key is missing.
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
