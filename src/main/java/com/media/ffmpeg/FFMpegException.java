package com.media.ffmpeg;

/** A failure of the media library, with its TRANSCODE_* or player error code. */
public class FFMpegException extends RuntimeException {
    public final int code;

    public FFMpegException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
