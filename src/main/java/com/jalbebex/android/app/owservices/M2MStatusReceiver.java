/*
 * Turns peer-to-peer status broadcasts into listener calls. onReceive reads a Bundle extra for
 * either a status-change action or a speed-test action, logs its fields, and forwards them to the
 * listener given to the constructor. The listener is held as the empty StatusListener type but is
 * called through a cast to M2MStatusListener.
 */
package com.jalbebex.android.app.owservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.network.connect.M2MStatusListener;

public class M2MStatusReceiver extends BroadcastReceiver {
    public StatusListener listener = null;

    public M2MStatusReceiver(StatusListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are dropped here, so the equals calls below always run on a
        // non-null string.
        if(action == null) {
            return;
        }

        if (action.equals("BROADCAST_P2P_STATUS_CHANGE_ACTION")) {
            Bundle bundle = intent.getBundleExtra("P2P_STATUS_CHANGE");
            // A missing bundle ends handling quietly, and the listener hears nothing about this
            // broadcast.
            if (bundle == null) {
                return;
            }
            String sid = bundle.getString("KEY_SID");

            // Bundle.getInt returns 0 for an absent key, so a missing type reads as 0 and is
            // logged as CONNECTION.
            int type = bundle.getInt("KEY_TYPE");
            int errorcode = bundle.getInt("KEY_ERROR_CODE");
            Log.i("M2M_INFO", "M2M Status change SID " + sid + " type " + type + " errorcode " + errorcode);
            // These labels are only for logging: 1 is LAN, 2 or 4 is P2P, 8 is RELAY and 0 is
            // CONNECTION, while any other value, such as -1, is logged as OFFLINE.
            if (type == 1) {
                Log.i("M2M_INFO", "M2M connect type : " + "LAN");
            } else if (type == 2 || type == 4) {
                Log.i("M2M_INFO", "M2M connect type : " + "P2P");
            } else if (type == 8) {
                Log.i("M2M_INFO", "M2M connect type : " + "RELAY");
            } else if (type == 0) {
                Log.i("M2M_INFO", "M2M connect type : " + "CONNECTION");
            } else {
                Log.i("M2M_INFO", "M2M connect type : " + "OFFLINE");
            }
            // Connection time is read only for positive types, so for 0 or a negative type the
            // listener receives phaseTime 0.
            int phaseTime = 0;
            if (type > 0) {
                phaseTime = bundle.getInt("KEY_CONNECTION_TIME");
                Log.i("M2M_INFO", "M2M connection time : " + phaseTime);
            }

            int pingTime = bundle.getInt("KEY_PINGTIME");

            // With no listener the status is logged but not delivered.
            if (listener != null) {
                ((M2MStatusListener) listener).onP2PStatus(sid, type, errorcode, phaseTime, pingTime);
            }
        } else if (action.equals("BROADCAST_P2P_SPEED_TIME")) {
            Bundle bundle = intent.getBundleExtra("P2P_SPEED_TIME");
            if (bundle == null) {
                return;
            }
            String sid = bundle.getString("KEY_SID");
            int type = bundle.getInt("KEY_TYPE");
            int avg_Time = bundle.getInt("KEY_SPEED_TIME");
            int ping_Time = bundle.getInt("KEY_PINGTIME");
            int speed_send = bundle.getInt("KEY_SPEED_SEND");
            int speed_rcv = bundle.getInt("KEY_SPEED_RECEIVE");
            int speed_max = bundle.getInt("KEY_SPEED_MAX");
            int speed_min = bundle.getInt("KEY_SPEED_MIN");

            Log.i("M2M_INFO", sid + " Speed test send package " + speed_send);
            Log.i("M2M_INFO", sid + " Speed test receive package " + speed_rcv);
            Log.i("M2M_INFO", sid + " Speed test max time " + speed_max);
            Log.i("M2M_INFO", sid + " Speed test min time " + speed_min);
            Log.i("M2M_INFO", sid + " Speed test avg time " + avg_Time);

            // The listener receives min, max, average and ping, in that order, which is not the
            // order they are read in; the send and receive counts are only logged.
            if (listener != null) {

                ((M2MStatusListener) listener).onP2PStatusWithExtra(sid,type,  speed_min, speed_max, avg_Time, ping_Time);
            }
        }
    }

    /**
     * Marker type with no methods, used only as the constructor parameter type.
     */
    public interface StatusListener {

    }
}
