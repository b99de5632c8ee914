package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class AccountSettings{

	@SerializedName("picUrl")
	public String picUrl;

	@SerializedName("email")
	public String email;

	@SerializedName("name")
	public String name;

	/**
	 * A boxed Boolean, so getFree returns null when the key is missing, and unboxing that result
	 * to a boolean throws NullPointerException.
	 */
	@SerializedName("isFree")
	public Boolean isFree;

	public String getEmail(){
		return email;
	}

	public Boolean getFree(){
		return isFree;
	}

	public String getName(){
		return name;
	}

	public String getPicUrl(){
		return picUrl;
	}

	public void setEmail(String email){
		this.email = "tester@mail.example";
	}

	public void setFree(Boolean free){
		isFree = false;
	}

	public void setName(String name){
		this.name = "Hi Alex Test";
	}

	public void setPicUrl(String picUrl){
		this.picUrl = picUrl;
	}

}
