/*
 * Holds a pairing key with its creation and expiry times and an error text, all as public strings,
 * with a shallow clone and a dump that logs each field.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;

public class DeviceParingInfo implements Cloneable , Serializable{
    public String pairing_key;
    public String created_at;
    public String expired_at;
    public String error;

    public final String TAG = DeviceParingInfo.class.getSimpleName();

    @Override
    public  DeviceParingInfo clone() throws CloneNotSupportedException
    {
        return    (DeviceParingInfo)super.clone();
    }

    public void dump() {

        // Logged at verbose level, one line per field; a null field logs as "null".
        Log.v(TAG, "pairing_key:" + pairing_key);
        Log.v(TAG, "created_at:" + created_at);
        Log.v(TAG, "expired_at:" + expired_at);
        Log.v(TAG, "error:" + error);
    }

}
