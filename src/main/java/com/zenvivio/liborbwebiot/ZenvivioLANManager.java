/*
 * Wraps the TunnelAPIs LAN calls: it queries client IPs for session ids and starts or stops host
 * listening for one session, keeping the start result in startHostErr, where 0 means listening.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import com.zenvivio.m2m.TunnelAPIs;

import java.util.HashMap;

public class ZenvivioLANManager {
    public static final String TAG = "";
    public static ZenvivioLANManager instance;
    public final TunnelAPIs invoker;
    public String mListeningSID;
    /**
     * Result of the last start; it is -1 before any start and after a stop.
     */
    public int startHostErr;

    public ZenvivioLANManager() {
        startHostErr = -1;
        invoker = new TunnelAPIs();
    }

    public static ZenvivioLANManager getInstance() {
        if (instance == null)
            instance = new ZenvivioLANManager();
        return instance;
    }

    /**
     * @return Map<SID, IP>
     */
    public HashMap<String, String> QueryClientIP(String... SIDList) {
        // The reply holds sid:ip pairs separated by semicolons, so "A:ip1;B:ip2" maps A and B to
        // their IPs; pieces that don't split into exactly two parts are skipped, and a null reply
        // gives an empty map.
        HashMap<String, String> result = new HashMap<String, String>();
        String ips = invoker.startClientLan(SIDList);
        if (ips != null) {
            try {
                String[] stmp = ips.split(";");
                for (String s : stmp) {
                    if (s != null && s.length() > 1) {
                        String[] one = s.split(":");
                        if (one != null && one.length == 2)
                            result.put(one[0], one[1]);
                    }
                }
            } catch (Exception e) {
                Log.v(TAG, "QueryClientIP " + e.toString());
            }
        }
        return result;
    }

    public int StartHostListen(String SID) {
        // Refuses a second start while listening, without calling the tunnel.
        if (isListening())
            return -1;

        mListeningSID = SID;
        startHostErr = invoker.startHostLan(SID);

        return startHostErr;
    }

    public boolean isListening() {
        return startHostErr == 0;
    }

    public int StopHostListen() {
        // When not listening, returns the stored start result and skips stopLan.
        if (startHostErr != 0)
            return startHostErr;

        // State is reset before stopLan, so the manager reads as not listening whatever stopLan
        // returns.
        mListeningSID = null;
        startHostErr = -1;
        return invoker.stopLan();
    }
}
