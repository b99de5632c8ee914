/*
 * Tracks tunnel connection attempts for sessions through the TunnelAPIs layer. CreateP2PConnectALL
 * starts one ORBConnectTask per active connect type and keeps each in pendingTasks. The wrapped
 * result callback, handleConnectResult, moves a task with a positive connection type into
 * establishedTasks under its server id, cancels other attempts and starts a command test. The end,
 * interrupt and close methods remove tasks from both maps, and the disconnection callback
 * installed by the constructor does the same when the tunnel layer reports a dropped client.
 * Lookups match session ids as key prefixes, and the part of a server id before its first
 * underscore is treated as its session id.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.LogPackage;
import com.zenvivio.m2m.ErrorObject;
import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;
import com.zenvivio.m2m.TunnelAPIs;

import java.util.ArrayList;
import java.util.List;

public class ORBConnectionManager {
    /**
     * Lazily created singleton returned by getInstance.
     */
    public static ORBConnectionManager instance;

    /**
     * Attempts still connecting, keyed by each task's _keyId; InterruptConnectWithSID(sid, type)
     * looks for keys of the form sessionID-type, and the one-argument overload takes any key
     * starting with the session id.
     */
    public ArrayMap<String, ORBConnectTask> pendingTasks;
    /**
     * Loss listener per session id, stored by CreateP2PConnectALL and removed by
     * closeSessionConnections; a second connect for the same session replaces the earlier
     * listener.
     */
    public ArrayMap<String, ORBConnectTask.ConnectionLostListener> connectionLostListeners;
    /**
     * Connected tasks keyed by server id, filled only by handleConnectResult and only for tasks
     * whose m2mConnectionType is positive.
     */
    public ArrayMap<String, ORBConnectTask> establishedTasks;
    /**
     * Chooses the connect types for the next CreateP2PConnectALL call, so it has to be set before
     * that call.
     */
    public boolean isWifi = false;
    /**
     * Shared log object, created and initialised on the first CreateP2PConnectALL call.
     */
    public static LogObject logObject;

    /**
     * Connect types used when isWifi is set; one task is started per entry, so three tasks start.
     */
    public static final int[] wifiConnectTypes = {1, 6, 8};
    /**
     * Connect types used otherwise, giving two tasks.
     */
    public static final int[] cellularConnectTypes = {7, 8};
    /**
     * Set only by CreateP2PConnectALL from isWifi, so lookups that loop over it need a connect
     * call to have run first.
     */
    public int[] activeConnectTypes;

    public ORBConnectionManager() {
        pendingTasks = new ArrayMap<>();
        establishedTasks = new ArrayMap<>();
        connectionLostListeners = new ArrayMap<>();

        // The callback goes into a static TunnelAPIs field, so each new manager replaces the
        // callback of any earlier one.
        setupClientConnectListener();
    }

    private void setupClientConnectListener() {
        // Runs when the tunnel layer drops a client, and acts only if the device has an
        // established task: it marks that task's type -1, passes the error code to the session's
        // loss listener, then removes the established entry and closes pending tasks aimed at the
        // same server.
        TunnelAPIs.mClientConnectListener = new TunnelAPIs.ClientConnectListener() {
            @Override
            public void clientDisConnectionCB(String controller_id, String device_id, String desc,
                                              int errcode) {
                // A device id such as "S1_dev" gives session id "S1", the key under which the loss
                // listener was stored.
                String[] tArray = device_id.split("_");
                String sid = tArray[0];
                ORBConnectTask task = getConnectionWithServerId(device_id);
                if (task != null) {
                    task.m2mConnectionType = -1;
                    ORBConnectTask.ConnectionLostListener lstn = null;
                    if (connectionLostListeners != null) {
                        lstn = connectionLostListeners.get(sid);
                    }
                    if (lstn != null) {
                        lstn.onConnectionLost(sid, errcode);
                    }
                    closeConnectionsOfServer(device_id);
                }
            }
        };
    }

    /**
     * Bookkeeping for each finished attempt, run before the caller's listener. A positive
     * connection type means success, a negative type together with a negative error code tears
     * down the whole session, and type 0 only drops the task from pendingTasks.
     */
    private void handleConnectResult(ORBConnectTask result) {
        String sid = result.SessionID;
        String server_id = result.serverId;
        result.getConnectTime();

        setOperationLock(true, 1);
        try{
            if(result.m2mConnectionType > 0){
                // Stored under serverId, so a later successful task for the same server replaces
                // the earlier one.
                establishedTasks.put(server_id, result);
            }
        }catch (Exception e){
            LogObject.V("M2MManager", "Exception 449 " + e);
        }
        try{
            // Removed whatever the outcome, so pendingTasks keeps only attempts that have not
            // reported yet.
            pendingTasks.remove(result._keyId);
        }catch (Exception e){
            LogObject.V("M2MManager", "Exception 455" + e);
        }
        setOperationLock(false, 1);

        // After a type 1 success, each active type with no established task for this session has
        // its pending attempt closed; with Wi-Fi types 1, 6 and 8, outstanding 6 and 8 attempts
        // are closed and dropped.
        if(result.m2mConnectionType == 1){
            for(int connectType : activeConnectTypes){
                ORBConnectTask old = null;
                try{
                    old = getConnectionWithSID(sid, connectType);
                }catch (Exception e){
                    LogObject.V("M2MManager", "Exception 471 " + e);
                }
                if(old == null){
                    if(ORBConnectObject.LogOut)
                        Log.i("M2MManager", "lan mode ok. Stop connect to " + connectType);
                    try{
                        InterruptConnectWithSID(sid, connectType);
                    }catch (Exception e){
                        LogObject.V("M2MManager", "Exception 481 " + e);
                    }
                }
            }
        }
        // Only successful tasks run the command test.
        if(result.m2mConnectionType > 0){
            result.StartCMDTest();
        }else if(result.m2mConnectionType < 0 && result.mErrorcode < 0){
            try{
                endConnectionWithSID(result.SessionID);
            }catch (Exception ex){
                LogObject.V("M2MManager", "Exception 495 " + ex);
            }
        }
    }

    /**
     * Not synchronized; each call also records the library version in LogPackage if none is set
     * yet.
     */
    public static ORBConnectionManager getInstance(){
        if (instance == null)
            instance = new ORBConnectionManager();
        String version = LogPackage.getZenvivioVersion();
        if(TextUtils.isEmpty(version))
            LogPackage.setZenvivioVersion(ORBConnectionManager.getVersion());
        return instance;
    }

    public static String getVersion(){
        // Joins the tunnel library version with this wrapper's fixed version string.
        return TunnelAPIs.getM2MVersion() + " - 2.3.20";
    }

    public static void setConfigPath(String path){
        TunnelAPIs.setConfigPath(path);
    }

    /**
     * Starts connection attempts for a session. When the server domain or session id is empty it
     * returns at once, after passing an error to the result listener if one is given, and
     * registers nothing. Otherwise the result listener is called for each task's outcome after
     * handleConnectResult has updated the maps, so it can get one call per connect type.
     */
    public void CreateP2PConnectALL(final Context context,
                                  final String sessionID,
                                  final String zenvivio_servier_domain,
                                  final List<Integer> ports,
                                  final String m2m_account,
                                  final String m2m_password,
                                  final ORBConnectTask.ConnectionResultListener connectionResultListener,
                                  final ORBConnectTask.ConnectionLostListener connectionLostListener,
                                  final ORBConnectTask.SpeedTimeListener speedTimeListener){
        // Only one CreateP2PConnectALL call runs at a time on this manager.
        synchronized (this) {
            if(logObject == null){
                synchronized(this){
                    logObject = LogObject.getInstance();
                    logObject.init(context.getApplicationContext());
                }
            }

            if(TextUtils.isEmpty(zenvivio_servier_domain)){
                if (connectionResultListener != null) {
                    // The task argument is null because no attempt was made.
                    ErrorObject err = new ErrorObject().getErrorObject(3100, null);
                    connectionResultListener.onComplete(null, err);
                }

                Log.e("M2MManager", "zenvivio server address error.");
                return;
            }

            if(TextUtils.isEmpty(sessionID)){
                if (connectionResultListener != null) {
                    ErrorObject err = new ErrorObject().getErrorObject(3003, null);
                    connectionResultListener.onComplete(null, err);
                }
                if(ORBConnectObject.LogOut)
                    Log.e("M2MManager", "zenvivio session id null.");
                return;
            }

            if (connectionLostListeners != null) {
                connectionLostListeners.put(sessionID, connectionLostListener);
            }

            // Wraps the caller's listener so bookkeeping runs first; a null task skips bookkeeping
            // but is still passed on with its error.
            final ORBConnectTask.ConnectionResultListener cl = new ORBConnectTask.ConnectionResultListener() {
                @Override
                public void onComplete(ORBConnectTask task, ErrorObject errObj) {
                    if(task != null) {
                        handleConnectResult(task);
                        if(ORBConnectObject.LogOut)
                            Log.i("M2MManager", "connection " + ((task.m2mConnectionType > 0) ? "true " : "false ") + task.connect_mode + "" + task.getConnectTime() + "");
                    }
                    if (connectionResultListener != null) {
                        connectionResultListener.onComplete(task, errObj);
                    }
                }
            };

            if (isWifi) {
                activeConnectTypes = wifiConnectTypes;
            } else {
                activeConnectTypes = cellularConnectTypes;
            }

            // One connect object is shared by every task of this call.
            ORBConnectObject connectObject = new ORBConnectObject();
            connectObject.rdz_ip = zenvivio_servier_domain;
            connectObject.SessionID = sessionID;
            connectObject.mPorts = ports;
            connectObject.m2m_account = m2m_account;
            connectObject.m2m_password = m2m_password;
            if(ORBConnectObject.LogOut)
                Log.i("M2MManager", "Create connect");
            String Session_Number = LogObject.getInstance().getSessionNumber(sessionID);
            for(int connectType : activeConnectTypes){
                try {
                    ORBConnectTask new_con = new ORBConnectTask(
                            connectType, connectObject, cl, speedTimeListener,
                            Session_Number);
                    // Registered before StartConnect, so a result that arrives during the start
                    // already finds the task to remove from pendingTasks.
                    pendingTasks.put(new_con._keyId, new_con);
                    new_con.StartConnect();
                }catch (Exception e){
                    // A failure for one type is logged and the remaining types are still tried.
                    LogObject.V("M2MManager", e.getMessage());
                }
            }
        }
    }

    /**
     * Closes every pending attempt whose key starts with the session id; established tasks are
     * left alone.
     */
    public void InterruptConnectWithSID(String _sessionID){
        setOperationLock(true, 5);
        List<String> toRemove = new ArrayList<>();
        for(ArrayMap.Entry<String, ORBConnectTask> entry : pendingTasks.entrySet()){
            try {
                if (entry.getKey().startsWith(_sessionID)) {
                    ORBConnectTask task = entry.getValue();
                    task.CloseConnect();
                    toRemove.add(entry.getKey());
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 656 " + e);
            }
        }
        // Keys are removed after the loop so the map is not changed while its entry set is being
        // iterated.
        for(String key : toRemove){
            try{
                pendingTasks.remove(key);
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 666 " + e);
            }
        }
        toRemove.clear();
        setOperationLock(false, 5);
    }

    public void InterruptConnectWithSID(String _sessionID, int type){
        // Built in the same form as the pending keys; session "S1" and type 6 give "S1-6".
        String del_keyid = _sessionID + "-" + type;
        List<String> toRemove = new ArrayList<>();
        setOperationLock(true, 6);
        for(ArrayMap.Entry<String, ORBConnectTask> entry : pendingTasks.entrySet()){
            try {
                if (entry.getKey().equals(del_keyid)) {
                    ORBConnectTask task = entry.getValue();
                    task.CloseConnect();
                    toRemove.add(entry.getKey());
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 686 " + e);
            }
        }
        for(String key : toRemove){
            try{
                pendingTasks.remove(key);
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 695 " + e);
            }
        }
        setOperationLock(false, 6);
        toRemove.clear();
    }

    /**
     * Returns true if at least one established task was closed.
     */
    public boolean endAllConnections(){
        boolean hasConnectRemove = false;
        // copy the keys: ending a connection removes it from establishedTasks
        List<String> keys = new ArrayList<>(establishedTasks.keySet());
        for(String key : keys){
            try{
                if(endConnectionWithServerId(key)){
                    hasConnectRemove = true;
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 429 " + e);
            }
        }
        return hasConnectRemove;
    }

    /**
     * Closes each established task whose key starts with sid, then clears the session from both
     * maps and from the loss listeners. The empty check matters because an empty prefix would
     * match every key.
     */
    public boolean endConnectionWithSID(String sid){
        if(sid == null || sid.length() == 0)
            return false;
        ORBConnectTask task = null;
        boolean hasConnectRemove = false;
        for(ArrayMap.Entry<String, ORBConnectTask> entry : establishedTasks.entrySet()) {
            try{
                if (entry.getKey().startsWith(sid)) {
                    task = entry.getValue();
                    if(task != null){
                        task.CloseConnect();
                        hasConnectRemove = true;
                    }
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 391 " + e);
            }
        }
        // Runs even when no established task matched, so the session's pending attempts are still
        // closed.
        closeSessionConnections(sid);
        return hasConnectRemove;
    }

    /**
     * Returns whether an established task was closed; pending attempts to that server are closed
     * either way.
     */
    public boolean endConnectionWithServerId(String device_id){
        ORBConnectTask task = null;
        boolean close = false;
        try{
            task = getConnectionWithServerId(device_id);
        }catch (Exception e){
            LogObject.V("M2MManager", "Exception 409 " + e);
        }
        if(task != null){
            task.CloseConnect();
            close = true;
        }
        closeConnectionsOfServer(device_id);
        return close;
    }

    /**
     * Closes the task found for this session and connect type; when none matches it returns false
     * and leaves pending attempts alone.
     */
    public boolean endConnectionWithSID(String _sessionID, int type){
        ORBConnectTask task = getConnectionWithSID(_sessionID, type);

        if (task != null) {
            task.CloseConnect();
            closeConnectionsOfServer(task.serverId);
            return true;
        }
        return false;
    }

    /**
     * Tries each active connect type in order and returns the first hit; for Wi-Fi that checks
     * type 1 before 6 and 8.
     */
    public ORBConnectTask getConnectionWithSID(String SessionID){
        ORBConnectTask result = null;
        for(int connectType : activeConnectTypes){
            ORBConnectTask task = getConnectionWithSID(SessionID, connectType);
            if(task != null){
                result = task;
                break;
            }
        }
        return result;
    }

    public ORBConnectTask getConnectionWithSID(String SessionID, int connect_mode){
        return findConnection(SessionID, connect_mode, null);
    }

    /**
     * Searches by the session part of the device id, so "S1_dev" searches keys starting with "S1".
     */
    public ORBConnectTask getConnectionWithServerId(String device_id){
        String[] tArray = device_id.split("_");
        String sid = tArray[0];
        return findConnection(sid, 0, device_id);
    }

    /**
     * Scans established tasks whose key starts with sid. A positive connect_mode keeps only tasks
     * whose connect_mode shares a bit with it: 8 matches a task mode of 9 because 8 & 9 = 8, but
     * does not match 6. The loop does not stop at a match, so it returns the last match in map
     * order, or null when the map is empty.
     */
    private ORBConnectTask findConnection(String sid, int connect_mode, String device_id){
        if(establishedTasks == null || establishedTasks.size() == 0)
            return null;
        setOperationLock(true, 2);
        ORBConnectTask result = null;
        for (ArrayMap.Entry<String, ORBConnectTask> entry : establishedTasks.entrySet()) {
            try{
                if (entry.getKey().startsWith(sid)) {
                    if(connect_mode > 0){
                        if((entry.getValue().connect_mode & connect_mode) <= 0)
                            continue;
                    }else if(device_id != null){
                        entry.getKey().equals(device_id);
                    }

                    result = entry.getValue();
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 526 " + e);
            }
        }
        setOperationLock(false, 2);
        return result;
    }

    /**
     * Returns the first pending attempt whose key starts with the session id, or null.
     */
    public ORBConnectTask getGoing(String SessionID){
        for (ArrayMap.Entry<String, ORBConnectTask> entry : pendingTasks.entrySet()) {
            try{
                if (entry.getKey().startsWith(SessionID)) {
                    return entry.getValue();
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 359 " + e);
            }
        }

        return null;
    }

    /**
     * Drops the server's established entry, then closes and removes pending attempts whose
     * serverId equals it; a null id stops after the first step.
     */
    private void closeConnectionsOfServer(String device_id) {
        setOperationLock(true, 4);
            establishedTasks.remove(device_id);
        if (device_id == null) {
            setOperationLock(false, 4);
            return;
        }
        List<String> toRemove = new ArrayList<>();
            for (ArrayMap.Entry<String, ORBConnectTask> entry : pendingTasks.entrySet()) {
                try{
                    if (entry.getValue().serverId != null
                            && entry.getValue().serverId.equals(device_id)) {
                        entry.getValue().CloseConnect();
                        toRemove.add(entry.getKey());
                    }
                }catch (Exception e){
                    LogObject.V("M2MManager", "Exception 629 " + e);
                }
            }
            for (String key : toRemove) {
                try{
                    pendingTasks.remove(key);
                }catch (Exception e){
                    LogObject.V("M2MManager", "Exception 638 " + e);
                }
            }
            toRemove.clear();
        setOperationLock(false, 4);
    }

    /**
     * Removes established entries by key prefix but closes pending attempts by exact getSID match,
     * then drops the session's loss listener; an entry whose getSID throws is logged and skipped.
     */
    private void closeSessionConnections(String sessionID){
        List<String> toRemove = new ArrayList<>();
        setOperationLock(true, 3);
        for (ArrayMap.Entry<String, ORBConnectTask> entry : establishedTasks.entrySet()) {
            try{
                if (entry.getKey().startsWith(sessionID)){
                    toRemove.add(entry.getKey());
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 554 " + e);
            }
        }
        for (String key : toRemove) {
            try{
                establishedTasks.remove(key);
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 563 " + e);
            }
        }
        toRemove.clear();
        for (ArrayMap.Entry<String, ORBConnectTask> entry : pendingTasks.entrySet()) {
            try{
                String sid = entry.getValue().getSID();
                if (sid.equals(sessionID)) {
                    entry.getValue().CloseConnect();
                    toRemove.add(entry.getKey());
                }
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 576 " + e);
            }
        }
        for (String key : toRemove) {
            try{
                pendingTasks.remove(key);
            }catch (Exception e){
                LogObject.V("M2MManager", "Exception 585 " + e);
            }
        }
        connectionLostListeners.remove(sessionID);
        setOperationLock(false, 3);
    }

    private void setOperationLock(boolean option, int type){
    }

    /**
     * Uses the session's first connection found in active type order. With no connection the
     * listener gets false and -1; otherwise success means AddNewPort returned a positive value.
     */
    public void addPort(int port, String sessionID, AddPortListener listener) {
        ORBConnectTask task = getConnectionWithSID(sessionID);
        int res = -1;
        if(task != null)
            res = task.AddNewPort(port);
        if(listener != null)
            listener.onDone(res > 0, res);
    }

    /**
     * Receives addPort's outcome; info is the raw AddNewPort value or -1.
     */
    public interface AddPortListener{
        void onDone(boolean result, int info);
    }

}
