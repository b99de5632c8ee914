/*
 * Shuts down an FFMpegPlayer off the calling thread. It suspends the player, waits until it leaves
 * state 2, then stops, releases and cleans it up in that order. The StreamViewModel argument is
 * not kept.
 */
package app.live.stream.session;

import android.util.Log;

import com.media.ffmpeg.FFMpegPlayer;

import t.a.a;

public class PlayerStopTask implements Runnable {
    public final FFMpegPlayer player;

    public PlayerStopTask(StreamViewModel streamViewModel, FFMpegPlayer player) {
        this.player = player;

    }

    @Override
    public void run() {
        try {
            this.player.suspend();
            // Poll until the player has left state 2 before stopping it
            while (this.player.getState() == 2) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and polling carries on.
                    a.c.b(Log.getStackTraceString(e), new Object[0]);
                }
            }
            this.player.stop();
            this.player.release();
            this.player.cleanUp();
        } catch (IllegalStateException e2) {
            a.c.b(e2.getMessage(), new Object[0]);
        }
    }
}
