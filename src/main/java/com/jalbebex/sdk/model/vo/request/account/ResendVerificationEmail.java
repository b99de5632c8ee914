package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body for resending the verification mail.
 */
public class ResendVerificationEmail
{
	@SerializedName("email")
	public String mUserEmail;

	@SerializedName("login")
	public String mLogin;

	@SerializedName("password")
	public String mPassword;

	@SerializedName("unique_registration_id")
	public String mUniqueRegistrationID;

	/**
	 * The e-mail is sent as the login too.
	 *
	 * @param login e-mail of the user
	 * @param uniqueRegistrationID unique registration id
	 * @param password password of the user
	 */
	public ResendVerificationEmail(String login, String uniqueRegistrationID, String password)
	{
		mUserEmail = login;
		mUniqueRegistrationID = uniqueRegistrationID;
		mPassword = password;
		// The login is the e-mail. setUserEmail later changes only "email", not "login".
		mLogin = login;
	}

	public String getPassword() {
		return this.mPassword;
	}

	public String getUniqueRegistrationID() {
		return mUniqueRegistrationID;
	}

	public String getUserEmail() {
		return mUserEmail;
	}

	public void setPassword(String password) {
		this.mPassword = password;
	}

	public void setUniqueRegistrationID(String uniqueRegistrationID) {
		this.mUniqueRegistrationID = uniqueRegistrationID;
	}

	public void setUserEmail(String userEmail) {
		this.mUserEmail = userEmail;
	}
}
