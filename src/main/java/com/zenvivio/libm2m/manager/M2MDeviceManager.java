/*
 * Manages one camera connection, keyed by its SID, through the shared ORBConnectionManager
 * singleton. The connection state lives in cameraInfo.p2pType and errorCode, and each change is
 * sent as a "BROADCAST_P2P_STATUS_CHANGE_ACTION" broadcast on the app context. Static methods
 * configure the SDK (domain or IP mode, region, logging) and run LAN host and client lookups;
 * initializeSDK must run first, because in IP mode connect reports error 3100 when no IP resolves.
 * Attempts start when scheduleConnect posts message 200 to a private HandlerThread, whose handler
 * calls connect; the callers are onNetworkChange, RestartConnect, handleError and the lost
 * listeners. The result and lost listeners then decide whether to broadcast, retry or stop, and
 * CloseConnect and release switch off autoRetry and end the connection.
 */
package com.zenvivio.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.LogPackage;
import com.zenvivio.Log.PingTool;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.liborbwebiot.ZenvivioLANManager;
import com.zenvivio.liborbwebiot.ZenvivioM2MSDK;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.ErrorObject;
import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class M2MDeviceManager implements DeviceApi {

	/**
	 * The network type passed to onNetworkChange takes these values: -2 means no type has been
	 * reported yet, and connect treats anything at or below -1 as offline.
	 */
	public static final int NetworkStatusInit = -2;
	public static final int NetworkStatusNotReachable = -1;
    public static final int NetworkStatusReachableViaWWAN = 0;
    public static final int NetworkStatusReachableViaWiFi = 1;
	/**
	 * Static, so it is shared by every instance; onNetworkChange restarts the ping only when a
	 * reported type differs from the last one seen by any instance, and initializeSDK resets it.
	 */
	public static int _netType = NetworkStatusInit;

	public interface onLanSearchListener{
		void onComplete(HashMap<String, String> ipResults);
	}
	
	/**
	 * When true, connect uses the configured host instead of a resolved IP, and initializeSDK
	 * returns true without checking for an IP.
	 */
	public static boolean useDomainName = false;

	/**
	 * Read only in init, so it must be set before an instance is constructed to keep the SID out
	 * of logTag.
	 */
	public static boolean hideSessionId = false;
	
	public Context appContext = null;
	
	public CameraInfo cameraInfo;
	/**
	 * Start of the timeout budget; it is reset on restart, on network changes and after a lost
	 * connection.
	 */
	public long connectStartTime = -1;

	public long tryCount = 0;
	public int networkType = NetworkStatusInit;
	public String logTag;
	public String rtspPoint = null;
	/**
	 * Cleared by CloseConnect and set by RestartConnect; while false, handleError stops on any
	 * nonzero error and stopConnection broadcasts the closed state.
	 */
	public boolean autoRetry = true;
	/**
	 * Set true in init; scheduleConnect posts a connect message only while this is true and the
	 * network type is not -1.
	 */
	public boolean connectActive;
	/**
	 * True while a CreateP2PConnectALL attempt is outstanding; connect skips a new attempt while
	 * this is set and p2pType is 0.
	 */
	public boolean running;
	
	/**
	 * Overall connect budget in milliseconds, measured from connectStartTime; -1 means no
	 * deadline, and then a failed attempt is reported rather than retried.
	 */
	public long timeout = -1;
	public HandlerThread handlerThread = null;
	public Handler handler = null;
	/**
	 * Time of the previous onNetworkChange call, used to ignore repeats of the same type that
	 * arrive within 300 ms.
	 */
	public long lastNetworkChangeTime = 0;
	
	/**
	 * @brief Get The SDK Version.
	 * @return sdk version
	 */
	public static String getVersion() {
		// Same literal that initVersion writes into LogPackage when no version is recorded there.
		return "1.4.15";
	}

	/**
	 * @brief if use Domain Name will "**CA Version: ****" else "**SDK Version: ****".
	 */
	public static void showVersion() {
		// Logged only when the connection library's LogOut flag is on.
		if (ORBConnectObject.LogOut) {
			String sdkType;
			if (useDomainName) {
				sdkType = "ZenvivioSDK CA Version : ";
			} else {
				sdkType = "ZenvivioSDK Version : ";
			}
			Log.i("M2M", sdkType + getZenvivioM2MVersion() + " - " + M2MDeviceManager.getVersion());
		}
	}
	
	/**
	 * @brief Get SDK LIB Version.
	 * @return connection library version
	 */
	public static String getZenvivioM2MVersion() {
		return ORBConnectionManager.getVersion();
	}
	
	
	
	/**
	 * @brief Auto Connect Camera<BR>
	 * @param SID: Serial Number
	 * @param account: connect Account
	 * @param password: connect password
	 */
	public M2MDeviceManager(Context context, String SID, String account, String password) {
		// With timeout -1 there is no deadline; constructing does not connect, which waits for
		// onNetworkChange or RestartConnect.
		timeout = -1;
		CameraInfo cameraInfo = new CameraInfo().
				setSID(SID).
				setIDPassword(account, password);
		init(context, cameraInfo);
	}


    public M2MDeviceManager(Context context, String SID, String account, String password, long currentTime) {
        // The value passed as currentTime becomes the connect timeout in milliseconds, counted
        // from the start time that init records.
        this.timeout = currentTime;
        CameraInfo cameraInfo = new CameraInfo().
                setSID(SID).
                setIDPassword(account, password);
        init(context, cameraInfo);
    }

	public M2MDeviceManager(Context context, CameraInfo info) {
		timeout = -1;
		init(context, info);
	}

	public M2MDeviceManager(Context context, CameraInfo info, long currentTime) {
		this.timeout = currentTime;
		init(context, info);
	}

	/**
	 * @brief  Setup Configuration Information for Connecting, this API must be called before connect.<BR>
	 *
	 * @return false if the service address could not be resolved
	 */
	public static boolean initializeSDK() {
		//初始化
		ZenvivioM2MSDK manager = ZenvivioM2MSDK.getInstance();
		// The address mode must be applied before the IP is read below, because the IP lookup
		// depends on it.
		manager.setupDonameAddress(useDomainName);
        initVersion();
		showVersion();
        // Resetting the shared type makes the next onNetworkChange on any instance restart the
        // ping.
        _netType = NetworkStatusInit;
		// In domain mode the host is resolved at connect time, so setup succeeds without an IP.
		if (useDomainName) {
			return true;
		} else {
			String ip = manager.getIP();
            PingTool.getInstance().StartPingWithAddress(ip);
            
			// A null IP means the service address could not be resolved, so the caller gets false.
			if (ip != null) {
				return true;
			} else {
				return false;
			}
		}
	}

	public static boolean initializeSDKRDZ(String domain) {
		// The RDZ domain is stored before the common setup so that setup uses it.
		ZenvivioM2MSDK.setRDZDomain(domain);
		return initializeSDK();
	}

	public static boolean initializeSDKWithChina() {
		ZenvivioM2MSDK.setRegion(1);
		return initializeSDK();
	}
	
	//UnInitSDK
	public static void uninitializeSDK() {
		 ZenvivioM2MSDK.getInstance().releaseSDK();
	}
	
	public static boolean hostIsListening() {
		return ZenvivioLANManager.getInstance().isListening();
	}
	
	
	public static ZenvivioP2PManager getP2PManagerInstance() {
		return ZenvivioP2PManager.getInstance();
	}


	private void init(Context context, CameraInfo aCameraInfo) {
		ZenvivioM2MSDK manager = ZenvivioM2MSDK.getInstance();
		// Runs on every construction, so each instance passes its context to the SDK
		// configuration.
		manager.initConfig(context);
		initVersion();
		
		// When sid is null, logTag stays null.
		if (aCameraInfo.sid != null)
			logTag = hideSessionId ? "M2M :" : "M2M : " + aCameraInfo.sid;
		appContext = context;
		cameraInfo = aCameraInfo;
		
		logMessage(logTag, "new Object");
		connectActive = true;
		 
		// Starts the timeout clock at construction, so time until the first network report counts
		// against a set timeout.
		connectStartTime = System.currentTimeMillis();
	}

	public static void setupLog(boolean flag) {
		ORBConnectObject.setupLog(flag);
	}

	/**
	 * @brief Setup with Use Domain Name.<BR>
	 * @param flag: Service Domain Name.
	 */
	public static void setUsedDomainName(boolean flag) {
		useDomainName = flag;
	}

	public static void initVersion(){
		
		// Only fills an empty or null version, so a version recorded earlier is kept.
		if (LogPackage.getM2MVersion() == null || LogPackage.getM2MVersion().length() == 0) 
			LogPackage.setM2MVersion("1.4.15");
        
		ORBConnectionManager manager = ORBConnectionManager.getInstance();
	}

	/**
	 * @brief Hide Session ID, this API must be called before connect.<BR>
	 * @param flag: hide SessionID, if flag = true, SessionID not output log.
	 */
	public static void hideSessionID(boolean flag) {
		hideSessionId = flag;
	}

	/**
	 * Start Sync By LAN
	 * @param serverName: name announced on the LAN
	 *
	 */
	public static void startHostByLan(String serverName) {
		ZenvivioLANManager manager = ZenvivioLANManager.getInstance();
		manager.StartHostListen(serverName);
	}
	
	/**
	 * Stop Sync Ip Broadcast
	 */
	public static void stopHostByLan() {
		ZenvivioLANManager manager = ZenvivioLANManager.getInstance();
		manager.StopHostListen();
	}
	
	/**
	 * Start Sync IP By LAN.<BR>
	 * @param ips: session IDs to look up
	 *
	 */
	public static void startClientByLan(final String[] ips, final onLanSearchListener searchListener) {
		
		// The lookup runs on a new thread, so onComplete is called on that thread and not on the
		// caller's.
		Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            	ZenvivioLANManager manager = ZenvivioLANManager.getInstance();
            	
            	HashMap<String, String> ipResults = manager.QueryClientIP(ips);
            	if (searchListener != null) {
            		searchListener.onComplete(ipResults);
            	}
            }
        });

        thread.start();
		
	}



    private void notifyStatus(int errorCode) {
		
		sendStatusBroadcast(errorCode, null, 0);
	}
	
    private void notifyStatusWithTime(int errorCode, long currentTime) {
    	
    	sendStatusBroadcast(errorCode, null, currentTime);
	}

    /**
     * timeMillis is the delay before message 200 runs connect on the handler thread.
     */
    private void scheduleConnect(int timeMillis, int networkType, int connectType) {
        if (timeout >= 0) {
            long now = System.currentTimeMillis();
            logMessage(logTag, "used time " + (now - connectStartTime) + " < set timeout " + timeout + " ?");
            // Example: timeout 10000 and 12000 ms elapsed gives 12000 > 10000, so error 1005 is
            // broadcast and nothing is scheduled.
            if (now - connectStartTime > timeout) {
                logMessage(logTag, "connection timeout!");
                cameraInfo.p2pType = -1;
                cameraInfo.errorCode = 1005;
                notifyStatus(1005);
                if (timeout > 0) {
                    return;
                }
            }
        }

        boolean active = connectActive;
        // A network type of -1 still cancels any pending connect below, but posts no new one.
        if (networkType == -1) {
            active = false;
            logMessage(logTag, "network_type not ready --> " + networkType);
        }

        // The thread and handler are created on first use and shared by every later schedule on
        // this instance.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ConnectHandler-" + System.currentTimeMillis());
            handlerThread.start();
        }

        if (handler == null && handlerThread != null) {
            // getLooper waits until the started thread has a looper, and returns null if the
            // thread has died.
            Looper looper = handlerThread.getLooper();
            if (looper != null) {
                handler = new Handler(looper) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Message 200 runs a connect attempt; message 201 rebroadcasts the current
                        // status.
                        if (msg.what == 200) {
                            connectIfSidSet();
                        }
                        if (msg.what == 201) {
                            resetStatus();
                        }
                    }
                };
            }
        }

        // 已排定有新的連線工作，撤銷前工作
        if (handler != null) {
            // Removing pending 200 messages leaves at most one scheduled connect, so a newer
            // schedule replaces an older one.
            handler.removeMessages(200);
        }

        if (active) {
            // Any attempt still running for this SID is interrupted before the next one is
            // scheduled.
            ORBConnectionManager.getInstance().InterruptConnectWithSID(cameraInfo.sid);
            
            logMessage(logTag, "Next connection time " + timeMillis);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(200, timeMillis);
            }
        }
    }
	
	
	private void sendStatusBroadcast(int errorCode, String errorMessage, long currentTime) {
		// The same text is written twice: once to the SID log, with the SID, and once to logcat
		// under logTag.
		String tmsg = "[" + cameraInfo.sid + "] change status : " + cameraInfo.p2pType;

		if (cameraInfo.p2pType == -1) {
			tmsg = tmsg + " error " + errorCode;
		}
		LogObject.L(cameraInfo.sid, tmsg, new Object[0]);

		tmsg = "change status : " + cameraInfo.p2pType;

		if (cameraInfo.p2pType == -1) {
			tmsg = tmsg + " error " + errorCode;
		}
		logMessage(logTag, tmsg);
		// Without a context the status is only logged, never broadcast.
		if (appContext == null) {
			logMessage(logTag, "App context is null... not send broadcast");
			return;
		}
		
		Intent intent = new Intent("BROADCAST_P2P_STATUS_CHANGE_ACTION");
		Bundle bundle = new Bundle();
		bundle.putString("KEY_SID", cameraInfo.sid);
		bundle.putInt("KEY_TYPE", cameraInfo.p2pType);
		bundle.putInt("KEY_ERROR_CODE", errorCode);
		if (errorMessage != null) {
			bundle.putString("KEY_ERROR_MSG", errorMessage);
		}
		// Ping time is attached only after the ping tool has a positive average.
		if (PingTool.getInstance().mAvg > 0) {
			bundle.putInt("KEY_PINGTIME", PingTool.getInstance().getPingTime());
		}
		// Connection time is sent only for an established type (p2pType above 0) and is cut to
		// int.
		if (cameraInfo.p2pType > 0) {
			bundle.putInt("KEY_CONNECTION_TIME", (int)currentTime);
		}
		// The receiver can tell which context sent the status from this class name.
		bundle.putString("KEY_CLASS_NAME", appContext.getClass().toString());
		intent.putExtra("P2P_STATUS_CHANGE", bundle);
		
		appContext.sendBroadcast(intent);
	}
	
	private void logMessage(String tag, String message) {
		if (ORBConnectObject.LogOut) {
			Log.i(tag, message);
		}
	}

	
	private boolean updateP2PType(ORBConnectTask connection) {
        // A null task counts as type -1 (not connected).
        int peerType = -1;
        if (connection != null) {
            peerType = connection.m2mConnectionType;
        }

        // Broadcasts only on a change; the return value tells the lost listener whether the state
        // moved.
        if (cameraInfo.p2pType != peerType) {
            logMessage(logTag, "p2pType " + cameraInfo.p2pType + " -> " + peerType);
            cameraInfo.p2pType = peerType;
            cameraInfo.errorCode = 0;
            long currentTime = 0;
            if (connection != null) {
            	currentTime = connection.getConnectTime();
            }
            notifyStatusWithTime(0, currentTime);
            return true;
        } else {
            logMessage(logTag, "p2pType " + cameraInfo.p2pType + " no change");
            return false;
        }
    }

	
	private void resetStatus() {
		sendStatusBroadcast(0, null, 0);
	}
	

	private void handleError(int error) {
		boolean shouldStop = false;
		// These codes (3100, 1003, 1005, -2, -1) end retries and are broadcast as final errors.
		if (error == 3100) {
			shouldStop = true;
		} else if (error == 1003) {
			shouldStop = true;
		} else if (error == 1005) {
			shouldStop = true;
		} else if (error == -2) {
			shouldStop = true;
		} else if (error == -1) {
			shouldStop = true;
		}
		
		// With autoRetry off, every nonzero error is final.
		if (error != 0 && !autoRetry) {
			shouldStop = true;
		}
		
		// The state is set to -1 before either branch, so getP2PType reports the failure even
		// while a retry waits; the retry path does not broadcast it.
		cameraInfo.p2pType = -1;
		cameraInfo.errorCode = error;
		
		if (shouldStop) {
			notifyStatus(error);
		} else {
			// Example: error 3001 gives 3 s, so scheduleConnect gets 3000 ms; an unlisted code
			// waits 6000 ms.
			int delaySeconds = 6;
			if (error == -3 || error == 3011 || error == 3012) {
				delaySeconds = adjustRetryDelay(30);
			} else if (error == 3000) {
				delaySeconds = adjustRetryDelay(1);
				// Error 3000 also asks the SDK to switch to another IP before the retry.
				ZenvivioM2MSDK.getInstance().changeIP();
			} else if (error == 3001) {
				delaySeconds = 3;
			} else if (error == 3002) {
				delaySeconds = 3;
			}
			
			if (autoRetry) {
				logMessage(logTag, "error : " + error + " retry ...");
				scheduleConnect(delaySeconds * 1000, networkType, 5);
			}
		}
	}

	/**
	 * With a timeout of at least 6000 ms, the fixed delay is replaced by the whole remaining
	 * budget in seconds.
	 */
	private int adjustRetryDelay(int defaultDelay) {
		int delay = defaultDelay;
		if (timeout >= 3000 * 2) {  // connection timeout is set to at least 6 seconds
			long now = System.currentTimeMillis();
			// Example: timeout 20000 and 5000 ms elapsed leaves 15000, so the retry waits 15 s.
			long remaining = timeout - (now - connectStartTime);
			delay = (int)remaining / 1000;
		}
		return delay;
	}

	private void resetAndConnect() {
		// The state is reset before ending the connection so that stopConnection sees -1 and sends
		// no extra broadcast.
		cameraInfo.p2pType = -1;
		cameraInfo.errorCode = 0;
		endConnection();
		// The timeout budget starts over for the restarted connection.
		connectStartTime = System.currentTimeMillis();
		// The reconnect runs after 20 ms on the handler thread.
		scheduleConnect(2 * 10, networkType, 3);
	}

	/**
	 * @brief Reset Connect by Disconnect and connect.<BR>
	 */
	@Override
	public void RestartConnect() {
		logMessage(logTag, "call api RestartConnect");
		// Without a SID there is nothing to connect, so the call is ignored.
		if (cameraInfo.sid == null) {
			return;
		}
		// Turns retries back on after a CloseConnect.
		autoRetry = true;
		resetAndConnect();
	}
	
	private P2PManager refreshP2PManager() {
		ZenvivioP2PManager manager = M2MDeviceManager.getP2PManagerInstance();
		// Reads the online P2P manager for this SID; its real peer type replaces p2pType and is
		// broadcast only when it differs.
		P2PManager p2pManager = manager.getOnLineP2PManager(cameraInfo.sid);
		if (p2pManager != null) {
			int type = p2pManager.peerRealType;
			if (cameraInfo.p2pType != type) {
				logMessage(logTag, "p2pType " + cameraInfo.p2pType + " -> " + type);
				cameraInfo.p2pType = type;
				cameraInfo.errorCode = 0;
				notifyStatusWithTime(0, p2pManager.connect_time);
			} else {
				logMessage(logTag, "no change >>> " + type);
			}
		} else {
			// No online manager means disconnected: the state goes to -1 and the stored error code
			// is broadcast.
			cameraInfo.p2pType = -1;
			notifyStatus(cameraInfo.errorCode);
		}
		return p2pManager;
	}
	
	private boolean endConnection() {
		// Returns what the shared manager reports for ending this SID's connection.
		boolean didConnect = ORBConnectionManager.getInstance().endConnectionWithSID(cameraInfo.sid);
		return didConnect;
	}

	private void stopConnection() {
		boolean didConnect = endConnection();
		
		running = false;
		// The state is broadcast only when something was connected, and only with autoRetry off,
		// so an internal restart stays silent.
		if (didConnect || cameraInfo.p2pType != -1) {
			cameraInfo.p2pType = -1;
			cameraInfo.errorCode = 0;
			if (!autoRetry) {
				notifyStatus(0);
			}
		}
	}

	private void connectIfSidSet() {
		// connect needs a SID, so a handler message without one does nothing.
		if (cameraInfo.sid != null) {
			connect();
		}
	}
	
	private String resolveIP() {
		String remoteIP = ZenvivioM2MSDK.getInstance().getIP();
        // In IP mode, a missing IP is a final error 3100 and returns null, which makes connect
        // stop.
        if (remoteIP == null) {
            logMessage("ZenvivioSDK", "M2M DNS error. need call api initializeSDK");
            cameraInfo.p2pType = -1;
            cameraInfo.errorCode = 3100;
            notifyStatus(cameraInfo.errorCode);
        }
        return remoteIP;
	}
	
	private void connect() {
		String logTitle = "[" + cameraInfo.sid + "] error : ";
		
		// Offline (-1 or the initial -2): the state is broadcast as -1 with no error, and no
		// attempt is made.
		if (networkType <= NetworkStatusNotReachable) {
			String tmsg = logTitle + "client disconnected internet. ";
			logMessage(logTag, "client disconnected internet." + networkType + "  " + cameraInfo.p2pType);
			LogObject.L(cameraInfo.sid, tmsg, new Object[0]);
			cameraInfo.p2pType = -1;
			cameraInfo.errorCode = 0;
			notifyStatus(0);
			return;
		}
		// State 0 with running set means an attempt is in flight, so a second one is not started.
		if (running && cameraInfo.p2pType == 0) {
			String tmsg = logTitle + "manager is running...";
			LogObject.L(cameraInfo.sid, tmsg, new Object[0]);
			logMessage(logTag, "manager is running...");
			return;
		}

		String address;
		if (useDomainName) {
			ZenvivioM2MSDK managerConfig = ZenvivioM2MSDK.getInstance();
			address = managerConfig.getHost();
		} else {
			address = resolveIP();
		}
		
		if (address == null) {
			return;
		}
		
		logMessage(logTag, "onConnectDevice   Try connect ... " + tryCount + " times. network " + networkType);
		
		List<Integer> remotePorts;
		// The list is used directly when set, so the port added below is kept in
		// cameraInfo.remotePorts.
		if (cameraInfo.remotePorts != null) {
			remotePorts = cameraInfo.remotePorts;
		} else {
			remotePorts = new ArrayList<Integer>();
		}
		
		running = true;
		// State 0 is broadcast as "connecting" before the attempt starts.
		cameraInfo.p2pType = 0;
		cameraInfo.errorCode = 0;
		notifyStatus(0);//連線狀態
		// With both account and password, port 9001 is added once to the ports requested.
		if (cameraInfo.account != null && cameraInfo.password != null) {
			if (!remotePorts.contains(9001)) {
				remotePorts.add(9001);
			}
		} else {
			// If either credential is missing, both are cleared so the connection is made without
			// credentials.
			cameraInfo.account = null;
			cameraInfo.password = null;
		}
		ORBConnectionManager connectManager = ORBConnectionManager.getInstance();
		// Sets the Wi-Fi flag on the shared singleton, so it follows the network type of the
		// instance that connected last.
		connectManager.isWifi = networkType != NetworkStatusReachableViaWiFi ? false : true;
		// Results arrive through the three listener fields on this instance.
		connectManager.CreateP2PConnectALL(appContext, cameraInfo.sid, address, remotePorts, cameraInfo.account, cameraInfo.password, connectionResultListener, connectionLostListener, speedTimeListener);
	}

    /**
     * 連線結束事件處理
     * -------------------------------------------------------
     */
    public ORBConnectTask.ConnectionResultListener connectionResultListener = new ORBConnectTask.ConnectionResultListener() {
		@Override
		public void onComplete(ORBConnectTask orbConnectObject, ErrorObject error) {
			
			// The attempt has ended, so connect may start a new one.
			running = false;//執行緒結束
			boolean needToNotify = true;
            boolean needToRetry;
			
			if (orbConnectObject != null) {
				// 連線成功
                if (orbConnectObject.m2mConnectionType > 0) {
					String conectType;
					String logtype = "(" + orbConnectObject.m2mConnectionType + ")  T:" + orbConnectObject.getConnectTime();
					
                	// The type is read as bits for the log label: bit 1 means LAN and bits 2 or 4
                	// mean P2P. Example: type 4 gives 4&1=0 and 4&6=4, so "P2P".
                	int localStatus = orbConnectObject.m2mConnectionType & 1;
					if (localStatus > 0) {
						conectType = "LAN";
					} else {
						localStatus = orbConnectObject.m2mConnectionType & 6;
                    	if (localStatus > 0) {
                    		conectType = "P2P";
                    	} else {
                    		conectType = "RELAY";
                    	}
					}
					logMessage(logTag, conectType + " onConnect : " + logtype);
				} else {
					String logtype = "onConnect fail mode " + orbConnectObject.connect_mode + " " + error.error_code;
					logMessage(logTag, logtype);
				}

				// an established connection is only replaced by one with a lower type value
				if (cameraInfo.p2pType > 0) {
					// An established connection is never retried here; a later result replaces it
					// only if it is positive and lower. Example: current 4 and new 1 switches to
					// 1; a new 4 is ignored.
					needToRetry = false;
					if (orbConnectObject.m2mConnectionType <= 0 || orbConnectObject.m2mConnectionType >= cameraInfo.p2pType) {
						needToNotify = false;
					}
				} else if (orbConnectObject.m2mConnectionType <= 0) {
					needToRetry = true;
					needToNotify = false;
				} else {
					needToRetry = false;
				}
            } else {
                String tempDebug = "connect fail -> " + error.error_code + " " + error.errorMessage;
                logMessage(logTag, tempDebug);
                needToRetry = true;
                needToNotify = false;
            }

			// needToNotify stays true only when a task is present, so the dereference below has an
			// object.
			if (needToNotify) {
				String tempInfoLog = "connect Type " + cameraInfo.p2pType + " -> " + orbConnectObject.m2mConnectionType;
				logMessage(logTag, tempInfoLog);
				cameraInfo.p2pType = orbConnectObject.m2mConnectionType;
				cameraInfo.errorCode = 0;

				long currentTime = 0;
				if (orbConnectObject != null) {
					currentTime = orbConnectObject.getConnectTime();
				}
				sendStatusBroadcast(0, null, currentTime);
			}
			
			
			// Retries happen only while the state is still 0 (connecting); a success or an earlier
			// error stops them.
			if (needToRetry && cameraInfo.p2pType == 0) {
				ORBConnectionManager manager = ORBConnectionManager.getInstance();
				// Past the deadline, the failure is broadcast only if no other attempt for this
				// SID is still under way.
				if (timeout > 0 && System.currentTimeMillis() - connectStartTime > timeout) {
					ORBConnectTask conn = manager.getGoing(cameraInfo.sid);
					if (conn == null) {
						cameraInfo.p2pType = -1;
						cameraInfo.errorCode = error.error_code;
						notifyStatus(cameraInfo.errorCode);
					}
					return;
				}
				// With no timeout set, there is no retry: the failure is reported once no attempt
				// is under way.
				if (timeout < 0) {
					ORBConnectTask conn = manager.getGoing(cameraInfo.sid);
					if (conn == null) {
						cameraInfo.p2pType = -1;
						cameraInfo.errorCode = error.error_code;
						notifyStatus(cameraInfo.errorCode);
					}
					return;
				}
				// With a positive timeout still running, handleError picks the delay or stops the
				// retries.
				if (orbConnectObject != null) {
					ORBConnectTask conn = manager.getGoing(cameraInfo.sid);
					if (conn == null) {
						
						handleError(error.error_code);
					}
				}
			}
		}
    };


    /**
     * client 的連線中斷事件
     * -------------------------------------------------------
     */
    private P2PManager.P2P_OnConnectionLostListener p2PConnectionLostListener = new P2PManager.P2P_OnConnectionLostListener() {
		@Override
		public void onConnectionLost(String sid, int errorcode) {
			LogObject.L(sid, "[" + sid + "] onConnectionLost : " + errorcode + " errorcode " + cameraInfo.errorCode, new Object[0]);
			// Refreshes and broadcasts the state from the P2P manager before deciding on a
			// reconnect.
			P2PManager p2pManager = refreshP2PManager();

			// A negative stored error code ends handling with no reconnect.
			if (cameraInfo.errorCode < 0) {
				return;
			}

			if (p2pManager == null) {
				// The timeout budget restarts for the reconnect, which is tried after 1 s when
				// autoRetry is on.
				connectStartTime = System.currentTimeMillis();
				if (autoRetry) {
					scheduleConnect(1000, networkType, 6);
				} else {
					cameraInfo.p2pType = -1;
					notifyStatus(cameraInfo.errorCode);
				}
			}
		}
	};
    

    
    /**
     * client 的連線中斷事件
     * -------------------------------------------------------
     */
	public ORBConnectTask.ConnectionLostListener connectionLostListener = new ORBConnectTask.ConnectionLostListener() {
		@Override
		public void onConnectionLost(String sid, int errorcode) {
			LogObject.L(sid, "[" + sid + "] M2M onConnectionLost : " + errorcode + " errorcode " + cameraInfo.errorCode, new Object[0]);

			ORBConnectionManager connectonManager = ORBConnectionManager.getInstance();
			ORBConnectTask orbConnectTask = connectonManager.getConnectionWithSID(sid);

			// A negative stored error code is treated as an authentication failure, so no
			// reconnect is tried.
			if (cameraInfo.errorCode < 0)
			{
				logMessage(logTag, "M2M Lost connect errorcode " + cameraInfo.errorCode + " mean auth fail.");
				return;
			}
			
			// Reads the surviving connection for this SID, if any, and broadcasts when the state
			// changed.
			boolean updateConnectionStatus = updateP2PType(orbConnectTask);
			
			// The connection has just dropped to -1: with autoRetry on and the network reachable,
			// a reconnect runs in 3 s.
			if (updateConnectionStatus && cameraInfo.p2pType == -1) {
				connectStartTime = System.currentTimeMillis();
				if (autoRetry == false) {
					logMessage(logTag, "M2M Lost connect [DISABLE AUTO CONNECT] sdk will be not retry.");
					return;
				} else {
					String logMsg = "M2M Lost connect network type  " + networkType;
					if (networkType > NetworkStatusNotReachable) {
						
						logMessage(logTag, logMsg + " sdk will be retry.");
						scheduleConnect(3000, networkType, 7);
					} else {
						logMessage(logTag, logMsg + " sdk will be not retry.");
						notifyStatus(cameraInfo.errorCode);
					}
				}
			}
			

			// Already -1 with no change: autoRetry is not checked here, and a reconnect depends
			// only on network reachability.
			if (updateConnectionStatus == false && cameraInfo.p2pType == -1) {
				String logMsg = "M2M Lost connect need retry? " + cameraInfo.errorCode;
				logMessage(logTag, logMsg);
				
				if (networkType > NetworkStatusNotReachable) {
					scheduleConnect(3000, networkType, 8);
				} else {
					logMessage(logTag, "network type " + networkType + " sdk will be not retry.");
				}
			}
		}
	};

    /**
     * 測速的事件
     * -------------------------------------------------------
     */
	public ORBConnectTask.SpeedTimeListener speedTimeListener = new ORBConnectTask.SpeedTimeListener() {
		
		@Override
		public void onComplete(ORBConnectTask connection) {
			// Without a context there is no way to broadcast.
			if (appContext == null) {
				return;
			}

			Intent intent = new Intent("BROADCAST_P2P_SPEED_TIME");
			Bundle bundle = new Bundle();
			bundle.putString("KEY_SID", connection.SessionID);
			bundle.putInt("KEY_TYPE", connection.m2mConnectionType);

			bundle.putInt("KEY_SPEED_TIME", connection.speedObject.Avg);
			bundle.putInt("KEY_SPEED_SEND", connection.speedObject.SendCount);
			bundle.putInt("KEY_SPEED_RECEIVE", connection.speedObject.ReceiveCount);
			bundle.putInt("KEY_SPEED_MAX", connection.speedObject.Max);
			bundle.putInt("KEY_SPEED_MIN", connection.speedObject.Min);
			if (PingTool.getInstance().mAvg > 0) {
				bundle.putInt("KEY_PINGTIME", PingTool.getInstance().getPingTime());
			}
			bundle.putString("KEY_CLASS_NAME", appContext.getClass().toString());
			intent.putExtra("P2P_SPEED_TIME", bundle);
			
			// Only measurements from the connection type currently in use are broadcast.
			if (cameraInfo.p2pType == connection.m2mConnectionType) {
				appContext.sendBroadcast(intent);
			}
		}
	};

	/**
	 * @brief Release CALL This API when you will not use the objec.<BR>
	 */
	@Override
	public void release() {
		logMessage(logTag, "release m2m");
		// Quitting the thread drops any pending connect message.
		if (handlerThread != null) {
			handlerThread.quit();
		}
		
		handlerThread = null;
		running = false;
		// CloseConnect runs on a new thread, so release returns without waiting for the connection
		// to end.
		Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            	CloseConnect();
            	
            }
        });

        thread.start();	
	}
	
	/**
	 * @brief Auto Connect Camera<BR>
	 * @param SID: Serial Number
	 */
	public M2MDeviceManager(Context context, String SID) {
		timeout = -1;
		init(context, new CameraInfo().setSID(SID));
	}

    public M2MDeviceManager(Context context, String SID, long currentTime) {
        this.timeout = currentTime;
        init(context, new CameraInfo().setSID(SID));
    }

	/**
	 * @brief Close the connection and stop retrying.
	 */
	@Override
	public void CloseConnect() {
		logMessage(logTag, "closeConnect");
		// Turning off autoRetry first makes stopConnection broadcast the closed state and stops
		// the retry paths.
		autoRetry = false;
		stopConnection();
	}


	/**
	 * @brief Get the camera info.
	 */
	@Override
	public Object getCameraInfo() {
		return cameraInfo;
	}
	
	/**
	 * @brief Get the server ID of the current connection, or null.
	 */
	@Override
	public String getServerID() {
		// With no SID there is no connection to query.
		if (cameraInfo.sid == null) {
			return null;
		}
		ORBConnectionManager manager = ORBConnectionManager.getInstance();
		ORBConnectTask connectObject = manager.getConnectionWithSID(cameraInfo.sid);
		if (connectObject != null) {
			return connectObject.serverId;
		} else {
			return null;
		}
	}
	
	@Override
	public String getSID() {
		return cameraInfo.sid;
	}
	
	@Override
	public String getRTSPPoint() {
		return rtspPoint;
	}

	@Override
	public void getRTSPPoint(DeviceApi.RTSPPointCallback callback) {
		// The callback is called at once, on the caller's thread, with success true even when
		// rtspPoint is null.
		callback.onResult(true, rtspPoint);
		return ;
	}


	/**
	 * @brief  Get Error Code.<BR>
	 */
	@Override
	public int getErrorCode() {
		return cameraInfo.errorCode;
	}
	
	/**
	 * @brief Get Connection Type.<BR>
	 */
	@Override
	public int getP2PType() {
		return cameraInfo.p2pType;
	}

	@Override
	public int getNetworkType() {
		return networkType;
	}
	
	/**
	 * @brief Get Connection Port, same as getLocalPort(port, 0).<BR>
	 * @param port: initial port
	 *
	 * @return mapped local port, or -1
	 */
	@Override
	public int getLocalPort(int port) {
		return getLocalPort(port, 0);
	}

	/**
	 * @brief Get  Connection  Port.<BR>
	 * @param port: initial port
	 * @param profile: connection profile, 0 for the default connection
	 * @return mapped local port, or -1
	 */
	@Override
	public int getLocalPort(int port, int profile) {
		ORBConnectionManager connectionManager = ORBConnectionManager.getInstance();
		ORBConnectTask connect;
		// A positive profile selects that connection; otherwise the SID's default connection is
		// used.
		if (profile > 0) {
			connect = connectionManager.getConnectionWithSID(cameraInfo.sid, profile);
		} else {
			connect = connectionManager.getConnectionWithSID(cameraInfo.sid);
		}
		
		if (connect != null) {
			
			SparseIntArray portQueue = connect.getMappingPort();
			if (portQueue != null) {
				// SparseIntArray.get returns 0 for a missing key, so only a positive value is an
				// existing mapping.
				int port_value = portQueue.get(port);
				if (port_value > 0) {
					return port_value;
				}
			}
			// Otherwise a new mapping is requested; a non-positive result is returned as -1.
			int value = connect.AddNewPort(port);
			String text = "(" + connect.m2mConnectionType + ") " + port + " mapping to " + value;
			logMessage(logTag, text);
			if (value > 0) {
				return value;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}
	
	/**
	 * Reports a network change; changes within 300 ms to the same type are ignored.
	 *  @param type network status
	 */
	@Override
	public void onNetworkChange(final int type) {
		// True only before the first report, so the first connect is scheduled almost at once.
		final boolean initial = networkType == -2;
		long nowTime = System.currentTimeMillis();
		
		boolean changeComplete = false;
		if (type == networkType) {
			String logtext = "onNetworkChange time " + (nowTime - lastNetworkChangeTime);
			logMessage(logTag, logtext);
			
			// Example: the same type 100 ms after the previous call is ignored; after 400 ms it is
			// processed. The time is updated even for ignored calls, so a steady burst keeps being
			// ignored.
			if (lastNetworkChangeTime > 0 && nowTime - lastNetworkChangeTime < 300) {
				changeComplete = true;
			} else {
				changeComplete = false;
			}
		} else {
			changeComplete = false;
			logMessage(logTag, "onNetworkChange " + networkType +  " -> " + type + " (" + cameraInfo.p2pType + ")");
		}
		
		lastNetworkChangeTime = nowTime;
		if (changeComplete == true) {
			return;
		}
		
		String tlog = "[" + cameraInfo.sid + "] onNetworkChange : " + networkType + " -> " + type;
		LogObject.L(cameraInfo.sid, tlog, new Object[0]);
		
		networkType = type;
		
		// The ping is restarted only when the type differs from the shared last type and the
		// network is reachable.
		if (_netType != type) {
			_netType = type;
			if (type > NetworkStatusNotReachable) {
				ZenvivioM2MSDK manager = ZenvivioM2MSDK.getInstance();
				String ip = manager.getIP();
				if (ip != null) {
					PingTool.getInstance().StartPingWithAddress(ip);
				}
			}
		}
		
		// The reconnect work runs on a new thread, so the caller is not blocked by ending the
		// connection.
		Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            	connectStartTime = System.currentTimeMillis();
    			// An existing or pending connection is ended before scheduling on the new network.
    			if (cameraInfo.p2pType != -1) {
    				stopConnection();
				}
    			if (networkType > NetworkStatusNotReachable) {
    				if (initial) {
    					// The first report connects after 1 ms; later changes wait 3000 ms.
    					scheduleConnect(1, networkType, 1);
    				} else {
    					scheduleConnect(3000, networkType, 2);
					}
    			} else {
    				// When offline, message 201 rebroadcasts the current state; if nothing was
    				// ever scheduled there is no handler and nothing is sent.
    				if (handler != null) {
    					handler.sendEmptyMessage(201);
    				}
    			}
            	
            }
        });

        thread.start();
	}


}
