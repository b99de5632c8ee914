/*
 * Holds the settings for one connection as public fields, plus the M2MType constants. LogOut is
 * static, so setupLog switches it for every instance at once.
 */
package com.zenvivio.m2m;

import java.util.List;

public class ORBConnectObject {
    public static final int M2MType_LAN_ONLY = 0;
    public static final int M2MType_TCP_Lan = 1;
    public static final int M2MType_TCP = 2;
    public static final int M2MType_UDP = 4;
    public static final int M2MType_P2P = 6;
    public static final int M2MType_Relay = 8;
    public static boolean LogOut = false;
    public String rdz_ip = null;
    public String SessionID = null;
    public List<Integer> mPorts = null;
    public String m2m_account = null;
    public String m2m_password = null;

    public static void setupLog(boolean enable) {
        LogOut = enable;
    }
}
