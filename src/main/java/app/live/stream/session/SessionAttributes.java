/*
 * Mutable holder for one stream session's state: retry and error counters, bitrate and frame rate,
 * rotation, zoom, view and video sizes, scale and offset, full-screen flag, update time and source
 * URL. The only logic is toString.
 */
package app.live.stream.session;

import b.c.a.a.a;

public class SessionAttributes {
    public int retryCount;
    public int errorCode;
    public int bitrate;
    public int frameRate;
    public int rotation;
    public float zoomX;
    public float zoomY;
    public int viewWidth;

    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Scale 1 and offset 0 start the view untransformed.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    public float offsetX = 0f;
    public boolean fullScreen = false;
    public long lastUpdateTime;
    /**
     * Starts as an empty string rather than null.
     */
    public String sourceUrl = "";
    public int viewHeight;

    public int defaultScreenWidth;
    public int defaultScreenHeight;

    public SessionAttributes() {
        retryCount = 0;
    }

    @Override
    public String toString() {
        // Prints only the video size and the default screen size; the other fields are left out.
        return a.b("SessionAttributes{video_width=").append(videoWidth)
                .append(", video_height=").append(videoHeight)
                .append(", default_screen_height=").append(defaultScreenHeight)
                .append(", default_screen_width=").append(defaultScreenWidth)
                .append('}').toString();
    }
}
