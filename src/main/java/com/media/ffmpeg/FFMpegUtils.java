package com.media.ffmpeg;

/** Helpers of the media library; none is called yet. */
public class FFMpegUtils {
}
