/*
 * Keeps one process-wide map from registration id to FFMpegPlayer, shared through static methods
 * so any caller can store, look up or drop the player for an id.
 */
package com.media.ffmpeg;

import java.util.HashMap;

public class MediaPlayerUtil {
    public static final String TAG = "MediaPlayerUtil";
    /**
     * Stays null until the first add with a non-null id and player, and is never set back to null,
     * even after every entry is removed.
     */
    public static HashMap<String, FFMpegPlayer> mDevicePlayer = null;

    public static FFMpegPlayer getFFMpegPlayer(String registrationId) {
        if (registrationId != null && mDevicePlayer != null) {
            return mDevicePlayer.get(registrationId);
        }
        return null;
    }

    public static void addFFMpegPlayer(String registrationId, FFMpegPlayer player) {
        if (registrationId != null && player != null) {
            t.a.a.c.a("Added Player for registration id " + registrationId + " Port " + player.getRTSPPort(), new Object[0]);
            if (mDevicePlayer == null)
                mDevicePlayer = new HashMap<>();
            FFMpegPlayer ffMpegPlayer = mDevicePlayer.get(registrationId);
            // Either branch leaves the map holding the new player; a player it replaces is only
            // dropped from the map, not stopped or released here.
            if (ffMpegPlayer == null) {
                mDevicePlayer.put(registrationId, player);
            } else {
                mDevicePlayer.remove(registrationId);
                mDevicePlayer.put(registrationId, player);
            }
        }
    }

    public static void removeFFMPEGPlayer(String registrationId) {
        if (registrationId != null && mDevicePlayer != null) {

            mDevicePlayer.remove(registrationId);
        }
    }
}
