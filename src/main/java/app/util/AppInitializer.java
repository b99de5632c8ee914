package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import t.a.a;

/**
 * Starts the app's log capture at process start: the process's log output is pumped into a
 * ring-buffer file that support mails attach.
 */
public final class AppInitializer {
    public static Process process;
    public static LogSink logSink;

    public static void initialize(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        logSink = new LogSink(new File(dir, "app_log.txt"));
        try {
            logSink.open();
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
            new Thread(new OutputPump(), "log-pump").start();
        } catch (IOException e) {
            // No log reader on this system: the file stays as it is.
            a.c.b(e.getMessage(), new Object[0]);
        }
    }

    public static Uri getAttachmentUri(Context context) {
        if (logSink == null || !logSink.file.exists()) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", logSink.file);
    }
}
