// Replaces the YouTube Android player API (not served): a plain stand-in; initialising hands back a player that keeps the cued video and state but plays nothing.
package b.h.a.d.a.c;

import android.os.SystemClock;
import com.google.android.youtube.player.YouTubePlayer;

/** Shortened name of the player the API hands out: keeps the video and state, shows the video id. */
public class m_2 implements YouTubePlayer {
    /** told when the video changes */
    private final Runnable onVideoChanged;
    public PlayerStyle style = PlayerStyle.DEFAULT;
    public String videoId;
    public boolean playing;
    public boolean fullscreen;
    public boolean released;
    private long startedAt;
    private int playedMillis;
    private OnFullscreenListener fullscreenListener;
    private YouTubePlayer.a shortFullscreenListener;
    private YouTubePlayer.c stateListener;

    public m_2(Runnable onVideoChanged) {
        this.onVideoChanged = onVideoChanged;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) { this.style = style; }

    /** setPlayerStyle */
    public void a(PlayerStyle style) { setPlayerStyle(style); }

    @Override
    public boolean isPlaying() { return playing; }

    /** isPlaying */
    public boolean j() { return playing; }

    @Override
    public void cueVideo(String videoId) {
        stop();
        this.videoId = videoId;
        playedMillis = 0;
        if (onVideoChanged != null) onVideoChanged.run();
        if (stateListener != null) {
            stateListener.b();
            stateListener.a(videoId);
        }
    }

    /** cueVideo */
    public void a(String videoId) { cueVideo(videoId); }

    @Override
    public void loadVideo(String videoId) {
        cueVideo(videoId);
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        if (stateListener != null) stateListener.c();
    }

    /** loadVideo */
    public void b(String videoId) { loadVideo(videoId); }

    private void stop() {
        if (playing) {
            // Play time is wall-clock time since loadVideo, with no video length, so it keeps
            // growing, unlike the real player, which reports a position within the video.
            playedMillis += (int) (SystemClock.elapsedRealtime() - startedAt);
            playing = false;
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        if (shortFullscreenListener != null) shortFullscreenListener.a(fullscreen);
    }

    /** setFullscreen */
    public void c(boolean fullscreen) { setFullscreen(fullscreen); }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) { fullscreenListener = listener; }

    /** setOnFullscreenListener */
    public void a(YouTubePlayer.a listener) { shortFullscreenListener = listener; }

    /** setPlayerStateChangeListener */
    public void a(YouTubePlayer.c listener) { stateListener = listener; }

    @Override
    public int getCurrentTimeMillis() {
        return playing ? playedMillis + (int) (SystemClock.elapsedRealtime() - startedAt) : playedMillis;
    }

    /** getCurrentTimeMillis */
    public int h() { return getCurrentTimeMillis(); }

    @Override
    public void release() {
        stop();
        // Only sets a flag, so later calls still work here, whereas the real player forbids any
        // further use after release.
        released = true;
    }

    /** release(finishing) */
    public void a(boolean finishing) { release(); }
}
