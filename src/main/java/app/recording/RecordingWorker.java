package app.recording;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.engine.AudioEngine;

/**
 * Runs an engine on its own thread, writing into outputStream (which the caller opens on file).
 * Submitting recordTask again after the source was disabled carries on the same recording.
 */
public class RecordingWorker implements RecordingSession {
    public final AudioEngine engine;
    public final File file;
    public OutputStream outputStream;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable recordTask = new Runnable() {
        @Override
        public void run() {
            try {
                engine.start(outputStream);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    };

    public RecordingWorker(AudioEngine engine, File file) {
        this.engine = engine;
        this.file = file;
    }

    @Override
    public void stop() throws IOException {
        engine.stop();
        executor.shutdown();
        try {
            executor.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (outputStream != null) {
            outputStream.flush();
            outputStream.close();
        }
    }
}
