/*
 * Holds one connection event for upload, along with static device facts shared by every package.
 * The static block fills in manufacturer and OS; LogObject.init fills in the Bluetooth, NFC,
 * telephony and carrier fields. getDeviceJSON and getM2MJSON turn these into JSONObjects. Each put
 * is wrapped on its own, so a failing key drops only that key, never the whole object.
 */
package com.zenvivio.Log;

import android.os.Build;

import org.json.JSONObject;

public class LogPackage {
    public static boolean EnableBLE;
    public static String BLE_Version = "";
    public static String Carrier = "";
    public static boolean HasNFC;
    public static boolean HasTelephone;
    public static String Manufacturer;
    public static String OSVersion;
    public static String OS;
    /**
     * Both version strings feed sdk_ver and the m2m_ver key. They should be set before packages
     * are constructed.
     */
    public static String m2mVersion = null;
    public static String zenvivioVersion = null;
    static public String getZenvivioVersion(){return zenvivioVersion;}
    static public String getM2MVersion(){return m2mVersion;}
    static public void setM2MVersion(String version){
        m2mVersion = version;
    }
    static public void setZenvivioVersion(String version){
        zenvivioVersion = version;
    }

    public boolean HasWifi = false;
    public String appVersion = null;
    public String appVersionCode = null;
    public String ip;
    public String app_id = "";
    public String cid = "";
    public long connect_time = 0;
    public int error_code = 0;
    public int p2pType = -1;
    public int p2pMode = 0;
    public int db_id;
    public int ping_time = 0;
    public int spend_time = 0;
    public long timestamp = 0;
    public long speedTime = 0;
    public String tag = "";
    public String sdk_ver = null;

    static {
        String manufacture = Build.MANUFACTURER;
        if(manufacture == null) manufacture = "UNKNOWN";
        Manufacturer = manufacture;
        String version = Build.VERSION.RELEASE;
        if(version == null) version = "UNKNOWN";
        OSVersion = version;
        OS = "Android";
    }

    /**
     * sdk_ver is fixed only when both versions are already set. For example, "2.1" and "3.0" give
     * "2.1 - 3.0".
     */
    public LogPackage(){
        if(zenvivioVersion != null && m2mVersion != null) {
            sdk_ver = new StringBuilder().append(zenvivioVersion).append(" - ").append(m2mVersion).toString();

        }
    }
    public static Object getDeviceJSON(){
        JSONObject aObj = new JSONObject();
        try {
            aObj.put("Bluetooth Enabled", EnableBLE);
        }catch(Exception e){}
        try {
            aObj.put("Bluetooth Version", BLE_Version);
        }catch(Exception e){}
        try {
            aObj.put("Carrier", Carrier);
        }catch(Exception e){}
        try {
            aObj.put("Has NFC", HasNFC);
        }catch(Exception e){}
        try {
            aObj.put("Has Telephone", HasTelephone);
        }catch(Exception e){}
        try {
            aObj.put("Manufacturer", Manufacturer);
        }catch(Exception e){}
        try {
            aObj.put("OS Version", OSVersion);
        }catch(Exception e){}
        try {
            aObj.put("Operating System", OS);
        }catch(Exception e){}
        return aObj;
    }
    public Object getM2MJSON(){
        JSONObject aObj = new JSONObject();
        try {
            aObj.put("conn_tag", tag);
        }catch(Exception e){}
        try {
            aObj.put("app_id", app_id);
        }catch(Exception e){}
        try {
            aObj.put("cid", cid);
        }catch(Exception e){}
        try {
            aObj.put("error_code", error_code);
        }catch(Exception e){}
        try {
            aObj.put("p2pType", p2pType);
        }catch(Exception e){}
        try {
            aObj.put("p2pMode", p2pMode);
        }catch(Exception e){}
        try {
            // Sent as a string rather than a number, as timestamp is below.
            aObj.put("connect_time", String.valueOf(connect_time));
        }catch(Exception e){}
        try {
            aObj.put("ping_time", ping_time);
        }catch(Exception e){}
        try {
            aObj.put("spend_time", spend_time);
        }catch(Exception e){}
        try {
            aObj.put("speed_time",speedTime);
        }catch(Exception e){}
        try {
            aObj.put("timestamp", String.valueOf(timestamp));
        }catch(Exception e){}
        try {
            // Uses the value stored at construction if it is non-empty. Otherwise it rebuilds the
            // string from the current statics, where a null part appears as "null".
            aObj.put("m2m_ver",(sdk_ver != null && sdk_ver.length() > 0)? sdk_ver:new StringBuilder().append(zenvivioVersion).append(" - ").append(m2mVersion).toString());
        }catch(Exception e){}
        try {
            aObj.put("AppVersion",appVersion);
        }catch(Exception e){}
        try {
            aObj.put("AppVersionCode",String.valueOf(appVersionCode));
        }catch(Exception e){}
        try {
            aObj.put("Wifi", HasWifi);
        }catch(Exception e){}
        try {
            aObj.put("rdz_ip", ip);
        }catch(Exception e){}
        return aObj;
    }


}
