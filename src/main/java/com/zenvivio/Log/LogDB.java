package com.zenvivio.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The pending connection events, kept until an upload has sent them. */
public class LogDB {

    public interface LogCB {
        void onRead(boolean success, List<LogPackage> dataList);
    }

    public final List<LogPackage> events = new ArrayList<>();
    public LogCB cb;

    public LogDB(Context context) {
    }

    public void setCB(LogCB cb) {
        this.cb = cb;
    }

    public synchronized void insertEvent(LogPackage logPackage) {
        events.add(logPackage);
    }

    /** Hands a copy of the pending events to the callback. */
    public void checkEventList() {
        List<LogPackage> copy;
        synchronized (this) {
            copy = new ArrayList<>(events);
        }
        if (cb != null)
            cb.onRead(true, copy);
    }

    public synchronized void cleanEvent(List<LogPackage> sent) {
        events.removeAll(sent);
    }

    public synchronized void close() {
        events.clear();
    }
}
