/*
 * Estimates TCP round-trip time to port 443 on a host by sending ten one-byte probes, one second
 * apart, on a background thread, then averaging the successful samples. Each probe writes its
 * sample into its own slot of pingTimes. The running flag stops a second run from starting while
 * one is in progress. getPingTime averages the positive slots into mAvg.
 */
package com.zenvivio.Log;

import android.util.Log;

import com.zenvivio.m2m.ORBConnectObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class PingTool {
    public static PingTool instance;
    public static PingTool getInstance(){
        if(instance == null){
            instance = new PingTool();
        }
        return instance;
    }

    /**
     * Last computed average. It keeps its previous value when a run gives no usable samples.
     */
    public int mAvg = 0;

    public long lastReceiveTime;
    public long lastSendTime;
    public String targetIp = "";
    /**
     * One slot per probe index 0 to 9. A zero slot counts as "no sample".
     */
    public int[] pingTimes = (new int[10]);
    public byte[] probeData = new byte[1];
    public boolean running = false;

    public PingTool(){
        probeData[0] = 1;
    }

    /**
     * A single read of up to 256 bytes, which blocks until data arrives or the 3 s socket timeout
     * expires. Errors, including that timeout, are caught here.
     */
    private void readProbeReply(InputStream instream){
        if(instream == null) return;
        byte[] readByte = new byte[256];
        try {
            instream.read(readByte);
        } catch (Exception e) {
            LogObject.V("PingTool",e.getLocalizedMessage());
        }
    }

    private void sendProbe(OutputStream outStream){
        if(outStream == null) return;
        try {
            outStream.write(probeData, 0, probeData.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The index guard keeps writes inside the ten-slot array. Timing starts after the connection
     * is made, so connect time is not counted. A read that times out is caught inside
     * readProbeReply, so that attempt records about 3000 ms.
     */
    private void pingOnce(String ip,int number){
        if(number >= 10) return;

        Socket gateWay = null;
        try {
            gateWay = new Socket(ip, 443);
            gateWay.setSoTimeout(3000);
        } catch(Exception ee){
            gateWay = null;
        }
        if(gateWay != null) {
            try {
                lastSendTime = System.currentTimeMillis();
                OutputStream outStream = gateWay.getOutputStream();
                sendProbe(outStream);
            }catch(Exception ee){
                ee.printStackTrace();
                lastSendTime = -1;
            }
            try {
                InputStream instream = gateWay.getInputStream();
                readProbeReply(instream);
                lastReceiveTime = System.currentTimeMillis();
            }catch(Exception ee){
                ee.printStackTrace();
                lastReceiveTime = -1;
            }
            try {
                if (!gateWay.isClosed()) {
                    gateWay.close();
                }
            } catch (IOException e) {
            }
        }
        // -1 marks a failed write or read for this attempt; the slot is then left at the 0 written
        // by the caller.
        if(lastSendTime == -1 || lastReceiveTime == -1) return;

        int pingTime = (int)(lastReceiveTime - lastSendTime);
        pingTimes[number] = pingTime;
    }

    public String getIP(){
        return targetIp;
    }

    /**
     * The sum > count test skips the division when there are no samples (0 > 0 is false). For
     * example, slots 40 and 60 give a sum of 100 and a count of 2, so mAvg becomes 50.
     */
    public int getPingTime(){
        int sum = 0;
        int count = 0;
        for(int i = 0;i < 10;i++){
            if(pingTimes[i] > 0){
                sum += pingTimes[i];
                count ++;
            }
        }
        if(sum > count) {
            mAvg = sum / count;
        }

        LogObject.V("Ping", new StringBuilder().append("ping avg ").append(mAvg).append(" count ").append(count).toString());
        return mAvg;
    }

    /**
     * Ignored when ip is null or a run is already active. Each slot is zeroed just before its
     * probe, and the flag clears after about ten seconds plus the time the probes take.
     */
    public void StartPingWithAddress(String ip){
        if(ip == null) return;
        if(running) return;
        running = true;

        targetIp = ip;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ORBConnectObject.LogOut)
                    Log.i("ping","start ");
                for(int i = 0;i < 10;i ++){
                    pingTimes[i] = 0;
                    pingOnce(targetIp,i);
                    try{
                        Thread.sleep(1000);
                    }catch(InterruptedException ie){

                    }
                }
                if(ORBConnectObject.LogOut)
                    Log.i("ping",new StringBuilder().append("end finish ").append(getPingTime()).toString());
                running = false;
            }
        }).start();
    }

}
