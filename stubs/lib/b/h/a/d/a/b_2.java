// Replaces the YouTube Android player API (not served): a plain stand-in; initialising hands back a player that keeps the cued video and state but plays nothing.
package b.h.a.d.a;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayer;

import b.h.a.d.a.c.m_2;

/** Shortened name of YouTubePlayerSupportFragment: a plain black area that hands out a player. */
public class b_2 extends Fragment implements YouTubePlayer.Provider, YouTubePlayer.d_2 {
    private TextView screen;
    private m_2 player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        if (player != null && player.videoId != null) screen.setText(player.videoId);
        return screen;
    }

    private m_2 player() {
        if (player == null) player = new m_2(() -> {
            if (screen != null) screen.setText(player.videoId);
        });
        return player;
    }

    /** initialize(developerKey, listener) */
    public void a(String developerKey, YouTubePlayer.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, player(), false));
    }

    /** initialize(developerKey, listener) */
    public void a(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player(), false));
    }
}
