/*
 * Records peer-to-peer connection events as LogPackage rows in a LogDB, uploads stored rows as one
 * JSON batch, and appends text log lines to files under the app's external cache. init must run
 * before the rest does anything useful: it prepares the directories, creates the database with a
 * read callback, copies device facts into LogPackage's static fields, starts the polling thread
 * and sets appId. The static helpers act only once getInstance has created the singleton. The
 * thread waits 30 s, then calls checkEvents every 10 minutes. Rows LogDB reports through the
 * callback go to uploadPackages, and the upload's response deletes them. Release closes the
 * database and stops the thread.
 */
package com.zenvivio.Log;

import android.content.Context;
import android.util.Log;

import com.zenvivio.liborbwebiot.request.RequestExecutor;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogObject {
    public String logDir = null;
    /**
     * Base name of the CSV report file. It stays shared across instances and is set through
     * setCSVName; while null or empty, CSV entries are dropped.
     */
    public static String csvName;
    public String reportDir = null;
    public String appId = null;
    public LogDB db = null;
    public Thread thread = null;
    public SysInfo sysInfo = null;
    public List<LogPackage> pendingPackages = null;

    /**
     * Produces 14-digit local timestamps for currentTimestamp.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Created lazily and without locking by getInstance. The static helpers test this field
     * directly, so they do nothing until getInstance has run once.
     */
    public static LogObject instance;
    public static LogObject getInstance(){
        if(instance == null){
            instance = new LogObject();
        }
        return instance;
    }

    public static void setCSVName(String csv){
        csvName = csv;
    }

    /**
     * Formats and logs at info level, but only while the global LogOut flag is on, so the format
     * work is skipped otherwise.
     */
    public static void D(String tag, String format,Object ... values){
        if(ORBConnectObject.LogOut)
            Log.i(tag,String.format(format,values));
    }

    public static void V(String tag, String format,Object ... values){

    }

    /**
     * Nulls db and thread after closing and interrupting them, so a later init builds fresh ones
     * instead of reusing closed objects.
     */
    public void Release(){
        if(db != null){
            db.close();
        }
        db = null;
        if(thread != null){
            thread.interrupt();
        }
        thread = null;
    }
    /**
     * Records a connection attempt: t2 becomes speedTime and spend_time is fixed at 0.
     */
    public static void P2PConnectInfo(String cid, long time,int errorCode,int type, int number, int t2,String tag,String ip){
        if(instance != null){
            LogObject.getInstance().addPackage( cid,  time, errorCode, type,  number, 0, t2,tag,ip);
        }
    }
    /**
     * Records a disconnect: connect time and error code are 0, sec becomes spend_time and the ip
     * is empty.
     */
    public static void P2PDisconnectInfo(String cid,int type, int number, int sec,String tag){
        if(instance != null){
            LogObject.getInstance().addPackage(cid, 0, 0, type,number,sec,0,tag,"");
        }
    }

    public static void HttpConnectInfo(String tag, String requestType, String port, String requestUrl, String conIP){
        if(instance != null){
            LogObject.getInstance().trackHttpConnectInfo(tag,requestType,port,requestUrl,conIP);
        }
    }
    public void trackHttpConnectInfo(String tag, String requestType, String port, String requestUrl, String conIP){
    }
    /**
     * Returns the SHA-256 digest of the platform-default bytes of base as lowercase hex, 64
     * characters. A negative byte such as -1 formats as "ff". If the algorithm is unavailable it
     * returns "".
     */
    private String sha256(String base) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            digest.update(base.getBytes());
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                String hex = String.format("%02x",hash[i]);
                hexString.append(hex);
            }

            return hexString.toString();

        } catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a 30-character id from the first 8 and the last 8 hex digits of SHA-256(cid + appId),
     * followed by the 14-digit current time. If appId is still null, StringBuilder appends the
     * text "null" in its place.
     */
    public String getSessionNumber(String cid){
        String combinedId = new StringBuilder().append(cid).append(appId).toString();
        String sid = sha256(combinedId);
        String subSessionNumber = sid.substring(0,8);
        String subLastNumber = sid.substring(sid.length() - 8);
        String sessionNumber = new StringBuilder().append(subSessionNumber).append(subLastNumber).append(currentTimestamp()).toString();
        return sessionNumber;
    }

    private void checkEvents(){
        if(db == null) return;
        db.checkEventList();
    }

    /**
     * Safe to call again, because the database, thread and appId are each created only when
     * absent. The LogPackage device fields are refreshed on every call.
     */
    public void init(Context context){
        prepareDirectories(context);
        if(db == null) {
            db = new LogDB(context);

            // Failed or empty reads are ignored, so the rows stay in the database for the next
            // check.
            db.setCB(new LogDB.LogCB() {
                @Override
                public void onRead(boolean success, List<LogPackage> dataList) {
                    if(success && dataList != null) {
                        if(dataList.size() > 0)
                            uploadPackages(dataList);
                    }
                }
            });
        }
        sysInfo = SysInfo.getInstance(context);
        LogPackage.BLE_Version = sysInfo.getBluetoothVersion();
        LogPackage.EnableBLE = sysInfo.isBluetoothEnabled();
        LogPackage.HasNFC = sysInfo.hasNFC();
        LogPackage.HasTelephone = sysInfo.hasTelephony();
        LogPackage.Carrier = sysInfo.getCurrentNetworkOperator();

        if(thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An initial 30-second delay before the first check.
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    while(true && (!Thread.currentThread().isInterrupted())){
                        checkEvents();
                        try {
                            // Ten minutes between checks. An interrupt during this sleep is the
                            // exit path that Release uses.
                            Thread.sleep(10 * 60000);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            });
            thread.start();
        }

        if(appId == null){
            appId = context.getApplicationContext().getPackageName();
        }
    }

    /**
     * Creates VendorSDK/Log under the external cache. If that directory is not writable, logDir is
     * set to null, which turns off all file logging in writeLogEntry.
     */
    private void prepareDirectories(Context context) {
        String wcDir = "/VendorSDK";
        String dd = context.getExternalCacheDir() + wcDir;
        File ddd = new File(dd);
        if(!ddd.exists()){
            ddd.mkdirs();
        }
        wcDir = dd +new StringBuilder().append("/Log").toString();
        ddd = new File(wcDir);
        if(!ddd.exists()){
            ddd.mkdirs();
        }
        if(logDir == null){
            logDir = context.getExternalCacheDir() + "/VendorSDK/Log";
        }
        ddd = new File(logDir);
        // Old files are pruned only when the directory already exists and is writable.
        if(ddd.canWrite()) {
            if(!ddd.exists()){
                ddd.mkdirs();
            } else {
                deleteOldFiles(ddd);
            }
        }
        else{
            logDir = null;
        }

        if(reportDir == null){
            reportDir = context.getExternalCacheDir() + "/Report";
            // This checks the log directory's File object (ddd still points there), not the report
            // path. If the check fails, reportDir becomes null and CSV output stops.
            if(ddd.canWrite()) {
                ddd = new File(reportDir);
                if (!ddd.exists()) {
                    ddd.mkdirs();
                }
            }
            else{
                reportDir = null;
            }
        }
    }

    /**
     * Deletes entries whose last modification is over 86,400,000 ms (24 h) old. For example, a
     * file touched 25 h ago has a delta of 90,000,000, so it is removed.
     */
    private void deleteOldFiles(File dir){
        String[] logFileList = dir.list();
        if(logFileList == null || logFileList.length == 0) return;
        long now = System.currentTimeMillis();
        for(String logFile : logFileList){
            File aLF;
            try {
                aLF = new File(dir.getPath() + '/' + logFile);
                if(!aLF.exists()) continue;
                long delta = now - aLF.lastModified();
                final long ONE_DAY = 86400000;
                if(delta > ONE_DAY) {
                    LogObject.V("LogObject","old file " + logFile);
                    aLF.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Drops the four listed error codes without recording them. Otherwise it stores the SHA-256
     * hex of cid + appId instead of the raw cid. The Wi-Fi and app-version fields are filled only
     * once init has set sysInfo.
     */
    private void addPackage(String cid,long time,int errorCode,int type, int number, int t1,int t2,String tag,String ip){
        if(errorCode == 1005) return;
        if(errorCode == 3100) return;
        if(errorCode == 3101) return;
        if(errorCode == 3900) return;
        LogPackage logPackage = new LogPackage();
        logPackage.app_id = appId;
        logPackage.cid = sha256(new StringBuilder().append(cid).append(appId).toString());
        logPackage.error_code = errorCode;
        logPackage.p2pType = type;
        logPackage.p2pMode = number;
        logPackage.connect_time = time;
        logPackage.spend_time = t1;
        logPackage.speedTime = t2;
        logPackage.tag = tag;
        logPackage.ip = ip;
        if(sysInfo != null) {
            logPackage.HasWifi = sysInfo.isWifiConnected();
            logPackage.appVersion = sysInfo.getAppVersionName();
            logPackage.appVersionCode = String.valueOf(sysInfo.getAppVersionCode());
        }
        insertEvent(logPackage);
    }

    private void insertEvent(LogPackage package1){
        // Before init, or after Release, events are silently discarded.
        if(db != null) {
            db.insertEvent(package1);
        }
    }

    /**
     * Runs the upload as a LogSession on the shared RequestExecutor; cb is called back when the
     * task finishes.
     */
    private void sendRequest(String json, LogSession.LogSessionResponse cb){
        LogSession ls = new LogSession(cb);
        ls.executeOnExecutor(RequestExecutor.instance(), json);
    }

    private void appendToFile(String filePath,String text){
        // Locks on this so entries written from separate writer threads do not interleave within
        // the file. Each call opens the file in append mode, adds CRLF, and swallows I/O errors.
        synchronized (this) {
            try {
                FileOutputStream fOut = new FileOutputStream(filePath, true);
                fOut.write(text.getBytes());
                fOut.write(new String("\r\n").getBytes());
                fOut.close();
            } catch (Exception ioe) {
            }
        }
    }


    /**
     * Chooses the target file by logType. "CSV" writes to reportDir/<csvName>.csv with no time
     * prefix. "crash" writes a new crash_<yyyy-MM-dd-HH-mm-ss>.txt each second. "log" and any
     * other type append to a daily <type>_<yyyy-MM-dd>.txt, but only while LogOut is on.
     */
    private void writeLogEntry(String logType, String format, Object... values){
        if(logDir == null) return;
        if(logType == null) return;
        String wc = null;
        if(logType.equalsIgnoreCase("CSV")){
            if(csvName == null || csvName.length() == 0) return;
            if(reportDir == null) return;
            wc = new StringBuilder().append(reportDir).append("/").append(csvName).append(".csv").toString();
        } else if(logType.equalsIgnoreCase("crash")){
            String currentDate;
            currentDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
            wc = new StringBuilder().append(logDir).append("/crash_").append(currentDate).append(".txt").toString();
        } else if(logType.equalsIgnoreCase("log")){
            if(!ORBConnectObject.LogOut) return;
            String currentDate;
            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            wc = new StringBuilder().append(logDir).append("/log_").append(currentDate).append(".txt").toString();
        }
        else {
            if(!ORBConnectObject.LogOut) return;
            String currentDate;
            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            wc = new StringBuilder().append(logDir).append("/").append(logType).append("_").append(currentDate).append(".txt").toString();
        }
        String timeStamp;
        if(logType.equalsIgnoreCase("CSV")){
            timeStamp = String.format(format,values);
        }
        else{
            timeStamp = new SimpleDateFormat("[HH:mm:ss] ", Locale.getDefault()).format(new Date());
            timeStamp = new StringBuilder().append(timeStamp).append(String.format(format,values)).toString();
        }
        final String logWC = wc;
        final String logTimeStamp = timeStamp;

        // Each entry gets its own thread, so entries written close together may land in the file
        // out of order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                appendToFile(logWC, logTimeStamp);
            }
        }).start();
    }

    public static void L(String format,Object ... values){
            if (instance != null) {
                instance.writeLogEntry("log",format,values);
            }
    }

    /**
     * The tag selects the file type, so the tags "CSV", "crash" and "log" get the special handling
     * in writeLogEntry.
     */
    public static void L(String tag, String format,Object ... values){
        if(instance != null)
            instance.writeLogEntry(tag,format,values);
    }
    /**
     * Sends {"DEVICE": ..., "ORBWEBCONNECT": [...]}. Packages whose JSON fails are skipped, and if
     * none succeed nothing is sent and the rows remain stored.
     */
    private void uploadPackages(final List<LogPackage> dataList) {
        JSONObject jo = new JSONObject();
        try{
            jo.put("DEVICE", LogPackage.getDeviceJSON());
        } catch(Exception e){

        }
        JSONArray array = new JSONArray();
        for(LogPackage data : dataList){
            try{
                Object to = data.getM2MJSON();
                array.put(to);
            }
            catch(Exception e){

            }
        }
        if(array.length() > 0) {
            try{
                jo.put("ORBWEBCONNECT",array);

            }catch(Exception e){

            }
            // Holds the batch until the response arrives, so the callback knows which rows to
            // remove.
            pendingPackages = dataList;
            String jsonStr = jo.toString();

            sendRequest(jsonStr, new LogSession.LogSessionResponse() {
                @Override
                public void onResponse(int resCode, Object response) {
                    // Runs whatever the response code or body was, so the sent rows are deleted
                    // from the database even when the request failed.
                    if(pendingPackages != null){
                        if(db != null){
                            db.cleanEvent(pendingPackages);
                        }
                        pendingPackages.clear();
                        pendingPackages = null;
                    }
                }
            });
        }
    }

    private String currentTimestamp() {
        return dateFormat.format(new Date());
    }

}
