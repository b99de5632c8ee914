package app.recording.wave;

import android.media.AudioRecord;

import app.recording.format.PcmFormat;

/**
 * The microphone source of a recording. While enabled is true the engine keeps pulling from it;
 * clearing it pauses the pull loop.
 */
public class WaveWriterConfig {
    public final PcmFormat format;
    public volatile boolean enabled;
    private AudioRecord audioRecord;

    public WaveWriterConfig(PcmFormat format) {
        this.format = format;
    }

    public int bufferSize() {
        return AudioRecord.getMinBufferSize(format.sampleRate, format.channelMask, format.audioEncoding);
    }

    public synchronized AudioRecord audioRecord() {
        if (audioRecord == null) {
            audioRecord = new AudioRecord(format.audioSource, format.sampleRate, format.channelMask,
                    format.audioEncoding, bufferSize());
        }
        return audioRecord;
    }

    public synchronized void release() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
