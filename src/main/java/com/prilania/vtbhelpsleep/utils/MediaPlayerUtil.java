/*
 * Wraps one asynchronously prepared MediaPlayer that loads tracks by URI. startMusic must come
 * first, because the other calls use the player unchecked; stopMusic releases it and sets it back
 * to null.
 */
package com.prilania.vtbhelpsleep.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.prilania.commonlibrary.utils.LogUtil;
import com.prilania.vtbhelpsleep.common.App;

public class MediaPlayerUtil {

    private MediaPlayer player;

    public MediaPlayerUtil(Context context) {
    }

    public boolean playerIsNull() {
        return player == null;
    }

    public void startMusic(String url, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        player = new MediaPlayer();
        player.setOnPreparedListener(onPrepared);
        player.setOnCompletionListener(onCompletion);
        next(url);
    }

    public void next(String url) {
        try {
            // Reset returns the player to idle, the only state that accepts a new data source, so
            // next can switch tracks mid-play.
            player.reset();
            player.setDataSource(App.getInstance(), Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("MediaPlayerUtil", e.toString());
        }
    }

    public void rePlayMusic() {
        player.start();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pauseMusic() {
        player.pause();
    }

    public void stopMusic() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
