package com.zenvivio.liborbwebiot;

import android.util.Log;

import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;
import com.zenvivio.m2m.P2PManager;

import java.util.concurrent.ConcurrentHashMap;

/** The SDK's entry to P2P connections: the connected P2PManagers by SID, tunnel types, and the log. */
public class ZenvivioP2PManager {

    public interface P2PHost_OnEventListener {
        void onConnect(int errorcode);
    }

    public static ZenvivioP2PManager instance;

    public final ConcurrentHashMap<String, P2PManager> onLineManagers = new ConcurrentHashMap<>();

    public static synchronized ZenvivioP2PManager getInstance() {
        if (instance == null)
            instance = new ZenvivioP2PManager();
        return instance;
    }

    public static void olog(String tag, String message) {
        if (ORBConnectObject.LogOut)
            Log.d(tag, message);
    }

    public P2PManager getOnLineP2PManager(String sid) {
        return sid == null ? null : onLineManagers.get(sid);
    }

    /** The tunnel type of the SID's connection, or -1 when it has none. */
    public int GetClientTunnelConnType(String sid) {
        ORBConnectTask task = ORBConnectionManager.getInstance().getConnectionWithSID(sid);
        return task == null ? -1 : task.m2mConnectionType;
    }
}
