/*
 * Gson request body for account registration, filled through setters. resetUserName copies the
 * e-mail into the user name, so it must run after setEmail or the user name stays null or holds an
 * old address.
 */
package com.jalbebex.sdk.model.vo.request.account;

import androidx.core.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /v4/users/register. The account's user name is its e-mail address.
 */
public class Register {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    /**
     * No setter of its own; resetUserName is the only method that sets it.
     */
    @SerializedName("username")
    public String userName;

    @SerializedName("password")
    public String password;

    @SerializedName("password_confirmation")
    public String passwordConfirmation;

    @SerializedName("tenant")
    public String tenant;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    /** Sets the user name back to the e-mail address. */
    public void resetUserName() {
        this.userName = email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Register)) {
            return false;
        }
        Register other = (Register) o;
        // Compares five fields and leaves out userName, so two bodies that differ only in user
        // name are equal. hashCode uses the same five fields, which keeps equal objects' hashes
        // equal. ObjectsCompat.equals treats two nulls as equal.
        return ObjectsCompat.equals(name, other.name) && ObjectsCompat.equals(email, other.email)
                && ObjectsCompat.equals(password, other.password)
                && ObjectsCompat.equals(passwordConfirmation, other.passwordConfirmation)
                && ObjectsCompat.equals(tenant, other.tenant);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(name, email, password, passwordConfirmation, tenant);
    }
}
