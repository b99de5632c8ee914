/*
 * Gson request body that carries only the login field for a password reset, filled through
 * setLogin.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /v1/users/forgot_password.json.
 */
public class ForgotPassword {

    @SerializedName("login")
    public String login;

    public void setLogin(String login) {
        this.login = login;
    }
}
