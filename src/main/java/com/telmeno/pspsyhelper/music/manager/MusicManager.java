/*
 * Process-wide single holder of one externally supplied MediaPlayer that forwards playback
 * commands to it and relays player events to at most one MusicStateInterface listener.
 * initMediaPlayer must run first, because every method except start and isPlaying dereferences the
 * player directly. firstStart resets the player, loads a path, prepares asynchronously and
 * registers listeners. Once preparation completes, playback starts automatically through start,
 * which fires onstart. resleas clears both the player and listener references, returning the
 * manager to its uninitialized state.
 */
package com.telmeno.pspsyhelper.music.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.telmeno.pspsyhelper.music.interface_m.MusicStateInterface;

public class MusicManager {
    private static MusicManager instance;
    private MusicStateInterface musicStateInterface;
    private MediaPlayer mediaPlayer;

    private MusicManager() {
        mediaPlayer = null;
    }

    /**
     * Creates the instance lazily on first call, re-checking null under the class lock so
     * concurrent first callers share one object.
     */
    public static MusicManager getInstance() {
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    public void initMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void firstStart(String path) {
        // Reset returns the player to its idle state, so a new data source can be set even if it
        // was already playing or prepared.
        mediaPlayer.reset();
        try {

            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            if (musicStateInterface != null) {
                // onPreparing fires as soon as asynchronous preparation is requested, before the
                // prepared callback.
                musicStateInterface.onPreparing();
                Log.e("MusicManager", "onPreparing");

            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e("MusicManager", "onPrepared");
                    if (musicStateInterface != null) {
                        musicStateInterface.onPrepared(mp);
                    }
                    // Starts playback automatically once prepared, which also fires onstart right
                    // after onPrepared.
                    start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("MusicManager", "onCompletion");
                    if (musicStateInterface != null) {
                        musicStateInterface.onCompletion(mp);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("MusicManager", "onError");
                    if (musicStateInterface != null) {
                        musicStateInterface.onError(mp, what, extra);
                    }
                    // Returning false marks the error unhandled, so MediaPlayer then also invokes
                    // the completion listener and onCompletion follows onError.
                    return false;
                }
            });
        } catch (Exception e) {
            // If setDataSource fails, onPreparing is never fired and no listeners are registered;
            // the exception is only printed.
            e.printStackTrace();
        }


    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            // Any exception, such as a null player or one in an invalid state, is logged and
            // reported as not playing.
            isPlaying = mediaPlayer.isPlaying();
        } catch (Exception e) {
            Log.e("MusicManager", "mediaPlayer.isPlaying()：" + e.getMessage());
        }

        return isPlaying;
    }


    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void pause() {
        mediaPlayer.pause();
        if (musicStateInterface != null){
            musicStateInterface.onPause();
            Log.e("MusicManager", "onPause");
        }

    }


    public void start() {

        // Unlike pause and stop, a missing player is ignored here instead of throwing.
        if (mediaPlayer != null){
            mediaPlayer.start();
            if (musicStateInterface != null){
                musicStateInterface.onstart();
                Log.e("MusicManager", "onstart");
            }

        }

    }

    public void stop() {

        mediaPlayer.stop();
        if (musicStateInterface != null){
            musicStateInterface.onStop();
            Log.e("MusicManager", "onStop");
        }
    }

    public void sekTo(int i) {
        mediaPlayer.seekTo(i);
    }


    public void setMusicStateInterface(MusicStateInterface musicStateInterface) {
        this.musicStateInterface = musicStateInterface;
    }


    public void removeMusicStateInterface() {
        musicStateInterface = null;
    }

    public void stopWithoutListener() {
        // Stops playback without notifying the listener, unlike stop.
        mediaPlayer.stop();
    }

    public void resleas() {
        // Drops both references, so initMediaPlayer must be called again before further use.
        mediaPlayer = null;
        musicStateInterface = null;
    }
}
