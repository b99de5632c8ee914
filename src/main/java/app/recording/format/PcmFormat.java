/*
 * Holds the four AudioRecord settings and derives from them the channel count and sample width
 * that the WAV header needs.
 */
package app.recording.format;

/**
 * Settings for AudioRecord: source (MediaRecorder.AudioSource), encoding (AudioFormat.ENCODING_*),
 * channel mask (AudioFormat.CHANNEL_IN_*) and sample rate in Hz.
 */
public class PcmFormat {
    public final int audioSource;
    public final int audioEncoding;
    public final int channelMask;
    public final int sampleRate;

    public PcmFormat(int audioSource, int audioEncoding, int channelMask, int sampleRate) {
        this.audioSource = audioSource;
        this.audioEncoding = audioEncoding;
        this.channelMask = channelMask;
        this.sampleRate = sampleRate;
    }

    public int channels() {
        // Counts the set bits in the mask, so CHANNEL_IN_STEREO, which sets two bits, gives 2.
        return Integer.bitCount(channelMask);
    }

    public int bitsPerSample() {
        // Every encoding other than 8-bit PCM is taken as 16 bits.
        return audioEncoding == android.media.AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
