/*
 * On start, a recorder takes its WaveWriterConfig, starts its AudioRecord, raises the config's
 * enabled flag and loops in pull until that flag is cleared. So start does not return until stop,
 * called from elsewhere, clears enabled and releases the config. RecorderParams reads buffer-sized
 * blocks, hands each to the optional callback, then writes its bytes to the stream.
 */
package app.audio.engine;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

import app.recording.wave.WaveWriterConfig;

/**
 * Pulls PCM from a source and writes it to a stream until the source is disabled.
 */
public interface AudioEngine {

    void start(OutputStream outputStream) throws IOException;

    void stop();

    interface DownloadCallback {
        void onDownloadResult(DownloadResult result);
    }

    abstract class AbstractParams implements AudioEngine {
        /**
         * Held as Object but cast to WaveWriterConfig by start and stop, so any other type throws
         * ClassCastException there.
         */
        public final Object source;
        public final DownloadCallback callback;

        public AbstractParams(Object source, DownloadCallback callback) {
            this.source = source;
            this.callback = callback;
        }

        @Override
        public void start(OutputStream outputStream) throws IOException {
            WaveWriterConfig config = (WaveWriterConfig) source;
            AudioRecord audioRecord = config.audioRecord();
            audioRecord.startRecording();
            // Set before pull begins, as its loop runs only while this is true.
            config.enabled = true;
            pull(config, audioRecord, outputStream);
        }

        public abstract void pull(WaveWriterConfig config, AudioRecord audioRecord, OutputStream outputStream)
                throws IOException;

        @Override
        public void stop() {
            WaveWriterConfig config = (WaveWriterConfig) source;
            config.enabled = false;
            config.release();
        }
    }

    class RecorderParams extends AbstractParams {

        public RecorderParams(WaveWriterConfig source, DownloadCallback callback) {
            super(source, callback);
        }

        @Override
        public void pull(WaveWriterConfig config, AudioRecord audioRecord, OutputStream outputStream)
                throws IOException {
            int size = config.bufferSize();
            while (config.enabled) {
                // A fresh buffer for each read, so a chunk handed to the callback is not
                // overwritten by the next read.
                DownloadResult chunk = new DownloadResult(new byte[size]);
                chunk.readCount = audioRecord.read(chunk.bytes, 0, size);
                // Zero or negative counts (nothing read, or an AudioRecord error code) are skipped
                // and the loop reads again.
                if (chunk.readCount > 0) {
                    if (callback != null) {
                        callback.onDownloadResult(chunk);
                    }
                    outputStream.write(chunk.bytes, 0, chunk.readCount);
                }
            }
        }
    }
}
