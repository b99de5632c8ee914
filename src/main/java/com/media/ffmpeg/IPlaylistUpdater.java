package com.media.ffmpeg;

/** Told when the clips of a playlist have all been handed to the player. */
public interface IPlaylistUpdater {
    void finishLoadingPlaylist(boolean isLastClip);
}
