package app.util;

import java.io.File;
import java.io.IOException;

/** The app's log, kept in a ring-buffer file for support mails; output is null until it is opened. */
public class LogSink {
    public CircularFileBuffer output;
    public final File file;

    public LogSink(File file) {
        this.file = file;
    }

    public void open() throws IOException {
        CircularFileBuffer buffer = new CircularFileBuffer(file);
        buffer.open();
        output = buffer;
    }

    public void write(byte[] bytes, int start, int length) throws IOException {
        output.write(bytes, start, length);
    }
}
