/*
 * Holds first and last name; with no @SerializedName, Gson uses the field names FNAME and LNAME as
 * JSON keys.
 */
package com.jalbebex.sdk.model.vo.request.account;

public class MergeFields{

	public String FNAME;

	public String LNAME;

	public String getFNAME(){
		return FNAME;
	}

	public String getLNAME(){
		return LNAME;
	}

	public void setFNAME(String FNAME){
		this.FNAME = FNAME;
	}

	public void setLNAME(String LNAME){
		this.LNAME = LNAME;
	}

	}
