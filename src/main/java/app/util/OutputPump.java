/*
 * Copies the output of AppInitializer.process into AppInitializer.logSink line by line, re-adding
 * the newline and encoding each line as UTF-8, until the stream ends.
 */
package app.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import t.a.a;

/** Copies the process output line by line into the log sink. */
public final class OutputPump implements Runnable {

  @Override
  public void run() {
    String str = null;
    BufferedReader reader =
        new BufferedReader(
            new InputStreamReader(AppInitializer.process.getInputStream()), 4096);
    do {
      try {
        // When readLine throws, str keeps its previous value, so the loop retries after any
        // earlier line but exits if the very first read fails.
        str = reader.readLine();
        if (str != null) {
          StringBuilder sb = new StringBuilder();
          sb.append(str);
          sb.append("\n");
          String sb2 = sb.toString();
          byte[] bytes = sb2.getBytes(StandardCharsets.UTF_8);
          try {
            LogSink logSink = AppInitializer.logSink;
            // Lines arriving while the sink has no output are dropped, not buffered.
            if (logSink.output != null) {
              logSink.write(bytes, 0, bytes.length);
            }
          } catch (IOException | IndexOutOfBoundsException e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
          }
        }
      } catch (IOException e) {
        a.c.b(Log.getStackTraceString(e), new Object[0]);
      }
    } while (str != null);
  }
}
