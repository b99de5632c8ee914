/*
 * Gson target pairing an "algorithm" string with a "pinset" list of strings. The getter returns
 * the list itself, so changes made through it alter this object, and a missing key leaves null.
 */
package com.jalbebex.sdk.model.vo.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PinSetResponse {

    @SerializedName("algorithm")
    public String mAlgorithm;

    @SerializedName("pinset")
    public ArrayList<String> mPinSet;

    public String getAlgorithm() {
        return mAlgorithm;
    }

    public ArrayList<String> getPinSet() {
        return mPinSet;
    }

    public void setAlgorithm(String algorithm) {
        this.mAlgorithm = algorithm;
    }

    public void setPinSet(ArrayList<String> pinSet) {
        this.mPinSet = pinSet;
    }

}
