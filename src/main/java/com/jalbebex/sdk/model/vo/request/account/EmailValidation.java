/*
 * Holds an e-mail validation body: login, activation code, device code and registration ids, app
 * name, certificate and notification types, and an MQTT details flag. Each field's JSON key comes
 * from its @SerializedName, and two keys use snake_case while the rest use camelCase.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class EmailValidation{

	/**
	 * Primitive int, so it is always sent, as 0 when setCertType is never called.
	 */
	@SerializedName("certType")
	public int certType;

	@SerializedName("login")
	public String login;

	@SerializedName("deviceCode")
	public String deviceCode;

	@SerializedName("registrationId")
	public String registrationId;

	@SerializedName("appName")
	public String appName;

	@SerializedName("notificationType")
	public String notificationType;

	/**
	 * Snake_case here and for activation_code; the Java field names can change freely because only
	 * these annotation strings reach the JSON.
	 */
	@SerializedName("unique_registration_id")
	public String uniqueRegistrationId;

	@SerializedName("activation_code")
	public String activationCode;

	/**
	 * A primitive boolean is always sent, defaulting to false, unlike the String fields, which
	 * Gson's defaults omit while they are null.
	 */
	@SerializedName("includeMqttSetupDetails")
	public boolean includeMqttSetupDetails;

	public int getCertType(){
		return certType;
	}

	public String getLogin(){
		return login;
	}

	public String getDeviceCode(){
		return deviceCode;
	}

	public String getRegistrationId(){
		return registrationId;
	}

	public String getAppName(){
		return appName;
	}

	public String getNotificationType(){
		return notificationType;
	}

	public String getUniqueRegistrationId() {
		return uniqueRegistrationId;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public boolean getIncludeMqttSetupDetails() {
		return includeMqttSetupDetails;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setAppName(String appName){
		this.appName = appName;
	}

	public void setCertType(int certType){
		this.certType = certType;
	}

	public void setDeviceCode(String deviceCode){
		this.deviceCode = deviceCode;
	}

	public void setIncludeMqttSetupDetails(boolean includeMqttSetupDetails) {
		this.includeMqttSetupDetails = includeMqttSetupDetails;
	}

	public void setLogin(String login){
		this.login = login;
	}

	public void setNotificationType(String notificationType){
		this.notificationType = notificationType;
	}

	public void setRegistrationId(String registrationId){
		this.registrationId = registrationId;
	}

	public void setUniqueRegistrationId(String uniqueRegistrationId) {
		this.uniqueRegistrationId = uniqueRegistrationId;
	}
}
