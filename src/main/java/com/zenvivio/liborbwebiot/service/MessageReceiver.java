/*
 * Logs the action of every broadcast it receives at info level and does nothing else.
 */
package com.zenvivio.liborbwebiot.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MessageReceiver", "onReceive : " + intent.getAction());
    }


}
