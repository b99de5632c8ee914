/*
 * Bound service whose binder answers isEnabled. It scans this process's mounts file for the paths
 * in magiskPaths and may also ask HStringUtils.checkMDPresent. Every client that binds gets the
 * same binder instance.
 */
package com.jalbebex.android.app.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class SecurityService extends Service {

    /**
     * If more than one entry for magisk is found in the mounts file, the
     * device is reported as rooted.
     */
    public static final String[] magiskPaths = new String[] {
            "/sbin/.magisk/",
            "/sbin/.core/mirror",
            "/sbin/.core/img",
            "/sbin/.core/db-0/magisk.db"
    };

    public final app.security.SecurityService.Stub binder = new app.security.SecurityService.Stub() {
        @Override
        public boolean isEnabled() {

            // detect magisk in root.
            String mounts = String.format(Locale.ENGLISH, "/proc/%d/mounts", android.os.Process.myPid());
            File path = new File(mounts);
            FileInputStream inputStream = null;
            try {
                int count = 0;
                inputStream = new FileInputStream(path);
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = br.readLine()) != null) {
                    for (String magisk : magiskPaths) {
                        if (line.contains(magisk)) {
                            ++count;
                        }
                    }
                }
                br.close();
                inputStream.close();
                // Because || short-circuits, the native check runs only when count is 0 or 1. For
                // example, two matching lines return true without calling it.
                return count > 1 || HStringUtils.checkMDPresent();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
