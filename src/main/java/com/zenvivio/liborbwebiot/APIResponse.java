/*
 * Turns a server reply given as JSON text into four string fields, filling defaults for any that
 * are missing or unreadable, so callers can test isSuccess without null checks on the status.
 * Every field goes through jsongetString, so its Latin-1 to UTF-8 re-decoding applies to all of
 * them. The static jsonget helpers read one typed value from a JSONObject and return a fallback
 * (0, false or null) instead of throwing when the key is missing.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIResponse implements Serializable, Cloneable {

    public String api_status;        //success or else
    public static final String API_SUCCESS = "success";


    public final static int CONN_CLIENT_LOCAL_PORT_ALREADY_USED             = 3006;
    public final static int CONN_CLIENT_LOCAL_PORT_NOT_LISTENED             = 3008;
    public final static int CONN_CLIENT_MISSING_CONFIGURATION               = 3009;
    public final static int CONN_CLIENT_LOCAL_PORT_NOT_MAPPED               = 3007;
    public final static int CONN_CLIENT_NOMEMORY                            = 3010;
    public final static int CONN_CLIENT_SDK_VERSION_ERROR                   = 3900;
    public final static int CONN_CLIENT_TUNNEL_NOT_EXIST                    = 3005;
    public final static int CONN_CLIENT_SESSION_ID_ALREADY_REGISTERED       = 3004;
    public final static int CONN_CLIENT_SESSION_ID_NOT_REGISTERED           = 3003;
    public final static int CONN_CLIENT_CONNECT_HOST_FAIL                   = 3002;
    public final static int CONN_CLIENT_CONNECT_TAT_FAIL                    = 3011;
    public final static int CONN_CLIENT_CONNECT_HOST_TIMEOUT                = 3001;
    public final static int CONN_CLIENT_RENDEZVOUS_SERVER_ERROR             = 3000;
    public final static int CONN_ERROR_NONE                                 = 0;
    public final static int CONN_SERVER_HOST_NOT_EXIST                      = 1005;
    public final static int CONN_SERVER_NO_VALID_TAT                        = 1004;
    public final static int CONN_SERVER_INVALID_SID                         = 1003;
    public final static int CONN_SERVER_UNKNOWNROLE                         = 1002;
    public final static int CONN_SERVER_POST_UNKNOWDATA                     = 1001;
    public final static int CONN_CLIENT_REG_NIC_FAIL_RSP                    = 3012;
    public final static int CONN_HOST_REGISTER_TAT_SERVER_FAIL              = 2002;
    public final static int CONN_HOST_REGISTER_TAT_SERVER_TIMEOUT           = 2001;
    public final static int CONN_HOST_RENDEZVOUS_SERVER_ERROR               = 2000;
    public final static int CONN_SERVER_UNKNOWNINFO_ERROR                   = 1006;
    public final static int CONN_HOST_LOCAL_PORT_ALREADY_USED               = 2006;
    public final static int CONN_HOST_LOCAL_PORT_NOT_LISTENED               = 2008;
    public final static int CONN_HOST_LOCAL_PORT_NOT_MAPPED                 = 2007;
    public final static int CONN_HOST_SESSION_ID_ALREADY_REGISTERED         = 2004;
    public final static int CONN_HOST_SESSION_ID_NOT_REGISTERED             = 2003;
    public final static int CONN_HOST_TUNNEL_NOT_EXIST                      = 2005;
    public final static int CONN_HOST_MISSING_CONFIGURATION                 = 2009;
    public final static int CONN_HOST_NOMEMORY                              = 2010;
    public final static int CONN_CLIENT_DOMAIN_ERROR                        = 3100;
    public final static int CONN_CLIENT_CLOSE_CONNECT                       = 3101;
    public final static int CONN_CLIENT_NOT_NETWORK                         = 3102;
    public final static int CONN_HOST_NOT_NETWORK                           = 1102;
    public final static int BJ_HOST_EXISTED                                 = 4002;
    public final static int BJ_INVALID_SID                                  = 4000;
    public final static int BJ_INVALID_TIMEOUT                              = 4001;
    public final static int BJ_NOMEMORY                                     = 4003;
    public final static int BJ_TIMEOUT                                      = 4004;
    public final static int BJ_UNKNOWN                                      = 4005;

    public static final String ERR_DEVICE_PARAMETER_FAIL= "Dri001";
    public static final String ERR_DEVICE_SID_REGISTERED_FAIL = "Dri003";
    public static final String ERR_DEVICE_ERR1_FAIL = "Dri004";
    public static final String ERR_DEVICE_ERR2_FAIL = "Dri005";
    public static final String ERR_DEVICE_PKEY_EXPIRED_FAIL = "Dri002";
    public static final String ERR_USER_REGISTRATION_FAIL = "U0001";
    public static final String ERR_USER_ACTIVATION_FAIL = "U0011";
    public static final String ERR_USER_PARAMETER_FAIL= "U0021";
    public static final String ERR_USER_USERREMOVED_FAIL = "U0022";
    public static final String ERR_USER_NOTACTIVATED_FAIL = "U0023";
    public static final String ERR_MQTT_DEVICE_AUTH_FAIL = "M0001";
    public static final String ERR_MQTT_PHONE_AUTH_FAIL= "M0002";
    
    public static final String ERR_DEVICEAUTH_ERR1_FAIL = "Dat001";
    public static final String ERR_DEVICEAUTH_ERR2_FAIL = "Dat002";
    public static final String ERR_DEVICEAUTH_ERR3_FAIL = "Dat003";
    public static final String ERR_DEVICEAUTH_ERR4_FAIL = "Dat004";

    public static final String ERR_PHONE_PARAMETER_FAIL = "Ph001";
    public static final String ERR_PHONE_EXISTS_FAIL= "Ph002";
    public static final String ERR_PHONE_DATAUPDATE_FAIL = "Ph003";

    public static final String ERR_GENERAL_PARAMETER_FAIL = "G0041";
    public static final String ERR_GENERAL_CTK_UTK_FAIL = "G0042";
    public static final String ERR_GENERAL_CTK_FAIL = "G0043";
    public static final String ERR_GENERAL_UTK_FAIL = "G0044";
    public static final String ERR_GENERAL_DATAUPDATE_FAIL = "G0045";
    public static final String ERR_GENERAL_NODATA_FAIL = "G0046";

    public static final String ERR_MQTT_PARAMETER_FAIL = "M0003";

    public static final int STATUS_CODE_UNKONW = -3;
    public static final int STATUS_CODE_DELETE = -2;
    public static final int STATUS_CODE_LOGOUT = -1;
    public static final int STATUS_CODE_SIGNUP = 0;
    public static final int STATUS_CODE_LOGIN = 1;

    /**
     * Kept as text although the STATUS_CODE values are ints; a reply without it leaves "-3", the
     * text form of STATUS_CODE_UNKONW.
     */
    public String user_status_code;  //signup, login, logout

    /**
     * Empty string, not null, when the reply carries no code.
     */
    public String api_status_code; //error code

    /**
     * Unlike the other three fields it gets no fallback, so it stays null when the key is missing
     * or the text cannot be parsed.
     */
    public String messages;
    public final static String TAG = "APIResponse";

    /**
     * Never throws on bad input: every failure is caught or ends in a default. For example, "{}"
     * gives api_status "error", api_status_code "", user_status_code "-3" and messages null.
     */
    public APIResponse(String ret_string){

        //解析 JSONObject
        try {
            JSONObject data = new JSONObject(ret_string);

            api_status = jsongetString("api_status", data);
            user_status_code = jsongetString("user_status_code", data);
            api_status_code = jsongetString("api_status_code", data);
            messages = jsongetString("messages", data);

        } catch (Exception e){
            // Malformed text fails in the JSONObject constructor before any field is read, so all
            // four stay null and the checks below fill three of them.
            Log.v(TAG, "JSONException " + e.toString());
        }

        // This fallback makes api_status non-null after construction, and any value other than
        // "success" makes isSuccess false.
        if(api_status == null){
            api_status = "error";
        }

        if(api_status_code == null){
            api_status_code = "";
        }

        if(user_status_code == null) {
            user_status_code = String.valueOf(STATUS_CODE_UNKONW);
        }

    }

    /**
     * The match is exact and case-sensitive, so "Success" counts as failure; the null check still
     * matters because api_status is public and can be reassigned.
     */
    public boolean isSuccess(){
        if((api_status != null) && (api_status.equals(API_SUCCESS)))
            return true;

        return false;
    }

    /**
     * A shallow copy, which is enough here because every instance field is an immutable String.
     */
    @Override
    public  APIResponse clone() throws CloneNotSupportedException
    {
        return (APIResponse)super.clone();
    }
    
    /**
     * A missing key or a value that cannot be read as an int yields 0, so a stored 0 and an absent
     * key look the same to the caller.
     */
    public static int jsongetInt(String key, JSONObject data) {

        int value = 0;

        try {
            value = data.getInt(key);

        } catch (JSONException ex) {
        }

        return value;
    }

    /**
     * Same rule as jsongetInt: a missing key or unconvertible value gives 0.
     */
    public static long jsongetLong(String key, JSONObject data){
        long value = 0;

        try {
            value = data.getLong(key);
        } catch (JSONException e) {
        }

        return value;
    }


    /**
     * Reads the value as text and parses it, so a JSON number 2.5 comes back as 2.5; a missing key
     * gives 0.
     */
    public static double jsongetDouble(String key, JSONObject data) {
        double value = 0;

        try {
            String v = data.getString(key);
            value = Double.parseDouble(v);

        } catch (JSONException ex) {
        }

        return value;
    }

    public static String jsongetString(String key, JSONObject data) {
        String value = null;

        try {
            value = data.getString(key);
            // Reinterprets text whose characters are really UTF-8 bytes: "Ã©" (bytes C3 A9 read as
            // Latin-1) becomes "é". Characters above U+00FF are turned into '?' by getBytes before
            // decoding.
            value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
        } catch (JSONException ex) {
        } catch (UnsupportedEncodingException e) {
            // A missing key also leaves null, so null means either absent or undecodable.
            value = null;
        }



        return value;
    }


    /**
     * True only when the lower-cased value equals checkstr, so checkstr must be lower case to
     * match at all; "TRUE" with checkstr "true" gives true, a missing key gives false.
     */
    public static boolean jsongetBoolByString(String key, JSONObject data, String checkstr) {
        boolean value = false;

        try {

            String str = data.getString(key);
            if (str != null) {
                String v = str.toLowerCase();
                if(v.equals(checkstr)) {
                    value = true;
                } else {
                    value = false;
                }
            } else {
                value = false;
            }

        } catch (JSONException ex) {
        }

        return value;
    }


    public static JSONArray jsongetJSONArray(String key, JSONObject data){
        JSONArray value = null;

        try {
            
            // A value that is present but not an array fails the cast, and that is caught below
            // like a missing key, so both return null.
            value = (JSONArray)data.get(key);

        }catch (Exception ex){
            Log.d(TAG, "jsongetJSONArray Error = " + ex.toString());
            value = null;
        }

        return value;
    }


    /**
     * Appends to the caller's list without clearing it, so repeated calls add up. The list must be
     * non-null whenever the key holds a non-empty array.
     */
    public static void jsoninsertJSONArray(String key, JSONObject data, ArrayList<String> array ){
        JSONArray jsonarray = null;
        try {

            jsonarray = data.getJSONArray(key);
            if(jsonarray != null) {
                if(jsonarray.length() > 0) {
                    for(int i=0; i<jsonarray.length(); i++) {
                        String value = jsonarray.getString(i);

                        if(value != null) {
                            // If reading an element fails, the elements added before it stay in
                            // the list.
                            array.add(value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "jsoninsertJSONArray Error = " + e.toString());
        }

    }
}
