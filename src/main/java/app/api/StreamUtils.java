/*
 * Reads a stream to its end in 1024-byte chunks and returns every byte read. The stream is not
 * closed here, and an IOException from read propagates.
 */
package app.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 1024;
        byte[] buf = new byte[bufLen];
        int read;
        ByteArrayOutputStream bao = new ByteArrayOutputStream();

        while ((read = inputStream.read(buf)) != -1) bao.write(buf, 0, read);

        return bao.toByteArray();
    }
}
