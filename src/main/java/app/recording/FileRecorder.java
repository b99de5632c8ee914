/*
 * Turns a finished raw PCM recording into a WAV file in place. After the worker's stop has ended
 * the recording, the whole file is read into memory. A 44-byte little-endian RIFF header, built
 * from the source's PcmFormat, is then written at offset 0, and the samples follow it.
 */
package app.recording;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.audio.engine.AudioEngine;
import app.recording.format.PcmFormat;
import app.recording.wave.WaveWriterConfig;

/**
 * Records raw PCM into file and, on stop, puts a 44-byte WAV header in front of it.
 */
public class FileRecorder extends RecordingWorker {

    public FileRecorder(AudioEngine.RecorderParams params, File file) {
        super(params, file);
    }

    @Override
    public void stop() throws IOException {
        // Runs first so the engine has stopped and the stream is flushed and closed before the
        // file length is read.
        super.stop();
        PcmFormat format = ((WaveWriterConfig) ((AudioEngine.AbstractParams) engine).source).format;
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            byte[] pcm = new byte[(int) wav.length()];
            wav.readFully(pcm);
            wav.seek(0);
            wav.write(header(format, pcm.length));
            wav.write(pcm);
        }
    }

    static byte[] header(PcmFormat format, int dataLength) {
        int channels = format.channels();
        int bits = format.bitsPerSample();
        // For example, 44100 Hz stereo 16-bit gives 44100 * 2 * 16 / 8 = 176400 bytes per second,
        // and a block align of 2 * 16 / 8 = 4.
        int byteRate = format.sampleRate * channels * bits / 8;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data, so
        // 1000 data bytes give 1036.
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataLength).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(format.sampleRate).putInt(byteRate).putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataLength);
        return b.array();
    }
}
