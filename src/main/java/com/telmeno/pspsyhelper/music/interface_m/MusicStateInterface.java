/*
 * Callbacks MusicManager fires as its MediaPlayer prepares, starts, pauses, stops, completes or
 * fails.
 */
package com.telmeno.pspsyhelper.music.interface_m;

import android.media.MediaPlayer;

public interface MusicStateInterface {

    void onPreparing();

    void onPrepared(MediaPlayer mp);

    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onPause();

    void onstart();

    void onStop();
}
