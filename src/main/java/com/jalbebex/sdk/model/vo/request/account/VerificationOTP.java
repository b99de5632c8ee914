/*
 * Gson request body carrying a list of verification entries, each a type plus its code, sent under
 * the verificationOTPList key.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class VerificationOTP {

    /**
     * One entry of the list, whose m-prefixed fields are written under the keys type and
     * verificationCode.
     */
    public static class VerificationType {

        @SerializedName("type")
        public String mType;

        @SerializedName("verificationCode")
        public String mVerificationCode;

        public String getType() {
            return mType;
        }

        public String getVerificationCode() {
            return mVerificationCode;
        }

        public void setType(String type) {
            mType = type;
        }

        public void setVerificationCode(String verificationCode) {
            mVerificationCode = verificationCode;
        }
    }

    @SerializedName("verificationOTPList")
    public VerificationType[] mVerificationType;

    public VerificationType[] getVerificationType() {
        return mVerificationType;
    }

    /**
     * Keeps the given array itself rather than a copy.
     */
    public void setVerificationType(VerificationType[] verificationType) {
        mVerificationType = verificationType;
    }

}
