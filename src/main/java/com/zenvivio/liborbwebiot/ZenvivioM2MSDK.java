/*
 * Holds a process-wide singleton that turns a region setting into a server host, resolves that
 * host to a list of IP addresses on a lookup thread, and hands out a random address from the list.
 * The region and the custom host are static, so every instance shares them. Call setRegion or
 * setRDZDomain first, then setupDonameAddress to fill that region's list, then getIP to pick from
 * it. initConfig runs once per instance: it registers a writable config directory with
 * ORBConnectionManager and makes sure the bundled certificate is copied into it.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.util.Log;

import com.zenvivio.libm2m.R;
import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.PingTool;
import com.zenvivio.m2m.DNSLookupThread;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.security.cert.X509Certificate;

public class ZenvivioM2MSDK {

    /**
     * Region codes. getHost, getIP and setupDonameAddress treat any value other than 1 or 2 like
     * 0, the worldwide region.
     */
    public final static int RDZ_TYPE_WW = 0;
    public final static int RDZ_TYPE_CN = 1;
    public final static int RDZ_TYPE_CUST = 2;

    /**
     * Static and shared by all instances; it starts at 0, so the worldwide branch is used until a
     * setter runs.
     */
    public static int region;

    public static String RDZ_PATH_CUST;

    public static ZenvivioM2MSDK instance;

    /**
     * One resolved address list per region, filled by setupDonameAddress or by the async lookup
     * callback; getIP reads the list for the current region.
     */
    public String[] ipsWorld = null;
    public String[] ipsCn = null;
    public String[] ipsCustom = null;

    public String ipWorld = null;
    public String ipCn = null;
    public String ipCustom = null;

    public boolean asyncDns = false;

    /**
     * Static cache of the most recent non-null lookup result, returned whenever a lookup gives
     * back no list.
     */
    public static String[] lastResolvedIPs;

    /**
     * Starts with no address for the current region, because pickRandom returns null for a null
     * list.
     */
    public ZenvivioM2MSDK() {
        if (region == RDZ_TYPE_CUST) {
            ipCustom = pickRandom(null);
        } else {
            final String ip = pickRandom(null);
            if (region == RDZ_TYPE_CN) {
                ipCn = ip;
            } else {
                ipWorld = ip;
            }
        }
    }

    public boolean initialized = false;

    public void initConfig(Context context) {
        // The guard means only the first call on an instance does any work, even if that call
        // found no writable directory.
        if (initialized) {
            return;
        }

        List<File> potentialDirectories = new ArrayList<>();

        // Candidates are tried in this order: the app's files directory, then its cache directory
        // as a fallback.
        potentialDirectories.add(context.getFilesDir());
        potentialDirectories.add(context.getCacheDir());

        boolean writable = false;

        for (File dir : potentialDirectories) {

            String fullPath = dir.getPath() + "/";

            //check path
            File path = new File(fullPath);
            if (!path.exists()) {
                if (ORBConnectObject.LogOut) {
                    Log.e("M2MSDK", "Cache folder is not exist. Create it! " + fullPath);
                }
                // A failed mkdirs is only logged; canWrite below decides whether the directory is
                // used.
                if (!path.mkdirs()) {
                    if (ORBConnectObject.LogOut) {
                        Log.e("M2MSDK", "Cache folder is not exist. do not create it! " + fullPath);
                    }
                }
            }
            if (path.canWrite()) {
                writable = true;
            } else {
                continue;
            }
            long now =  System.currentTimeMillis();
            long lastest = Long.parseLong("2147471999000");
            // The directory is registered as the config path before the certificate is copied into
            // it.
            ORBConnectionManager.setConfigPath(fullPath);

            String pathCert = dir.getPath() + "/cert.pem";

            //check if cert.pem is already in the directory
            File f = new File(pathCert);
            boolean checkExistence = f.exists();

            //write a new file if cert.pem is not in the directory
            if (!checkExistence) {
                try {

                    //copy cert.pem from the bundled raw resource to its folder
                    InputStream in = context.getResources().openRawResource(R.raw.m2m_cert);
                    FileOutputStream out = new FileOutputStream(pathCert, false);

                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            //read the certificate's expiry time
            try {
                // The certificate is parsed with javax.security.cert; any parse or I/O error is
                // only printed.
                InputStream inStream = new FileInputStream(pathCert);
                X509Certificate cert = X509Certificate.getInstance(inStream);
                long validation = cert.getNotAfter().getTime();
                inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unwritable directories already hit continue, so writable is true here and the loop
            // ends after the first writable directory.
            if (writable)
                break;
        }

        // Logging is initialised even when neither directory was writable.
        LogObject.getInstance().init(context);

        initialized = true;
    }

    public long queryStartTime;
    public long queryEndTime;



    private String[] resolveHost(String host) {

        queryStartTime = System.currentTimeMillis();

        if (asyncDns) {

            // The async path returns at once with the current lastResolvedIPs, which may be null.
            // The callback later stores the list under the region read at that time and starts a
            // ping to a random address from it.
            new DNSLookupThread(host, new DNSLookupThread.quaryCB() {
                @Override
                public void onDone(List<String> IPs) {
                    queryEndTime  = System.currentTimeMillis();
                    LogObject.L("query done  used time " + (queryEndTime - queryStartTime) + "ms.");
                    if (IPs != null) {
                        String[] ips = new String[IPs.size()];
                        for (int i=0; i < IPs.size(); i++) {
                            ips[i] = IPs.get(i);
                            LogObject.L("-> " + IPs.get(i));
                        }
                        lastResolvedIPs = ips;
                        if (getRegion() == ZenvivioM2MSDK.RDZ_TYPE_CUST) {
                            ipsCustom = ips;
                        } else if (getRegion() == ZenvivioM2MSDK.RDZ_TYPE_CN) {
                            ipsCn = ips;
                        } else {
                            ipsWorld = ips;
                        }

                        String address = getIP();
                        PingTool.getInstance().StartPingWithAddress(address);
                    }
                }
            }).start();
        } else {

            DNSLookupThread thread = new DNSLookupThread(host);
            thread.start();
            try {
                // The first lookup may wait up to 30 s; once a cached result exists, the wait
                // drops to 300 ms, since the cache can stand in for a slow lookup.
                if (lastResolvedIPs == null) {
                    thread.join(30000);
                } else {
                    thread.join(300);
                }
            } catch (InterruptedException e) {
            }

            queryEndTime = System.currentTimeMillis();
            LogObject.L("query " + host + " used time " + (queryEndTime - queryStartTime) + "ms.");

            List<String> IPs = thread.getIPs();
            // When the thread gives back no list, control falls through to return the cached
            // lastResolvedIPs.
            if (IPs != null) {
                String[] ips = new String[IPs.size()];
                for (int i=0; i < IPs.size(); i++) {
                    ips[i] = IPs.get(i);
                    LogObject.L("-> " + IPs.get(i));
                }
                lastResolvedIPs = ips;
                return ips;
            }
        }
        return lastResolvedIPs;
    }

    public void changeIP() {

    }

    private String pickRandom(String[] array) {
        if (array == null) {
            return null;
        }
        final int iLen = array.length;
        if (iLen == 0) {
            return null;
        }
        // Math.random() is in [0, 1), so the index stays within 0..iLen-1. For example, with 3
        // entries and 0.7: 0.7 * 3 = 2.1, which truncates to index 2.
        final int iPos = (int)((Math.random() * iLen));
        return array[iPos];
    }

    /**
     * Each call makes a fresh random pick and overwrites that region's current-address field; it
     * returns null while the list is null or empty.
     */
    public String getIP() {
        if (region  == RDZ_TYPE_CUST) {
            ipCustom = pickRandom(ipsCustom);
            return ipCustom;
        } else if (region == RDZ_TYPE_CN) {
            ipCn = pickRandom(ipsCn);
            return ipCn;
        } else {
            ipWorld = pickRandom(ipsWorld);
            return ipWorld;
        }
    }

    public String getHost() {
        if (region == RDZ_TYPE_CUST) {
            return RDZ_PATH_CUST;
        } else if (region == RDZ_TYPE_CN) {
            return "rdz.cn.vendor.example";
        } else {
            return "rdz.vendor.example";
        }
    }

    public static ZenvivioM2MSDK getInstance() {
        if (instance == null) {
            instance = new ZenvivioM2MSDK();
        }
        return instance;
    }

    public static int getRegion() {
        return region;
    }

    /**
     * Switches to the custom region and records the host that setupDonameAddress will resolve.
     */
    public static void setRDZDomain(String domain) {
        region = RDZ_TYPE_CUST;
        RDZ_PATH_CUST = domain;
    }

    public static void setRegion(int appType) {
        region = appType;
    }


    /**
     * Resolves only when the current region's list is null or empty, so repeat calls reuse the
     * existing list.
     */
    public void setupDonameAddress(Boolean asyncDns) {

        this.asyncDns = asyncDns;

        if (region == RDZ_TYPE_CUST) {
            if (ipsCustom == null || ipsCustom.length == 0) {
                ipsCustom = resolveHost(RDZ_PATH_CUST);
            }
        } else if (region == RDZ_TYPE_CN) {
            if (ipsCn == null || ipsCn.length == 0) {
                ipsCn = resolveHost("rdz.cn.vendor.example");
            }
        } else {
            if (ipsWorld == null || ipsWorld.length == 0) {
                ipsWorld = resolveHost("rdz.vendor.example");
            }
        }
    }

    /**
     * Clears only the picked addresses and the region. The resolved lists, lastResolvedIPs and
     * initialized stay as they are, so a later setupDonameAddress does not resolve again for a
     * region whose list is already filled.
     */
    public void releaseSDK(){
        ipWorld = null;
        ipCn = null;
        ipCustom = null;

        region = RDZ_TYPE_WW;
    }
}
