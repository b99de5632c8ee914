/*
 * Gson request body that pairs a one-time code and the current password with a new contact value,
 * and optionally a new password, to confirm a change. Only newPassword uses a snake_case key,
 * new_password, while the other fields keep their Java names as keys.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class ValidateUpdatedEmail {

    @SerializedName("otp")
    public String otp;

    @SerializedName("password")
    public String password;

    @SerializedName("contactType")
    public String contactType;

    @SerializedName("newValue")
    public String newValue;

    /**
     * The JSON key differs from the field name, so the field can be renamed only if this
     * annotation stays unchanged.
     */
    @SerializedName("new_password")
    public String newPassword;

    public String getContactType() {
        return contactType;
    }

    public String getOtp() {
        return otp;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getPassword() {
        return password;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
