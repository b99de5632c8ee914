/*
 * A plain Gson model for a reply holding countryCode, query and locale strings. Each value is read
 * or replaced through its accessor pair, and the class is not stored by Room.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyMeResponse {
    @Expose
    @SerializedName("countryCode")
    public String countryCode;
    @Expose
    @SerializedName("query")
    public String query;
    @Expose
    @SerializedName("locale")
    public String locale;


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }


}
