/*
 * Started service that loops one MediaPlayer track and pauses it when a broadcast carries command
 * 1. A static status shared with MainActivity is -1 before any start, 0 while playing and 1 after
 * a pause.
 */
package com.prilania.vtbhelpsleep.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

public class MusicService extends Service {

    private static int current_status = -1;

    private MediaPlayer player;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("command", 0) == 1) {
                player.pause();
                current_status = 1;
            }
        }
    };

    public static int getCurrent_status() {
        return current_status;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Not exported, so broadcasts from other apps do not reach it.
        registerReceiver(receiver, new IntentFilter("MusicService.ACTTION_CONTROL"), RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The url extra is read only while no player exists; later starts resume the first track
        // whatever url they carry.
        if (player == null) {
            player = MediaPlayer.create(this, Uri.parse(intent.getStringExtra("url")));
            player.setLooping(true);
        }
        player.start();
        current_status = 0;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
