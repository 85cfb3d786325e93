/*
 * Keeps one static, looping MediaPlayer for R.raw.music that all callers share. play always
 * releases any old player and builds a new one, pause keeps it for a later resume, and stop
 * releases it. resume creates a player through play when none exists.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicManager {
    private static MediaPlayer musicPlayer;
    public static void play(Context context){
        if (musicPlayer != null){
            if (musicPlayer.isPlaying()){
                musicPlayer.stop();
            }
            musicPlayer.release();
            musicPlayer = null;
        }
        // MediaPlayer.create returns null when it cannot prepare the resource, so start is guarded
        // and the field stays null.
        musicPlayer = MediaPlayer.create(context,R.raw.music);
        if (musicPlayer != null){
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
    public static void pause(){
        if (musicPlayer!= null)
            musicPlayer.pause();
    }
    public static void resume(Context context){
        if (musicPlayer!= null) {
            musicPlayer.start();
        }else
            play(context);
    }
    public static void stop(){
        if (musicPlayer != null){
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }
}
