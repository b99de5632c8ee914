package app.recording;

import java.io.IOException;

/**
 * A recording that runs until stopped.
 */
public interface RecordingSession {
    void stop() throws IOException;
}
