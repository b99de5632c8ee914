/*
 * Connects a host to a rendezvous server off the main thread. StartConnectHost stores the listener
 * and launches one ConnectHostAsyncTask on the thread pool. The task calls startConnHost with a
 * 10-second timeout, retries once with 6 seconds if that fails, and passes the resulting error
 * code, 0 on success, to the listener on the main thread. StopConnectHost clears the listener and
 * stops the host connection.
 */
package com.zenvivio.m2m;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

public class P2PHostManager {
    public static final String TAG = "P2PHostManager";
    public static final boolean DEBUG = true;
    public String strSID = null;
    public String strRDZServer = null;
    public final TunnelAPIs invoker = new TunnelAPIs();

    public ZenvivioP2PManager.P2PHost_OnEventListener mConnectResultListener = null;

    public ConnectHostAsyncTask mConnectHostAsyncTask;

    /**
     * Init host
     */
    public P2PHostManager(final Context context, final String strSID, final String strRDZServer) {
        Log.v(TAG, "Create P2PHostManager: " + TunnelAPIs.getM2MVersion() + ":" + strSID);
        this.strSID = strSID;
        this.strRDZServer = strRDZServer;
    }

    /**
     * errorcode stays -1 until doInBackground finishes, and dtMili marks the start time used for
     * the duration log.
     */
    public class ConnectHostAsyncTask extends AsyncTask<Integer, Integer, Boolean/*Result*/> {

        public boolean mCanceled = false;
        public int errorcode = -1;
        public long dtMili;

        public ConnectHostAsyncTask() {
            Log.v(TAG, "ConnectHostAsyncTask " + strSID + " " + strRDZServer);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dtMili = System.currentTimeMillis();
        }

        @Override
        public void onCancelled() {
            Log.v(TAG, "User canceled.");
            mCanceled = true;
            super.onCancelled();
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            Log.v(TAG, "doConnectToHost ");

            if (invoker == null) {
                return false;
            }

            int ret;

            int timeout = 10000;
            Log.v(TAG, "#####startConnHost " + strSID + "  " + timeout + " " + strRDZServer);
            ret = invoker.startConnHost(timeout, strSID, strRDZServer);
            // If mCanceled is already set when the first attempt returns, the host connection is
            // stopped and no retry is made.
            if (mCanceled)
            {
                invoker.stopConnHost(strSID);
                return false;
            }
            if (ret != 0) {
                timeout = 6000;
                Log.v(TAG, "#####RetryHost " + strSID + "  " + timeout + " " + strRDZServer);
                ret = invoker.startConnHost(timeout, strSID, strRDZServer);
            }

            if (ret == 0) {
                Log.v(TAG, "ConnectHostAsyncTask success. " + strSID);
                errorcode = 0;
                return true;
            } else {
                Log.v(TAG, "ConnectHostAsyncTask fail. #errorCode: " + ret);
                errorcode = ret;
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (mCanceled) {
                return;
            }
            Log.v(TAG, "Take " + (System.currentTimeMillis() - dtMili) + " to init host.");
            if (mConnectResultListener != null) {
                mConnectResultListener.onConnect(errorcode);
            }

            mConnectHostAsyncTask = null;
        }
    }

    /**
     * The listener is replaced even while a task is running, so the running task reports to the
     * newest listener.
     */
    public void StartConnectHost(
            final ZenvivioP2PManager.P2PHost_OnEventListener resultListener) {
        this.mConnectResultListener = resultListener;
        if (mConnectHostAsyncTask != null) {
            Log.v(TAG, "StartConnectHost already in progress: " + strSID);
            return;
        }

        mConnectHostAsyncTask = new ConnectHostAsyncTask();
        mConnectHostAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
    }

    /**
     * Clearing the listener first means a task still running reports to no one.
     */
    public void StopConnectHost() {

        mConnectResultListener = null;
        if(invoker == null)
            return;

        int ret = invoker.stopConnHost(strSID);
        Log.v(TAG, "StopConnectHost: " + ret);

        strRDZServer = null;
    }

}
