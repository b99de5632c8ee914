/*
 * Sets up a tunnelled connection to a remote session, maps local ports through it, optionally logs
 * in over the tunnel, and can measure the command channel's round-trip time. StartConnect checks
 * the address and session ID, then runs ConnectAsyncTask on a shared executor. The task connects
 * with retries and maps every port in portMapping. Its result goes to m2mResultListener, which
 * either starts the login request or reports straight to connectionResultListener; the login
 * answer reaches the same listener through authResultListener. StartCMDTest works only after a
 * successful connect, and CloseConnect undoes the mappings and the tunnel; the background work
 * checks the shared mCanceled flag.
 */
package com.zenvivio.m2m;

import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import com.zenvivio.Log.CMDTask;
import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.CgiRequestTask;
import com.zenvivio.liborbwebiot.RequestConfig;
import com.zenvivio.liborbwebiot.request.TaskExecutors;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ORBConnectTask {
    /**
     * Runs the connect and port-mapping steps off the UI thread; a true result hands mErrorcode to
     * m2mResultListener, false (cancelled, or no tunnelApis) reports nothing.
     */
    public class ConnectAsyncTask extends AsyncTask<Integer, Integer, Boolean>
    {
        private ConnectAsyncTask()
        {
        }

        /**
         * Each attempt's reply is a comma-separated string: a numeric code first, then the server
         * id on success. Eligible failures are retried at most twice, so there are at most three
         * attempts.
         */
        @Override
        public Boolean doInBackground(Integer... params) {
            int t = 10000;

            // Bit 8 of the mode starts with a 2-second timeout instead of 10 seconds; the timeout
            // grows on later retries.
            if ((connect_mode & 8) > 0) {
                t = 2000;
            } else {
                t = 10000;
            }

            mErrorcode = 0;
            // tunnelApis does not change inside the loop, so the loop only repeats through the
            // continue below; every other path returns.
            for (int i=0; tunnelApis != null; i++) {
                //execute p2p connection
                log(logPrefix, "StartConnect(" + i + ") " + M2M_IP1);
                // A positive mode uses the rendezvous address with a timeout; zero or a negative
                // mode connects over the LAN by session ID.
                String res = (connect_mode > 0)
                        ? tunnelApis.startConnClient2(
                            t, SessionID, M2M_IP1, connect_mode)
                        : tunnelApis.startClientLan(SessionID)
                ;

                final String[] sParams = res.split(",");
                mErrorcode = Integer.parseInt(sParams[0]);
                if (mErrorcode != 0) {  //compute next time range
                    if (mCanceled) {
                        CloseConnect();
                        return false;
                    }

                    long currt = System.currentTimeMillis();
                    // Retries are skipped for codes 1003 and 1007, for 1005 after the first
                    // attempt, and for 3001 once more than 11 s have passed since onPreExecute;
                    // mode 1 never retries. For example, a 3001 arriving 12 s after the start is
                    // returned at once.
                    if (mErrorcode != 1003
                            && mErrorcode != 1007
                            && (mErrorcode != 1005 || i <= 0)
                            && (mErrorcode != 3001 || currt - connectStartTime <= 11000)
                            && connect_mode != 1
                            ) {
                        // The 5000 check comes before the 2000 check so each retry raises the
                        // timeout by one step (2000 to 5000, then to 10000), not both at once.
                        if (t == 5000) {
                            t = 10000;
                        }
                        if (t == 2000) {
                            t = 5000;
                        }
                        // On the third attempt (i == 2) a retryable failure falls through and is
                        // returned with its error code.
                        if (i <= 1) {
                            continue;
                        }
                    }
                } else {
                    serverId = sParams[1];

                    // A value above zero here is what later code (StartCMDTest, stopTunnel,
                    // CloseConnect) takes to mean the tunnel is up.
                    m2mConnectionType = tunnelApis.GetClientTunnelConnType(serverId);
                    peerAddress = tunnelApis.GetClientTunnelPeerAddress(serverId);
                    log(logPrefix, "peer ip " + peerAddress);

                    //execute port mapping
                    for (int p = 0; p < portMapping.size(); p++) {

                        if (mCanceled) {
                            CloseConnect();
                            return false;
                        }

                        int port = portMapping.keyAt(p);
                        // Each port gets a new starting point from the shared counter, and up to
                        // 100 local ports are tried from there.
                        int mapped = findMappablePort(port, allocatePort());
                        // One unmappable port ends the whole task: the mappings already made are
                        // removed and the code becomes -100.
                        if (mapped <= 0) {
                            CloseConnect();
                            mErrorcode = -100;
                            return true;
                        }
                        portMapping.put(port, mapped);
                    }
                }

                // The connect record is logged here only when no tunnel type was obtained; a
                // successful tunnel is logged later by the speed test.
                if (m2mConnectionType <= 0
                        && connect_mode != 1) {
                    LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, 0, connectTag, M2M_IP1);
                }

                return true;
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {

            if (aBoolean) {
                if (m2mResultListener != null)
                    m2mResultListener.onComplete(mErrorcode);

                // Clearing the reference lets a later StartConnect create a fresh task.
                connectTask = null;
            }
        }

        @Override
        public void onCancelled() {
            // This hook does nothing extra; CloseConnect calls it directly, and the background
            // loop notices the stop through mCanceled.
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            // Sets the reference time that getConnectTime and the 3001 retry window are measured
            // from.
            mCanceled = false;
            connectStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Holds timing for one ping (Start and End), and in the shared speedObject also the send and
     * receive counts and the min, max and average results.
     */
    public class SpeedObject {
        public int Avg;
        public long End;
        public int Max;
        public int Min;
        public int ReceiveCount;
        public int SendCount;
        public long Start;

        public SpeedObject() {
            reset();
        }

        public int getTimes() {
            // Gives 0 when no reply came, since End then stays 0. For example, Start 1000 and End
            // 1045 give 45 ms.
            return (End <= Start) ? 0 : (int) (End - Start);
        }

        public void reset() {
            SendCount = 0;
            ReceiveCount = 0;
            // Extreme starting values let the first real sample replace both Min and Max.
            Min = Integer.MAX_VALUE;
            Max = Integer.MIN_VALUE;
            Avg = 0;
            Start = 0;
            End = 0;
        }

        public void setEndTime() {
            End = System.currentTimeMillis();
        }

        public void setStartTime() {
            Start = System.currentTimeMillis();
        }
    }

    /**
     * Reports the login result; success always comes with code 0.
     */
    public interface AuthResultListener
    {
        public abstract void onAuthDone(boolean success, int errorCode);
    }

    public static interface ConnectionLostListener
    {
        void onConnectionLost(String sessionId, int errorCode);
    }

    /**
     * Final result of connecting (and logging in, when credentials were given); the error object
     * carries the code.
     */
    public interface ConnectionResultListener
    {
        void onComplete(ORBConnectTask task, ErrorObject error);
    }

    public interface M2MResultListener
    {
        /**
         * Gets the raw connect code from ConnectAsyncTask on the UI thread.
         */
        void onComplete(int errorCode);
    }

    /**
     * Called once finishSpeedTest has filled speedObject.
     */
    public interface SpeedTimeListener
    {
        void onComplete(ORBConnectTask task);
    }

    public long connectDuration;
    public long connectStartTime;
    public long connectedTime;
    public String logPrefix;
    public String M2M_IP1;
    public String connectTag;
    public ConnectAsyncTask connectTask;
    public boolean mCanceled;
    public String peerAddress;
    /**
     * Lets the anonymous listeners pass this task to callbacks.
     */
    public ORBConnectTask selfRef;

    public long p2pStartTime;
    public int mErrorcode;
    public int connect_mode;
    public boolean m2mEnabled;
    /**
     * Maps each remote port to its local port; -1 means not mapped yet.
     */
    public SparseIntArray portMapping;
    public CMDTask cmdTask;
    public ArrayMap<String, SpeedObject> pingObjects;
    public SpeedObject speedObject;
    /**
     * Shared by all instances, so each call to allocatePort moves the start of the next search.
     */
    public static int portCounter;
    public TunnelAPIs tunnelApis;
    public String M2M_User;
    public String M2M_Password;

    public String serverId;
    public ConnectionResultListener connectionResultListener;
    /**
     * Decides the step after connecting. If the code is 0 and credentials exist, it starts the
     * login; otherwise it reports the code. Nothing is reported if the task was cancelled
     * meanwhile.
     */
    public M2MResultListener m2mResultListener = new M2MResultListener() {
        @Override
        public void onComplete(int eribc) {
            if (mCanceled) {
                CloseConnect();
                return;
            }

            if (eribc == 0 && m2mEnabled) {
                // A negative result means the login request could not be sent (no mapped login
                // port), so the failure is reported as -100 here. A 0 result means the answer will
                // come later through authResultListener.
                if ((eribc = startAuthorization()) < 0) {
                    mErrorcode = eribc;
                    if (connectionResultListener != null)
                        connectionResultListener.onComplete(ORBConnectTask.this.selfRef, (new ErrorObject()).getErrorObject(-100, "auth error."));
                }
            } else {
                if (connectionResultListener != null) {
                    connectionResultListener.onComplete(selfRef, (new ErrorObject()).getErrorObject(eribc, null));
                }
            }
        }
    };
    public AuthResultListener authResultListener = new AuthResultListener() {
        public void onAuthDone(boolean success, int errorCode)
        {
            if (success)
            {
                // A successful login is always reported as 0, whatever status was passed in.
                errorCode = 0;
            }
            mErrorcode = errorCode;
            if (ORBConnectTask.this.connectionResultListener != null)
            {
                ORBConnectTask.this.connectionResultListener.onComplete(ORBConnectTask.this.selfRef, (new ErrorObject()).getErrorObject(ORBConnectTask.this.mErrorcode, null));
                return;
            }
        }
    };
    public String SessionID;
    public SpeedTimeListener speedTimeListener;

    /**
     * Builds the port table from connectObject.mPorts and adds ports to that caller-owned list
     * itself. Port 9002 (command channel) is always added, and port 9001 (login) only when both
     * account and password are non-null.
     */
    public ORBConnectTask(int connectMode, ORBConnectObject connectObject, ConnectionResultListener resultListener, SpeedTimeListener speedListener, String tag)
    {
        boolean hasAccount = false;
        connectDuration = 0L;
        connectTag = null;
        connectionResultListener = null;
        speedTimeListener = null;
        cmdTask = null;
        speedObject = null;
        connectTask = null;
        pingObjects = null;
        m2mConnectionType = -1;
        p2pStartTime = 0L;
        connectTag = tag;
        mCanceled = false;
        M2M_IP1 = connectObject.rdz_ip;
        SessionID = connectObject.SessionID;
        if (connectObject.m2m_account != null && connectObject.m2m_password != null) {
            M2M_User = connectObject.m2m_account;
            M2M_Password = connectObject.m2m_password;
            hasAccount = true;
            if (!connectObject.mPorts.contains(9001)) {
                connectObject.mPorts.add(9001);
            }
        } else {
            M2M_User = null;
            M2M_Password = null;
        }
        m2mEnabled = hasAccount;
        if (!connectObject.mPorts.contains(9002)) {
            connectObject.mPorts.add(9002);
        }
        portMapping = new SparseIntArray();
        portMapping.clear();
        for (Integer port : connectObject.mPorts) {
            portMapping.put(port, -1);
        }

        connectionResultListener = resultListener;
        speedTimeListener = speedListener;
        connect_mode = connectMode;
        // For example, session "abc" with mode 2 gives key "abc-2" and prefix "[M2MTask] abc-2".
        _keyId = SessionID + "-" + connect_mode;
        logPrefix = "[M2MTask] " + _keyId + "";

        tunnelApis = new TunnelAPIs();

        selfRef = this;
    }

    /**
     * Tries local ports allocatedPort through allocatedPort+99 in order and returns the first one
     * the tunnel accepts (reply 0). It returns 0 if none works, if the task is cancelled, or if
     * there is no tunnel API; for example, a start of 10105 tries up to 10204.
     */
    private int findMappablePort(int export, int allocatedPort) {
        final int rangeCount = 100;
        int portStart = allocatedPort;

        if (tunnelApis == null)
            return 0;

        for (; portStart < allocatedPort + rangeCount && !mCanceled; portStart++) {
            if (0 == tunnelApis.addClientPortMapping(serverId, portStart, export)) {
                return portStart;
            }
        }

        return 0;
    }

    private void startConnectTask(){
        connectTask = new ConnectAsyncTask();
        Integer[] pParams = {Integer.valueOf(0)};
        // The single parameter is not read by doInBackground.
        connectTask.executeOnExecutor(TaskExecutors.executor(), pParams);
    }

    /**
     * Opens the command channel on the mapped local port and sends ten PING commands tagged "0" to
     * "9". Replies are matched back to the timing entry through the MSG tag.
     */
    private void startCmdChannel(final int port) {
        cmdTask = new CMDTask(port, new CgiRequestTask.ReqCompleteListener() {
            public void onReqComplete(boolean success, String response) {
                if (success) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        String CMD_ID = null;
                        // A reply echoing PING marks that tag's send time and counts a send; the
                        // tenth send starts finishSpeedTest.
                        if ((CMD_ID = jsonObj.getString("CMD_ID")) != null) {
                            if (CMD_ID.equalsIgnoreCase("PING")) {
                                String times = jsonObj.getString("MSG");
                                if (pingObjects.containsKey(times)) {
                                    SpeedObject obj = pingObjects.get(times);
                                    if (obj != null) obj.setStartTime();
                                    speedObject.SendCount++;
                                }
                                if (speedObject.SendCount == 10) {
                                    finishSpeedTest();
                                }
                                // This return skips the receive-count check at the end, so only
                                // PONG, ERROR_RSP and failure replies can set the overall end
                                // time.
                                return;
                            } else if (CMD_ID.equalsIgnoreCase("PONG")) {
                                String times = jsonObj.getString("MSG");
                                if (pingObjects.containsKey(times)) {
                                    SpeedObject obj = pingObjects.get(times);
                                    if (obj != null) obj.setEndTime();
                                    speedObject.ReceiveCount++;
                                }
                            } else if (CMD_ID.equalsIgnoreCase("ERROR_RSP")) {
                                // an error answers the first ping still waiting for its reply
                                for (Map.Entry<String, SpeedObject> entry : pingObjects.entrySet()) {
                                    if (entry.getValue().End == 0) {
                                        entry.getValue().setEndTime();
                                        speedObject.ReceiveCount++;
                                        break;
                                    }
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request drops the channel and all ping entries.
                    cmdTask = null;

                    if (pingObjects != null){
                        pingObjects.clear();
                        pingObjects = null;
                    }

                }

                // The overall end time is refreshed each time every counted send has had a reply.
                if (speedObject.ReceiveCount == speedObject.SendCount) {
                    speedObject.setEndTime();
                }

            }
        });

        cmdTask.startConnect();

        // The map is filled only after the channel is opened, and each entry is added before its
        // PING is sent, so a reply can find its tag.
        if (pingObjects == null) {
            pingObjects = new ArrayMap<String, SpeedObject>();
        }
        pingObjects.clear();

        for (int i = 0; i < 10; i++) {
            pingObjects.put(String.valueOf(i), new SpeedObject());
            // For example, i = 3 produces {"CMD_ID":"PING","MSG":"3", "Keep-Alive":true}.
            String pingCmd = String.format(Locale.US, "{\"CMD_ID\":\"PING\",\"MSG\":\"%d\", \"Keep-Alive\":true}", i);
            if (cmdTask != null) cmdTask.sendCommand(pingCmd);
        }
    }

    private void log(String prefix, String message) {
        LogObject.L(SessionID, prefix + message, new Object[0]);
    }
    public String _keyId;

    /**
     * Returns true only when a stop was requested, the tunnel was up and the stop call returned 0.
     * The disconnect duration is logged even when no stop was requested.
     */
    private boolean stopTunnel(boolean stopConnection) {
        boolean result = false;

        if (tunnelApis == null || serverId == null)
            return result;

        // Mode decides the stop call in the same way it chose the start call in doInBackground.
        if (stopConnection && tunnelApis.GetClientTunnelConnType(serverId) > 0) {
            int eribc = (connect_mode > 0)
                    ? tunnelApis.stopConnClient(serverId)
                    : tunnelApis.stopLan();
            if (0 == eribc) {
                log(logPrefix, "StopConnect done");
                result = true;
            }
        }

        // p2pStartTime is set by the first getConnectTime call. For example, 125,400 ms later this
        // logs a duration of 125 s and then clears it, so the duration is logged once.
        if (p2pStartTime > 0) {
            p2pStartTime = System.currentTimeMillis() - p2pStartTime;
            int duration = (int) (p2pStartTime / 1000);
            LogObject.P2PDisconnectInfo(SessionID, m2mConnectionType, connect_mode, duration, connectTag);
            p2pStartTime = 0;
        }

        return result;
    }

    /**
     * Sends the stored account and password with the server id as a request on the local port
     * mapped for 9001. It returns 0 once sent or when cancelled, and -100 when no port is mapped.
     * The answer arrives later in the listener below.
     */
    private int startAuthorization() {
        if (mCanceled) {
            return 0;
        }

        int sock = -1;
        try {
            sock = (portMapping != null)
                    ? portMapping.get(9001)
                    : sock;
        } catch (Exception e) {
        }

        // Mapped ports stay -1 until ConnectAsyncTask maps them, so an unmapped login port ends
        // here.
        if (sock < 0) {
            return -100;
        } else {
            RequestConfig config = new RequestConfig();
            config.requestType = 1005;
            config.port = sock;
            config.listener = new CgiRequestTask.ReqCompleteListener() {
                public void onReqComplete(boolean success, String response) {
                    if (mCanceled) {
                        ORBConnectTask.this.CloseConnect();
                        return;
                    }

                    boolean authorized = false;
                    // -3 remains the code when the request failed or the reply has no integer
                    // STATUS.
                    int code = -3;
                    if (success) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            code = jsonObj.getInt("STATUS");
                            if (code == 0) {
                                authorized = true;
                            }
                            // After this the tunnel counts as down, so StartCMDTest will not run a
                            // speed test.
                            if (code == -1) {
                                // status -1 drops the connection
                                ORBConnectTask.this.CloseConnect();
                                ORBConnectTask.this.m2mConnectionType = -1;
                            }
                        } catch (JSONException e) {
                            try {
                                new JSONObject(response).getString("CMD_ID").equals("ERROR_RSP");
                            } catch (JSONException e1) {
                            }
                        }
                    }

                    if (ORBConnectTask.this.authResultListener != null) {
                        ORBConnectTask.this.authResultListener.onAuthDone(authorized, code);
                    }
                }
            };
            log(logPrefix, "start authorization...");
            (new CgiRequestTask(config)).executeOnExecutor(TaskExecutors.executor(), new String[]{serverId, M2M_User, M2M_Password});
            return 0;
        }
    }

    /**
     * Removes the mapping for the given local port; it returns false when there is no tunnel API,
     * no server id, or a nonzero reply.
     */
    private boolean deletePortMapping(int srcPort) {
        boolean result = false;

        if (tunnelApis != null && serverId != null
                && 0 == tunnelApis.delClientPortMapping(serverId, srcPort))
            result = true;

        return result;
    }

    /**
     * Waits up to 15 × 200 ms = 3 s for ten sends and ten receives. It then works out min, max and
     * average over the pings that got replies, reports to speedTimeListener, and logs the connect
     * record. It blocks the thread that calls it while waiting.
     */
    private void finishSpeedTest() {
        int retries = 15;
        do {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (this.speedObject.SendCount != 10 || this.speedObject.ReceiveCount != 10) {
                continue;
            }
            break;
        } while (--retries > 0);
        if(cmdTask != null) {
            this.cmdTask.stopConnect();
            this.cmdTask = null;
            int count = 0;
            long total = 0L;

            long time;
            // time is added to total in the loop's update step, after the body has zeroed
            // unanswered pings. For example, times 40, 60 and 0 give count 2, total 100, average
            // 50, min 40 and max 60.
            for (Iterator<Map.Entry<String, SpeedObject>> it = this.pingObjects.entrySet().iterator(); it.hasNext(); total += time) {
                Map.Entry<String, SpeedObject> entry = it.next();
                time = entry.getValue().getTimes();
                if (time > 0L) {
                    this.speedObject.Min = (int) Math.min((long) this.speedObject.Min, time);
                    this.speedObject.Max = (int) Math.max((long) this.speedObject.Max, time);
                    ++count;
                } else {
                    time = 0L;
                }
            }

            if (count > 0) {
                this.speedObject.Avg = (int) (total / (long) count);
            } else {
                this.speedObject.Min = 0;
                this.speedObject.Max = 0;
            }

            if (this.speedTimeListener != null) {
                this.speedTimeListener.onComplete(this.selfRef);
            }

            // The connect record is logged for any mode other than 1, and for mode 1 only when the
            // tunnel is up.
            if (this.connect_mode != 1 || this.m2mConnectionType > 0) {
                LogObject.P2PConnectInfo(this.SessionID, this.getConnectTime(), this.mErrorcode, this.m2mConnectionType, this.connect_mode, this.speedObject.Avg, this.connectTag, this.M2M_IP1);
            }
        }

        this.pingObjects.clear();
        this.pingObjects = null;
    }

    public static int allocatePort() {
        return nextPortNumber();
    }

    /**
     * Checks the address first: an empty one reports 3100, and an empty session ID reports 3003.
     * The listener gets the error directly and no task is started.
     */
    private boolean validateParams() {
        if (M2M_IP1 != null && M2M_IP1.length() != 0) {
            if (SessionID != null && SessionID.length() != 0) {
                return true;
            } else {
                if (connectionResultListener != null) {
                    connectionResultListener.onComplete(this, (new ErrorObject()).getErrorObject(3003, "SID is empty."));
                }

                return false;
            }
        } else {
            if (connectionResultListener != null) {
                connectionResultListener.onComplete(this, (new ErrorObject()).getErrorObject(3100, "Domain error"));
            }

            return false;
        }
    }

    public static int nextPortNumber() {
        // Gives ports 10100 to 40099, cycling every 30000 calls; for example, a counter of 30001
        // gives 10101. Math.abs keeps the result in range after the counter wraps negative.
        int port = 10100 + Math.abs(portCounter % 30000);
        ++portCounter;
        return port;
    }

    /**
     * Adds a port on demand after connecting. It returns an existing mapping unchanged, otherwise
     * searches for a new local port, and returns -1 if none can be mapped. It needs serverId from
     * a successful connect.
     */
    public int AddNewPort(int srcPort) {
        if (portMapping.indexOfKey(srcPort) < 0) {
            portMapping.put(srcPort, -1);
        }

        int clientPort = portMapping.get(srcPort);
        if (clientPort > 0)
            return clientPort;

        clientPort = findMappablePort(srcPort, allocatePort());
        if (clientPort > 0) {
            portMapping.put(srcPort, clientPort);
        }

        return clientPort > 0 ? clientPort : -1;
    }

    /**
     * Can be called more than once; later calls only log that the task was already cancelled, then
     * repeat the cleanup, which skips ports already reset to -1.
     */
    public void CloseConnect() {
        if (mCanceled) {
            log(logPrefix, "task be canceled.");
        }
        mCanceled = true;

        if (connectTask != null)
            connectTask.onCancelled();

        // delete all port mapping
        for (int i=0; i < portMapping.size(); i++) {
            int srcPort = portMapping.keyAt(i);
            int cliPort = portMapping.valueAt(i);

            // Mappings are deleted by their local port, and each entry is reset to -1 so
            // isPortMapped and AddNewPort see it as unmapped.
            if (cliPort > 0)
                deletePortMapping(cliPort);

            portMapping.put(srcPort, -1);
        }

        // The tunnel itself is stopped only if a connection type above zero was recorded.
        stopTunnel(m2mConnectionType > 0);
    }

    /**
     * Returns false after the listener has already been given the validation error; true only
     * means the background task was queued.
     */
    public boolean StartConnect() {
        if(!this.validateParams()) {
            return false;
        } else {
            this.startConnectTask();
            return true;
        }
    }

    /**
     * The first call fixes the duration since onPreExecute and starts the disconnect timer; later
     * calls return the cached value. For example, a start at 1000 and a first call at 3500 give
     * 2500.
     */
    public long getConnectTime() {
        if (connectDuration <= 0) {
            p2pStartTime = System.currentTimeMillis();
            connectedTime = System.currentTimeMillis();
            connectDuration = connectedTime - connectStartTime;
        }
        return connectDuration;
    }

    public SparseIntArray getMappingPort() {
        return portMapping;
    }
    public String getSID(){
        return SessionID;
    }

    /**
     * Also returns true for an empty table.
     */
    public boolean isPortMapped() {
        for (int i=0; i < portMapping.size(); i++) {
            if (portMapping.valueAt(i) <= 0)
                return false;
        }
        return true;
    }

    public int m2mConnectionType;

    /**
     * Resets the shared speedObject, then runs the checks and the channel setup on a new thread.
     * Without a tunnel or a mapped 9002 port it logs the connect record with average 0 (mode 1
     * excepted) and stops.
     */
    public synchronized void StartCMDTest() {
        if (speedObject == null) {
            speedObject = new SpeedObject();
        }
        speedObject.reset();

        Thread thread = new Thread(new Runnable() {
            public void run() {
                if (mCanceled) {
                    return;
                }
                if (m2mConnectionType <= 0) {
                    if(connect_mode != 1) {
                        LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, 0, connectTag, M2M_IP1);
                    }
                    return;
                }

                speedObject.setStartTime();

                int cmdPort = -1;
                try {
                    cmdPort = (portMapping != null)
                            ? portMapping.get(9002)
                            : cmdPort;
                } catch (Exception e) {
                }

                if (cmdPort <= 0) {
                    if(connect_mode != 1) {
                        LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, 0, connectTag, M2M_IP1);
                    }
                    return;
                }

                // The result is delivered later through finishSpeedTest once the ten pings are
                // answered or the wait runs out.
                startCmdChannel(cmdPort);
            }
        });

        thread.start();
    }
}
