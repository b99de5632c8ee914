/*
 * Holds a device's sid and name as public fields, with a shallow clone and a toString that prints
 * them on two labeled lines.
 */
package com.zenvivio.liborbwebiot;

import java.io.Serializable;

public class DeviceInfo implements Cloneable , Serializable {

    public String sid;
    public String name;

    public final String TAG = DeviceInfo.class.getSimpleName();

    @Override
    public  DeviceInfo clone() throws CloneNotSupportedException
    {
        return    (DeviceInfo)super.clone();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        // A null field prints as the text "null".
        sb.append("sid:" + sid);
        sb.append("\n" + "name:" + name);

        return sb.toString();
    }

}
