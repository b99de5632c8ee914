package app.audio.engine;

/**
 * One block of PCM bytes pulled from the microphone, with the count that AudioRecord.read returned.
 */
public class DownloadResult {
    public final byte[] bytes;
    public int readCount;

    public DownloadResult(byte[] bytes) {
        this.bytes = bytes;
    }
}
