package com.telmeno.pspsyhelper.music.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Owns the MediaPlayer the music screen plays with, so playback is tied to a service rather than
 * to the screen: MusicActivity starts and binds it, takes the player from MyBinder and hands it
 * to MusicManager; stopping the service releases the player.
 */
public class MusicService extends Service {

    private MediaPlayer mediaPlayer;
    private final MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        /**
         * The service's player; null once the service has been destroyed.
         */
        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Made with the service, so the binder can hand it out as soon as a bind succeeds. It has
        // no data source until whoever holds it sets one.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted by the system after being killed: the screen that plays starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
                // a player that never got a source cannot be asked; releasing it is still fine
            }
            // After release the player cannot be used, including by code that got it earlier from
            // the binder.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
