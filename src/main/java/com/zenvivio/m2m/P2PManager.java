/*
 * Connects to a remote host over a peer-to-peer tunnel through a rendezvous server, then maps each
 * requested remote port to a local port. StartConnectHost stores the listener and sets the config
 * path, then runs ConnectHostAsyncTask on a shared executor. The task calls the tunnel API up to
 * three times, records the tunnel ID, peer type and address, and fills mPortMapList. onPostExecute
 * then reports the result to the listener. StopConnectHost removes the mappings and stops the
 * tunnel. The cancel flags, clientP2PServerID, errorCode and mPortMapList are shared between the
 * caller's thread and the background task.
 */
package com.zenvivio.m2m;

import static com.zenvivio.liborbwebiot.ZenvivioP2PManager.olog;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.request.RequestExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PManager {
	/**
	 * release() sets this to null, and the methods that call tunnel APIs check it first, so after
	 * release they return false or 0 instead of calling through.
	 */
	public TunnelAPIs invoker = new TunnelAPIs();

	public static final String TAG = "P2PManager";

	/**
	 * The constructor builds this wrapper, which logs session duration before forwarding to
	 * LostListener, the caller-supplied listener.
	 */
	public P2P_OnConnectionLostListener mP2P_OnConnectionLostListener = null;
	public P2P_OnConnectionLostListener LostListener = null;

	/**
	 * Compared with ZenvivioConnectVerion by String.compareTo, character by character; for example
	 * "4.1.9" sorts below it, which selects setConfigType plus startConnClient instead of
	 * startConnClient2.
	 */
	public static final String min_sdk_version = "4.2.0"; 
	public static final String ZenvivioConnectVerion = TunnelAPIs.getM2MVersion();
	/**
	 * doInBackground picks the first-attempt timeout from these types: 8 gives 2 s and 7 gives 10
	 * s.
	 */
	public static int P2PTYPE_SPEED_HIGH = 8;
	public static int P2PTYPE_SPEED_NORMAL = 7;

	/* 预连接连接类型配置解析 */
	public static final String PREFIX_TAG = "pre";
	/**
	 * ReadJsonFile fills tag and text; WriteJsonFile replaces tag inside text.
	 */
	public String tag = "";
	public String text = null;

	public static final int LOCALPORT_START = 10100;

	/**
	 * getLocalPortCount increments this counter, so it is shared by every instance.
	 */
	public static int mPortCount = 0;

	/**
	 * Timeouts are in milliseconds; a type-8 connect escalates SHORT to SHORT2 to SHORT3 across
	 * its three attempts.
	 */
	public static final int DEFAULT_CONNECTION_TIMEOUT = 1000 * 10;
	public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT = 1000 * 2;
	public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT2 = 1000 * 5;
	public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT3 = 1000 * 10;

	public Context mCtx;
	public ConnectHostAsyncTask mConnectHostAsyncTask;
	
	// Client P2P使用的ID
	public String clientP2PServerID = null;

	/**
	 * onPostExecute calls both overloads one after the other, so an implementer receives two
	 * callbacks per completed connect.
	 */
	public interface ConnectResultListener {
		/**
		 * @param success
		 *            连接是否成功
		 * @param err
		 *            若失败， 失败原因
		 */
		void onConnectComplete(boolean success, HashMap<Integer, Integer> dmoiot, int err);

		void onConnectComplete(boolean success, HashMap<Integer, Integer> dmoiot, int err, int type);
	}

	public ConnectResultListener mConnectResultListener = null;

	public String PeerIP = null;
	/**
	 * Holds -1 until a successful connect stores GetClientTunnelConnType's result.
	 */
	public int peerRealType = -1;

	/**
	 * start is set on a successful connect; LostConnectEvent resets it to 0, so one session's
	 * duration is logged once.
	 */
	public long start = 0;
	public long end = 0;
	/**
	 * Filled lazily by StartConnectHost from the app's external files directory, with a trailing
	 * slash.
	 */
	public volatile String config_path = null;
	public int errorCode = 0;
	/**
	 * StopConnectHost sets this and StartConnectHost clears it; the background task polls it after
	 * each blocking connect call.
	 */
	public boolean _cancel = false;

	public String strSID = null;
	public String strRDZServer = null;
	public int intP2ptype = -1;
	public long connect_time;

	// 远端端口 -> 映射的本地端口（未映射为 -1）
	public HashMap<Integer, Integer> mPortMapList = new HashMap<Integer, Integer>();
	
	/**
	 * Duplicate ports in list collapse into one key. An empty list means nothing is mapped, and
	 * isPortMapped then returns true.
	 */
	public P2PManager(Context ctx, String rdzId, int p2pType, String rdzServer, List<Integer> list,
			P2P_OnConnectionLostListener opl) {
		olog(TAG, "Create P2PManager: " 
			+ TunnelAPIs.getM2MVersion() + ":" + rdzId);
		mCtx = ctx;
		
		olog(TAG, "P2P Version: " + TunnelAPIs.getM2MVersion());

		strSID = rdzId;
		intP2ptype = p2pType;
		strRDZServer = rdzServer;

		mPortMapList.clear();
		for (Integer port : list) {
			mPortMapList.put(port, -1);
		}

		LostListener = opl;
		mP2P_OnConnectionLostListener = new P2P_OnConnectionLostListener() {

			@Override
			public void onConnectionLost(String p2pID, int tunnelId) {
				LostConnectEvent();
				if (LostListener != null)
					LostListener.onConnectionLost(p2pID, tunnelId);
			}
		};
		
		connect_time = 0;
	}

	/** Maps a local port (trying l_port up to l_port + 99) to the remote port r_port.
	 * @return the mapped local port, or 0 on failure
	 */
	public int StartPortMapping(String id, int r_port, int l_port) {
		if(invoker == null)
			return 0;
		
		// Tries 100 consecutive local ports and returns the first one the library accepts with 0.
		// For example, if 10100 and 10101 fail, the method returns 10102.
		for(int i=l_port; i < l_port+100; i++ ){
			int ret = invoker.addClientPortMapping(id, i, r_port);
			if(ret == 0){
				olog(TAG, "Port mapping success " + i + ">" + r_port);
				return i;
			}
			else 
				olog(TAG, "Port mapping error " + ret + "[" + i + "]");
		}
		return 0;
	}
	
	public static int getLocalPortCount(){
		// The result stays within 10100..40099: count 0 gives 10100, 29999 gives 40099 and 30000
		// wraps back to 10100. Math.abs keeps a negative remainder positive after the counter
		// overflows.
		int port_num = LOCALPORT_START +  Math.abs(mPortCount++ % 30000);
		return port_num;
	}

	/*
	 * 指定端口映射
	 */
	public int StartSpecificPortMapping(String id, int r_port, int l_port) {
		if(invoker == null)
			return 0;
		
			// Makes a single attempt on exactly l_port, with no range search.
			int ret = invoker.addClientPortMapping(id, l_port, r_port);
			if(ret == 0){
				olog(TAG, "Port mapping success " + l_port + ">" + r_port);
				return l_port;
			}
			else 
				olog(TAG, "Port mapping error " + ret + "[" + l_port + "]");
		return 0;
	}
	
	public int getLocalPort(int port) {
		Integer i = mPortMapList.get(port);
		// Returns -1 both for an unknown remote port and for a known one that has not been mapped
		// yet.
		return i == null ? -1 : i;
	}

	public boolean isPortMapped() {
		Iterator<Entry<Integer, Integer>> it = mPortMapList.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, Integer> e = it.next();
			// Any value of 0 or less, including the -1 placeholder, counts as unmapped.
			if (e.getValue() <= 0)
				return false;
		}
		return true;
	}

	private void LostConnectEvent() {
		if (start > 0) {
			end = System.currentTimeMillis();
			// Duration is in whole seconds by integer division; 125400 ms logs 125.
			LogObject.P2PDisconnectInfo(strSID, peerRealType, intP2ptype, (int) ((end - start) / 1000), "");
			start = 0;
			end = 0;
		}
	}
	
	// 断开与主机的连接
	private boolean StopConnect() {
		boolean bret = false;
		// A null clientP2PServerID means no tunnel was established, so there is nothing to stop.
		if (invoker == null || clientP2PServerID == null)
			return bret;
		LostConnectEvent();
		int ret = invoker.stopConnClient(clientP2PServerID);
		if (ret == 0) {
			bret = true;
			olog(TAG, "StopConnect success " + clientP2PServerID + " " + intP2ptype);
		} else
			olog(TAG, "StopConnect fail. #errorCode: " + Integer.toString(ret));
		return bret;
	}

	private boolean StopPortMapping(int localPort) {
		boolean bret = false;
		if (invoker == null || clientP2PServerID == null)
			return bret;
		// localPort is the local side of the mapping, taken from a value in mPortMapList.
		int ret = invoker.delClientPortMapping(clientP2PServerID, localPort);
		if (ret == 0) {
			bret = true;
			olog(TAG, "StopPortMapping success " + clientP2PServerID + " " + localPort);
		} else
			olog(TAG, 
					"StopPortMapping failed with P2PServerID:" + clientP2PServerID 
					+ ", #errorCode:" + Integer.toString(ret));
		return bret;
	}

	/**
	 * AsyncTask Connect host
	 **/
	public class ConnectHostAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
		public long dtMili;
		public boolean mCanceled = false;
		
		/**
		 * Writes the outer manager's fields, so values passed here overwrite its state;
		 * StartConnectHost passes the manager's own values.
		 */
		public ConnectHostAsyncTask(int p2ptype, String rdzId, String rdzServer) {
			intP2ptype = p2ptype;
			strSID = rdzId;
			strRDZServer = rdzServer;
			olog(TAG, "ConnectHostAsyncTask "+strSID+" "+strRDZServer);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			mCanceled = false;
			// dtMili is the start time for the elapsed-time checks in doInBackground and the
			// connect time in onPostExecute.
			dtMili = System.currentTimeMillis();
		}

		@Override
		public Boolean doInBackground(Integer... params) {
			olog(TAG, "doConnectToHost ");
			String info = null;
			if (invoker == null)
				return false;

			String P2PServerID = null;

			// Older library versions need the connection type set before connecting.
			if (ZenvivioConnectVerion.compareTo(min_sdk_version) < 0) {
					invoker.setConfigType(intP2ptype);
			}

			int timeout = DEFAULT_CONNECTION_TIMEOUT;
			if (intP2ptype == P2PTYPE_SPEED_HIGH)
				timeout = DEFAULT_CONNECTION_TIMEOUT_SHORT;
			else if (intP2ptype == P2PTYPE_SPEED_NORMAL) {
				timeout = DEFAULT_CONNECTION_TIMEOUT;
			}
			
			String rdz_info = strRDZServer;
			olog(TAG, "#####startConnClient " + strSID + " " + intP2ptype  + " " + timeout + " " + rdz_info);
			LogObject.L(strSID, "[" + strSID + "] connect mode " + intP2ptype + " rdz " + strRDZServer);
			
			if (ZenvivioConnectVerion.compareTo(min_sdk_version) < 0) {
					info = invoker.startConnClient(timeout, strSID, rdz_info);
			} else {
				info = invoker.startConnClient2(timeout, strSID, rdz_info, intP2ptype);
			}

			// The connect call blocks, so cancellation is checked only after it returns. Any
			// tunnel that was just established is then torn down.
			if (mCanceled || _cancel) {
				StopConnectHost(true);
				return false;
			}

			// The first comma-separated field is the error code; on success the second field is
			// the tunnel ID used below.
			String array[] = info.split(",");
			int err = Integer.parseInt(array[0]);

			if (err != 0) {
				olog(TAG, "connect error " + strSID + " " + err);

				long newTime = System.currentTimeMillis();

				// Error codes 1003 and 1007 end without a retry. So does a type-8 connect whose
				// elapsed time already exceeds its timeout.
				if (err == 1003 || err == 1007 || ((newTime - dtMili > timeout) && (intP2ptype == P2PTYPE_SPEED_HIGH))){
					errorCode = err;
					return false;
				}

				// 第二次尝试
				olog(TAG, "connect error " + strSID + " " + err);
				// Only the 2 s timeout is raised, to 5 s; type 7 retries with the same 10 s.
				if (timeout == DEFAULT_CONNECTION_TIMEOUT_SHORT)
					timeout = DEFAULT_CONNECTION_TIMEOUT_SHORT2;
				olog(TAG, "#####startConnClient1 " + strSID + " " + intP2ptype  + " " + timeout + " " + rdz_info);
				if (ZenvivioConnectVerion.compareTo(min_sdk_version) < 0) {
					info = invoker.startConnClient(timeout, strSID, rdz_info);
				} else {
					info = invoker.startConnClient2(timeout, strSID, rdz_info, intP2ptype);
				}

				if (mCanceled || _cancel) {
					StopConnectHost(true);
					return false;
				}

				array = info.split(",");
				err = Integer.parseInt(array[0]);

				// Error 1005 on the second attempt skips the third attempt; the check below then
				// fails with errorCode 1005.
				if (err != 0 && err != 1005){
					newTime = System.currentTimeMillis();
					if((newTime - dtMili > timeout) && (intP2ptype == P2PTYPE_SPEED_HIGH)){
						errorCode = err;
						return false;
					}

					// 第三次尝试
					olog(TAG, "connect error " + strSID + " " + err);
					if (timeout == DEFAULT_CONNECTION_TIMEOUT_SHORT2)
						timeout = DEFAULT_CONNECTION_TIMEOUT_SHORT3;
					olog(TAG, "#####startConnClient2 " + strSID + " " + intP2ptype  + " " + timeout + " " + rdz_info);
					if (ZenvivioConnectVerion.compareTo(min_sdk_version) < 0) {
						info = invoker.startConnClient(timeout, strSID, rdz_info);
					} else {
						info = invoker.startConnClient2(timeout, strSID, rdz_info, intP2ptype);
					}

					if (mCanceled || _cancel) {
						StopConnectHost(true);
						return false;
					}

					array = info.split(",");
					err = Integer.parseInt(array[0]);
				}
			}

			// Whatever error code remains after the last attempt becomes errorCode for
			// onPostExecute.
			if (err != 0){
				errorCode = err;
				return false;
			}
			
			if (mCanceled) {
				StopConnectHost(true);
				return false;
			}

			if (_cancel) {
				StopConnectHost(true);
				return false;
			}

			P2PServerID = array[1];
			clientP2PServerID = P2PServerID;
			peerRealType = invoker.GetClientTunnelConnType(clientP2PServerID);
			olog(TAG, "ConnectHostAsyncTask success. Nat type:" 
					+ Integer.toString(peerRealType) + " " + clientP2PServerID);
			PeerIP = invoker.GetClientTunnelPeerAddress(clientP2PServerID);
			
			// Each remote port gets a fresh local candidate from getLocalPortCount, which
			// StartPortMapping may raise by up to 99. Any failure tears down the whole connection.
			Iterator<Entry<Integer, Integer>> it = mPortMapList.entrySet().iterator();
			while (it.hasNext()) {
				Entry<Integer, Integer> e = it.next();
				int p = e.getKey();
				int ret = StartPortMapping(clientP2PServerID, p, getLocalPortCount());
				if (ret > 0) {
					// setValue on an entry during iteration is allowed for HashMap and records the
					// mapped local port.
					e.setValue(ret);
				} else {
					StopConnectHost(true);
					return false;
				}
			}
			return true;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// A cancelled task skips logging and listener callbacks. It still clears
			// mConnectHostAsyncTask below so a new connect can start.
			if(!mCanceled){

				if (result) {
					errorCode = 0;
					// Starting the session clock lets LostConnectEvent later log how long the
					// connection lasted.
					start = System.currentTimeMillis();
				}

				long take_Time = System.currentTimeMillis() - dtMili;
				LogObject.P2PConnectInfo(strSID, take_Time, errorCode, peerRealType, intP2ptype, 0, "", "");
				connect_time = take_Time;
				olog(TAG, intP2ptype + " Take " + take_Time + " to connect host. "  + peerRealType + " " + errorCode);

				// Connect time is also written to the per-session log for types 8 and 9.
				if ((intP2ptype == 8) || (intP2ptype == 9)) {
					LogObject.L(strSID, "[" + strSID + "] times " + take_Time);
				}

				if (mConnectResultListener != null){
					mConnectResultListener.onConnectComplete(result, mPortMapList,  (result?0:errorCode));

					mConnectResultListener.onConnectComplete(result, mPortMapList, (result?0:errorCode), intP2ptype);
				}
			}
			mConnectHostAsyncTask = null;
		}

		@Override
		public void onCancelled() {
			// release() also calls this directly, so mCanceled is set even if the task has not
			// started.
			mCanceled = true;
			super.onCancelled();
		}
	}

	// connect host
	public void StartConnectHost(final ConnectResultListener lst) {
		// With a null invoker and no listener, the method continues, and the task's doInBackground
		// returns false.
		if(invoker == null && lst != null){
			lst.onConnectComplete(false, mPortMapList,0);
			return;
		}
		// The listener is replaced before the in-progress check, so a running task reports to the
		// newest listener.
		mConnectResultListener = lst;
		if (config_path == null) {
			config_path = mCtx.getExternalFilesDir(null).getPath() + "/";
			File luafile = new File(config_path);
			if (!luafile.exists())
				luafile.mkdirs();
		}
		TunnelAPIs.setConfigPath(config_path);

		if (mConnectHostAsyncTask != null) {
			olog(TAG, "StartConnectHost already in progress: " + strSID);
			return;
		}
		_cancel = false;
		mConnectHostAsyncTask = new ConnectHostAsyncTask(intP2ptype, strSID, strRDZServer);
		// Runs on the shared request executor instead of AsyncTask's default serial one.
		mConnectHostAsyncTask.executeOnExecutor(RequestExecutor.getExecutor(),0 );
	}

	// disconnect host
	public void StopConnectHost(boolean bDis) {
		// _cancel is set first so a running task sees it once its blocking connect call returns.
		_cancel = true;

		if (invoker == null)
			return;
		
		olog(TAG, "StopConnectHost: " + bDis);

		// With bDis false, the method only flags cancellation and clears the IDs; mappings and the
		// tunnel stay up.
		if (strSID != null && bDis) {
			Iterator<Entry<Integer, Integer>> it = mPortMapList.entrySet().iterator();
			while (it.hasNext()) {
				Entry<Integer, Integer> e = it.next();
				int sp = e.getKey();
				int dp = e.getValue();
				if (dp > 0)
					StopPortMapping(dp);
				e.setValue(-1);
			}
			StopConnect();
		}
		strRDZServer = null;
		// Clearing the tunnel ID makes later StopConnect and StopPortMapping calls return false
		// without calling the library.
		clientP2PServerID = null;
	}

	public interface P2P_OnConnectionLostListener {
		void onConnectionLost(String p2pserverID, int errorCode);
	}

	public void release() {
		if (mConnectHostAsyncTask != null) {
			mConnectHostAsyncTask.cancel(true);
			mConnectHostAsyncTask.onCancelled();
			mConnectHostAsyncTask = null;
		}
		invoker = null;
	}

	/**
	 * Returns the first address on an interface that is up that is IPv4 and not loopback. Returns
	 * null if none exists or on SocketException.
	 */
	public static synchronized String getActiveIpAddress() {
		try {
			if (NetworkInterface.getNetworkInterfaces() == null){
				return null;
			}
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				NetworkInterface ni = networkInterfaces.nextElement();
				if (ni.isUp()) {
					for (Enumeration<InetAddress> inetAddresses = ni.getInetAddresses(); inetAddresses.hasMoreElements();) {
						InetAddress inetAddress = inetAddresses.nextElement();
						if (!(inetAddress.isLoopbackAddress() || (!(inetAddress instanceof Inet4Address)))) {
							return inetAddress.getHostAddress();
						}
					}
				}
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void WriteJsonFile(String server) {
		// Needs ReadJsonFile to have loaded text and a non-empty tag first.
		if (text == null || tag == null || tag.equals(""))
			return;
		
		// Every occurrence of tag in the stored text is replaced by server. The result overwrites
		// client.json in app-private storage.
		String text1 = text.replace(tag, server);
		olog(TAG, "WriteJsonFile " + text1);

		try {
			FileOutputStream fout = mCtx.openFileOutput("client.json", mCtx.MODE_PRIVATE);
			byte[] bytes = text1.toString().getBytes();
			fout.write(bytes);
			fout.close();
		} catch (IOException ioe) {
			olog(TAG, ioe.toString());
		}
	}

	/**
	 * Lines are joined without newlines. The method returns P2PProxy.P2PConnectionTypeConfig, or
	 * "" on any IO or JSON error.
	 */
	public String ReadJsonFile() {
		String ret = "";

		// 将json数据变成字符串
		StringBuilder stringBuilder = new StringBuilder();
		try {
			FileInputStream inputStream = mCtx.openFileInput("client.json");

			InputStreamReader reader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
				olog(TAG, "ReadJsonFile:" + line);
			}

			bufferedReader.close();
			reader.close();
			inputStream.close();

			try {
				// text keeps the raw file contents even if JSON parsing fails below.
				text = new String(stringBuilder);

				// P2PProxy is converted to a string and parsed again as its own object.
				tag = new JSONObject(text).get("P2PProxy").toString();
				JSONObject jsonObject = new JSONObject(tag);

				tag = jsonObject.getString("P2PConnectionTypeConfig");
				ret = jsonObject.getString("P2PConnectionTypeConfig");

			} catch (JSONException e) {
				olog(TAG, "ErrorMsg JSON format error");
			}

		} catch (IOException e) {
			Log.e(TAG, "Read JSON FILE IOException:" + e.toString() + "");
		}
		return ret;
	}
	
	public int getCurrentP2PType() {
		return intP2ptype;
	}

	public void setConnectListener(ConnectResultListener lst){
		mConnectResultListener = lst;
	}
	/**
	 * Marks every port as unmapped without removing any library-side mapping.
	 */
	public void resetPort(){
		Iterator<Entry<Integer, Integer>> it = mPortMapList.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, Integer> e = it.next();
			int sp = e.getKey();
			int dp = e.getValue();
			e.setValue(-1);
		}
	}

};
